/*
 * Adapts Glide and a local file cache to the ImageLoaderProvider interface. Every public loadImage
 * overload forwards to one of two private loadInner methods. Each builds a Glide request for a
 * resource id or a URL, applies an optional size and placeholder, and relays Glide's outcome to an
 * optional ImageLoadCallback. The setImage methods do the same for a resource id, URL or File, but
 * with no size or placeholder, and they use the context given to the constructor. Separately,
 * getFileCache and syncLoadAsFile map a URL to a file named by its hash, inside a cache directory
 * that the constructor sets up only when storage permissions are granted and external storage is
 * mounted.
 */
package com.elbebex.mastersim.feed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elbebex.conn.sdk.core.common.HttpClient;
import sdk.core.common.image.ImageLoaderProvider;
import com.raltarel.core.image.ImageLoader.ImageLoadCallback;
import app.common.handler.AppContext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elbebex.mastersim.tools.Loge;

import java.io.File;

public class BLImageImplGlide implements ImageLoaderProvider {
  /**
   * Cache directory under the app's external files dir. It stays null when either permission or
   * mounted storage is missing, and then both file lookups return null.
   */
  private File mCacheFile;

  /**
   * Used only by the setImage methods; loadInner takes the context from the ImageView instead.
   */
  private Context context;

