/*
 * A TextureView that, once it has a width-to-height ratio, re-measures itself so its box takes
 * that ratio inside the space its parent offers, using one of several resize modes. setAspectRatio
 * and setResizeMode request a new layout only when the value changes, and that layout reruns
 * onMeasure. The videoWidth and videoHeight fields are written both by callers through
 * setVideoSize and by onMeasure itself, and isLandscape and isAspectMismatch read them.
 */
package com.raltarel.video;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class AspectRatioTextureView extends TextureView {

	private int resizeMode;
	private float aspectRatio;
	/**
	 * After a corrected measure, these hold the fitted view size rather than the frame size. That
	 * box has the requested ratio, so isLandscape still follows the video's shape.
	 */
	public int videoWidth = 0;
	public int videoHeight = 0;

	public AspectRatioTextureView(Context context, int resizeMode) {
		super(context);
		videoWidth = 0;
		videoHeight = 0;
		this.resizeMode = resizeMode;
	}

	public boolean isLandscape() {
		return videoWidth > videoHeight;
	}

	/**
	 * Compares the video ratio with the parent's measured ratio, with 1% tolerance. For example,
	 * 1920x1080 (1.778) in a 1080x1920 parent (0.5625) gives 1.778 / 0.5625 - 1 = 2.16, which is a
	 * mismatch.
	 */
	public boolean isAspectMismatch() {
		View parentView = (View) getParent();
		int measuredHeight = parentView.getMeasuredHeight();
		int measuredWidth = ((View) this.getParent()).getMeasuredWidth();
		boolean aspectMatches = Math.abs(((float) this.videoWidth / (float) this.videoHeight)
				/ ((float) measuredWidth / measuredHeight) - 1.0F) <= 0.01F;
		return !aspectMatches;
	}

	public void setVideoSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}

	public float getAspectRatio() {
		return this.aspectRatio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Mode 3 and a ratio of 0 or less keep the size from the first measure.
		if (this.resizeMode != 3 && !(this.aspectRatio <= 0.0F)) {

			int measuredWidth = this.getMeasuredWidth();
			int measuredHeight = this.getMeasuredHeight();
			float desireAspectRatio = this.aspectRatio;
			float currentAspectRatio = (float) measuredWidth / (float) measuredHeight;
			float aspectDeform = desireAspectRatio / currentAspectRatio - 1.0F;
			if (Math.abs(aspectDeform) <= 0.01F) {
				return;
			}

			// For example, ratio 1.778 in a 1080x1080 space gives a deform of 0.778. Modes 0, 1
			// and 5 keep the width and set the height to 1080 / 1.778 = 607. Modes 2 and 4 keep
			// the height and set the width to 1920.
			int width = measuredWidth;
			int height = measuredHeight;
			switch (this.resizeMode) {
			case 1:
				height = (int) ((float) measuredWidth / this.aspectRatio);
				break;
			case 2:
				width = (int) ((float) measuredHeight * this.aspectRatio);
				break;
			case 4:
				if (aspectDeform > 0.0F) {
					width = (int) ((float) measuredHeight * this.aspectRatio);
				} else {
					height = (int) ((float) measuredWidth / this.aspectRatio);
				}
				break;
			case 5:
				if (desireAspectRatio >= 1.0F) {
					height = (int) ((float) measuredWidth / this.aspectRatio);
				} else {
					width = (int) ((float) measuredHeight * this.aspectRatio);
				}
				break;
			case 0:
			case 3:
			default:
				if (aspectDeform > 0.0F) {
					height = (int) ((float) measuredWidth / this.aspectRatio);
				} else {
					width = (int) ((float) measuredHeight * this.aspectRatio);
				}
			}
			setVideoSize(width, height);
			// Measuring again with EXACTLY specs fixes the final size at the computed box.
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	public void setAspectRatio(float widthHeightRatio) {
		if (this.aspectRatio != widthHeightRatio) {
			this.aspectRatio = widthHeightRatio;
			this.requestLayout();
		}
	}

	public void setResizeMode(int resizeMode) {
		if (this.resizeMode != resizeMode) {
			this.resizeMode = resizeMode;
			this.requestLayout();
		}
	}
}
