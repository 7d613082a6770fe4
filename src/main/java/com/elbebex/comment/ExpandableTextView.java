/*
 * Shows text cut to a line limit, ending in an ellipsis hint and a colored expand hint when the
 * full text would run past that limit. setText keeps the full text, and getNewTextByConfig lays it
 * out with a DynamicLayout at the view's content width. If the text has more than maxLines lines,
 * it picks a cut point on the last allowed line so that both hints fit there. The width may be
 * unknown when setText runs, so the text is computed once at once and again on the next global
 * layout pass. The limit and line spacing come from the standard maxLines, lineSpacingExtra and
 * lineSpacingMultiplier attributes.
 */
package com.elbebex.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.elbebex.feed.R;

public class ExpandableTextView extends TextView {

    private TextView.BufferType bufferType = TextView.BufferType.NORMAL;
    private int lineCount = -1;
    /**
     * Last known content width. It is kept between calls, so a later call reuses it when getLayout
     * returns null.
     */
    private int layoutWidth = 0;
    private Layout layout;
    private TextPaint paint;
    /**
     * Full, untruncated text from the last setText; super holds only the display version.
     */
    private CharSequence text;
    private String ellipsisHint;
    private String expandHint;
    private ForegroundColorSpan hintSpan;
    /**
     * Line limit, 6 unless the maxLines attribute sets another value.
     */
    private int maxLines = 6;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    public ExpandableTextView(Context context) {
        super(context);
        initHints();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initHints();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        initHints();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) return;
        // The order of this attribute array fixes the indices tested below: 0 is maxLines, 1 is
        // lineSpacingExtra and 2 is lineSpacingMultiplier.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.maxLines,
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
        });

        if (null == a) return;
        int n = a.getIndexCount();
        // Only attributes actually set appear in this index loop, so unset ones keep their field
        // defaults.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                maxLines = a.getInteger(attr, 6);
            } else if (attr == 2) {
                lineSpacingMultiplier = a.getFloat(attr, 1.0f);
            } else if (attr == 1) {
                lineSpacingExtra = a.getDimension(attr, 0.0f);
            }
        }
        a.recycle();
    }

    private void initHints() {
        // Opaque ARGB color, applied only to the expand hint.
        hintSpan = new ForegroundColorSpan(0xFF3796D9);
        ellipsisHint = getResources().getString(R.string.feed_ellipsis_hint);
        expandHint = getResources().getString(R.string.feed_to_expand_hint);
    }

    /**
     * Returns the text to display. That is the full text when it is empty, when no width is known
     * yet, or when it fits in maxLines; otherwise it is a truncated copy ending in both hints.
     */
    private CharSequence getNewTextByConfig() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        layout = getLayout();
        if (null != layout) {
            layoutWidth = layout.getWidth();
        }

        // With no width from a layout, fall back to the view width minus horizontal padding. A
        // view not yet measured (width 0) shows the full text until the layout listener retries.
        if (layoutWidth <= 0) {
            if (getWidth() == 0) {
                return text;
            } else {
                layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }

        paint = getPaint();
        lineCount = -1;

        // Lays out the full text at the content width. Storing it in layout makes getValidLayout
        // return this layout for the line queries below.
        layout = new DynamicLayout(text, paint, layoutWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, false);
        lineCount = layout.getLineCount();
        if (lineCount <= maxLines) {
            return text;
        }

        int endIndexForOriginLayout = getValidLayout().getLineEnd(maxLines - 1);
        int startIndexOfTheLast = getValidLayout().getLineStart(maxLines - 1);
        int selectedEndIndex;

        int offset;
        // First guess: back off the last line's end by the hints' character count. For example, a
        // last line spanning 100..140 with 8 hint characters gives 132; the guess is used only if
        // it stays after the line start.
        int endOffsetOfMaxLines = endIndexForOriginLayout - lengthOf(ellipsisHint) - lengthOf(expandHint);

        if (endOffsetOfMaxLines > startIndexOfTheLast) {
            endIndexForOriginLayout = endOffsetOfMaxLines;
        }

        String cutText = text.subSequence(startIndexOfTheLast, endIndexForOriginLayout).toString();
        // Width still free on the last line after the kept part, rounded to the nearest pixel.
        int restWidth = getValidLayout().getWidth() - (int) (paint.measureText(cutText) + 0.5);
        float ellipsisTextWidth = paint.measureText(emptyIfNull(ellipsisHint) + emptyIfNull(expandHint));

        // Move the cut position so that the hints fit on the last visible line
        if (restWidth > ellipsisTextWidth) {
            offset = 0;
            int cutOffset = 0;
            // Grow the cut one character at a time while the added characters plus the hints still
            // fit, stopping at the end of the text or at a line break. The step back after the
            // loop drops the character that overflowed.
            while (restWidth > cutOffset + ellipsisTextWidth) {
                offset += 1;

                if (endIndexForOriginLayout + offset > text.length()) {
                    break;
                }
                if (text.charAt(endIndexForOriginLayout + offset - 2) == '\n') {
                    break;
                }
                cutText = text.subSequence(endIndexForOriginLayout, endIndexForOriginLayout + offset).toString();
                cutOffset = (int) (paint.measureText(cutText) + 0.5);
            }
            offset -= 1;
            selectedEndIndex = endIndexForOriginLayout + offset;
        } else {
            offset = 0;
            int cutOffset = 0;
            // Shrink the cut backwards until the removed characters free enough width for the
            // hints, never moving before the start of the last line.
            while (cutOffset + restWidth < ellipsisTextWidth) {
                offset -= 1;

                if (endIndexForOriginLayout + offset <= startIndexOfTheLast) {
                    break;
                }
                cutText = text.subSequence(endIndexForOriginLayout + offset, endIndexForOriginLayout).toString();
                cutOffset = (int) (paint.measureText(cutText) + 0.5);
            }
            selectedEndIndex = endIndexForOriginLayout + offset;
        }
        // Trailing newlines are dropped so the hints follow visible text rather than an empty
        // line.
        String trimmedText = trimTrailingNewlines(text.subSequence(0, selectedEndIndex));

        SpannableStringBuilder ssb = new SpannableStringBuilder(trimmedText).append(ellipsisHint);
        ssb.append(emptyIfNull(expandHint));
        // Only the expand hint gets the color span; the ellipsis hint keeps the normal text color.
        ssb.setSpan(hintSpan, ssb.length() - lengthOf(expandHint), ssb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    private String trimTrailingNewlines(CharSequence charSequence) {
        String text = charSequence.toString();
        while (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Prefers the DynamicLayout built in getNewTextByConfig over the view's own layout.
     */
    private Layout getValidLayout() {
        return layout != null ? layout : getLayout();
    }

    /**
     * Stores the full text and shows a first result. It then registers a one-shot listener that
     * removes itself and recomputes once layout has given the view a width.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.text = text;
        bufferType = type;
        setTextInternal(getNewTextByConfig(), type);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ExpandableTextView.this.setTextInternal(getNewTextByConfig(), bufferType);
            }
        });
    }

    /**
     * Bypasses the override, so the displayed text is not stored as the full text and no further
     * listener is added.
     */
    private void setTextInternal(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Null-safe helpers, so a missing hint counts as empty.
     */
    private int lengthOf(String text) {
        return null == text ? 0 : text.length();
    }

    private String emptyIfNull(String text) {
        return null == text ? "" : text;
    }
}
