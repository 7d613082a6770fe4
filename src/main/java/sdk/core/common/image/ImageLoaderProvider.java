package sdk.core.common.image;

import android.widget.ImageView;

import java.io.File;

import com.raltarel.core.image.ImageLoader.ImageLoadCallback;

/**
 * The host's image loading, set with AppContext.setImageImpl; ImageLoader forwards to it.
 */
public interface ImageLoaderProvider {

    File getFileCache(String url);

    void loadImage(String url, ImageView imageView);

    void loadImage(String url, int placeholder, ImageView imageView, ImageLoadCallback callback);

    void loadImage(String url, int placeholder, ImageView imageView, int width, int height, ImageLoadCallback callback);

    File syncLoadAsFile(String url);

    void setImage(File file, ImageView imageView, ImageLoadCallback callback);
}
