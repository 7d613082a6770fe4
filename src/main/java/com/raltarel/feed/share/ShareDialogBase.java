/*
 * Static share entry point that opens BottomShareDialog's report sheet; the dialog subclass itself
 * adds nothing beyond Dialog.
 */
package com.raltarel.feed.share;

import android.app.Dialog;
import android.content.Context;

import com.raltarel.feed.model.FeedItem2;

public class ShareDialogBase extends Dialog {

    protected ShareDialogBase(Context context) {
        super(context);
    }

    /**
     * Delegates to BottomShareDialog, which offers only the report action.
     */
    public static void showShareDialog(Context context, FeedItem2 feedItem2) {
        // The context must be an Activity, since BottomShareDialog casts it.
        BottomShareDialog.showReportDialog(context, feedItem2);
    }

}
