/*
 * Shows a full-screen, focusable popup holding a FeedDislikePopView for one feed item, dimming the
 * host activity while it is open. showForItem passes the anchor's free space above and below to
 * the pop view, binds the item, sets it as content and shows it at the screen origin. dismiss
 * restores full alpha and, if the pop view reports a selected reason, hands its submit model to
 * the listener. setAnchor should come before showForItem, otherwise the pop view gets null
 * margins, and the context must be an Activity because setWindowAlpha casts it.
 */
package com.raltarel.feed.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedItem2;

public class FeedDislikeWindow extends PopupWindow {
    private Context context;
    private FeedDislikePopView popView;
    private ViewGroup anchorView;
    private DislikeSubmitListener dislikeListener;

    public FeedDislikeWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setFocusable(true);
        popView = new FeedDislikePopView(this.context);
        popView.setPopupWindow(this);
    }

    /**
     * Goes through the overridden dismiss, so closing an open popup here also fires the listener
     * when a reason was selected.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    // Returns the space above and below the anchor on screen, or null without an anchor.
    private int[] computeAnchorBounds() {
        ViewGroup anchor = anchorView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int top = location[1];
            // For example, an anchor at top 300 with a measured height of 200 on a 1920-pixel
            // screen gives {300, 1420}.
            int bottom = DisplayUtils2.getScreenHeight() - (top + anchor.getMeasuredHeight());
            return new int[]{top, bottom};
        }
        return null;
    }

    private void setWindowAlpha(float alpha) {
        // Throws ClassCastException if the window was built with a context that is not an
        // Activity.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public void setAnchor(ViewGroup view) {
        anchorView = view;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha is restored before the listener runs, so the callback sees the host undimmed.
        setWindowAlpha(1f);
        if (popView.hasSelectedReason()) {
            if (dislikeListener != null) {
                dislikeListener.onSubmit(popView.getSubmitModel());
            }
        }
    }

    public void setDislikeListener(DislikeSubmitListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    private void showAt(View view) {
        dismissIfShowing();
        setWindowAlpha(0.7f);
        // Shown at 0,0 with no gravity and match-parent size, so it covers the whole screen; the
        // pop view positions its contents from the margins it was given.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public void showForItem(View view, FeedItem2 item) {
        // Margins are set before binding and before setContentView, so the pop view is laid out
        // with current anchor bounds on each show.
        popView.setListViewMargin(computeAnchorBounds());
        popView.bindItem(item, view);
        setContentView(popView);
        showAt(view);
    }

    public interface DislikeSubmitListener {
        void onSubmit(FeedItem2 item);
    }

}
