package com.elbebex.browser.ui;

import android.os.Build;

import com.belvodor.util.JsBridge;
import com.elbebex.browser.WebViewUtils;
import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.webview.event.WebViewEventListener;
import com.elbebex.webview.event.model.WebViewEvent;

import org.json.JSONObject;

/**
 * Reacts to page events for the wrapper. It restores a saved scroll offset and shrinks the web
 * view to short page content.
 */
class WkDetailWrapperLayout$2 implements WebViewEventListener
{
  // Set while the page height is expected back through a news command
  private boolean awaitingHeight;
  final WkDetailWrapperLayout this$0;

  WkDetailWrapperLayout$2(WkDetailWrapperLayout layout)
  {
    this.this$0 = layout;
  }

  @Override
  public void onEvent(WebViewEvent event)
  {
    int i = event.getType();
    switch (i)
    {
    default:
      break;
    case 2:
      DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_PAGE_LOADED: ").append(event.getExtra()).toString());
      i = WebViewUtils.getScrollOffset(this.this$0.webView);
      // The offset is restored only if the scaled content is at least as tall as the saved offset.
      // It is posted so it runs outside the event callback.
      if ((i < 0) && (this.this$0.webView.getContentHeight() * this.this$0.webView.getScale() >= -i))
        this.this$0.post(new WkDetailWrapperLayout$2$1(this, i));
      break;
    case 42:
      // These events are ignored unless this listener asked the page for its height.
      if (!this.awaitingHeight)
        break;
      Object extra = event.getExtra();
      DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_NEWS_COMMAND: ").append(extra).toString());
      if ((extra instanceof JSONObject))
      {
        JSONObject json = (JSONObject)extra;
        if (FormatUtil.isEqual(json.optString("action"), "WebViewHeightFixed"))
        {
          resizeToRatio(json.optDouble("params"));
          this.awaitingHeight = false;
        }
      }
      break;
    case 3:
      DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_PAGE_FINISHED: ").append(this.this$0.getChildrenLocInfos()).toString());
      // Content that fits the container is measured as a body height ratio. API 19 and up reads
      // the ratio directly. Older versions have the page send it back as a news command, handled
      // above.
      if (this.this$0.webView.getContentHeight() * this.this$0.webView.getScale() <= this.this$0.getHeight())
        if (Build.VERSION.SDK_INT >= 19)
        {
          DebugLog.d("DetailWrapper", "evaluateJavascript 1");
          JsBridge.invoke(this.this$0.webView, "evaluateJavascript", "(function() {var percent = window.document.body.offsetHeight / window.document.body.scrollHeight; return percent})()", new WkDetailWrapperLayout$2$2(this));
          DebugLog.d("DetailWrapper", "evaluateJavascript 2");
        }
      else
      {
        this.awaitingHeight = true;
        StringBuilder builder = new StringBuilder();
        builder.append("var percent = window.document.body.offsetHeight / window.document.body.scrollHeight;");
        builder.append("var message = {'action':'WebViewHeightFixed','params':percent};");
        builder.append("wifikey.newsCommand(message);");
        try
        {
          String js = "javascript:(function(){" + builder.toString() + "})()";
          this.this$0.webView.loadUrl(js);
        }
        catch (Throwable e)
        {
        }
      }
      else if (this.this$0.webViewLayoutParams.height < this.this$0.getHeight())
      {
        this.this$0.webViewLayoutParams.height = this.this$0.getHeight();
        WkDetailWrapperLayout.access$3500(this.this$0, this.this$0.webView.getTop(), true);
      }
      break;
    }
  }

  final void resizeToRatio(double ratio)
  {
    DebugLog.d("DetailWrapper", new StringBuilder().append("resize: ").append(this.this$0.getChildrenLocInfos()).toString());
    // Only ratios strictly between 0 and 1 shrink the web view. A ratio of 0.4 with a container of
    // 1000 gives 400 px. A missing params value arrives as NaN and is ignored.
    if ((ratio > 0.0D) && (ratio < 1.0D))
    {
      this.this$0.webViewLayoutParams.height = ((int)(ratio * this.this$0.getHeight()));
      WkDetailWrapperLayout.access$3500(this.this$0, this.this$0.webView.getTop(), false);
    }
  }
}
