/*
 * Binds the countdown dialog's views for ButterKnife. The constructor finds each id in the
 * inflated root, checks its class and stores the view in the fragment's field, and unbind nulls
 * those fields.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CountDownDialogFragment_ViewBinding implements Unbinder {
	private CountDownDialogFragment target;

	public CountDownDialogFragment_ViewBinding(CountDownDialogFragment target, View source) {
		this.target = target;

		target.dialogCloseButton = Utils.findRequiredViewAsType(source, R.id.dialog_close_button, "field 'dialogCloseButton'", ImageView.class);
		target.dialogHeaderImage = Utils.findRequiredViewAsType(source, R.id.dialog_header_image, "field 'dialogHeaderImage'", ImageView.class);
		target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
		target.dialogContent1 = Utils.findRequiredViewAsType(source, R.id.dialog_content1, "field 'dialogContent1'", TextView.class);
		// The confirm button is bound as a LinearLayout, not a TextView. A missing id, or a view
		// of another class under that id, makes the lookup throw.
		target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", LinearLayout.class);
		target.confirmButtonText = Utils.findRequiredViewAsType(source, R.id.confirm_button_text, "field 'confirmButtonText'", TextView.class);
		target.confirmButtonHint = Utils.findRequiredViewAsType(source, R.id.confirm_button_hint, "field 'confirmButtonHint'", TextView.class);
	}

	@Override
	public void unbind() {
		CountDownDialogFragment target = this.target;
		// A second call throws because the first one nulls target; the fragment calls unbind once
		// per onDestroyView.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dialogCloseButton = null;
		target.dialogHeaderImage = null;
		target.dialogTitle = null;
		target.dialogContent1 = null;
		target.confirmButton = null;
		target.confirmButtonText = null;
		target.confirmButtonHint = null;
	}
}
