/*
 * Draws a vertical strip of 29 index entries (two symbols, the letters A to Z, then '#'), spread
 * evenly over the view's height, and reports which entry the finger is over. onSizeChanged splits
 * the height into equal slots. onDraw centers each entry in its slot. onTouchEvent maps the touch
 * y to a slot and notifies the listener only when the slot changes during a press. currentIndex
 * carries over between events and is reset on release or cancel, when the listener also gets
 * onTouchReleased and the pressed background is cleared.
 */
package com.raltarel.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class QuickIndexBar extends View {

    /**
     * Index entries drawn top to bottom. The array length (29) sets how many equal slots the
     * height is split into, and a touched slot's entry is the string the listener receives.
     */
    private static final String[] letters = {"\u2191", "\u2606", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private int viewWidth;// 控件的宽度
    private int textColor = 0xFF919091;
    /**
     * Background shown while a finger is down. It is set on DOWN and MOVE and replaced by
     * transparent on UP or CANCEL.
     */
    private int pressedColor = 0xFFBFBFBF;
    private float textSize;
    private float itemHeight;// 控件的项高
    private Paint paint;
    /**
     * Slot last reported to the listener during the current press. -1 means none, so the first
     * slot touched is always reported. It is only updated when a listener is set.
     */
    private int currentIndex = -1;
    private OnLetterUpdateListener letterListener;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 14dp converted to pixels for the current screen density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    public OnLetterUpdateListener getOnLetterUpdateListener() {
        return letterListener;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i];
            // Left edge that centers the entry horizontally: half the view width minus half the
            // measured text width.
            float x = viewWidth / 2.0f - paint.measureText(letter) / 2.0f;
            Rect bounds = new Rect();
            // 对当前字符进行测量
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            int textHeight = bounds.height();
            // The baseline is the slot center plus half the glyph bounds height, which roughly
            // centers the glyph in slot i. For example, itemHeight 20, textHeight 10 and i 2 give
            // 10 + 5 + 40 = 55.
            canvas.drawText(letter, (int) x, (int) (itemHeight / 2.0f + textHeight / 2.0f + i * itemHeight), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // Equal share of the height per entry, e.g. 580 px / 29 = 20 px. onTouchEvent divides by
        // this, so touches before the first size change see 0 here.
        itemHeight = getMeasuredHeight() * 1.0f / letters.length;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Float division, then truncation toward zero: y 45 with itemHeight 20 gives slot
                // 2, the entry A. A y between -20 and 0 also truncates to slot 0. With itemHeight
                // 0 the quotient is infinite and casts to Integer.MAX_VALUE, which fails the range
                // check.
                int index = (int) (event.getY() / itemHeight);
                // Only a change of slot is reported, so sliding within one slot does not repeat
                // the callback.
                if (index >= 0 && index < letters.length && index != currentIndex) {
                    if (null != letterListener) {
                        letterListener.onLetterSelected(letters[index]);
                        currentIndex = index;
                    }
                }
                setBackgroundColor(pressedColor);
                break;

            case MotionEvent.ACTION_MOVE:
                index = (int) (event.getY() / itemHeight);
                if (index >= 0 && index < letters.length && index != currentIndex) {
                    if (null != letterListener) {
                        letterListener.onLetterSelected(letters[index]);
                        currentIndex = index;
                    }
                }
                setBackgroundColor(pressedColor);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                currentIndex = -1;
                if (null != letterListener) {
                    letterListener.onTouchReleased();
                }
                setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
        // Returning true for every event, including DOWN, is what keeps the MOVE and UP events of
        // the gesture coming to this view.
        return true;
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        letterListener = listener;
    }


    public interface OnLetterUpdateListener {

        void onLetterSelected(String letter);

        void onTouchReleased();

    }

}
