/*
 * Shows a download-style button whose label, colour and progress fill depend on an integer state.
 * A RelativeLayout of fixed height and minimum width holds a centred TextView and, behind it, a
 * progress button stretched to the text's horizontal bounds. setDownloadState picks the label and
 * colour for a state, and setProgress forwards a value to the progress button so the fill can move
 * between state changes.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DimenUtils;

public class WKFeedAttachDownloadView extends FrameLayout {

    private TextView textView;
    private WkFeedAttachProgressButton progressButton = null;

    public WKFeedAttachDownloadView(Context context) {
        super(context);
        initView();
    }

    public WKFeedAttachDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WKFeedAttachDownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The minimum width keeps a short label from producing a button narrower than
     * feed_width_attach_btn.
     */
    private void initView() {
        RelativeLayout innerLayout = new RelativeLayout(getContext());
        innerLayout.setMinimumWidth(DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_width_attach_btn));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_height_attach_btn));
        addView(innerLayout, lp);

        textView = new TextView(getContext());
        // The id is needed because the progress button's ALIGN_LEFT and ALIGN_RIGHT rules refer to
        // this view by id.
        textView.setId(R.id.feed_item_attach_download);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtils.getDimension(getContext(), R.dimen.feed_text_size_attach_info_btn));
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        // Padding rather than margins widens the text view itself, so the progress button aligned
        // to its edges also covers the padded area.
        textView.setPadding(DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right), 0,
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right), 0);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_height_attach_btn));
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.addView(textView, rlp);

        progressButton = new WkFeedAttachProgressButton(getContext());
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        rlp2.addRule(RelativeLayout.ALIGN_LEFT, textView.getId());
        rlp2.addRule(RelativeLayout.ALIGN_RIGHT, textView.getId());
        // Inserting at index 0 puts the progress button first in drawing order, so the text is
        // painted on top of it.
        innerLayout.addView(progressButton, 0, rlp2);
    }

    /**
     * Each call first restores the default text colour, so state 1 and any unlisted value keep it
     * while states 2 to 6 replace it. An unlisted state such as 0 or 7 changes only the colour and
     * leaves text and progress as they were.
     */
    public void setDownloadState(int state, String content) {
        textView.setTextColor(getResources().getColor(R.color.feed_download_text));
        switch (state) {
            case 1:
                progressButton.resetProgress();
                // TextUtils.isEmpty treats null and a zero-length string alike, so both fall back
                // to the feed_attach_download string; any other content is shown as given.
                if (TextUtils.isEmpty(content)) {
                    textView.setText(R.string.feed_attach_download);
                } else {
                    textView.setText(content);
                }
                break;
            case 2:
            case 6:
                // States 2 and 6 share this branch, the only one that calls showTrack; states 3 to
                // 5 change the label without touching the progress button.
                progressButton.showTrack();
                textView.setText(R.string.feed_attach_download_pause);
                textView.setTextColor(getResources().getColor(R.color.feed_downloaded_text));
                break;
            case 3:
                textView.setText(R.string.feed_attach_download_resume);
                textView.setTextColor(getResources().getColor(R.color.feed_downloaded_text));
                break;
            case 4:
                textView.setText(R.string.feed_attach_download_install);
                textView.setTextColor(getResources().getColor(R.color.feed_downloaded_text));
                break;
            case 5:
                textView.setText(R.string.feed_attach_download_installed);
                textView.setTextColor(getResources().getColor(R.color.feed_downloaded_text));
                break;
            default:
                break;
        }
    }

    public void setProgress(int progress) {
        if (progressButton != null) {
            progressButton.setProgress(progress);
        }
    }

}
