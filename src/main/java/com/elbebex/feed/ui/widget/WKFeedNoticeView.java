/*
 * Shows a message notice and removes it again, either by a timed message that sets it GONE or by
 * an animation that slides it up. Every show overload funnels into the five-argument version,
 * which cancels a running animation, clears a pending hide, resets the top margin and then
 * displays the text. When pinned, the linked WkFeedListView is given a top margin and is reset on
 * the next show or on hide. The layout params are cached in onAttachedToWindow, and show writes to
 * them, so the view must be attached before show is called.
 */
package com.elbebex.feed.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.ui.WkFeedListView;

public class WKFeedNoticeView extends FrameLayout {

    private TextView textView;
    private AnimatorSet animatorSet;
    private LayoutParams lp;
    private WkFeedListView listView;
    private boolean pinned = false;
    /**
     * Auto-hide delay used by the shorter show overloads; the five-argument overload takes its own
     * value, where zero or less posts no timed hide.
     */
    private long delayMillis = 1500L;
    /**
     * Message 1 is the timed hide; show and hide remove it, so a timer left by an older notice
     * cannot hide a newer one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setVisibility(GONE);
            }
        }
    };

    public WKFeedNoticeView(Context context) {
        super(context);
        initView(context);
    }

    public WKFeedNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WKFeedNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both show and the dismiss animation write topMargin on this cached object and then call
        // requestLayout to apply it.
        lp = (LayoutParams) getLayoutParams();
    }

    public void setListView(WkFeedListView listView) {
        this.listView = listView;
    }

    public void show(String msg, boolean animate) {
        show(msg, animate, false);
    }

    public void show(String msg, boolean animate, boolean pinned) {
        show(msg, animate, pinned, false);
    }

    public void show(String msg, boolean animate, boolean pinned, boolean clickable) {
        show(msg, animate, pinned, clickable, delayMillis);
    }

    public void show(String msg, boolean animate, boolean pinned, boolean clickable, long delayMillis) {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // This reads the previous pinned flag before it is overwritten, so an earlier pinned
        // notice releases its list margin first.
        if (this.pinned && listView != null) {
            listView.resetTopMargin();
        }
        handler.removeMessages(1);
        setVisibility(View.VISIBLE);
        this.pinned = pinned;
        textView.setText(msg);
        // A finished or cancelled dismiss animation can leave a negative margin; setting it to 0
        // brings the bar back into view.
        lp.topMargin = 0;
        requestLayout();
        textView.setClickable(clickable);
        // With animation no timer is posted: the dismiss part of the set slides the bar up after
        // its 1500 ms start delay but leaves it VISIBLE. Without animation a delayed message sets
        // it GONE; a delay of 0 keeps it until hide.
        if (animate) {
            animatorSet.start();
            if (pinned && listView != null) {
                listView.showTopMargin(getMeasuredHeight());
            }
        } else if (delayMillis > 0){
            handler.sendEmptyMessageDelayed(1, delayMillis);
        }
    }

    public void hide() {
        if (animatorSet != null && animatorSet.isRunning()) {
            // end, unlike cancel, jumps each animator to its final value, so the margin finishes
            // fully negative before the view is set GONE.
            animatorSet.end();
        }
        handler.removeMessages(1);
        if (pinned && listView != null) {
            listView.resetTopMargin();
        }
        if (getVisibility() != View.GONE) {
            setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.feed_notice_view, this);
        textView = (TextView) findViewById(R.id.feed_notice_toast);
        initAnimations();
    }

    private void initAnimations() {
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleABigXAnima = ObjectAnimator.ofFloat(textView, "scaleX", 0.8F, 1.02F);
        scaleABigXAnima.setDuration(200);
        ObjectAnimator scaleABigYAnima = ObjectAnimator.ofFloat(textView, "scaleY", 0.8F, 1.02F);
        scaleABigYAnima.setDuration(200);
        // When the text's scale-up reaches 1.02, a 100 ms linear animation brings both axes back
        // to 1.0, giving an overshoot-then-settle effect.
        scaleABigXAnima.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator s = ObjectAnimator.ofFloat(textView, "ScaleX", 1.02f, 1.0f);
                ObjectAnimator s2 = ObjectAnimator.ofFloat(textView, "ScaleY", 1.02f, 1.0f);
                AnimatorSet settle = new AnimatorSet();
                settle.playTogether(s, s2);
                settle.setInterpolator(new LinearInterpolator());
                settle.setDuration(100);
                settle.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ValueAnimator dismissAni = ValueAnimator.ofFloat(0, 1);
        dismissAni.setDuration(200L);
        dismissAni.setStartDelay(1500L);
        dismissAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Maps progress to a margin that lifts the bar by its own height: with a measured
                // height of 60 px, 0.5 gives -30 and 1 gives -60. Layout is requested only when
                // the integer margin changes.
                int margin = (int) (-getMeasuredHeight() * value);
                if (margin != lp.topMargin) {
                    lp.topMargin = margin;
                    requestLayout();
                }
            }
        });
        final ObjectAnimator colorAni = ObjectAnimator.ofFloat(this, "scaleX", 0.95F, 1);
        colorAni.setDuration(300L);
        colorAni.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(scaleABigXAnima, scaleABigYAnima, colorAni, dismissAni);
    }

    public void setOnTextClickListener(OnClickListener l) {
        if (textView != null) {
            textView.setOnClickListener(l);
        }
    }

}
