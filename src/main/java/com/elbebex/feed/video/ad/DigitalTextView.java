/*
 * A TextView whose constructors all let the superclass apply attributes and style first, then
 * replace whatever typeface that set with one loaded from the app's assets.
 */
package com.elbebex.feed.video.ad;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class DigitalTextView extends TextView {
    public DigitalTextView(Context context) {
        super(context);

        applyDigitalTypeface(context);
    }

    public DigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyDigitalTypeface(context);
    }

    public DigitalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyDigitalTypeface(context);
    }

    /**
     * Loads the font again on every call, so each view builds its own Typeface; the path is
     * relative to the assets root and resolves to fonts/digital.ttf.
     */
    private void applyDigitalTypeface(final Context context) {
        final String fontPath = "fonts" + File.separator + "digital.ttf";
        final Typeface mDigitalTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        setTypeface(mDigitalTypeface);
    }
}
