/*
 * Lays out a feed item's attachment strip in a form where download progress is a text suffix
 * ("...N%") beside the title instead of a separate progress view. initViews builds the title, the
 * suffix and a right-aligned frame stacking download, phone and apply buttons, and setAttachType
 * shows one of these per attachment type. setDataToView resets the title, sets the button and, for
 * type 3, reads DownloadManager's record to fill the suffix and copy a positive status into the
 * NewsItem before calling bindItem. bindItem sets the download button and title texts per status,
 * reports pause or resume to DownloadTracker and posts the state through FeedListenerRegistry;
 * onDownloadProgress updates the suffix as bytes arrive.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.feed.R;
import com.elbebex.feed.core.download.DownloadInfo;
import com.elbebex.feed.core.download.DownloadManager;
import com.elbebex.feed.core.download.DownloadTracker;
import com.elbebex.feed.core.manager.FeedListenerRegistry;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.utils.DimenUtils;
import com.elbebex.feed.task.DownloadStatusTask;

public class WkFeedAttachInfoViewEx extends RelativeLayout {
	private FrameLayout attachInfoLayout;
	private WKFeedAttachDownloadViewEx downloadView;
	private WKFeedAttachTelViewEx telView;
	private WKFeedAttachApplyViewEx applyView;
	/**
	 * Percentage suffix placed to the right of the title; showTitleOnly and updateProgressText
	 * empty it by setting it to "".
	 */
	private TextView progressText;
	private TextView titleView;

	public WkFeedAttachInfoViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public WkFeedAttachInfoViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public WkFeedAttachInfoViewEx(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setBackgroundColor(getResources().getColor(R.color.feed_apply_info_bg));
		attachInfoLayout = new FrameLayout(this.getContext());
		attachInfoLayout.setId(R.id.feed_item_attach_info_layout);
		attachInfoLayout.setPadding(DimenUtils.getDimensionPixelSize(
				getContext(), R.dimen.feed_padding_attach_info_ex), 0,
				DimenUtils.getDimensionPixelSize(getContext(),
						R.dimen.feed_padding_attach_info_ex), 0);
		RelativeLayout.LayoutParams attachInfoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, DimenUtils.getDimensionPixelSize(getContext(),
						R.dimen.feed_height_attach_info_ex));
		attachInfoParams.addRule(ALIGN_PARENT_RIGHT);

		addView(attachInfoLayout, attachInfoParams);

		titleView = new TextView(getContext());
		// The id is set so that progressText's RIGHT_OF rule can find this view.
		titleView.setId(R.id.feed_item_attach_title);
		titleView.setTextColor(getResources().getColor(
				R.color.feed_attach_title));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getDimension(
				getContext(), R.dimen.feed_text_size_attach_title_ex));
		titleView.setMaxLines(1);
		titleView.setEllipsize(TruncateAt.END);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleParams.leftMargin = DimenUtils.getDimensionPixelSize(getContext(),
				R.dimen.feed_margin_attach_title_left);
		addView(titleView, titleParams);

		progressText = new TextView(getContext());
        progressText.setTextColor(getResources().getColor(R.color.feed_attach_title));
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getDimension(getContext(), R.dimen.feed_text_size_attach_title_ex));
        progressText.setMaxLines(1);
        progressText.setEllipsize(TruncateAt.END);
        RelativeLayout.LayoutParams progressTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressTextParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        progressTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(progressText, progressTextParams);
		
		downloadView = new WKFeedAttachDownloadViewEx(getContext());
		FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		downloadParams.gravity = Gravity.CENTER_VERTICAL;

		attachInfoLayout.addView(downloadView, downloadParams);
		telView = new WKFeedAttachTelViewEx(getContext());
		// The three buttons share one LayoutParams and stack in the frame; setAttachType decides
		// which one is visible.
		attachInfoLayout.addView(telView, downloadParams);

		applyView = new WKFeedAttachApplyViewEx(getContext());
		attachInfoLayout.addView(applyView, downloadParams);
		DownloadManager.getInstance(getContext());
	}

	public void setAttachInfoClickListener(final OnClickListener listener) {
		attachInfoLayout.setOnClickListener(listener);
	}

	/**
	 * Types 1 and 2 show the apply button and 4 the phone button, each with the item's button
	 * text, while 3 shows the download button; other types keep the previous visibility.
	 */
	private void setAttachType(NewsItem model) {
		switch (model.getAttachType()) {
		case 1:
		case 2:
			if (downloadView.getVisibility() != View.GONE) {
				downloadView.setVisibility(View.GONE);
			}

			if (telView.getVisibility() != View.GONE) {
				telView.setVisibility(View.GONE);
			}

			if (applyView.getVisibility() != View.VISIBLE) {
				applyView.setVisibility(View.VISIBLE);
			}

			applyView.setText(model.getAttachBtnText());
			break;
		case 3:
			if (downloadView.getVisibility() != View.VISIBLE) {
				downloadView.setVisibility(View.VISIBLE);
			}

			if (telView.getVisibility() != View.GONE) {
				telView.setVisibility(View.GONE);
			}

			if (applyView.getVisibility() != View.GONE) {
				applyView.setVisibility(View.GONE);
			}

			break;
		case 4:
			if (downloadView.getVisibility() != View.GONE) {
				downloadView.setVisibility(View.GONE);
			}

			if (telView.getVisibility() != View.VISIBLE) {
				telView.setVisibility(View.VISIBLE);
			}

			if (applyView.getVisibility() != View.GONE) {
				applyView.setVisibility(View.GONE);
			}

			telView.setText(model.getAttachBtnText());
			break;
		}
	}

	public void setDataToView(NewsItem model) {
		// Restores the attach title and clears the suffix first, because an earlier bindItem on
		// this view may have replaced the title with a pause or resume string.
		showTitleOnly(model);
		setAttachType(model);

		if (model.getAttachType() == 3) {
			String md5 = model.getMd5();
			// An empty md5 skips the lookup and keeps the plain title, but bindItem still runs
			// below.
			if (TextUtils.isEmpty(md5)) {
				showTitleOnly(model);
			} else {
				DownloadInfo downloadInfo = DownloadManager.getInstance(AppContext.getAppContext()).getDownloadInfo(model.getMd5(),model.getDownloadKey());
				if (downloadInfo != null) {
					int allByte = downloadInfo.getTotalBytes();
					int downEdByte = downloadInfo.getDownloadedBytes();
					Logger.debug("ddd " + model.getId() + " md5 " + md5
							+ " read setDataToView allByte " + allByte
							+ " downEdByte " + downEdByte + " ss "
							+ downloadInfo.getStatus() + " as " + model.getDownloadStatus());
					if (allByte > 0 && downEdByte > 0) { //如果没有allbyte，则无法显示进度
						updateProgressText(downEdByte, allByte);
					}
					// Only a positive manager status replaces the item's own, so bindItem reads
					// whichever one is set.
					if (downloadInfo.getStatus() > 0) {
						model.setDownloadStatus(downloadInfo.getStatus());
					}
				} else {
					showTitleOnly(model);
				}
			}	
			bindItem(model);
		}
	}

	public void bindItem(NewsItem model) {
		reportDownloadAction(model);
		// Sets the download button text per status. For 2 and 6 the title becomes the pause
		// string, for 3 the resume string, and 4 and 5 restore the attach title. Any other status
		// leaves both texts as they were.
		switch (model.getDownloadStatus()) {
		case 1:
			// An empty button text falls back to the feed_attach_download string.
			if (TextUtils.isEmpty(model.getAttachBtnText())) {
				downloadView.setText(getResources().getString(
						R.string.feed_attach_download));
			} else {
				downloadView.setText(model.getAttachBtnText());
			}
			break;
		case 2:
		case 6:
			downloadView.setText(getResources().getString(
					R.string.feed_attach_download_pause));
			titleView.setText(getResources().getString(
					R.string.feed_attach_title_download_pause_ex));
			break;
		case 3:
			downloadView.setText(getResources().getString(
					R.string.feed_attach_download_resume));
			titleView.setText(getResources().getString(
					R.string.feed_attach_title_download_resume_ex));
			break;
		case 4:
			downloadView.setText(getResources().getString(
					R.string.feed_attach_download_install));
			showTitleOnly(model);
			break;

		case 5:
			downloadView.setText(getResources().getString(
					R.string.feed_attach_download_installed));
			showTitleOnly(model);
			break;
		}

		// Status 6 also lands here, so the pause title it got in the switch is replaced by the
		// attach title again. Statuses 1 and 6 post nothing; the rest post a DownloadInfo with
		// zero byte counts and id, carrying the URI string only for status 4 when the item has
		// one.
		if (model.getDownloadStatus() == 1
				|| model.getDownloadStatus() == 6) {
			showTitleOnly(model);
		} else {
			DownloadInfo downloadInfo = new DownloadInfo(
					model.getMd5(), 0,
					0, model.getDownloadStatus(), 0,
					null);
			if (model.getDownloadStatus() == 4) {
				if (model.getDownloadUri() != null) {
					downloadInfo.setDownloadUri(model.getDownloadUri().toString());
				}
			}
			Logger.debug("ddd write Ex onDownloadStatusChanged statuse "
					+ model.getDownloadStatus());
			postDownloadStatus(downloadInfo);
		}
	}
	
	private void reportDownloadAction(NewsItem item) {
		long dlId = item.getDownloadId();
		// Items without a positive download id are skipped; status 2 marks the download as not
		// paused, 3 as paused, and other statuses report nothing.
		if (dlId > 0) {
			int status = item.getDownloadStatus();
			if (status == 2) {
				DownloadTracker.getInstance().setPaused(dlId, false);
			} else if (status == 3) {
				DownloadTracker.getInstance().setPaused(dlId, true);
			}
		}
	}

	/**
	 * Restores the item's title text as well as clearing the suffix, undoing both the pause or
	 * resume title and any percentage.
	 */
	private void showTitleOnly(NewsItem model) {
		titleView.setText(model.getAttachTitle());
		progressText.setText("");
	}

	private void updateProgressText(int downEdByte, int allByte) {
		// The multiply is done in float so large byte counts can't overflow int, since 30,000,000
		// * 100 would pass Integer.MAX_VALUE. Example: 512 of 2048 gives 25 and the text "...25%";
		// 100 or more leaves the suffix empty.
		int progress = (int) (downEdByte * (float) 100 / allByte);
		progressText.setText("..." + progress + "%");
		if (progress >= 100) {
			progressText.setText("");
		}
	}

	private void postDownloadStatus(DownloadInfo downloadInfo) {
		// Without an md5 nothing is posted.
		if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMd5())) {
			FeedListenerRegistry.post(new DownloadStatusTask(downloadInfo));
		}
	}

	// Shows the new progress and posts the current download state.
	public void onDownloadProgress(int downEdByte, int allByte,
			String md5, long id) {
		// Only the suffix changes here; the posted info has status 0 with the byte counts and id.
		updateProgressText(downEdByte, allByte);

		DownloadInfo downloadInfo = new DownloadInfo(
				md5, allByte,
				downEdByte, 0, id, null);
		postDownloadStatus(downloadInfo);
	}

	public void onItemChanged(NewsItem item) {
	}
}
