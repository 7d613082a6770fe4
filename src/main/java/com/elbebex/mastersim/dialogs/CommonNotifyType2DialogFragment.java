/*
 * Displays a configurable notice with an optional background, header image, title, content, hint
 * and two buttons. Callers store settings through the setters and then show the dialog;
 * onViewCreated copies the stored values onto views bound by ButterKnife, and hides a view when
 * its text is empty or its resource id is 0. Confirm and cancel clicks go to their listeners, or
 * dismiss the dialog when no listener is set. The cancelable flag must be set before the dialog is
 * created, because onCreateDialog reads it once to decide whether back presses are consumed and
 * passed to the back listener.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class CommonNotifyType2DialogFragment extends DialogFragment {
	
	/**
	 * Background drawable resource for the root layout; 0 keeps the layout's own background.
	 */
	private int dialogBg = 0;
	/**
	 * Header drawable resource; 0 hides the header image entirely.
	 */
	private int dialogHeaderImageInt = 0;
	private String titleText = "";
	private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;
	private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
	private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
	private String contentText = "";
	private String hintText = "";
	private String confirmButtonText = "";
	private String cancelButtonText = "";
	/**
	 * Text color applied to the content; 0 keeps the layout's color.
	 */
	private int contentColor = 0x99000000;
	/**
	 * Passed unchanged to both the cancel button and the divider, so it takes View.VISIBLE,
	 * View.INVISIBLE or View.GONE.
	 */
	private int cancelButtonVisibility = View.VISIBLE;
	/**
	 * Read in onCreateDialog for the back-key handling and in onViewCreated for setCancelable, so
	 * it must be set before the dialog is shown.
	 */
	private boolean cancelable = true;

	@BindView(R.id.dialog_root)
	LinearLayout dialogRoot;
	@BindView(R.id.dialog_header_image)
	ImageView dialogHeaderImage;
	@BindView(R.id.dialog_title)
	TextView dialogTitle;
	@BindView(R.id.dialog_content)
	TextView dialogContent;
	@BindView(R.id.dialog_hint)
	TextView dialogHint;
	@BindView(R.id.confirm_button)
	TextView confirmButton;
	@BindView(R.id.button_div)
	View buttonDiv;
	@BindView(R.id.cancel_button)
	TextView cancelButton;
	Unbinder unbinder;
	
	/**
	 * Takes no arguments: every setting lives in instance fields rather than the arguments Bundle,
	 * so a fragment recreated by the system starts from the field defaults.
	 */
	public static CommonNotifyType2DialogFragment newInstance() {
		return new CommonNotifyType2DialogFragment();
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Only logs; cancelling this dialog notifies no listener, unlike the countdown dialog.
		super.onCancel(dialog);
		Loge.d("onCancel");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These dialog-level settings are later replaced by setCancelable(cancelable) in
		// onViewCreated, which decides whether back presses and outside touches cancel.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		if (!cancelable) {
			// Consume the back key and only notify the listener
			dialog.setOnKeyListener((dialogI, keyCode, event) -> {
				// Key-down is left to the dialog; consuming the key-up is enough to keep the back
				// press from reaching the dialog's own back handling.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
					if (backButtonClickListener != null) {
						backButtonClickListener.onBackButtonClicked();
					}
					return true;
				} else {
					return false;
				}
			});
		}
		
		return dialog;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_common_notify_type2, container, false);
		// The returned Unbinder is kept so that onDestroyView can null the view fields again.
		unbinder = ButterKnife.bind(this, root);
		return root;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the view fields are null, which is why setConfirmButtonText checks
		// confirmButton before touching it.
		unbinder.unbind();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		if (this.dialogBg != 0) {
			this.dialogRoot.setBackgroundResource(this.dialogBg);
		}
		
		if (this.dialogHeaderImageInt != 0) {
			this.dialogHeaderImage.setImageResource(this.dialogHeaderImageInt);
			this.dialogHeaderImage.setVisibility(View.VISIBLE);
		} else {
			this.dialogHeaderImage.setVisibility(View.GONE);
		}
		
		// Title, content and hint follow one rule: null or empty text hides the view, and anything
		// else shows it.
		if (TextUtils.isEmpty(this.titleText)) {
			this.dialogTitle.setVisibility(View.GONE);
		} else {
			this.dialogTitle.setText(this.titleText);
			this.dialogTitle.setVisibility(View.VISIBLE);
		}
		
		if (!TextUtils.isEmpty(this.contentText)) {
			this.dialogContent.setText(this.contentText);
			this.dialogContent.setVisibility(View.VISIBLE);
		} else {
			this.dialogContent.setVisibility(View.GONE);
		}
		
		if (this.contentColor != 0) {
			this.dialogContent.setTextColor(this.contentColor);
		}
		
		if (!TextUtils.isEmpty(this.hintText)) {
			this.dialogHint.setText(this.hintText);
			this.dialogHint.setVisibility(View.VISIBLE);
		} else {
			this.dialogHint.setVisibility(View.GONE);
		}
		
		this.setCancelable(this.cancelable);
		
		// Button texts are set unconditionally, so an empty text leaves a visible but blank
		// button.
		this.confirmButton.setText(this.confirmButtonText);
		this.cancelButton.setText(this.cancelButtonText);
		this.buttonDiv.setVisibility(this.cancelButtonVisibility);
		this.cancelButton.setVisibility(this.cancelButtonVisibility);
		
		// When a listener is set, the click does not dismiss the dialog; the listener must call
		// dismiss itself if the dialog should close.
		RxView.clicks(confirmButton)
				.subscribe(v -> {
					if (confirmButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						confirmButtonClickListener.onConfirmButtonClicked();
					}
				}, Loge::w);
		// The cancel button follows the same rule: it dismisses only when no cancel listener is
		// set.
		RxView.clicks(cancelButton)
				.subscribe(v -> {
					if (cancelButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						cancelButtonClickListener.onCancelButtonClicked();
					}
				}, Loge::w);
	}
	
	@Override
	public int getTheme() {
		// DialogFragment uses this style when it creates the dialog.
		return R.style.CommonDialog;
	}
	
	public void setBackButtonClickListener(CommonNotifyDialogFragment.BackButtonClickListener l) {
		this.backButtonClickListener = l;
	}
	
	public void setCanBeCancel(boolean cancelable) {
		this.cancelable = cancelable;
	}
	
	public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener l) {
		this.cancelButtonClickListener = l;
	}
	
	public void setCancelButtonText(String cancelButtonText) {
		this.cancelButtonText = cancelButtonText;
	}
	
	public void setCancelButtonVisibility(int visibility) {
		this.cancelButtonVisibility = visibility;
	}
	
	public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener l) {
		this.confirmButtonClickListener = l;
	}
	
	public void setConfirmButtonText(String confirmButtonText) {
		this.confirmButtonText = confirmButtonText;
		// Stores the text for the next view creation. When the fragment is added and its views are
		// bound, it also updates the live button; it is the only setter here that does so.
		if (isAdded() && this.confirmButton != null) {
			this.confirmButton.setText(confirmButtonText);
		}
	}
	
	public void setContentColor(int color) {
		this.contentColor = color;
	}
	
	public void setContentText(String contentText) {
		this.contentText = contentText;
	}
	
	public void setDialogBg(int dialogBg) {
		this.dialogBg = dialogBg;
	}
	
	public void setDialogHeaderImageInt(int dialogHeaderImageInt) {
		this.dialogHeaderImageInt = dialogHeaderImageInt;
	}
	
	public void setHintText(String hintText) {
		this.hintText = hintText;
	}
	
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			// An already added fragment is left alone, so a repeated show does nothing instead of
			// adding the fragment twice.
			if (isAdded()) {
				return;
			}
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			// Committing now makes isAdded true before show returns, so a second call made right
			// after sees it; allowing state loss lets the commit run after the host has saved its
			// state.
			transaction.commitNowAllowingStateLoss();
		} catch (Exception e) {
			// Any exception from the transaction is logged and not rethrown, so the caller cannot
			// tell whether the dialog appeared.
			Loge.w(e);
		}
	}
}
