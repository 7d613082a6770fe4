/*
 * An IconFontTextView that tints itself with a colour filter while it is touched. init records the
 * normal text colour and the pressed colour taken from the text colour list. dispatchTouchEvent
 * applies the pressed colour on down, restores the normal colour on up, cancel or outside, and
 * then passes the event on unchanged.
 */
package com.raltarel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VividImageView extends IconFontTextView {
    private int pressedColor;
    private int normalColor;

    public VividImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        normalColor = getCurrentTextColor();
        // If the colour list has no pressed state, the normal colour comes back, so touching
        // causes no visible change.
        pressedColor = getTextColors().getColorForState(PRESSED_ENABLED_STATE_SET, normalColor);
    }

    public VividImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void restoreColor() {
        setColorFilter(normalColor);
    }

    private void applyPressedColor() {
        setColorFilter(pressedColor);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            applyPressedColor();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            restoreColor();
            break;
        }

        // The tint never consumes the event, so click and other touch handling work as usual.
        return super.dispatchTouchEvent(ev);
    }
}
