/*
 * Shows a photo's index and total, an optional tag, and a description indented so it starts after
 * the leading index block. After each bind, the next measure pass sizes an optional outer
 * ScrollView. It takes its own measured height when that fits within the collapsed height of
 * PhotosDescScrollWrapper, and the collapsed height otherwise. setScrollView must be called before
 * bindPhoto for the scrolling and sizing to happen.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbebex.mastersim.R;

import app.common.base.Logger;

public class PhotoDescLayout extends RelativeLayout {
    private TextView indexView;
    private TextView descView;
    private TextView sumView;
    private TextView tagView;
    private LinearLayout preDescLayout;
    private Context context;

    private ScrollView scrollView;
    private boolean needsHeightAdjust;

    public PhotoDescLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PhotoDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PhotoDescLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.araapp_feed_photos_description, this);
        indexView = (TextView) findViewById(R.id.txt_photos_index);
        descView = (TextView) findViewById(R.id.txt_photos_desc);
        sumView = (TextView) findViewById(R.id.txt_photos_sum);
        tagView = (TextView) findViewById(R.id.txt_photos_tag);
        preDescLayout = findViewById(R.id.layout_photos_preDesc);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Example: index 3 and sum 10 show "3" and "/10". An empty tag or description hides that view.
     */
    public void bindPhoto(int index, int sum, String tag, String desc) {
        indexView.setText(String.valueOf(index));
        sumView.setText("/" + sum);

        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag);
        }

        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }

        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            // Indent the description by the width of the leading layout using spaces
            preDescLayout.measure(0, 0);
            int length = (int) (preDescLayout.getMeasuredWidth() / descView.getPaint().measureText(" ") + 0.5f);
            StringBuilder spaceStr = new StringBuilder();
            for (int i = 0; i < length; i++) spaceStr.append(" ");
            String tStr = spaceStr.append(desc).toString();
            descView.setVisibility(View.VISIBLE);
            descView.setText(tStr);
        }

        // Sizing is put off to onMeasure because the new text height is not known until then.
        needsHeightAdjust = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs once per bind, and only after a positive height is measured. Example: with a
        // collapsed height of 300, a 200 px layout sets the scroll view to 200, and a 500 px
        // layout caps it at 300.
        if (needsHeightAdjust && scrollView != null) {
            int myHeight = getMeasuredHeight();
            if (myHeight > 0) {
                int outerHeight = PhotosDescScrollWrapper.collapsedHeight;
                if (getMeasuredHeight() <= outerHeight) {
                    int maxupHeight = myHeight;
                    outerHeight = Math.min(maxupHeight, outerHeight);
                }
                scrollView.getLayoutParams().height = outerHeight;
                scrollView.scrollTo(0, 0);
                Logger.debugFormat("Desc", "onMeasure: " + descView.getMeasuredHeight());
                needsHeightAdjust = false;
            }
        }
    }

}
