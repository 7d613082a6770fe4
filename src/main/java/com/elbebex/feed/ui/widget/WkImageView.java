package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raltarel.core.image.ImageLoader;

/** A picture of the older feed loaded from its address at a given size, telling a listener how it went. */
public class WkImageView extends ImageView {

    public interface OnLoadListener {
        void onFailed();

        void onLoaded(String url);
    }

    public WkImageView(Context context) {
        super(context);
    }

    public WkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, int width, int height) {
        loadImage(url, width, height, null);
    }

    public void loadImage(final String url, int width, int height, final OnLoadListener listener) {
        ImageLoader.getInstance().displayResized(url, 0, this, width, height,
                listener == null ? null : new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        listener.onLoaded(url);
                    }

                    @Override
                    public void onFail() {
                        listener.onFailed();
                    }
                });
    }
}
