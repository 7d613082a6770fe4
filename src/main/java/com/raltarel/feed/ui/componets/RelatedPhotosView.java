/*
 * Grid of related feed items with two columns and at most six cells, each an image over a two-line
 * title with an optional tag. setData copies the items and refreshes RelatedItemAdapter, which
 * gives even and odd positions mirrored padding. RelatedItemHolder binds the title, tag and a
 * resized image, and opens the item's detail on click. After the first layout a posted task
 * measures the rows and pads the grid down so short content sits vertically centred below the
 * status bar.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.FeedItem3;
import com.elbebex.mastersim.R;

import java.util.ArrayList;

import app.common.base.Logger;
import com.raltarel.core.image.ImageLoader;

public class RelatedPhotosView extends NewsFrameLayout {

    private final String logTag = RelatedPhotosView.class.getSimpleName();

    private ArrayList<FeedItem3> items = new ArrayList<>();
    private RelatedItemAdapter adapter;
    private int availableHeight;
    /**
     * Half the screen less 1dp matches the room left inside each column once onCreateViewHolder
     * adds its 1dp inner padding, giving a 2dp gutter. Example: a 1080px screen at density 3 gives
     * 540 − 3 = 537px wide, and (int)(537 × 0.65363127) = 350px high, because the cast truncates.
     */
    private int itemWidth = DisplayUtils2.getScreenWidth() / 2 - DisplayUtils2.dip2px(1f);
    private int itemHeight = (int) (itemWidth * 0.65363127F);

    public RelatedPhotosView(final Context context) {
        super(context);
        final RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Screen height minus the status bar is the space the centring step fills. The status bar
        // height also becomes the starting top padding so the first row clears it.
        availableHeight = DisplayUtils2.getDisplayHeight() - DeviceInfo.getStatusBarHeight(getContext());

        recyclerView.setPadding(0, DeviceInfo.getStatusBarHeight(getContext()), 0, 0);
        adapter = new RelatedItemAdapter();
        recyclerView.setAdapter(adapter);
        // Posted so it runs after the RecyclerView has laid out its children. Stepping by two
        // reads the first cell of each row, and the 13dp subtracted equals the bottom margin under
        // each title. When content is shorter, half the gap is added to the top padding. Example:
        // available 2000px with three 500px rows at density 3 gives 1500 − 39 = 1461, a gap of
        // 539, and the padding grows by 269. It sees only the children present when it runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug(logTag, "PhotoRelatedPage: " + recyclerView.getMeasuredHeight() + "," + availableHeight);
                int totalHeight = 0;
                for (int i = 0; i < recyclerView.getChildCount(); i = i + 2) {
                    int measuredHeight = recyclerView.getChildAt(i).getMeasuredHeight();
                    totalHeight = totalHeight + measuredHeight;
                    Logger.debug(logTag, "PhotoRelatedPage: " + measuredHeight);
                }
                int totalHeightWithoutPadding = totalHeight - DisplayUtils2.dip2px(13);
                if (totalHeightWithoutPadding < availableHeight) {
                    int paddingTop = availableHeight - totalHeightWithoutPadding;
                    recyclerView.setPadding(0, recyclerView.getPaddingTop() + paddingTop / 2, 0, 0);
                    recyclerView.requestLayout();
                }
            }
        });
    }

    /**
     * Copies into the view's own list, so later changes to relatedItems are not seen; null or
     * empty leaves the grid empty.
     */
    public void setData(ArrayList<FeedItem3> relatedItems) {
        this.items.clear();
        if (!AndroidUtils.isEmpty(relatedItems)) {
            this.items.addAll(relatedItems);
        }
        adapter.notifyDataSetChanged();
    }

    private class RelatedItemAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            // With two spans, even positions fall in the left column and odd ones in the right;
            // the type decides which side gets the 1dp gutter padding.
            return position % 2 == 0 ? 1 : 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = RelatedPhotosView.createItemView(getContext());
            if (viewType == 1) {
                view.setPadding(0, 0, DisplayUtils2.dip2px(1), 0);
            } else {
                view.setPadding(DisplayUtils2.dip2px(1), 0, 0, 0);
            }
            return new RelatedItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedItem3 item = items.get(position);
            ((RelatedItemHolder) holder).bind(item);
        }

        @Override
        public int getItemCount() {
            // Caps the grid at six cells, three rows of two, however many items are set.
            return Math.min(6, items.size());
        }
    }

    private class RelatedItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView tagView;
        private ImageView imageView;
        private FeedItem3 item;

        private RelatedItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_photo_related_item);
            tagView = itemView.findViewById(R.id.txt_photo_related_item_tag);
            imageView = itemView.findViewById(R.id.img_photo_related_item);
            // One listener per holder reads whichever item is bound at click time, so it follows
            // recycling; the same 2000 goes to both navigation and the host report.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedItem3 item = RelatedItemHolder.this.item;
                    if (item == null) {
                        return;
                    }
                    FeedItemNavigator.openDetail(getContext(), 2000, item);
                    FeedApp.callHostApp("reportItemClick", item, 2000);
                }
            });
        }

        private void bind(FeedItem3 item) {
            this.item = item;
            StringBuilder sb = new StringBuilder(item.getTitle());
            // The count is a float and the loop runs while it stays above zero, so fractions round
            // up: 96px of room with 10px spaces gives 9.6, so 10 spaces. A zero space width is
            // skipped, since dividing by it would make the count infinite.
            if (this.item.getType() == 4) {
                tagView.setVisibility(View.VISIBLE);
                float spaceSize = titleView.getPaint().measureText(" ");
                if (spaceSize > 0) {
                    // 标题前补空格，为广告标签留出位置
                    float count = DisplayUtils2.dip2px(32) / spaceSize;
                    while (count > 0) {
                        sb.insert(0, " ");
                        count--;
                    }
                }
            } else {
                tagView.setVisibility(View.GONE);
            }
            titleView.setText(sb);
            // The image view gets the fixed cell size before loading, and the loader is asked for
            // an image resized to the same size with a placeholder. CENTER_CROP replaces the
            // FIT_CENTER set in createItemView.
            imageView.getLayoutParams().height = itemHeight;
            imageView.getLayoutParams().width = itemWidth;
            ImageLoader.getInstance().displayResized(item.getImage(0), R.drawable.araapp_feed_image_bg, imageView,
                    itemWidth, itemHeight, null);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Builds the cell in code: the image on top, then a frame holding the tag and title over each
     * other. The ids set here are the ones RelatedItemHolder looks up.
     */
    public static View createItemView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.img_photo_related_item);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(imageView, layoutParams);

        FrameLayout textImageFrameLayout = new FrameLayout(context);
        textImageFrameLayout.setPadding(DisplayUtils2.dip2px(8), 0, DisplayUtils2.dip2px(8), 0);
        LinearLayout.LayoutParams textImageParams = new LinearLayout.LayoutParams(0, 0);
        textImageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        textImageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textImageParams.topMargin = DisplayUtils2.dip2px(9);
        linearLayout.addView(textImageFrameLayout, textImageParams);

        TextView adView = new TextView(context);
        adView.setId(R.id.txt_photo_related_item_tag);
        adView.setBackgroundResource(R.drawable.araapp_feed_white_78_bound_bg);
        adView.setGravity(Gravity.CENTER);
        adView.setText(R.string.appara_feed_ad);
        adView.setTextColor(Color.parseColor("#cacaca"));
        adView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(10));
        adView.setVisibility(GONE);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(0, 0);
        adViewLayoutParams.width = DisplayUtils2.dip2px(25);
        adViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textImageFrameLayout.addView(adView, adViewLayoutParams);

        TextView textView = new TextView(context);
        textView.setId(R.id.txt_photo_related_item);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLineSpacing(DisplayUtils2.dip2px(2), textView.getLineSpacingMultiplier());
        // Min and max of two lines give every cell's text block the same height whatever the title
        // length.
        textView.setMaxLines(2);
        textView.setMinLines(2);
        textView.setTextColor(Color.parseColor("#cacaca"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(12));
        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(0, 0);
        textViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        textViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewLayoutParams.bottomMargin = DisplayUtils2.dip2px(13);
        textImageFrameLayout.addView(textView, textViewLayoutParams);

        return linearLayout;
    }
}
