/*
 * Shows a queue countdown that ends on its own. When the view is created, a total time of three
 * seconds per queued position, at least 60, is pushed into a PublishSubject. switchMap turns that
 * total into one-second ticks of seconds left, and setTimeLeft renders each tick as red mm:ss
 * text. At one second left the dialog dismisses itself, or hands the stop to CountDownStopListener
 * if one is set. The confirm button, the close button and dialog cancellation reach their
 * listeners, and the timer subscription is cleared when the view is destroyed.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
public class CountDownDialogFragment extends DialogFragment {
	
	/**
	 * A PublishSubject replays nothing, so the timer chain must be subscribed before onNext
	 * delivers the total time.
	 */
	private PublishSubject<Long> timer = PublishSubject.create();
	/**
	 * Cleared, not disposed, in onDestroyView, so it can take new subscriptions if the view is
	 * created again.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;
	private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
	private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
	private CountDownStopListener countDownStopListener;
	/**
	 * Only ever false here, so onCreateDialog always installs the back-key listener.
	 */
	private boolean cancelable = false;
	/**
	 * The default gives 99 * 3 = 297 seconds, shown first as 04:57.
	 */
	private int queueCount = 99;
	
	private void setTimeLeft(long secondLeft) {
		// The stop fires on the tick that shows 00:01, because the ticks end at 1 and never reach
		// 0.
		if (secondLeft == 1) {
			if (countDownStopListener == null) {
				dismissAllowingStateLoss();
			} else {
				countDownStopListener.onCountDownStop();
			}
		}
		// For example, 125 seconds gives min 2 and sec 5, formatted as 02:05.
		long min = secondLeft / 60;
		long sec = secondLeft % 60;
		String timeLeft = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
		String text = getString(R.string.waiting_time, timeLeft);
		// Highlight the time part of the text in red
		SpannableString spannableString = new SpannableString(text);
		// The span starts at index 4 and runs for the length of the time text, which is five
		// characters while minutes stay below 100. It covers the time only if the waiting_time
		// string puts its placeholder after exactly four characters.
		spannableString.setSpan(new ForegroundColorSpan(0xFFFF0000),
				4,
				timeLeft.length() + 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dialogContent1.setText(spannableString);
	}
	
	@BindView(R.id.dialog_close_button)
	ImageView dialogCloseButton;
	@BindView(R.id.dialog_header_image)
	ImageView dialogHeaderImage;
	@BindView(R.id.dialog_title)
	TextView dialogTitle;
	@BindView(R.id.dialog_content1)
	TextView dialogContent1;
	@BindView(R.id.confirm_button)
	LinearLayout confirmButton;
	@BindView(R.id.confirm_button_text)
	TextView confirmButtonText;
	@BindView(R.id.confirm_button_hint)
	TextView confirmButtonHint;
	private Unbinder unbinder;
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancellation of the dialog reaches the same cancel listener as the close button.
		super.onCancel(dialog);
		if (cancelButtonClickListener != null) {
			cancelButtonClickListener.onCancelButtonClicked();
		}
	}
	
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
		View root = inflater.inflate(R.layout.dialog_waiting, container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// Stops the ticks along with the view; a tick after unbind would call setTimeLeft on a
		// null dialogContent1.
		compositeDisposable.clear();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		dialogHeaderImage.setImageResource(R.drawable.count_down_image);
		
		// Ticks once per second, counting from the total time down to 1
		Disposable disposable = timer.switchMap(totalTime -> Observable.intervalRange(0, totalTime, 0, 1, TimeUnit.SECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.map(i -> {
					return totalTime - i;
				}))
				.doOnNext(secondLeft -> {
					setTimeLeft(secondLeft);
				})
				.subscribe();
		compositeDisposable.add(disposable);
		
		// Three seconds per queued position, at least one minute
		long countTime = queueCount * 3;
		// For example, a queue of 10 gives 30 seconds, which is raised to 60.
		if (countTime < 60) {
			countTime = 60;
		}
		timer.onNext(countTime);
		
		dialogTitle.setText(R.string.counting_down);
		confirmButtonText.setText(R.string.video_to_speed_up_free);
		confirmButtonHint.setText(R.string.waiting_hint);
		confirmButtonHint.setVisibility(View.VISIBLE);
		// From here back and outside touches do not cancel; back goes to the back listener. It
		// closes only through the buttons, that listener or the end of the countdown.
		this.setCancelable(false);
		
		RxView.clicks(confirmButton)
				.subscribe(v -> {
					if (confirmButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						confirmButtonClickListener.onConfirmButtonClicked();
					}
				}, Loge::w);
		RxView.clicks(dialogCloseButton)
				.subscribe(v -> {
					Loge.d("dialogCloseButton clicked");
					if (cancelButtonClickListener == null) {
						dismissAllowingStateLoss();
					} else {
						cancelButtonClickListener.onCancelButtonClicked();
					}
				}, Loge::w);
	}
	
	@Override
	public int getTheme() {
		return R.style.CommonDialog;
	}
	
	public void setBackButtonClickListener(CommonNotifyDialogFragment.BackButtonClickListener l) {
		this.backButtonClickListener = l;
	}
	
	public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener l) {
		this.cancelButtonClickListener = l;
	}
	
	public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener l) {
		this.confirmButtonClickListener = l;
	}
	
	public void setCountDownStopListener(CountDownStopListener l) {
		this.countDownStopListener = l;
	}
	
	/**
	 * Read once in onViewCreated, so it has to be set before the dialog is shown.
	 */
	public void setQueueRange(int count) {
		this.queueCount = count;
	}
	
	/**
	 * When set, it replaces the automatic dismiss at the end of the countdown, so the implementer
	 * decides whether to close the dialog.
	 */
	public interface CountDownStopListener {
		void onCountDownStop();
	}
}
