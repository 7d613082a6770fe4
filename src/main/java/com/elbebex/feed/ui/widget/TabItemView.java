package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.TabRedDot;

/**
 * One tab of the feed's tab bar: the channel title, which turns to the highlight colour as the
 * tab becomes selected (0 to 1), and a red dot with a number.
 */
public class TabItemView extends FrameLayout {

    private final TextView title;
    private final TextView redDot;
    private FeedItem model;
    private TabRedDot redDotModel;
    private boolean searchMode;

    public TabItemView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        int padding = getResources().getDimensionPixelSize(R.dimen.feed_margin_tab_item);
        title.setPadding(padding, 0, padding, 0);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        redDot = new TextView(context);
        redDot.setTextSize(9);
        redDot.setTextColor(Color.WHITE);
        redDot.setBackgroundResource(R.drawable.feed_tab_red_dot);
        redDot.setVisibility(GONE);
        addView(redDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setHighlight(0f);
    }

    public void setModel(FeedItem model) {
        this.model = model;
        title.setText(model.getTitle());
    }

    public FeedItem getModel() {
        return model;
    }

    /** The tab bar over the search colours (light text) or the normal ones. */
    public void setColorMode(boolean searchMode) {
        this.searchMode = searchMode;
        setHighlight(0f);
    }

    /** 0: normal colour, 1: selected colour, between: a blend. */
    public void setHighlight(float value) {
        int from = getResources().getColor(searchMode ? R.color.feed_tab_text_search : R.color.feed_tab_text);
        int to = getResources().getColor(R.color.feed_tab_text_selected);
        title.setTextColor(blend(from, to, value));
    }

    /** Moves towards (1) or away from (0) the selected colour as the pager scrolls. */
    public void setTransition(int direction, float offset) {
        setHighlight(direction == 1 ? offset : 1.0f - offset);
    }

    public void showRedDot(boolean show, TabRedDot model) {
        redDotModel = show ? model : null;
        redDot.setText(model != null && model.getValue() > 0 ? String.valueOf(model.getValue()) : "");
        redDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRedDotVisible(boolean visible) {
        if (!visible) {
            redDotModel = null;
        }
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The red dot shown, or null. */
    public TabRedDot getRedDotModel() {
        return redDotModel;
    }

    private static int blend(int from, int to, float value) {
        float v = Math.max(0f, Math.min(1f, value));
        return Color.argb((int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * v),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * v),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * v),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * v));
    }
}
