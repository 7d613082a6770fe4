/*
 * Shows a horizontally scrolling strip of video cards inside a HorizontalPullLayout, fed by
 * setData with the items of a card list. Scrolling reports the visible cards as shown, and tapping
 * a card opens its detail screen when the network is up or shows a toast when it is not. While the
 * view is attached to a window, a MessageBus handler passes messages to dispatchMessage, which can
 * scroll the strip to a given position. Pulling the layout posts a refresh request on the bus. The
 * adapter builds each card in code, and the view holder then resizes it and sets its margins from
 * its place in the list.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.feed.model.CardListItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.ui.widget.HorizontalPullLayout;
import com.raltarel.feed.ui.widget.RoundRelativeLayout;
import com.elbebex.mastersim.R;
import app.common.base.Logger;
import com.raltarel.core.image.ImageLoader;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class HotSmallVideoView extends FrameLayout {

    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    /**
     * Set by setData and used only to gate visibility reporting; while it is null or its pageNo is
     * 0, scrolling reports nothing.
     */
    private FeedItem dataSource;
    /**
     * Forwards each message it receives, with its what, arg1, arg2 and obj, to dispatchMessage;
     * onAttachedToWindow adds the one message type this view acts on.
     */
    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            HotSmallVideoView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };
    public HotSmallVideoView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        HorizontalPullLayout hpll = new HorizontalPullLayout(context);
        // The strip fills the width and wraps its height around the cards.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;

        hpll.setOnRefreshListener(new HorizontalPullLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRefresh();
            }
        });

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(0, 0);
        recyclerParams.width = LayoutParams.MATCH_PARENT;
        recyclerParams.height = LayoutParams.WRAP_CONTENT;
        hpll.addView(recyclerView, recyclerParams);
        addView(hpll, params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new VideoAdapter();
        // Horizontal orientation makes the cards scroll sideways instead of stacking.
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback, so a card that stays on screen is reported again
                // on each scroll step, not once.
                if(dataSource!=null&&dataSource.pageNo!=0){
                    reportVisibleItems();
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // getChildAdapterPosition gives -1 (NO_POSITION) for a view that is being removed
                // or not yet laid out; the range check drops such taps.
                int position = recyclerView.getChildAdapterPosition(view);
                if(position>=0&&position<adapter.getItemCount()){
                    openVideo(position);
                }
            }
        });
    }

    /**
     * Walks the positions from the first to the last visible one and reports each item with type
     * 1000. Positions at or past the list size are skipped; for example, with 5 items and
     * positions 1 to 3 visible, items 1, 2 and 3 are reported.
     */
    private void reportVisibleItems(){

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        List<SimpleItem> listItems =adapter.getItems();
        if (listItems == null) {
            return;
        }
        for (int i = first; i <= last; i++) {
            if(i < listItems.size()) {
                SimpleItem item = listItems.get(i);
                FeedReporter.getInstance().reportShow(item,1000);
            }
        }
    }

    /**
     * The detail screen gets the tapped item, its position, its pageNo and a new ArrayList copy of
     * the adapter's list, so it never holds the adapter's own list reference.
     */
    private void openVideo(int position) {
        Context context = getContext();
        if(NetworkUtils.isNetworkAvailable(context)){
            List list = adapter.getItems();
            if(list!=null&&position<list.size()){
                // Every element is a SimpleItem, and the assignment to FeedItem compiles, so
                // SimpleItem is a FeedItem subtype.
                FeedItem item = (SimpleItem) list.get(position);
                FeedItemNavigator.openDetail(getContext(), 1000, item, position, item.pageNo,new ArrayList(list));
            }
        }else{
            AndroidUtils.showToastText(context,context.getResources().getString(R.string.araapp_feed_hot_smallvideo_no_net));
        }
    }

    /**
     * Acts only on message type 58202009 whose obj equals the string "59999". arg2 is taken as the
     * target position, and arg1 is ignored.
     */
    public void dispatchMessage(int type, int arg1, int arg2, Object obj) {
        if (type == 58202009) {
            //滚动到item
            if(obj!=null&&obj.equals("59999")){
                scrollToItem(arg2);
            }
        }
    }

    /**
     * Leaves the strip still when the target is already the first or last completely visible card.
     * Otherwise it scrolls the target to 15dp from the start edge, matching the first card's left
     * margin. A target past the end is clamped, so with 10 items a pos of 12 scrolls to item 9.
     * Any exception is logged, not thrown.
     */
    public void scrollToItem(int pos) {
        try {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager == null) {
                return;
            }
            if(pos<0){
                return;
            }
            int firstVisible = manager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = manager.findLastCompletelyVisibleItemPosition();
            if (pos == firstVisible || pos == lastVisible) {
                //不滚动
            } else {
                if (pos <= adapter.getItemCount() - 1) {
                    manager.scrollToPositionWithOffset(pos, DisplayUtils2.dip2px(15f));
                } else {
                    //最后
                    manager.scrollToPositionWithOffset(adapter.getItemCount() - 1, DisplayUtils2.dip2px(15f));
                }
            }

        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Only posts the request with arg 2; new items reach this view only through a later setData
     * call.
     */
    public void requestRefresh() {
        //请求新数据
        MessageBus.sendMessage(58202016,2,0,null,0L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration on attach and unregistration on detach keep the handler from receiving bus
        // messages while the view is off-window; each re-attach adds the message type and
        // registers again.
        messageHandler.addWhat(58202009);
        MessageBus.register(messageHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageBus.unregister(messageHandler);
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

        /**
         * Holds the very list passed to setItems, not a copy. Callers of getItems therefore see
         * later changes to it, which is why openVideo copies it.
         */
        private List<SimpleItem> items;
        private ItemClickListener itemClickListener;

        private VideoAdapter() {
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Returns null, not an empty list, before any items have been set; callers check for null.
         */
        public List<SimpleItem> getItems() {
            if (items != null) {
                return items;
            } else {
                return null;
            }
        }

        /**
         * Builds one card: a rounded layout with a center-cropped cover that fills it, a title
         * background image along the bottom, and a single-line white title ellipsized at the end.
         * The 243 by 326 dp size and the title's size and margins set here are replaced in the
         * VideoViewHolder constructor by applyLayoutSizes.
         */
        public View createItemView(Context context) {

            RelativeLayout contentView = new RoundRelativeLayout(context);
            contentView.setId(R.id.araapp_hot_sv_content);
            contentView.setBackgroundResource(R.drawable.araapp_feed_hotsoon_video_imgbg_new);

            RecyclerView.LayoutParams contentParams = new RecyclerView.LayoutParams(0, 0);

            contentParams.width = DisplayUtils2.dip2px(243f);
            contentParams.height = DisplayUtils2.dip2px(326f);

            contentView.setLayoutParams(contentParams);

            ImageView coverView = new ImageView(context);
            coverView.setId(R.id.araapp_hot_sv_img);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(0, 0);
            coverParams.width = LayoutParams.MATCH_PARENT;
            coverParams.height = LayoutParams.MATCH_PARENT;
            contentView.addView(coverView, coverParams);

            ImageView titleBgView = new ImageView(context);
            titleBgView.setBackgroundResource(R.drawable.araapp_feed_hot_small_video_title_bg);
            RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(0, 0);
            bgParams.width = LayoutParams.MATCH_PARENT;
            bgParams.height = LayoutParams.WRAP_CONTENT;
            bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contentView.addView(titleBgView, bgParams);

            TextView titleTextView = new TextView(context);
            titleTextView.setId(R.id.araapp_hot_sv_title);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setMaxLines(1);
            titleTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
            // Sets the size in pixels here, but applyLayoutSizes later calls setTextSize(float),
            // which uses sp units, so that value is the one in effect.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(17.67f));

            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(0, 0);
            titleParams.width = LayoutParams.WRAP_CONTENT;
            titleParams.height = LayoutParams.WRAP_CONTENT;
            titleParams.leftMargin = DisplayUtils2.dip2px(12f);
            titleParams.rightMargin = DisplayUtils2.dip2px(12f);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            titleParams.bottomMargin = DisplayUtils2.dip2px(11.5f);

            contentView.addView(titleTextView, titleParams);

            return contentView;
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            if (items != null && position < items.size()) {
                holder.bindData(items.get(position),items);
            }
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = createItemView(getContext());

            // Reads itemClickListener when the click happens, so a listener set after the card was
            // created still gets the click.
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v);
                    }
                }
            });
            return new VideoViewHolder(contentView);
        }

        @Override
        public void onViewRecycled(@NonNull VideoViewHolder holder) {
            super.onViewRecycled(holder);
        }

        /**
         * A null or empty list is ignored and the previous items stay in place, so the strip can
         * never be cleared through this method.
         */
        public void setItems(List<SimpleItem> list) {
            if (list != null && list.size() > 0) {
                this.items = list;
            }
        }

        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    public interface ItemClickListener {

        void onItemClick(View v);

    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {


        private ImageView coverView;
        private RelativeLayout itemLayout;
        private TextView titleView;
        private RelativeLayout contentView;
        private SimpleItem currentItem;

        /**
         * Looks up the views by the ids set in createItemView; itemLayout and contentView point to
         * the same card root.
         */
        private VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.araapp_hot_sv_title);
            coverView = itemView.findViewById(R.id.araapp_hot_sv_img);
            contentView = itemView.findViewById(R.id.araapp_hot_sv_content);
            itemLayout = contentView;
            applyLayoutSizes();
        }

        /**
         * Margins depend on the item's index: the first card gets 15dp left and 6dp right, the
         * last 0dp left and 15dp right, and the rest 0dp left and 6dp right. A single-item list
         * takes the first-card branch, so it ends with a 6dp right margin. indexOf returns the
         * first equal element, so an item equal to an earlier one gets that earlier index. Margins
         * are set before the same-item check, so they are refreshed even when the cover is not
         * reloaded.
         */
        private void bindData(SimpleItem item,List<SimpleItem> items) {
            //设置title 、封面
            if (item == null) {
                return;
            }
            int index = items.indexOf(item);

            if (index == 0) {
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).leftMargin = DisplayUtils2.dip2px(15f);
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).rightMargin = DisplayUtils2.dip2px(6f);
            } else if (index == items.size() - 1) {
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).leftMargin = DisplayUtils2.dip2px(0f);
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).rightMargin = DisplayUtils2.dip2px(15f);
            } else {
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).leftMargin = DisplayUtils2.dip2px(0f);
                ((RecyclerView.LayoutParams) itemLayout.getLayoutParams()).rightMargin = DisplayUtils2.dip2px(6f);
            }
            // Rebinding the same item object as the current one stops here, which avoids
            // reloading the cover.
            if(currentItem == item){
                return;
            }
            currentItem = item;

            if(currentItem !=null) {
                // The cover is the item's first image, index 0.
                String coverUrl =currentItem.getImage(0);
                ImageLoader.getInstance().display(coverUrl, coverView);

                String titleStr = currentItem.getTitle();
                if (!TextUtils.isEmpty(titleStr)) {
                    titleView.setText(titleStr);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Runs once per holder and overrides the card size from createItemView to 149 by 202 dp.
         * The title gets 6dp side margins and a 6.5dp bottom margin, and a 16.67 text size.
         */
        private void applyLayoutSizes() {

            contentView.getLayoutParams().height = DisplayUtils2.dip2px(202f);
            contentView.getLayoutParams().width = DisplayUtils2.dip2px(149f);

            titleView.setTextSize(16.67F);
            ((RelativeLayout.LayoutParams) titleView.getLayoutParams()).setMargins(DisplayUtils2.dip2px(6f),0, DisplayUtils2.dip2px(6f), DisplayUtils2.dip2px(6.5f));
        }

    }

    /**
     * The argument must be both a FeedItem and a CardListItem, or the casts throw
     * ClassCastException. dataSource is replaced even when the new list is empty, yet the adapter
     * then keeps its old items and is not notified.
     */
    public void setData(FeedItem2 feedItem) {
        if(feedItem!=null){
            this.dataSource = (FeedItem) feedItem;
            ArrayList<SimpleItem> list = ((CardListItem) feedItem).getItems();
            if(list!=null&&list.size()>0){
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
