/*
 * Draws a compact badge for a video: a filled play triangle followed by the time text, over a
 * background drawable. setText measures the text width and requests layout and a redraw. onMeasure
 * then sizes the view from the triangle, the gap, the text width and the padding, and onDraw
 * centres both shapes vertically. Text, triangle and sizes come from dimension and color resources
 * read once in the constructor.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.elbebex.mastersim.R;

public class VideoTimeView extends View {

    private Paint textPaint = new Paint();
    private Paint trianglePaint;
    private String text;
    /**
     * textHeight is the rounded-up font height from ascent to descent; textWidth is set only when
     * non-empty text is given.
     */
    private float textHeight, textWidth, textDescent;
    private float midMargin, horizontalPadding, triangleWidth, triangleHeight;
    private int viewHeight;
    private Path trianglePath;

    public VideoTimeView(Context context) {
        this(context, null);
    }

    public VideoTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_video_time));
        textPaint.setColor(getResources().getColor(R.color.araapp_feed_white));

        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(getResources().getColor(R.color.araapp_feed_white));

        // Computed once from the font metrics, since the text size never changes after
        // construction.
        textHeight = (float) Math.ceil(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent);
        textDescent = textPaint.getFontMetrics().descent;

        midMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time_mid);
        horizontalPadding = getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right);
        viewHeight = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);

        triangleWidth = getResources().getDimensionPixelSize(R.dimen.araapp_feed_width_video_time_triangle);
        triangleHeight = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time_triangle);

        trianglePath = new Path();
        setBackgroundResource(R.drawable.araapp_feed_video_time_bg);
    }

    // Draws a play triangle followed by the time text, both vertically centred.
    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            float y = getHeight();
            // Centres the triangle: with a height of 40 and a triangle height of 10, it spans y 15
            // to 25 with its tip at y 20.
            float ty = (y - triangleHeight) / 2;
            trianglePath.reset();
            trianglePath.moveTo(horizontalPadding, ty);
            trianglePath.lineTo(horizontalPadding + triangleWidth, ty + triangleHeight / 2);
            trianglePath.lineTo(horizontalPadding, ty + triangleHeight);
            trianglePath.close();
            canvas.drawPath(trianglePath, trianglePaint);
            // Baseline = height minus the top gap minus descent: with a height of 40, a text
            // height of 20 and a descent of 4, the text box spans 10 to 30 and the baseline is 26.
            canvas.drawText(text, horizontalPadding + triangleWidth + midMargin, y - (y - textHeight) / 2 - textDescent, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: the view is 0 by 0 with no text, otherwise padding plus
        // triangle plus gap plus text wide and the fixed resource height tall.
        int width = 0;
        int height = 0;
        if (!TextUtils.isEmpty(text)) {
            width = (int) (triangleWidth + textWidth + midMargin + horizontalPadding * 2);
            height = viewHeight;
        }
        setMeasuredDimension(width, height);
    }

    public void setText(String text) {
        this.text = text;
        // On empty text the old width is kept, but onMeasure and onDraw skip it, so it has no
        // effect.
        if (!TextUtils.isEmpty(text)) {
            textWidth = textPaint.measureText(this.text);
        }
        requestLayout();
        invalidate();
    }
}
