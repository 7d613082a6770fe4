/*
 * Supplies the share sheet's horizontal row. Each Size in the dialog's list becomes a fixed-width
 * column with an icon over a label, built in code. An item's width is used as the icon drawable id
 * and its height as the title string id. A ShareItem can replace the title with a non-empty label
 * and sets its own sharable and badge behaviour. On a tap, the dismiss listener given at
 * construction runs first for sharable items, then the ItemClickListener set later.
 */
package com.raltarel.feed.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.handler.AppContext;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Size;
import com.elbebex.mastersim.R;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareItemViewHolder> {

    /**
     * This is the same list object the dialog appends to, so the item count and binding follow its
     * current contents.
     */
    private ArrayList<Size> items;
    private FeedItem2 shareInfo;
    boolean darkTheme;
    private View.OnClickListener clickListener;
    private ItemClickListener itemClickListener;

    /**
     * A plain Size always counts as sharable; a ShareItem uses its sharable flag.
     */
    private boolean canShare(Size item) {
        if (item instanceof ShareItem) {
            return ((ShareItem) item).sharable;
        }
        return true;
    }

    public interface ItemClickListener {
        void onItemClick(View view, Size item, FeedItem2 shareInfo);
    }

    public ShareAdapter(ArrayList<Size> items, FeedItem2 shareInfo, boolean darkTheme, View.OnClickListener onclickListener) {
        this.items = items;
        this.shareInfo = shareInfo;
        this.darkTheme = darkTheme;
        this.clickListener = onclickListener;
    }

    @Override
    public ShareItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // The 12dp left margin spaces the cells apart.
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cellParams.setMargins(DisplayUtils2.dip2px(12.0f), 0, 0, 0);
        frameLayout.setLayoutParams(cellParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(DisplayUtils2.dip2px(62.0f), ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(columnParams);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColorStateList(R.color.araapp_feed_share_text));
        android.widget.LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, DisplayUtils2.dip2px(6.3f), 0, 0);
        textView.setLayoutParams(labelParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(10.0f);
        linearLayout.addView(textView);
        frameLayout.addView(linearLayout);
        ShareItemViewHolder shareItemViewHolder = new ShareItemViewHolder(frameLayout);
        shareItemViewHolder.titleView = textView;
        shareItemViewHolder.iconView = imageView;
        if (darkTheme) {
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.araapp_feed_share_dark_text_color));
        }
        return shareItemViewHolder;
    }

    @Override
    public void onBindViewHolder(ShareItemViewHolder holder, int position) {
        Size item = items.get(position);
        holder.iconView.setImageResource(item.width);
        String title = AppContext.getContext().getString(item.height);
        if (item instanceof ShareItem) {
            String label = ((ShareItem) item).label;
            title = !TextUtils.isEmpty(label) ? label : title;
        }
        holder.titleView.setText(title);
        holder.titleView.setTag(item.height);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a sharable item, dismiss is requested before the item listener runs. A
                // ShareItem with sharable false leaves the sheet open.
                if (canShare(item) && clickListener != null) {
                    clickListener.onClick(view);
                }
                int id = item.height;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, item, shareInfo);
                }
            }
        });
        // Badge visibility changes only for a ShareItem whose holder has a badge view; other items
        // leave it as it is.
        if (item instanceof ShareItem && holder.badgeView != null) {
            if (((ShareItem) item).showBadge) {
                holder.badgeView.setVisibility(View.VISIBLE);
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * rootView is the whole cell and receives the click listener. titleView and iconView are
     * filled in by onCreateViewHolder after construction.
     */
    public static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public View badgeView;
        public View rootView;

        public ShareItemViewHolder(View view) {
            super(view);
            this.rootView = view;
        }
    }

}
