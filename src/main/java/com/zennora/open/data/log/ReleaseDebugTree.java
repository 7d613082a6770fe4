/*
 * A WKLog tree that writes only messages above DEBUG to Android Log, sending ASSERT through
 * Log.wtf and splitting long messages so that no single call exceeds 4000 characters.
 */
package com.zennora.open.data.log;

import android.text.TextUtils;
import android.util.Log;

public class ReleaseDebugTree extends WKLog.Tree {
	private static final int MAX_LOG_LENGTH = 4000;
	private final String tag;

	public ReleaseDebugTree() {
		this(null);
	}

	public ReleaseDebugTree(String tag) {
		this.tag = tag;
	}

	/**
	 * Uses the tag given in the constructor, otherwise the parent's tag,
	 * otherwise "WKLog".
	 */
	@Override
	public String getTag() {
		String tag = this.tag;
		if (!TextUtils.isEmpty(tag)) {
			return tag;
		}
		tag = super.getTag();
		if (!TextUtils.isEmpty(tag)) {
			return tag;
		}
		return "WKLog";
	}

	@Override
	protected void log(int priority, String tag, String message,
			Throwable throwable) {
		// VERBOSE and DEBUG are dropped, since their Log constants are the two lowest.
		if (priority <= Log.DEBUG) {
			return;
		}
		if (message.length() < MAX_LOG_LENGTH) {
			if (priority == Log.ASSERT) {
				Log.wtf(tag, message);
			} else {
				Log.println(priority, tag, message);
			}
			return;
		}

		// Split by line, then ensure each line can fit into Log's maximum
		// length.
		for (int i = 0, length = message.length(); i < length; i++) {
			// Each chunk ends at the next newline or 4000 characters later. For example, 9000
			// characters with no newline print as 0–4000, 4000–8000 and 8000–9000; the loop's
			// increment skips the newline character itself.
			int newline = message.indexOf('\n', i);
			newline = newline != -1 ? newline : length;
			do {
				int end = Math.min(newline, i + MAX_LOG_LENGTH);
				String part = message.substring(i, end);
				if (priority == Log.ASSERT) {
					Log.wtf(tag, part);
				} else {
					Log.println(priority, tag, part);
				}
				i = end;
			} while (i < newline);
		}
	}

}
