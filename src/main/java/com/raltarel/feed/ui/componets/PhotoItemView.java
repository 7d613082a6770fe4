/*
 * Shows one page of a photo viewer: a PhotoView stacked over a loading view inside a
 * PhotoViewLayout container. setImage records the URL and index and starts loadImage, and the
 * photo stays hidden while the loading view shows progress. On failure the loading view switches
 * to a retry control whose click runs loadImage again with the same URL. On success the loading
 * view hides and the photo appears.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elbebex.feed.detail.photo.view.photoview.PhotoView;
import com.elbebex.mastersim.R;

import java.io.File;

import com.raltarel.core.image.ImageLoader;

public class PhotoItemView extends NewsFrameLayout {

    private PhotoView photoView;
    private PhotoLoadingView loadingView;
    private String imageUrl;
    private int index;

    public PhotoItemView(Context context) {
        super(context);
        this.context = context;
        FrameLayout container = new PhotoViewLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(container , layoutParams);

        loadingView = new PhotoLoadingView(context);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(0, 0);
        llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(loadingView, llp);

        photoView = new PhotoView(context);
        // 图片加载完成前先隐藏
        photoView.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(photoView, lp);

        // Retry reuses the stored imageUrl, so it relies on setImage having run first.
        loadingView.setRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
    }

    /**
     * Each call restarts the cycle. INVISIBLE keeps the photo's layout space while loading shows.
     * A locally cached file goes through displayFile, otherwise the URL goes through
     * displayWithCallback, and both get the same success and failure handling.
     */
    private void loadImage() {
        // Tags the photo with the URL now being loaded.
        photoView.setTag(R.id.feed_img_url, imageUrl);
        photoView.setVisibility(INVISIBLE);
        loadingView.showLoading();

        File file = ImageLoader.getInstance().getCachedFile(imageUrl);

        if(file != null) {
            ImageLoader.getInstance().displayFile(file, photoView , new ImageLoader.ImageLoadCallback() {

                @Override
                public void onFail() {
                    loadingView.showRetry();
                }

                @Override
                public void onSuccess() {
                    loadingView.hide();
                    photoView.setVisibility(VISIBLE);
                }

            });
        } else {
            ImageLoader.getInstance().displayWithCallback(imageUrl, 0, photoView, new ImageLoader.ImageLoadCallback() {

                @Override
                public void onFail() {
                    loadingView.showRetry();
                }

                @Override
                public void onSuccess() {
                    loadingView.hide();
                    photoView.setVisibility(VISIBLE);
                }

            });
        }
    }

    /**
     * The index is kept both as a field for getIndex and as a tag on the photo view.
     */
    public void setImage(String imageUrl, int index) {
        this.imageUrl = imageUrl;
        photoView.setTag(R.id.feed_img_index, index);
        this.index = index;
        loadImage();
    }

    public int getIndex() {
        return index;
    }

    public void setOnImageClickListener(OnClickListener l) {
        photoView.setOnClickListener(l);
    }
}
