/*
 * Full-screen photo browser on a black background. A ViewPager's adapter builds one zoomable
 * PhotoView per URL, a "n/total" label sits at the bottom left, and a download button sits at the
 * bottom right. setImageUrls hands the list to the adapter, and page changes keep currentIndex and
 * the label in step, so the download button saves the URL of the page being shown. Callers drive
 * updateDragOffset while the pager (returned by getDragContentView) is dragged, which fades the
 * background and both overlays. The listener passed to setOnClickListener goes to the photo pages,
 * not to this layout.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.task.PictureSaveTask;
import com.elbebex.feed.detail.photo.view.photoview.PhotoView;
import com.elbebex.mastersim.R;

import java.io.File;
import java.util.ArrayList;

import app.common.base.Logger;
import app.common.handler.AppContext;
import com.raltarel.core.image.ImageLoader;

public class PhotoBrowserView extends RelativeLayout {

    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;

    private TextView indexText;
    private TextView downloadButton;


    /**
     * The same list object the adapter reads; the download handler indexes into it with
     * currentIndex.
     */
    private ArrayList<String> imageUrls;

    /**
     * Zero-based page index, updated by onPageSelected and by setCurrentIndex.
     */
    private int currentIndex;

    public PhotoBrowserView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                if(pagerAdapter != null && indexText != null) {
                    // The label is one-based: position 2 of 10 pages shows "3/10".
                    indexText.setText((position + 1) + "/" + pagerAdapter.getCount());
                }
            }

        });

        addView(viewPager);

        indexText = new TextView(context);
        indexText.setGravity(Gravity.CENTER);
        indexText.setTextColor(Color.parseColor("#ffffff"));
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(14));
        RelativeLayout.LayoutParams indexParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM , TRUE);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT , TRUE);
        indexParams.setMargins(DisplayUtils2.dip2px(16), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(10));
        addView(indexText, indexParams);

        downloadButton = new TextView(context);
        downloadButton.setText(R.string.appara_feed_photo_download);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setBackgroundColor(getResources().getColor(R.color.araapp_feed_transparent));
        downloadButton.setPadding(DisplayUtils2.dip2px(15) 
                                    , DisplayUtils2.dip2px(11)
                                    , DisplayUtils2.dip2px(16)
                                    , DisplayUtils2.dip2px(10));
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_image_save_selecter));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(14));
        RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(0, 0);
        downloadParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        downloadParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        downloadParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM , TRUE);
        downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT , TRUE);
        addView(downloadButton, downloadParams);
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty list and a negative index are ignored. The next check drops an
                // index past the end, as left behind when setImageUrls passes a shorter list.
                if (imageUrls == null || currentIndex < 0 || imageUrls.size() <= 0) {
                    return;
                }
                if (currentIndex < imageUrls.size()) {
                    String url =imageUrls.get(currentIndex);
                    downloadImage(url);
                }
            }
        });
    }

    /**
     * Saving runs as a PictureSaveTask on the shared executor, so the click returns at once; null
     * or empty URLs are ignored.
     */
    public static void downloadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppContext.getExecutor().execute(new PictureSaveTask(url));
    }

    public View getDragContentView() {
        return viewPager;
    }

    /**
     * The list is shared by reference, not copied, so later edits to it reach the pager only after
     * another notifyDataSetChanged. A null list empties the pager.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        pagerAdapter.setUrls(imageUrls);
        pagerAdapter.notifyDataSetChanged();
    }

    public void updateDragOffset(float scrollY) {
        // The ratio grows three times faster than scrollY relative to the display height and is
        // capped at 1; abs makes dragging up and down alike. Example with display height 2000 and
        // scrollY 200: ratio 0.3, background alpha 255 × (1 − 0.09) = 232, overlay alpha 1 − 0.6 =
        // 0.4. The overlays vanish at ratio 0.5 (scrollY ≈ 333), and the background is fully
        // transparent at ratio 1 (scrollY ≈ 667).
        float ratio = Math.abs(scrollY * 3 / DisplayUtils2.getDisplayHeight());
        ratio = ratio > 1 ? 1 : ratio;
        setBackgroundColor(Color.argb((int) (255 * (1 - ratio * ratio)), 0, 0, 0));
        float alpha = 1 - ratio * 2;
        alpha = alpha < 0 ? 0 : alpha;
        indexText.setAlpha(alpha);
        downloadButton.setAlpha(alpha);
    }

    public void setCurrentIndex(int position) {
        this.currentIndex = position;
        // The label is set here directly because setCurrentItem reports no page selection when the
        // pager already sits on that page.
        if(pagerAdapter != null && indexText != null) {
            indexText.setText((position + 1) + "/" + pagerAdapter.getCount());
        }
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    private View.OnClickListener clickListener;
    
    /**
     * Stores the listener instead of attaching it to this layout. instantiateItem copies it onto
     * each page it creates, so it must be set before the pages are built to reach them.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        private ArrayList<String> urls;

        public PhotoPagerAdapter() {
            urls = new ArrayList<String>();
        }

        /**
         * null clears the adapter's list in place; any other list replaces it by reference.
         */
        public void setUrls(ArrayList<String> urls) {
            if (urls == null) {
                this.urls.clear();
            } else {
                this.urls = urls;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container != null && object instanceof View) {
                container.removeView((View) object);
            }
        }

        /**
         * Exceptions from the base finishUpdate are logged and swallowed so they do not propagate
         * out of the pager's update.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                Logger.error("Exception:" + e.getMessage());
            }
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A locally cached file is shown directly; otherwise the URL is loaded with
            // placeholder 0. Each page is a fresh view that destroyItem removes again. The view
            // itself is the key object, which is why isViewFromObject compares identity.
            PhotoView photoView = new PhotoView(container.getContext());
            if (null != clickListener) {
                photoView.setOnClickListener(clickListener);
            }
            File file = ImageLoader.getInstance().getCachedFile(urls.get(position));
            if (file != null) {
                ImageLoader.getInstance().displayFile(file, photoView, null);
            } else {
                ImageLoader.getInstance().display(urls.get(position), 0, photoView);
            }
            container.addView(photoView);

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }
}
