package com.raltarel.core.ui.drawable;

import android.graphics.drawable.ColorDrawable;

/**
 * A plain drawable of one color, set with setColor.
 */
public class StateColorDrawable extends ColorDrawable {
    public StateColorDrawable() {
        super();
    }
}
