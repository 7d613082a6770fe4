/*
 * Hosts a feed item's web page above a native comment panel, with a comment editor floating over
 * both. The constructor builds the layout and registers a message-bus handler. bindFeed then loads
 * the item's URL and shows or hides the panel according to the URL's comment flag. Editor and
 * toolbar callbacks send comments, open the editor, share and toggle favorites, reporting actions
 * through FeedReporter; one bus message triggers the same send path as the editor. The host drives
 * onPause, onResume and onBackPressed, and calls onDestroy last.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.comment.CommentActionListener;
import com.raltarel.feed.comment.ItemLongClickListener;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.webview.SystemWebView;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import com.raltarel.video.VideoPlayerView;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.raltarel.core.account.BLAccountManager;

public class CommentPageView extends FrameLayout {
   private SystemWebView webView;
   private FeedDetailView commentPanel;
   private VideoItem2 feed;
   private String itemId;
   private CommentEditView editView;
   private CommentToolBar toolBar;
   private WifikeyJsBridge jsBridge;
   /**
    * Lets reportCmtBoxInput fire once per draft; it is cleared after a comment is sent and
    * whenever bindFeed binds a new item.
    */
   private boolean statsReported = false;
   /**
    * Editor callbacks; onReport is the send path and is also reached from dispatchMessage.
    */
   private CommentActionListener editListener = new CommentActionListener() {
      @Override
      public void onLike() {
         // The first call after a reset reports, and later calls do nothing until statsReported is
         // cleared again.
         if (!statsReported) {
            FeedReporter.reportCmtBoxInput(itemId, feed);
            statsReported = true;
         }

      }

      @Override
      public void onReply() {
         CommentPageView.this.editView.show();
         FeedReporter.reportWriteComment(itemId, feed);
      }

      @Override
      public void onDelete() {
         CommentPageView.this.editView.hide();
      }

      @Override
      public void onReport() {
         // Sending needs non-empty editor text and a logged-in account; without login only the
         // login flow starts, and the text stays in the editor.
         FeedReporter.reportClickComment(itemId, feed);
         if (!TextUtils.isEmpty(CommentPageView.this.editView.getContent())) {
            if (!BLAccountManager.getInstance().isLogin()) {
               BLAccountManager.getInstance().login(CommentPageView.this.getContext());
            } else {
               CommentPageView.this.commentPanel.addComment(CommentPageView.this.editView.getContent());
               CommentPageView.this.editView.hideInput(true);
               AndroidUtils.showToastResId(CommentPageView.this.getContext(), R.string.araapp_feed_news_comment_success);
               // The scroll runs 300 ms later, after the comment has been added and the input
               // hidden, so it acts on the updated panel.
               CommentPageView.this.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     CommentPageView.this.commentPanel.scrollToComments();
                  }
               }, 300L);
               FeedReporter.reportSendComment(itemId, feed);
               // Cleared so the next draft reports its first input again.
               statsReported = false;
            }

         }
      }
   };
   /**
    * Tells toolbar taps apart by view id; this listener is only attached when FeedSettings enables
    * comments.
    */
   private ItemLongClickListener toolBarListener = new ItemLongClickListener() {
      @Override
      public void onItemLongClick(View v) {
         if (v.getId() == R.id.feed_cmt_toolbar_input) {
            CommentPageView.this.editView.show();
            FeedReporter.reportWriteComment(itemId, feed);
         } else if (v.getId() == R.id.feed_cmt_toolbar_bubble) {
            // With comments present, the bubble returns the panel to the top; with a count of zero
            // it opens the editor, as the input field does.
            if (CommentPageView.this.toolBar.getCommentCount() != 0) {
               CommentPageView.this.commentPanel.backToTop();
            } else {
               CommentPageView.this.editView.show();
               FeedReporter.reportWriteComment(itemId, feed);
            }
         } else if (v.getId() == R.id.feed_cmt_toolbar_share) {
            ShareDialogBase.showShareDialog(v.getContext(), feed);
         } else if (v.getId() == R.id.feed_cmt_toolbar_like) {
            // The favorite state is read from the toolbar icon itself, so each tap flips the icon,
            // shows the matching toast and starts the matching async database write.
            if (CommentPageView.this.toolBar.isFavSelected()) {
               CommentPageView.this.toolBar.setFavIcon(false);
               AndroidUtils.showToastResId(CommentPageView.this.getContext(), R.string.araapp_feed_news_like_cancel);
               FeedDbHelper.removeFavoriteAsync(feed);
            } else {
               CommentPageView.this.toolBar.setFavIcon(true);
               AndroidUtils.showToastResId(CommentPageView.this.getContext(), R.string.araapp_feed_news_like_success);
               FeedDbHelper.addFavoriteAsync(feed);
            }
         }

      }
   };
   /**
    * Forwards bus messages to dispatchMessage; the id it listens for is added in initView.
    */
   private MessageHandler messageHandler = new MessageHandler() {
      @Override
      public void handleMessage(Message msg) {
         CommentPageView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
      }
   };

   public CommentPageView(Context context) {
      super(context);
      this.initView(context, null);
   }

   /**
    * The only constructor passes null for videoPlayer, so the web view branch always runs and
    * webView stays non-null until onDestroy.
    */
   private void initView(Context context, VideoPlayerView videoPlayer) {
      this.setBackgroundResource(R.color.araapp_framework_white_color);
      LinearLayout globalLayout = new LinearLayout(context);
      globalLayout.setOrientation(LinearLayout.VERTICAL);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      this.addView(globalLayout, layoutParams);
      LinearLayout.LayoutParams textLayout;
      if (videoPlayer == null) {
         float width = DisplayUtils2.getScreenWidth();
         // Keeps a 1.78 width-to-height ratio: a 1080 px wide screen gives 1080 / 1.78 ≈ 606.7,
         // truncated to 606 px by the int cast.
         float height = width / 1.78F;
         textLayout = new LinearLayout.LayoutParams((int)width, (int)height);
         this.webView = new SystemWebView(context);
         this.webView.setLayoutParams(textLayout);
         this.webView.addMessageIds(messageHandler.getMessageIds());
         this.jsBridge = new WifikeyJsBridge(this.webView);
         // Page scripts reach the bridge object under the name wifikeyJsBridge.
         this.webView.addJavascriptInterface(this.jsBridge, "wifikeyJsBridge");
         this.webView.getSettings().setUserAgentString(FeedApp.getSingleton().getFeedUserAgent(this.webView));
         Logger.info(this.webView.getSettings().getUserAgentString());
      }

      globalLayout.addView(this.webView);
      this.commentPanel = new FeedDetailView(context);
      textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      globalLayout.addView(this.commentPanel, textLayout);
      // When comments are disabled, toolBar stays null; it is only used from its own listener,
      // which is then never attached.
      if (FeedSettings.isCommentsEnabled()) {
         this.toolBar = this.commentPanel.getCommentToolBar();
         this.toolBar.setListener(this.toolBarListener);
      }

      // The editor comes from the panel but is added to this frame over the whole layout, starting
      // GONE; a click on the editor view itself hides it.
      this.editView = this.commentPanel.getCommentEditView();
      this.editView.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            CommentPageView.this.editView.hide();
         }
      });
      this.editView.setListener(this.editListener);
      FeedUtils.setVisibilityIfChanged(this.editView, View.GONE);
      FrameLayout.LayoutParams floatLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      this.addView(this.editView, floatLayout);
      // Registration comes after every view is built, so dispatchMessage never runs against a
      // half-built page.
      this.messageHandler.addMessageId(58202017);
      MessageBus.register(this.messageHandler);
   }

   private boolean isCommentEnabled(String url) {
      String comment = StringUtils2.getQueryParameter(url, "comment");
      // True only for exactly "1": "?comment=1" enables the panel, while "comment=0",
      // "comment=true" or a missing parameter do not.
      return !TextUtils.isEmpty(comment) && comment.equals("1");
   }

   public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
      // Only 58202017 with arg1 == 1 acts, sending the editor content as onReport does; every
      // other id, listed or not, reaches break.
      switch(what) {
      case 58202100:
      case 58202101:
      case 58202102:
      case 58202103:
      case 58202104:
      case 58202105:
      case 58202106:
      default:
         break;
      case 58202017:
         if (arg1 == 1) {
            this.editListener.onReport();
         }
      }

   }

   /**
    * Must follow construction. The comment check reads the item's original URL, before the two
    * extra query parameters are appended.
    */
   public void bindFeed(VideoItem2 feed, long position, String itemId) {
      this.feed = feed;
      this.itemId = itemId;
      this.statsReported = false;
      String webViewUrl = StringUtils2.appendQueryParameter(feed.getUrl(), "_wksspno", "1");
      webViewUrl = StringUtils2.appendQueryParameter(webViewUrl, "smallwin", "1");
      this.webView.loadUrl(webViewUrl);
      if (this.isCommentEnabled(feed.getUrl())) {
         this.commentPanel.bind(feed, itemId);
      } else {
         // Without comments, the web view is stretched to fill the layout and the panel is set to
         // GONE.
         LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         this.webView.setLayoutParams(textLayout);
         this.commentPanel.setVisibility(GONE);
      }

   }

   /**
    * Back is consumed in order by web history, then an open editor, then whatever the panel
    * handles; true means one of them took it.
    */
   public boolean onBackPressed() {
      Logger.info("onBackPressed");
      if (this.webView != null && this.webView.canGoBack()) {
         this.webView.goBack();
         return true;
      } else if (this.editView.getVisibility() == View.VISIBLE) {
         this.editView.hide();
         return true;
      } else {
         return this.commentPanel.onBackPressed();
      }
   }

   public void onDestroy() {
      // Unregistering first stops bus messages from reaching dispatchMessage during teardown.
      // Afterwards webView and jsBridge are null, so onPause, onResume and bindFeed must not be
      // called again.
      MessageBus.unregister(this.messageHandler);
      this.jsBridge.onDestory();
      this.jsBridge = null;
      this.webView.release();
      this.webView = null;
      this.commentPanel.onDestroy();
   }

   public void onPause() {
      this.webView.onPause();
   }

   public void onResume() {
      this.webView.onResume();
   }

   /**
    * Always returns 0, whatever the page state.
    */
   public int getPercent() {
      return 0;
   }
}
