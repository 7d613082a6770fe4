package com.elbebex.browser.ui;

import android.webkit.ValueCallback;

import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.util.FormatUtil;

class WkDetailWrapperLayout$2$2 implements ValueCallback<String> {
    final WkDetailWrapperLayout$2 this$1;

    WkDetailWrapperLayout$2$2(WkDetailWrapperLayout$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onReceiveValue(String value) {
        DebugLog.d("DetailWrapper", new StringBuilder().append("onReceiveValue: ").append(value).toString());
        this.this$1.resizeToRatio(FormatUtil.parseDouble(value, 1.0D));
    }
}
