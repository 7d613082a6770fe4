/*
 * Shows the outcome of a sign-in toward a goal of five signs. The caller sets the sign count and
 * the apply time before showing. onViewCreated then picks one of three layouts: completion when
 * the count is exactly 5, failure when the apply time falls on the last day of its month, and
 * otherwise success with the number of signs still needed. The top close icon and the confirm
 * button both go to the confirm listener, or dismiss the dialog when none is set.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

import java.util.Calendar;

public class CtSignDialogFragment extends DialogFragment {
	
	private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;
	private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
	private boolean cancelable = true;
	private int count = 0;
	private long applyTime =0 ;
	/**
	 * Uses the default time zone and the month's real length, so a time on 28 February of a
	 * non-leap year, or on 30 April, returns true. With the default applyTime of 0 the answer
	 * depends on the zone: 1 January in UTC gives false, and 31 December in zones behind UTC gives
	 * true.
	 */
	private boolean endOfTheMonth(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int  MAXDAY = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		return calendar.get(Calendar.DATE) == MAXDAY;
	}
	@BindView(R.id.close_top)
	ImageView closeTop;
	@BindView(R.id.dialog_title)
	TextView dialogTitle;
	@BindView(R.id.dialog_content)
	TextView dialogContent;
	@BindView(R.id.confirm_button)
	TextView confirmButton;
	@BindView(R.id.dialog_hint_text)
	TextView dialogHintText;
	@BindView(R.id.left_traffic)
	TextView leftTraffic;
	@BindView(R.id.left_traffic_got)
	TextView leftTrafficGot;
	@BindView(R.id.activity_status)
	TextView activityStatus;
	private Unbinder unbinder;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		if (!cancelable) {
			// Consume the back key and only notify the listener
			dialog.setOnKeyListener((dialogI, keyCode, event) -> {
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
		View root = inflater.inflate(R.layout.dialog_ct_sign, container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Only an exact 5 takes this branch. Completion is checked before the month end, and any
		// other count, larger ones included, falls through.
		if(count == 5){
			dialogTitle.setText(getString(R.string.ct_sign_finish, count));
			confirmButton.setText(R.string.ct_sign_next_month);
			dialogContent.setText(R.string.ct_sign_content);
			dialogContent.setVisibility(View.VISIBLE);
			dialogHintText.setVisibility(View.VISIBLE);
			leftTrafficGot.setVisibility(View.GONE);
			activityStatus.setVisibility(View.GONE);
		}else if(endOfTheMonth(applyTime)){
			dialogTitle.setText(R.string.ct_sign_fail);
			confirmButton.setText(R.string.ct_sign_fail_button);
			dialogContent.setText(R.string.ct_sign_fail_content);
			dialogContent.setVisibility(View.VISIBLE);
			activityStatus.setText(R.string.ct_sign_fail_first);
			activityStatus.setVisibility(View.VISIBLE);
			leftTrafficGot.setText(R.string.ct_sign_fail_end);
			leftTrafficGot.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the hint's space in the layout.
			dialogHintText.setVisibility(View.INVISIBLE);
		}else {
			dialogTitle.setText(R.string.ct_sign_sign_success);
			// Shows the signs still needed, for example 2 when the count is 3.
			String text = getString(R.string.ct_sign_count, (5 - count));
			activityStatus.setText(text);
			confirmButton.setText(R.string.ct_sign_next_day);
			leftTrafficGot.setText(R.string.ct_sign_end);
			leftTrafficGot.setVisibility(View.VISIBLE);
			activityStatus.setVisibility(View.VISIBLE);
			dialogHintText.setVisibility(View.INVISIBLE);
			dialogContent.setVisibility(View.INVISIBLE);
		}
		
		// Back presses and outside touches are allowed to cancel this dialog.
		this.setCancelable(true);
		
		RxView.clicks(confirmButton)
				.subscribe(v -> {
					if (confirmButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						confirmButtonClickListener.onConfirmButtonClicked();
					}
				}, Loge::w);
		// The close icon calls the confirm listener, not a separate cancel one, so the caller must
		// handle both taps in one place.
		RxView.clicks(closeTop)
				.subscribe(v -> {
					if (confirmButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						confirmButtonClickListener.onConfirmButtonClicked();
					}
				}, Loge::w);
	}
	
	@Override
	public int getTheme() {
		return R.style.CommonDialog;
	}
	
	/**
	 * Read only in onViewCreated, so set it before showing. It is compared by calendar date, not
	 * by exact time.
	 */
	public void setApplyTime(long time){
		this.applyTime = time;
	}
	
	public void setBackButtonClickListener(CommonNotifyDialogFragment.BackButtonClickListener l) {
		this.backButtonClickListener = l;
	}
	
	public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener l) {
		this.confirmButtonClickListener = l;
	}
	
	/**
	 * Read once in onViewCreated, so changing it after the dialog is shown has no effect on the
	 * displayed texts.
	 */
	public void setSignCount(int count) {
		this.count = count;
	}
}
