package com.raltarel.core.image;

import android.widget.ImageView;

import java.io.File;

import sdk.core.common.image.ImageLoaderProvider;

/**
 * Loads images through the host's ImageLoaderProvider. Until setImpl is called nothing is loaded,
 * callbacks are not called and the file lookups return null.
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        void onSuccess();

        void onFail();
    }

    private static final ImageLoader instance = new ImageLoader();

    private volatile ImageLoaderProvider impl;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void setImpl(ImageLoaderProvider impl) {
        this.impl = impl;
    }

    public void loadImage(String url, ImageView imageView) {
        if (impl != null) {
            impl.loadImage(url, imageView);
        }
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        displayWithCallback(url, placeholder, imageView, null);
    }

    public void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void display(String url, int placeholder, ImageView imageView) {
        displayWithCallback(url, placeholder, imageView, null);
    }

    public void displayWithCallback(String url, int placeholder, ImageView imageView, ImageLoadCallback callback) {
        if (impl != null) {
            impl.loadImage(url, placeholder, imageView, callback);
        }
    }

    public void displayResized(String url, int placeholder, ImageView imageView, int width, int height, ImageLoadCallback callback) {
        if (impl != null) {
            impl.loadImage(url, placeholder, imageView, width, height, callback);
        }
    }

    public void displayFile(File file, ImageView imageView, ImageLoadCallback callback) {
        if (impl != null) {
            impl.setImage(file, imageView, callback);
        }
    }

    /** The cached file of url, or null when it is not cached. */
    public File getCachedFile(String url) {
        return impl != null ? impl.getFileCache(url) : null;
    }

    /** The cached file of url, fetched first when it is not cached yet (blocks; not for the main thread). */
    public File getCacheFile(String url) {
        return impl != null ? impl.syncLoadAsFile(url) : null;
    }
}
