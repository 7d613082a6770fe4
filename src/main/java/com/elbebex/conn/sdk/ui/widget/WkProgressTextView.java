/*
 * A text view that draws its text at a horizontal offset the user can drag, and while running
 * sweeps a light band across the text once per second. startScroll sets running and starts a
 * redraw loop: a task posted for 50 ms invalidates the view, and each onDraw while running posts
 * the next one. stopScroll clears running and removes the pending task, which ends the loop.
 * onSizeChanged builds the gradient and matrix that onDraw moves. setText(String) resets the drag
 * offset and measures the text width that onTouchEvent clamps against.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;

public class WkProgressTextView extends TextView {

    private int viewWidth = 0;
    private boolean running = false;
    /**
     * Pending invalidate task, or null when none is posted. onDraw and startScroll check it, so at
     * most one task is queued.
     */
    private Runnable redrawTask = null;
    private LinearGradient shader;
    private Matrix matrix;
    private float textWidth;
    private long startTime;
    private float scrollX;
    private float lastTouchX = 0;
    private String lastText;

    public WkProgressTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WkProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WkProgressTextView(Context context) {
        super(context);
    }

    private void scheduleRedraw() {
        redrawTask = new Runnable() {

            @Override
            public void run() {
                invalidate();
                redrawTask = null;
            }
        };
        postDelayed(redrawTask, 50);
    }

    public void stopScroll() {
        running = false;
        if (redrawTask != null) {
            removeCallbacks(redrawTask);
            redrawTask = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing after super.onDraw erases the text the superclass drew. The view is then filled
        // with the main color, so only the text drawn below at scrollX shows.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(getResources().getColor(R.color.sqgj_main_color));
        getPaint().setShader(running ? shader : null);
        if (running) {
            // Takes the position within the current second and maps it to an offset from 0 up to
            // twice the width. With viewWidth 300 and 0.5 s elapsed, tx is 300, so the gradient
            // defined over -300..0 moves to 0..300, with its bright middle at 150.
            long time = (System.nanoTime() - startTime) % 1000000000L;
            int tx = (int) (viewWidth * 2 * time / 1000000000L);
            matrix.setTranslate(tx, 0);
            shader.setLocalMatrix(matrix);
            if (redrawTask == null) {
                scheduleRedraw();
            }
        }
        // The baseline is the text size plus the top padding, and x comes from the drag offset.
        canvas.drawText(
                getText().toString(), scrollX, getTextSize() + getPaddingTop(), getPaint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt only when the width changes. The band is one view width wide and
        // starts fully to the left of the view.
        if (viewWidth != getMeasuredWidth()) {
            viewWidth = getMeasuredWidth();
            shader =
                    new LinearGradient(
                            -viewWidth,
                            0,
                            0,
                            0,
                            new int[]{0x33ffffff, 0xffffffff, 0x33ffffff},
                            new float[]{0, 0.5f, 1},
                            Shader.TileMode.CLAMP);
            matrix = new Matrix();
        }
        // A clickable view keeps the touch stream in super.onTouchEvent, so move events reach the
        // drag code.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float dx = rawX - lastTouchX;
                float newScrollX = scrollX + dx;
                // The offset stays between minX and 0. Text 500 wide in a 300 wide view gives minX
                // of -200, so dragging to -250 stops at -200. Text narrower than the view gives
                // minX of 0, and no drag is possible.
                float minX = Math.min(0, -(textWidth - getWidth()));
                if (newScrollX < minX) {
                    newScrollX = minX;
                } else if (newScrollX > 0) {
                    newScrollX = 0;
                }
                scrollX = newScrollX;
                lastTouchX = rawX;
                invalidate();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * This overload takes a String, and only calls through it update scrollX and textWidth. It
     * does so only when the text differs from the last one, so setting the same string again keeps
     * the drag position.
     */
    public void setText(String text) {
        super.setText(text);
        if (!getText().toString().equals(lastText)) {
            scrollX = 0;
            textWidth = getPaint().measureText(getText().toString());
        }
        lastText = getText().toString();
    }

    public void startScroll() {
        running = true;
        // startTime is reset only when no redraw is pending, so calling this again while running
        // keeps the sweep phase.
        if (redrawTask == null) {
            startTime = System.nanoTime();
            scheduleRedraw();
        }
    }
}
