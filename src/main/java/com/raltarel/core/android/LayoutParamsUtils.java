/*
 * Small helpers that build LinearLayout and FrameLayout params and set all four margins in one
 * call.
 */
package com.raltarel.core.android;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class LayoutParamsUtils {
	
	/**
	 * Writes the pixel values straight into the fields, without asking the view for a new layout.
	 */
	public static void setMargins(ViewGroup.MarginLayoutParams params, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		params.leftMargin = leftMargin;
		params.topMargin = topMargin;
		params.rightMargin = rightMargin;
		params.bottomMargin = bottomMargin;
	}

	public static LinearLayout.LayoutParams newLinearLayoutParams(int width, int height) {
		return new LinearLayout.LayoutParams(width, height);
	}

	public static FrameLayout.LayoutParams newFrameLayoutParams(int width, int height) {
		return new FrameLayout.LayoutParams(width, height);
	}
}
