/*
 * A single tag chip that measures and draws its own text. setModel looks up the label's TextStyle
 * in ItemListCache and picks a text size from it. It colours the text and a mutated copy of the
 * GradientDrawable background, then computes the text size plus optional padding. If that size
 * changed it requests a layout; otherwise it only redraws. onMeasure reports that computed size
 * and ignores the parent's constraints. onDraw centres the text horizontally and places its
 * baseline so that the glyph box sits in the middle vertically.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltarel.feed.manager.ItemListCache;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.TextStyle;
import com.elbebex.mastersim.R;

public class TagTextView extends View {

    private Rect textBounds;
    public Paint paint;
    public Label model;
    /**
     * These padding totals are static. They are read from resources once, on the first label that
     * has a border colour, and then shared by every instance.
     */
    private static float extraHeight;
    private static float extraWidth;

    /**
     * Zero means the value has not been loaded yet. The first instance created fills it from
     * resources.
     */
    private static int borderWidth = 0;

    private float textWidth;
    private float textHeight;

    public TagTextView(Context context) {
        super(context);
        initView();
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        textBounds = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        setBackgroundResource(R.drawable.araapp_feed_tag_bg);
        if (borderWidth == 0) {
            borderWidth = getResources().getDimensionPixelSize(R.dimen.araapp_feed_width_border_stroke);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model != null && !TextUtils.isEmpty(model.getText())) {
            textBounds.set(0, 0, getWidth(), getHeight());
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            //解决居中问题
            float baseline = textBounds.top + (textHeight - (float) Math.ceil(fontMetricsInt.descent - fontMetricsInt.ascent)) / 2 - fontMetricsInt.ascent;
            canvas.drawText(model.getText(),
                    textBounds.centerX(), baseline, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. Before setModel both sizes are 0, so the view measures 0
        // by 0.
        setMeasuredDimension((int) textWidth, (int) textHeight);
    }

    public void setModel(Label model) {
        this.model = model;
        // A non-zero border colour selects the smaller text size and adds padding on both axes.
        TextStyle item = ItemListCache.findItem(model.getId());
        if (item.getBorderColorValue() != 0) {
            paint.setTextSize(getResources().getDimension(R.dimen.araapp_feed_text_size_tag_small));
            if (extraHeight == 0) {
                extraHeight = getResources().getDimension(R.dimen.araapp_feed_padding_tag_height) * 2;
            }

            if (extraWidth == 0) {
                extraWidth = getResources().getDimension(R.dimen.araapp_feed_padding_tag_width) * 2;
            }


        } else {
            paint.setTextSize(getResources().getDimension(R.dimen.araapp_feed_text_size_tag));
        }
        paint.setColor(item.getTextColorValue());
        // This must come after setColor, because setColor also replaces the alpha. An opacity of
        // 0.5 gives (int) 127.5 = 127.
        paint.setAlpha((int) (item.getOpacity() * 255.0));
        float textWidth = paint.measureText(model.getText());
        float descent = paint.getFontMetrics().descent;
        float ascent = paint.getFontMetrics().ascent;

        float textHeight = (float) Math.ceil(descent - ascent);

        if (item.getBorderColorValue() != 0) {
            textWidth += extraWidth;
            textHeight += extraHeight;
        }

        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            // mutate gives this chip its own drawable state, so recolouring one chip does not
            // change others that share the same background resource.
            GradientDrawable gd = (GradientDrawable) background.mutate();
            int color = item.getBgColorValue();
            gd.setColor(color);
            // The view is reused for different labels. With a background colour of 0, the alpha is
            // put back to 255 instead of keeping the value a previous label may have set.
            if (color != 0) {
                gd.setAlpha((int) (item.getOpacity() * 255.0)); // alpha范围0-255
            } else {
                gd.setAlpha(255);
            }
            // Without a border colour, the stroke takes the background colour so the edge matches
            // the fill.
            if (item.getBorderColorValue() == 0) {
                gd.setStroke(borderWidth, item.getBgColorValue());
            } else {
                gd.setStroke(borderWidth, item.getBorderColorValue());
            }
        }

        // If the size is unchanged, only the content differs and a redraw is enough. Otherwise the
        // layout must run again, because onMeasure reports these fields.
        if (textHeight == this.textHeight && textWidth == this.textWidth) {
            postInvalidate();
        } else {
            this.textHeight = textHeight;
            this.textWidth = textWidth;
            requestLayout();
        }
    }
}
