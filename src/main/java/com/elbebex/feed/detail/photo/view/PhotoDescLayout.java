/*
 * Shows a photo's position, tag and description, and sizes an attached ScrollView to fit them.
 * setContent fills the text views and pads the description with enough spaces to span
 * preDescLayout's width. It also sets pendingMeasure. The next onMeasure that sees a positive
 * height then limits the ScrollView height to PhotosDescScrollWrapper.minHeight. The ScrollView
 * comes from setScrollView, which PhotosDescScrollWrapper.attach calls.
 */
package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DebugLog;

public class PhotoDescLayout extends RelativeLayout {

    private Context context;
    private TextView indexText;
    private TextView sumText;
    private TextView tagText;
    private TextView descText;
    /**
     * Set by setContent and cleared only after onMeasure has resized the ScrollView from a
     * positive measured height, so it keeps retrying until then.
     */
    private boolean pendingMeasure;
    private ScrollView scrollView;
    private LinearLayout preDescLayout;

    public PhotoDescLayout(Context context) {
        super(context);
        init(context);
    }

    public PhotoDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDescLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.feed_photos_description, this);
        indexText = (TextView) this.findViewById(R.id.txt_photos_index);
        descText = (TextView) this.findViewById(R.id.txt_photos_desc);
        sumText = (TextView) this.findViewById(R.id.txt_photos_sum);
        tagText = (TextView) this.findViewById(R.id.txt_photos_tag);
        preDescLayout = (LinearLayout) this.findViewById(R.id.layout_photos_preDesc);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setContent(int index, int sum, String tag, String desc) {
        indexText.setText(String.valueOf(index));
        // Index 3 of 10 shows "3" in indexText and "/10" in sumText.
        sumText.setText("/" + sum);
        if (TextUtils.isEmpty(tag)) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(tag);
        }
        if (scrollView != null) {
            // Goes back to the top so new content does not open at the previous photo's scroll
            // position.
            scrollView.scrollTo(0, 0);
        }
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(View.GONE);
        } else {
            // Measures preDescLayout without constraints to get its natural width, even before it
            // has been laid out.
            preDescLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            float len=descText.getPaint().measureText(" ");
            // Rounds to the nearest count. A 130px width with 12px spaces gives 10.83 + 0.5, so 11
            // spaces.
            int spaces=(int)((preDescLayout.getMeasuredWidth()/len)+0.5f);
            StringBuilder str = new StringBuilder();
            for (; spaces > 0; spaces--) {
                str.append(" ");
            }
            str.append(desc);
            descText.setVisibility(View.VISIBLE);
            descText.setText(str.toString());
        }
        pendingMeasure = true;
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pendingMeasure) {
            // With no ScrollView attached, the flag stays set and nothing is resized.
            if (scrollView != null) {
                int mh = this.getMeasuredHeight();
                if (mh > 0) {
                    DebugLog.d("Desc", "onMeasure reset h=" + this.getHeight() + ",mh=" + mh);
                    // Evaluates to min(mh, minHeight). With minHeight 560, a measured height of
                    // 300 gives 300 and one of 800 gives 560.
                    int h = getMeasuredHeight() > PhotosDescScrollWrapper.minHeight ? PhotosDescScrollWrapper.minHeight : Math
                            .min(mh, PhotosDescScrollWrapper.minHeight);
                    scrollView.getLayoutParams().height = h;
                    scrollView.scrollTo(0, 0);
                    DebugLog.d("Desc", "onMeasure: " + descText.getMeasuredHeight());
                    pendingMeasure = false;
                }
            }
        }
    }
}
