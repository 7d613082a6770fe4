package com.elbebex.feed.detail.photo.view;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.elbebex.feed.R;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.model.NewsItem;
import com.raltarel.core.image.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One full-screen picture of the image viewer. A tap hands over to the click listener; a vertical
 * drag moves the picture and reports the distance, and a release beyond a sixth of the height
 * reports the release and the dismissal (the screen closes), else the picture returns.
 */
public class ImageItemView extends FrameLayout {

    private final ImageView imageView;
    private final int touchSlop;
    private String url;
    private int index;
    private NewsItem news;
    private DragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public ImageItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setImage(String url, int index) {
        this.url = url;
        this.index = index;
        ImageLoader.getInstance().display(url, 0, imageView);
    }

    public int getIndex() {
        return index;
    }

    public void setNews(NewsItem news) {
        this.news = news;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnImageClickListener(OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            dragging = dy > touchSlop && dy > dx;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                imageView.setTranslationY(distance);
                if (dragListener != null) {
                    dragListener.onDrag(distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(distance) > getHeight() / 6f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragListener != null) {
                        dragListener.onDragRelease();
                        dragListener.onDismiss();
                    }
                } else {
                    imageView.animate().translationY(0).start();
                    if (dragListener != null) {
                        dragListener.onDrag(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Copies the picture (from the image cache, fetched if need be) into the device's Pictures. */
    public void saveImage() {
        final String imageUrl = url;
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        if (news != null) {
            EventReporter.getInstance().onEvent("imgsave", news.getNewsId());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(context, ImageLoader.getInstance().getCacheFile(imageUrl));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, saved ? R.string.feed_image_saved : R.string.feed_image_save_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
