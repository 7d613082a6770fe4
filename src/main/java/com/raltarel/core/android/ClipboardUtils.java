/*
 * Puts plain text on the system clipboard with the label "text"; null or empty text shows a toast
 * instead and leaves the clipboard unchanged.
 */
package com.raltarel.core.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
	public static void copyText(Context context, String text) {
		if (text == null || text.length() <= 0) {
			AndroidUtils.showToastText(context, "\u6587\u5b57\u4e3a\u7a7a");
			return;
		}

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Nothing is copied if no clipboard service is available.
		if (clipboard == null) {
			return;
		}
		ClipData clip = ClipData.newPlainText("text", text);
		clipboard.setPrimaryClip(clip);
	}
}
