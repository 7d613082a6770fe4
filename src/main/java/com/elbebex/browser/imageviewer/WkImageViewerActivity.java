/*
 * Shows a full-screen, swipeable gallery of image URLs that the caller hands over through a static
 * field before starting the activity. onCreate reads that list once, drops empty entries, and
 * finishes at once if none remain. Otherwise it wires up the pager, the "n/total" counter and the
 * save button. The inner adapter builds one ImageItemView per URL and gives each the activity's
 * shared click and drag listeners: a tap finishes the activity, a drag fades the background and
 * controls, and onDragRelease finishes it. setImageUrls must be called before launch for anything
 * to show.
 */
package com.elbebex.browser.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.base.Logger;
import com.elbebex.browser.R;
import com.elbebex.feed.core.base.FeedBaseActivity;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.photo.view.DragListener;
import com.elbebex.feed.detail.photo.view.ImageItemView;
import com.elbebex.feed.detail.photo.view.WkImagePager;

import java.util.ArrayList;

/**
 * 图片浏览
 */
public class WkImageViewerActivity extends FeedBaseActivity {

    /**
     * 图片URL集合，通过 {@link #setImageUrls(ArrayList)} 传递参数
     */
    private static ArrayList<String> pendingImageUrls;
    /**
     * 过滤掉空URL后的图片URL集合
     */
    private ArrayList<String> imageUrls;

    private TextView numberText;
    private TextView saveButton;
    private WkImagePager imagePager;
    private ImagePagerAdapter pagerAdapter;
    private View rootView;

    /**
     * Stores the index of the view that the user wants to see big.
     */
    private int currentIndex;

    // 来源页面URL，用于解析新闻ID和类型
    private String sourceUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_image_viewer_pager);
        // The starting page comes from the "index" extra, 0 when absent; the same value seeds both
        // the counter text and the pager position below.
        currentIndex = getIntent().getIntExtra("index", 0);
        // May be null; the adapter attaches news info to pages only when this is non-empty.
        sourceUrl = getIntent().getStringExtra("url");

        // 过滤掉空的URL
        ArrayList<String> validUrls = new ArrayList<>();
        // Filtering copies into a new list, so the static list is left unchanged; for example
        // ["a", "", null, "b"] becomes ["a", "b"] and the total shown is 2.
        imageUrls = pendingImageUrls;
        if (!ListUtils.isEmpty(imageUrls)) {
            for (String url : imageUrls) {
                if (!TextUtils.isEmpty(url)) {
                    validUrls.add(url);
                }
            }
            imageUrls = validUrls;
        }
        if (ListUtils.isEmpty(imageUrls)) {
            Logger.info("WkImageViewerActivity, mImageUrls is empty", new Object[0]);
            // Return right after finish so that no views are looked up or wired when there is
            // nothing to show.
            finish();
            return;
        }

        setTitleBarVisible(false);

        // 拖动时改变其背景透明度
        rootView = findViewById(R.id.layout_imgViewer_root);

        imagePager = (WkImagePager) findViewById(R.id.image_pager);

        numberText = (TextView) findViewById(R.id.number);
        // Positions are 0-based while the text is 1-based, so index 2 of 5 images reads "3/5".
        numberText.setText((currentIndex + 1) + "/" + imageUrls.size());
        saveButton = (TextView) findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pager can hold several page views at once, so the loop matches the index
                // each view was given in instantiateItem instead of relying on child order.
                for (int i = 0; i < imagePager.getChildCount(); i++) {
                    View view = imagePager.getChildAt(i);
                    if (view instanceof ImageItemView) {
                        ImageItemView imageItemView = (ImageItemView) view;

                        if (imageItemView.getIndex() == imagePager.getCurrentItem()) {
                            imageItemView.saveImage();
                            break;
                        }
                    }
                }
            }
        });

        // The adapter must be set before setCurrentItem so that the requested page exists to
        // select.
        pagerAdapter = new ImagePagerAdapter();
        imagePager.setAdapter(pagerAdapter);
        imagePager.setCurrentItem(currentIndex);
        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and the counter in step with swipes; the other two callbacks
                // are unused.
                currentIndex = position;
                numberText.setText((currentIndex + 1) + "/" + pagerAdapter.getCount());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every exit path (tap, drag release, empty list, back), so each close fades out
        // with no enter animation.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception from the default back handling is logged and swallowed, so a back
            // press cannot crash the viewer.
            super.onBackPressed();
        } catch (Exception ex) {
            Logger.error("fix e:" + ex.getMessage());
        }
    }

    /**
     * Stores the caller's list reference in a static field; it stays held after the activity
     * closes and is read by every later instance until it is replaced.
     */
    public static void setImageUrls(ArrayList<String> urls) {
        pendingImageUrls = urls;
    }

    /**
     * 点击图片，关闭页面
     */
    private View.OnClickListener finishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 详情图片滑动事件<br>
     * <p>
     * 处理上下滑，结束详情页面
     */
    private DragListener imageViewListener = new DragListener() {
        @Override
        public void onDrag(float percent) {
            // Dividing by screen height and multiplying by 3 means a drag of a third of the screen
            // reaches full progress. With height 1800 and percent 300: progress 0.5, background
            // alpha 255*(1-0.25)=191, text alpha 0. abs makes upward and downward drags act the
            // same.
            float dragProgress = Math.abs(percent * 3 / DensityUtils.getScreenHeight());
            if (dragProgress > 1) {
                dragProgress = 1;
            }
            rootView.setBackgroundColor(Color.argb((int) (255 * (1 - dragProgress * dragProgress)), 0, 0, 0));
            // 文字的减淡比背景更快
            float alphaProgress = 1 - dragProgress * 2;
            // Text alpha falls twice as fast as progress, so the counter and save button are fully
            // gone once progress reaches 0.5, while the background fades quadratically.
            if (alphaProgress < 0) {
                alphaProgress = 0;
            }
            // 图片序号和保存按钮随拖动减淡
            numberText.setAlpha(alphaProgress);
            saveButton.setAlpha(alphaProgress);
        }

        @Override
        public void onDragRelease() {
            finish();
        }
    };

    /**
     * Creates a fresh ImageItemView for every instantiated position and uses the view itself as
     * the page key.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Create the page for the given position
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageItemView imageView = new ImageItemView(WkImageViewerActivity.this);
            // The position is stored on the view so that the save button can find the current
            // page.
            imageView.setImage(imageUrls.get(position), position);
            if (!TextUtils.isEmpty(sourceUrl)) {
                NewsItem item = new NewsItem();
                // Every page gets the same news id and data type, parsed from sourceUrl again each
                // time a page is created.
                String news = FeedUtils.parseNewsId(sourceUrl);
                int dataType = FeedUtils.getDataType(news);
                item.setNewsId(news);
                item.setDataType(dataType);
                imageView.setNews(item);
            }
            imageView.setDragListener(imageViewListener);
            imageView.setOnImageClickListener(finishClickListener);

            // 子View被加在container中之前一定要先从其已有的渲染树中移除
            if (imageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes a page that really is a View from a non-null container; anything else
            // is ignored.
            if (container != null && object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            // The null check keeps the pager at zero pages if the adapter is queried before
            // imageUrls is set.
            return imageUrls == null ? 0 : imageUrls.size();
        }


        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                // Exceptions from the pager's update pass are logged and dropped, so the pager is
                // not aborted.
                super.finishUpdate(container);
            } catch (Exception e) {
                Logger.error("Exception:" + e.getMessage());
            }

        }
    }
}
