/*
 * Implements the ButterKnife Unbinder for the type-2 notice dialog. The constructor looks up each
 * bound id in the inflated root and assigns the view to the fragment's package-private fields, and
 * unbind nulls those fields again.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CommonNotifyType2DialogFragment_ViewBinding implements Unbinder {
	private CommonNotifyType2DialogFragment target;

	/**
	 * Each lookup throws if the id is absent from the layout or the view is not of the requested
	 * class, and names the field in the message.
	 */
	public CommonNotifyType2DialogFragment_ViewBinding(CommonNotifyType2DialogFragment target, View source) {
		this.target = target;

		target.dialogRoot = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'dialogRoot'", LinearLayout.class);
		target.dialogHeaderImage = Utils.findRequiredViewAsType(source, R.id.dialog_header_image, "field 'dialogHeaderImage'", ImageView.class);
		target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
		target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
		target.dialogHint = Utils.findRequiredViewAsType(source, R.id.dialog_hint, "field 'dialogHint'", TextView.class);
		target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
		// The divider is looked up as a plain View, with no type check.
		target.buttonDiv = Utils.findRequiredView(source, R.id.button_div, "field 'buttonDiv'");
		target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
	}

	@Override
	public void unbind() {
		CommonNotifyType2DialogFragment target = this.target;
		// Clearing target first makes a second unbind fail instead of silently running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dialogRoot = null;
		target.dialogHeaderImage = null;
		target.dialogTitle = null;
		target.dialogContent = null;
		target.dialogHint = null;
		target.confirmButton = null;
		target.buttonDiv = null;
		target.cancelButton = null;
	}
}
