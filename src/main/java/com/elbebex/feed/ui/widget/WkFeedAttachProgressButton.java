/*
 * Draws a rounded button that fills from the left as progress rises. Before any progress it shows
 * an outlined normal background, and after setProgress it shows a translucent track. On top of the
 * track, onDraw paints a solid fill in the outline's color across progress percent of the width.
 * When progress reaches the maximum of 100, the solid drawable becomes the whole background.
 * resetProgress returns to the outline and showTrack shows the empty track.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class WkFeedAttachProgressButton extends View {
	private int maxProgress = 100;
	private int minProgress = 0;
	private int progress;
	private float cornerRadius;
	private GradientDrawable progressDrawable;
	private GradientDrawable progressBgDrawable;
	private Drawable normalDrawable;

	public WkFeedAttachProgressButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initDrawables(context, attrs);
	}

	public WkFeedAttachProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawables(context, attrs);
	}

	public WkFeedAttachProgressButton(Context context) {
		super(context);
		initDrawables(context, null);
	}

	private void initDrawables(Context context, AttributeSet attrs) {
		cornerRadius = 10;
		progressDrawable = getProgressDrawable();
		progressBgDrawable = getProgressDrawableBg();
		normalDrawable = getNormalDrawable();
		progressDrawable.setCornerRadius(cornerRadius);
		progressBgDrawable.setCornerRadius(cornerRadius);
		setBackgroundCompat(normalDrawable);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Nothing is drawn for 0, which resetProgress sets, or for values above 100. Example: a
		// view 200 px wide at progress 40 draws a fill 80 px wide.
		if (progress > minProgress && progress <= maxProgress) {
			float percent = (float) getProgress() / maxProgress;
			float width = getMeasuredWidth() * percent;
			progressDrawable.setBounds(0, 0, (int) (width),
					getMeasuredHeight());
			progressDrawable.draw(canvas);
			if (progress == maxProgress) {
				setBackgroundCompat(progressDrawable);
			}
		}
		super.onDraw(canvas);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Values of 5 or less become 5, so any started bar shows a sliver; setProgress(0) draws 5%
		// of the width.
		if (this.progress <= 5) {
			this.progress = 5;
		}
		setBackgroundCompat(progressBgDrawable);
		invalidate();
		// At exactly 100 the fill replaces the track as the background.
		if (this.progress == maxProgress) {
			setBackgroundCompat(progressDrawable);
		}
	}

	public int getProgress() {
		return progress;
	}

	private void setBackgroundCompat(Drawable background) {
		// Setting a background can replace the view's padding with the drawable's own, so the four
		// values are saved first and put back afterwards.
		int pL = getPaddingLeft(), pT = getPaddingTop(), pR = getPaddingRight(), pB = getPaddingBottom();
		setBackgroundDrawable(background);
		setPadding(pL, pT, pR, pB);
	}

	public void resetProgress() {
		setBackgroundCompat(normalDrawable);
		// Progress 0 makes onDraw skip the fill until setProgress is called again.
		progress = 0;
	}

	private Drawable getNormalDrawable() {
		Drawable drawable;
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(2, Color.argb(255, 2, 133, 240));
		drawable = gradientDrawable;
		return drawable;
	}

	private GradientDrawable getProgressDrawableBg() {
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius(cornerRadius);
		// Alpha 100 of 255 makes the track translucent, so the fill drawn over it stands out.
		int argb = Color.argb(100, 160, 160, 160);
		bg.setColor(argb);
		return bg;
	}

	private GradientDrawable getProgressDrawable() {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		int argb = Color.argb(255, 2, 133, 240);
		drawable.setColor(argb);
		return drawable;
	}

	public void showTrack() {
		setBackgroundCompat(progressBgDrawable);
	}
}
