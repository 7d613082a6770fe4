/*
 * Shared base for feed list cells. Every constructor runs initViews, which creates the title, tag
 * list, dislike button and divider but never adds them, so subclasses place them. bindItem stores
 * the item, then sets dislike visibility and the title color from the item's read flag; markRead
 * later flips that flag and recolors the title. The size helpers derive image sizes from screen
 * width, and onAttachedToWindow rebinds ad items on each attach.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.widget.TagListView;
import com.elbebex.mastersim.R;

public abstract class BaseCell extends LinearLayout implements FeedCell {
    /**
     * Read once when the class loads; a later change to the setting does not reach this field.
     */
    protected static boolean dislikeEnabled = FeedSettings.isDislikeEnabled();
    protected Context context;
    protected FeedItem2 item;
    protected TextView titleView;

    protected ImageView dislikeView;
    protected TagListView tagListView;
    protected View dividerView;
    protected FeedCell.OnCellClickListener childListener;

    public BaseCell(Context context) {
        super(context);
        initViews(context);
    }

    public BaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Runs from the constructor before subclass field initializers, so overrides must call this
     * first and rely only on fields it sets, such as context.
     */
    protected void initViews(Context ctx) {
        this.context = ctx;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.araapp_framework_list_view_item_bg);
        int px = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_left_right);
        setPadding(px, 0, px, 0);

        titleView = new TextView(context);
        titleView.setId(R.id.feed_item_title);
        titleView.setIncludeFontPadding(false);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_title));
        titleView.setMaxLines(3);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_title_text));

        tagListView = new TagListView(context);
        tagListView.setId(R.id.feed_item_tags);

        dislikeView = new ImageView(context);
        dislikeView.setVisibility(GONE);
        dislikeView.setId(R.id.feed_item_dislike);
        dislikeView.setImageResource(R.drawable.araapp_feed_dislike);
        dislikeView.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_left),
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_top_bottom), 0,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_top_bottom));
        // Dislike taps go to childListener with this cell as the source; with no listener set the
        // tap does nothing.
        dislikeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    childListener.onCellClick(v, BaseCell.this);
                }
            }

        });

        dividerView = new View(context);
        dividerView.setId(R.id.feed_item_divider);
        dividerView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_list_divider));
    }

    public void markRead() {
        // No-op for a null or already read item; otherwise the model itself is marked read, so a
        // later bindItem of the same item keeps the read color.
        if (item != null && !item.isRead()) {
            item.setRead(true);
            titleView.setTextColor(getResources().getColor(R.color.araapp_feed_title_text_read));
        }
    }

    @Override
    public void bindItem(FeedItem2 item) {
        // Dislike shows only when the setting is on and the item has at least one dislike entry; a
        // null item or an empty list hides it.
        if (dislikeEnabled) {
            if (item != null && item.getDislikes() != null && item.getDislikes().size() > 0) {
                setDislikeVisibility(VISIBLE);
            } else {
                setDislikeVisibility(GONE);
            }
        } else {
            setDislikeVisibility(GONE);
        }
        // A FeedItem flagged to show or force dislike makes it visible even when the setting is
        // off.
        if (item instanceof FeedItem) {
            FeedItem fitem = (FeedItem) item;
            if (fitem.isShowDislike() || fitem.isForceDislike()) {
                setDislikeVisibility(VISIBLE);
            }
        }

        this.item = item;
        // With a null item the stored item is cleared but the title color is left as it was.
        if (item != null) {
            if (item.isRead()) {
                titleView.setTextColor(getResources().getColor(R.color.araapp_feed_title_text_read));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.araapp_feed_title_text));
            }
        }
    }

    protected int getBigImgHeight() {
        int margin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_left_right);
        int width = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
        // Fills the padded width at a 1.78 ratio: a 1080 px screen with 30 px margins gives 1020
        // px, and 1020 / 1.78 = 573.03 truncates to 573.
        int height = (int) (width / 1.78f);
        return height;
    }

    @Override
    public FeedItem2 getItem() {
        return this.item;
    }

    protected int getSmallImgHeight() {
        int margin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_left_right);
        // Three images share the padded width with two gaps; with 30 px margins and 6 px gaps,
        // (1080 - 60 - 12) / 3 = 336, and integer division drops any remainder.
        int width = (context.getResources().getDisplayMetrics().widthPixels - margin * 2 - getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_mid) * 2) / 3;
        // Same example: 336 / 1.53 = 219.6, truncated to 219.
        int height = (int) (width / 1.53f);
        return height;
    }

    protected int getSmallImgWidth() {
        int margin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_left_right);
        int width = (context.getResources().getDisplayMetrics().widthPixels - margin * 2 - getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_mid) * 2) / 3;
        return width;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ad items are rebound on each attach, so the ad view picks up the item's current install
        // or download state.
        if (item instanceof AppAdItem) {
            bindItem(item);
        }
    }

    public void setChildListener(FeedCell.OnCellClickListener l) {
        this.childListener = l;
    }

    public void setDislikeVisibility(int visibility) {
        FeedUtils.setVisibilityIfChanged(dislikeView, visibility);
    }

    public void setDividerVisibility(int visibility) {
        FeedUtils.setVisibilityIfChanged(dividerView, visibility);
    }
}