  public BLImageImplGlide(Context context) {
    this.context = context;
    // Both read and write permissions must be granted before the directory is looked up. The
    // directory comes from AppContext's context, not from the constructor argument.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        mCacheFile = AppContext.getContext().getExternalFilesDir("pics_cache");
        // The null check covers getExternalFilesDir returning null when the storage cannot be
        // used.
        if (mCacheFile != null && !mCacheFile.exists()) {
          mCacheFile.mkdir();
        }
      }
    }
  }

  public byte[] getCache(String url) {
    return null;
  }

  @Override
  public File getFileCache(String url) {
    // A null or empty URL, or no cache directory, gives null without touching the file system.
    if (mCacheFile != null && url != null && url.length() != 0) {
      try {
        // The file name is the decimal String.hashCode of the URL. For example "a" hashes to 97,
        // so its file is "97", and a negative hash keeps its minus sign. syncLoadAsFile uses the
        // same naming, so files it downloads are found here.
        File file = new File(mCacheFile, url.hashCode() + "");
        if (file.exists()) {
          return file;
        }
      } catch (Exception e) {
        Loge.w(e);
      }
    }
    return null;
  }

  /**
   * The overloads fill absent arguments with 0 or null: a width or height of 0 means no size
   * override, a placeholder of 0 means none, and a null callback means nobody is told the outcome.
   */
  public void loadImage(int resId, ImageView imageView) {
    loadInner(resId, 0, imageView, 0, 0, null);
  }

  @Override
  public void loadImage(String url, ImageView imageView) {
    loadInner(url, 0, imageView, 0, 0, null);
  }

  public void loadImage(int resId, int placeholder, ImageView imageView) {
    loadInner(resId, placeholder, imageView, 0, 0, null);
  }

  public void loadImage(String url, int placeholder,
      ImageView imageView) {
    loadInner(url, placeholder, imageView, 0, 0, null);
  }

  public void loadImage(int resId, int placeholder,
      ImageView imageView, ImageLoadCallback callback) {
    loadInner(resId, placeholder, imageView, 0, 0, callback);
  }

  @Override
  public void loadImage(String url, int placeholder,
      ImageView imageView, ImageLoadCallback callback) {
    loadInner(url, placeholder, imageView, 0, 0, callback);
  }

  public void loadImage(int resId, int placeholder, ImageView imageView, int width,
      int height, ImageLoadCallback callback) {
    loadInner(resId, placeholder, imageView, width, height, callback);
  }

  @Override
  public void loadImage(String url, int placeholder, ImageView imageView,
      int width, int height, ImageLoadCallback callback) {
    loadInner(url, placeholder, imageView, width, height, callback);
  }

  public byte[] syncLoad(String url) {
    return null;
  }

  @Override
  public File syncLoadAsFile(String url) {
    // Delegates with a 0 by 0 size.
    return syncLoadAsFile(url, 0, 0);
  }

  public byte[] syncLoad(String url, int width, int height) {
    return null;
  }

  /**
   * Returns the cached file if it is already there; otherwise it downloads to that same path. The
   * file is returned only when HttpClient.download reports true and the file then exists. Any
   * exception is logged and gives null.
   */
  public File syncLoadAsFile(String url, int width, int height) {
    if (mCacheFile != null && url != null && url.length() != 0) {
      try {
        File file = new File(mCacheFile, url.hashCode() + "");
        if (file.exists()) {
          return file;
        }
        if (HttpClient.download(url, file.getAbsolutePath())) {
          if (file.exists()) {
            return file;
          }
        }
      } catch (Exception e) {
        Loge.w(e);
      }
    }
    return null;
  }

  /**
   * Does nothing when the constructor context is null, and in that case the callback is never
   * called.
   */
  public void setImage(int resId, ImageView imageView, ImageLoadCallback callback) {
    if(context == null){
      return;
    }
    RequestBuilder<Drawable> builder = Glide.with(context).load(resId);
    builder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null){
          callback.onFail();
        }
        // Returning false lets Glide go on with its normal failure handling on the target; the
        // callback only observes the outcome.
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
          callback.onSuccess();
        }
        // Returning false lets Glide still put the drawable into the ImageView.
        return false;
      }
    });
    builder.into(imageView);
  }

  public void setImage(String url, ImageView imageView, ImageLoadCallback callback) {
    if(context == null){
      return;
    }
    RequestBuilder<Drawable> builder = Glide.with(context).load(url);
    builder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null){
          callback.onFail();
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
          callback.onSuccess();
        }
        return false;
      }
    });
    builder.into(imageView);
  }

  @Override public void setImage(final File file, ImageView imageView, final ImageLoadCallback callback) {
    if(context == null){
      return;
    }
    RequestBuilder<Drawable> builder = Glide.with(context).load(file);
    builder.listener(new RequestListener<Drawable>() {

      @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null){
          callback.onFail();
        }
        return false;
      }

      @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
          callback.onSuccess();
        }
        return false;
      }
    });
    builder.into(imageView);
  }

  /**
   * An id of zero or less reports failure to the callback right away, yet the request is still
   * built. The listener then skips onFail for such ids, so the callback sees one failure, not two.
   */
  private void loadInner(int resId, int placeholder, ImageView imageView, int width,
      int height, final ImageLoadCallback callback) {
    if(resId <= 0 && callback != null){
      callback.onFail();
    }
    RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(resId);
    // The size is overridden only when both sides are positive; for example 200 by 0 loads at
    // Glide's default size.
    if(width > 0 && height > 0) {
      builder.override(width, height);
    }
    if(placeholder != 0){
      builder.placeholder(placeholder);
    }
    // addListener appends to Glide's listener list, while the URL variant calls listener, which
    // replaces any listener set earlier.
    builder.addListener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null && resId > 0){
          callback.onFail();
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
          callback.onSuccess();
        }
        return false;
      }
    });
    builder.into(imageView);
  }

  private void loadInner(String url, int placeholder, ImageView imageView, int width,
      int height, final ImageLoadCallback callback) {
    // Same single-failure pattern as the resource variant: a null or empty URL fails here at once,
    // and onLoadFailed below stays silent for it.
    if(TextUtils.isEmpty(url) && callback!=null){
      callback.onFail();
    }
    RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(url);
    if(width > 0 && height > 0) {
      builder.override(width, height);
    }
    if(placeholder != 0){
      builder.placeholder(placeholder);
    }
    builder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null && !TextUtils.isEmpty(url)){
          callback.onFail();
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
          callback.onSuccess();
        }
        return false;
      }
    });
    builder.into(imageView);
  }
}
