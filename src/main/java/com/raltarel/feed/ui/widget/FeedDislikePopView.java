package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.DislikeItem;
import com.raltarel.feed.model.FeedItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of FeedDislikeWindow: the item's dislike reasons as check boxes, placed between the
 * margins the window computes. Tapping outside the list closes the window.
 */
public class FeedDislikePopView extends FrameLayout {
    private final LinearLayout listView;
    private final List<CheckBox> boxes = new ArrayList<CheckBox>();
    private PopupWindow popupWindow;
    private FeedItem2 item;

    public FeedDislikePopView(Context context) {
        super(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(0xffffffff);
        int pad = DisplayUtils2.dip2px(12);
        listView.setPadding(pad, pad, pad, pad);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /** margins holds the free space above and below the list, or is null. */
    public void setListViewMargin(int[] margins) {
        LayoutParams lp = (LayoutParams) listView.getLayoutParams();
        if (margins != null && margins.length == 2) {
            lp.topMargin = margins[0];
            lp.bottomMargin = margins[1];
        }
        listView.setLayoutParams(lp);
    }

    public void bindItem(FeedItem2 item, View anchor) {
        this.item = item;
        listView.removeAllViews();
        boxes.clear();
        for (DislikeItem dislike : item.getDislikes()) {
            CheckBox box = new CheckBox(getContext());
            box.setText(dislike.getText());
            box.setTag(dislike);
            boxes.add(box);
            listView.addView(box);
        }
    }

    public boolean hasSelectedReason() {
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /** The bound item with only the chosen reasons left in its dislike list. */
    public FeedItem2 getSubmitModel() {
        List<DislikeItem> chosen = new ArrayList<DislikeItem>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                chosen.add((DislikeItem) box.getTag());
            }
        }
        item.setDislikes(chosen);
        return item;
    }
}
