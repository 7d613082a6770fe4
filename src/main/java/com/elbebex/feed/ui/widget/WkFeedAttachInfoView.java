/*
 * Lays out one feed item's attachment strip: a one-line title on the left, a progress view that
 * takes the title's place while it is shown, and on the right a padded frame holding download,
 * phone and apply buttons, of which setAttachType shows one per attachment type. setDataToView is
 * the entry point: it sets the title and button, and for type 3 reads the download record from
 * DownloadManager, copies a nonzero status into the NewsItem and then calls bindItem. bindItem
 * updates the download button, reports pause or resume to DownloadTracker, and posts the state as
 * a DownloadStatusTask through FeedListenerRegistry. onDownloadProgress feeds later byte counts
 * into both progress displays.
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

public class WkFeedAttachInfoView extends RelativeLayout {
	private FrameLayout attachInfoLayout;
	private WKFeedAttachDownloadView downloadView;
	private WKFeedAttachTelView telView;
	private WKFeedAttachApplyView applyView;
	private TextView titleView;
	/**
	 * Created in initViews and hidden at first; it trades places with titleView, so resetToTitle
	 * hides it and a nonzero total byte count or showProgressState shows it.
	 */
	private WkFeedAttachProgressView progressView = null;

	public WkFeedAttachInfoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public WkFeedAttachInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public WkFeedAttachInfoView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setBackgroundResource(R.drawable.feed_attach_info_bg);
		attachInfoLayout = new FrameLayout(this.getContext());
		// The id is set before the title and progress params below take LEFT_OF rules, because
		// those rules find the frame by this id.
		attachInfoLayout.setId(R.id.feed_item_attach_info_layout);
		attachInfoLayout.setPadding(DimenUtils.getDimensionPixelSize(getContext(),
				R.dimen.feed_padding_attach_info_left), 0, DimenUtils.getDimensionPixelSize(getContext(),
				R.dimen.feed_padding_attach_info_right), 0);
		RelativeLayout.LayoutParams attachInfoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, DimenUtils.getDimensionPixelSize(getContext(),
						R.dimen.feed_height_attach_info));
		// Pinned to the right edge with a fixed height from feed_height_attach_info; its width
		// follows whichever button is visible.
		attachInfoParams.addRule(ALIGN_PARENT_RIGHT);
	
		addView(attachInfoLayout, attachInfoParams);
		progressView = new WkFeedAttachProgressView(getContext());
		RelativeLayout.LayoutParams progressparams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressparams.addRule(RelativeLayout.LEFT_OF, attachInfoLayout.getId());
		progressparams.topMargin = DimenUtils.getDimensionPixelSize(getContext(),
				R.dimen.feed_attach_status_top);
		addView(progressView, progressparams);
		progressView.setVisibility(View.GONE);
		titleView = new TextView(getContext());
		titleView.setTextColor(getResources().getColor(R.color.feed_attach_title));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getDimension(getContext(),
				R.dimen.feed_text_size_attach_title));
		titleView.setMaxLines(1);

		titleView.setId(R.id.feed_item_attach_title);
		titleView.setEllipsize(TruncateAt.END);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Left of the button frame and aligned to the parent's left, so the title fills the space
		// between them and is cut with an ellipsis on one line.
		titleParams.addRule(RelativeLayout.LEFT_OF, attachInfoLayout.getId());
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleParams.leftMargin = DimenUtils.getDimensionPixelSize(getContext(),
				R.dimen.feed_margin_attach_title_left);
		addView(titleView, titleParams);

		downloadView = new WKFeedAttachDownloadView(getContext());
		FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		downloadParams.gravity = Gravity.CENTER_VERTICAL;

		attachInfoLayout.addView(downloadView, downloadParams);
		telView = new WKFeedAttachTelView(getContext());

		// All three buttons share one LayoutParams and stack in the same frame; setAttachType
		// decides which one is visible.
		attachInfoLayout.addView(telView, downloadParams);

		applyView = new WKFeedAttachApplyView(getContext());
		attachInfoLayout.addView(applyView, downloadParams);
		DownloadManager.getInstance(getContext());
	}

	/**
	 * The listener goes on the button frame only, so taps on the title or progress area don't
	 * reach it.
	 */
	public void setAttachInfoClickListener(final OnClickListener listener) {
		attachInfoLayout.setOnClickListener(listener);
	}

	/**
	 * Types 1 and 2 show the apply button and 4 the phone button, each with the item's button
	 * text, while 3 shows the download button; any other type leaves the visibility from the
	 * previous binding untouched.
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
		this.titleView.setText(model.getAttachTitle());
		setAttachType(model);

		// Only type 3 reads download state, and the lookup uses both the md5 and the download key.
		if (model.getAttachType() == 3) {
			DownloadInfo downloadInfo = DownloadManager.getInstance(AppContext.getAppContext()).getDownloadInfo(
					model.getMd5(), model.getDownloadKey());
			Logger.debug("dddd setDataToView big processModel " + downloadInfo);
			if (downloadInfo != null) {
				int allByte = downloadInfo.getTotalBytes();
				int downEdByte = downloadInfo.getDownloadedBytes();
				int downStatus = downloadInfo.getStatus();
				Logger.debug("ddd " + model.getId() + " md5 " + model.getMd5() + " downStatus " + downStatus + " allbyte "
						+ allByte + " downloaded " + downEdByte);
				// A manager status of 0 keeps the item's own status, so bindItem below works from
				// whichever one is set.
				if (downStatus != 0) {
					model.setDownloadStatus(downStatus);
				}
				// A zero total leaves the title and progress visibility as it was. Example: 300 of
				// 1200 bytes gives the download button (int) (0.25 * 100) = 25.
				if (allByte != 0) {
					if (progressView.getVisibility() == View.GONE) {
						progressView.setVisibility(View.VISIBLE);
						titleView.setVisibility(View.GONE);
					}
					progressView.setProgress(downEdByte, allByte);
					downloadView.setProgress((int) ((float) downEdByte / allByte * 100.0F));
				}
			} else {
				resetToTitle();
			}
			// Runs for every type-3 item, whether or not the manager had a record.
			bindItem(model);
			progressView.setAttachType(model);
		} else {
			resetToTitle();
		}
	}

	public void bindItem(NewsItem model) {
		reportDownloadAction(model);
		downloadView.setDownloadState(model.getDownloadStatus(), model.getAttachBtnText());

		// Statuses 1 and 6 show the title and post nothing; every other status hands the item to
		// the progress view and posts a DownloadInfo with zero byte counts and id, carrying the
		// URI string only for status 4 when the item has one.
		if (model.getDownloadStatus() == 1 || model.getDownloadStatus() == 6) {
			resetToTitle();
		} else {
			progressView.setDownloadState(model);
			DownloadInfo downloadInfo = new DownloadInfo(
					model.getMd5(), 0,
					0, model.getDownloadStatus(), 0,
					null);
			if(model.getDownloadStatus() == 4){
				if (model.getDownloadUri() != null){
					downloadInfo.setDownloadUri(model.getDownloadUri().toString());
				}
			}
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

	private void postDownloadStatus(DownloadInfo downloadInfo) {
		// Nothing is posted without an md5, so such items never reach the registry's listeners.
		if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMd5())) {
			FeedListenerRegistry.post(new DownloadStatusTask(downloadInfo));
		}
	}

	// Shows the new progress and posts the current download state.
	public void onDownloadProgress(int downEdByte, int allByte,
			String md5, long id) {
		// Visibility is not changed here, so the progress view stays hidden until setDataToView or
		// showProgressState shows it. The posted info has status 0 and carries the byte counts and
		// id.
		progressView.setProgress(downEdByte, allByte);
		downloadView.setProgress((int) ((float) downEdByte / allByte * 100.0F));
		DownloadInfo downloadInfo = new DownloadInfo(
				md5, allByte,
				downEdByte, 0, id, null);
		postDownloadStatus(downloadInfo);
	}

	public void showProgressState(NewsItem processModel) {
		// Swaps the title for the progress view without changing its progress values.
		progressView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
	}

	private void resetToTitle() {
		// The progress view is cleared before it is hidden, so it holds no old count when it is
		// next shown.
		progressView.reset();
		progressView.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
	}
}
