/*
 * Shows a feed item's photos in a swipeable pager, with a title bar and a description panel
 * overlaid; tapping a photo hides or shows both. The pages are the photos, then an optional ad
 * page, then an optional related-photos page, and the page listener sets the overlays for each
 * kind. setNews binds the item and registers for message-bus events that update the ad page's
 * download and installed state; onDetach unregisters. applyScrollOffset fades the background and
 * overlays while the content is dragged, and the loading view covers the pager until data arrives
 * or a retry is offered.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem3;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import core.android.app.download.DownloadEvents.DetailEvent;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailView extends RelativeLayout {
   protected final String tag = NewsDetailView.class.getSimpleName();

   private FeedItem3 news;
   private ViewPager pager;
   private TextView headerText;
   private TextView footerText;
   private PhotosDescScrollWrapper descScroller;
   private PhotoDescLayout descLayout;
   private PhotoPagerAdapter pagerAdapter;
   private TitleBar titleBar;
   private PhotoLoadingView loadingView;
   /**
    * True while the tap toggle has hidden the title bar and description; each photo page change
    * reads it, so a newly selected photo keeps that choice.
    */
   private boolean descHidden;
   private View relatedCover;
   /**
    * 88801001 and 88801000 carry a DetailEvent, while 58000001 and 58000002 carry a package name
    * string; dispatchMessage casts obj to match.
    */
   private static final int[] messageIds = new int[]{88801001, 88801000, 58000001, 58000002};
   private MessageHandler messageHandler = new MessageHandler(messageIds) {
      @Override
      public void handleMessage(Message msg) {
         NewsDetailView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
      }
   };
   private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
         Logger.debug(NewsDetailView.this.tag, "scrollStateChanged: " + state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // setNews also calls onPageSelected directly with position 0 to set the overlays for the
      // first page.
      @Override
      public void onPageSelected(int position) {
         Logger.debug(NewsDetailView.this.tag, "onPageSelected: " + position);
         // Related and ad pages force the title bar visible with a centered title and hide the
         // description; photo pages show author info and follow descHidden.
         if (NewsDetailView.this.pagerAdapter.isRelatedPosition(position)) {
            NewsDetailView.this.titleBar.setVisibility(VISIBLE);
            NewsDetailView.this.titleBar.setCenterTitle(NewsDetailView.this.getResources().getString(R.string.appara_feed_photo_relate_title));
            NewsDetailView.this.titleBar.showCenterTitle();
            NewsDetailView.this.descScroller.setVisibility(GONE);
            NewsDetailView.this.showGuideAnimation();
         } else if (NewsDetailView.this.pagerAdapter.isAdPosition(position)) {
            NewsDetailView.this.titleBar.setVisibility(VISIBLE);
            NewsDetailView.this.titleBar.setCenterTitle(NewsDetailView.this.getResources().getString(R.string.appara_feed_ad));
            NewsDetailView.this.titleBar.showCenterTitle();
            NewsDetailView.this.descScroller.setVisibility(GONE);
            NewsDetailView.this.pagerAdapter.refreshAdPage();
         } else {
            NewsDetailView.this.titleBar.showAuthorInfo();
            if (NewsDetailView.this.descHidden) {
               NewsDetailView.this.descScroller.setVisibility(View.GONE);
               NewsDetailView.this.titleBar.setVisibility(View.GONE);
            } else {
               NewsDetailView.this.descScroller.setVisibility(View.VISIBLE);
               NewsDetailView.this.titleBar.setVisibility(View.VISIBLE);
            }

            // The counter is one-based: position 0 of 5 photos binds 1 and 5. The position must
            // index a photo in news, since ad and related positions are handled above.
            NewsDetailView.this.descLayout.bindPhoto(position + 1, NewsDetailView.this.news.getNewsItems().size(), NewsDetailView.this.news.getTitle(), NewsDetailView.this.news.getNewsItems().get(position).value);
         }

      }
   };
   private OnClickListener toggleClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
         // Fade-outs end with the views GONE; fade-ins make them VISIBLE first so the fade can be
         // seen. The flag flips only after both animations start.
         if (!NewsDetailView.this.descHidden) {
            NewsDetailView.this.new FadeAnimation(1.0F, 0.0F, true).startOn(NewsDetailView.this.titleBar);
            NewsDetailView.this.new FadeAnimation(1.0F, 0.0F, true).startOn(NewsDetailView.this.descScroller);
         } else {
            NewsDetailView.this.new FadeAnimation(0.0F, 1.0F, false).startOn(NewsDetailView.this.titleBar);
            NewsDetailView.this.new FadeAnimation(0.0F, 1.0F, false).startOn(NewsDetailView.this.descScroller);
         }

         NewsDetailView.this.descHidden = !NewsDetailView.this.descHidden;
      }
   };

   public NewsDetailView(Context context) {
      super(context);
      this.initViews(context);
   }

   private void initViews(Context context) {
      this.setBackgroundColor(Color.BLACK);
      this.pager = new ViewPager(context);
      this.pagerAdapter = new PhotoPagerAdapter(context);
      // Children are added bottom to top, so each later view draws over the pager in this order:
      // description panel, title bar, the two text views, related-photos guide cover and, last,
      // the loading view.
      this.pager.setOnPageChangeListener(this.pageChangeListener);
      this.pagerAdapter.setImageClickListener(this.toggleClickListener);
      this.pager.setAdapter(this.pagerAdapter);
      this.addView(this.pager);
      PhotoDescPanel descPanel = new PhotoDescPanel(context);
      LayoutParams lps = new LayoutParams(0, 0);
      lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      this.addView(descPanel, lps);
      this.descScroller = descPanel.getScrollWraperView();
      this.descLayout = descPanel.getDescLayout();
      this.titleBar = new TitleBar(context);
      this.titleBar.setId(R.id.araapp_photo_title_bar);
      this.titleBar.registerHandler();
      lps = new LayoutParams(0, 0);
      lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // The bar is 45 dp plus the status bar height, and the status bar height is used as top
      // padding so the bar's content sits below the status bar.
      lps.height = DisplayUtils2.dip2px(45.0F) + DeviceInfo.getStatusBarHeight(context);
      this.titleBar.setPadding(0, DeviceInfo.getStatusBarHeight(context), 0, 0);
      lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      this.addView(this.titleBar, lps);
      this.headerText = new TextView(context);
      this.addView(this.headerText);
      this.footerText = new TextView(context);
      this.addView(this.footerText);
      this.relatedCover = LayoutInflater.from(context).inflate(R.layout.araapp_feed_photo_related_cover, null);
      this.relatedCover.setVisibility(GONE);
      lps = new LayoutParams(0, 0);
      lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
      lps.topMargin = DeviceInfo.getStatusBarHeight(this.getContext());
      this.addView(this.relatedCover, lps);
      this.loadingView = new PhotoLoadingView(context);
      lps = new LayoutParams(0, 0);
      lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
      // Placed below the title bar, so the loading view never covers the bar.
      lps.addRule(RelativeLayout.BELOW, this.titleBar.getId());
      this.addView(this.loadingView, lps);
      this.loadingView.showLoading();
   }

   /**
    * Returns false when the item has no ad. The JSON in event.extra is read first; a parse error
    * leaves all three keys null.
    */
   private boolean matchesNews(DetailEvent event) {
      AppAdItem newsAd = this.news.getAdItem();
      if (newsAd == null) {
         return false;
      } else {
         String md5 = null;
         String cid = null;
         String newsId = null;

         // the event's extra JSON identifies the ad by md5, cid or newsId
         if (!TextUtils.isEmpty(event.extra)) {
            try {
               JSONObject exInfo = new JSONObject(event.extra);
               md5 = exInfo.optString("md5");
               cid = exInfo.optString("cid");
               newsId = exInfo.optString("newsId");
            } catch (JSONException e) {
               Logger.error(e);
            }
         }

         // A non-empty md5 decides alone. Next, a non-empty cid that differs from the ad's chanId
         // rejects, and then a non-empty newsId decides; otherwise downloadId must equal the ad's
         // start time. For example, extra {"cid":"7"} against chanId "7" falls through to the
         // downloadId test. optString returns "" for absent keys, which isEmpty treats like null.
         if (!TextUtils.isEmpty(md5)) {
            return md5.equals(newsAd.getMd5());
         } else if (!TextUtils.isEmpty(cid) && !cid.equals(newsAd.chanId)) {
            return false;
         } else if (!TextUtils.isEmpty(newsId)) {
            return newsId.equals(newsAd.getId());
         } else {
            return event.downloadId == newsAd.getStartTime();
         }
      }
   }

   /**
    * Install events match by the ad's package name; an item without an ad never matches.
    */
   private boolean matchesNewsId(String pkgName) {
      AppAdItem newsAd = this.news.getAdItem();
      return newsAd == null ? false : pkgName.equals(newsAd.getPkg());
   }

   /**
    * The state is stored on the ad item first; the ad page is rebound only if the adapter has
    * already created it.
    */
   private void handleCommentEvent(DetailEvent event) {
      if (this.matchesNews(event)) {
         this.news.getAdItem().setDownloadInfo(event);
         if (this.pagerAdapter.getAdPage() != null) {
            this.pagerAdapter.getAdPage().bindDownload(this.news.getAdItem().getDownloadInfo());
         }

      }
   }

   /**
    * A matching install marks the ad installed and switches an existing ad page to its installed
    * view.
    */
   private void handleEnableEvent(String pkgName) {
      if (this.matchesNewsId(pkgName)) {
         this.news.getAdItem().setInstalled(true);
         if (this.pagerAdapter.getAdPage() != null) {
            this.pagerAdapter.getAdPage().showInstalled();
         }

      }
   }

   /**
    * A matching removal clears the installed flag and rebinds the ad page to the stored download
    * state instead.
    */
   private void handleDisableEvent(String pkgName) {
      if (this.matchesNewsId(pkgName)) {
         this.news.getAdItem().setInstalled(false);
         if (this.pagerAdapter.getAdPage() != null) {
            this.pagerAdapter.getAdPage().bindDownload(this.news.getAdItem().getDownloadInfo());
         }

      }
   }

   /**
    * Shows once: the "guide_first_show" preference, default true, is cleared before the animation
    * starts. The enter animation starts after 300 ms, and when it ends the exit animation starts
    * after a further 3500 ms; its listener then sets the cover to 8, the value of View.GONE.
    */
   private void showGuideAnimation() {
      if (SharedPrefs.getBoolean(this.getContext(), "feedsdk", "guide_first_show", true) && this.relatedCover != null) {
         SharedPrefs.putBoolean(this.getContext(), "feedsdk", "guide_first_show", false);
         this.relatedCover.setVisibility(VISIBLE);
         Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.araapp_feed_top_enter);
         animation.setStartOffset(300L);
         final Animation exitAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.araapp_feed_top_exit);
         exitAnimation.setAnimationListener(new VisibilityAnimationListener(this.relatedCover, 8));
         exitAnimation.setStartOffset(3500L);
         animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
               NewsDetailView.this.relatedCover.startAnimation(exitAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
         });
         this.relatedCover.startAnimation(animation);
      }
   }

   /**
    * The pager is the view that moves when the content is dragged.
    */
   public View getDragContentView() {
      return this.pager;
   }

   public PhotosDescScrollWrapper getPartialScrollListener() {
      return this.descScroller;
   }

   /**
    * Ids outside the four registered ones are ignored.
    */
   public void dispatchMessage(int id, int arg1, int arg2, Object obj) {
      if (id == 88801001 || id == 88801000) {
         this.handleCommentEvent((DetailEvent)obj);
      } else if (id == 58000001) {
         this.handleEnableEvent((String)obj);
      } else if (id == 58000002) {
         this.handleDisableEvent((String)obj);
      }

   }

   /**
    * A null item is ignored. news is assigned before onPageSelected(0) because that listener reads
    * it. The handler is registered on each non-null call, and the adapter gets the data before the
    * loading view hides.
    */
   public void setNews(FeedItem3 news) {
      if (news != null) {
         MessageBus.register(this.messageHandler);
         this.news = news;
         this.titleBar.setData(news);
         this.pageChangeListener.onPageSelected(0);
         this.pagerAdapter.setData(news);
         this.loadingView.hide();
      }

   }

   public void onDetach() {
      MessageBus.unregister(this.messageHandler);
      this.titleBar.unregisterHandler();
   }

   /**
    * d = |3 × offset / display height|, capped at 1. Background alpha is 255 × (1 − d²), and
    * overlay alpha is 1 − 2d, floored at 0. On a 1920 px display, offset 160 gives d = 0.25,
    * background 239 and overlays 0.5; offset 320 gives d = 0.5, background 191 and overlays fully
    * transparent; a third of the height or more clears the background.
    */
   public void applyScrollOffset(float offset) {
      float d = Math.abs(offset * 3.0F / DisplayUtils2.getDisplayHeight());
      if (d > 1.0F) {
         d = 1.0F;
      }

      this.setBackgroundColor(Color.argb((int)(255.0F * (1.0F - d * d)), 0, 0, 0));
      d = 1.0F - d * 2.0F;
      if (d < 0.0F) {
         d = 0.0F;
      }

      this.headerText.setAlpha(d);
      this.footerText.setAlpha(d);
      this.descScroller.setAlpha(d);
      this.titleBar.setAlpha(d);
   }

   /**
    * Switches the loading view to its retry state, and the given listener handles the retry tap.
    */
   public void showLoadingRetry(OnClickListener listener) {
      if (this.loadingView != null) {
         this.loadingView.showRetry();
         this.loadingView.setRetryClickListener(listener);
      }

   }

   public void showLoading() {
      if (this.loadingView != null) {
         this.loadingView.showLoading();
      }

   }

   public int getPercent() {
      return 0;
   }

   /**
    * A 200 ms alpha fade with an accelerating curve; each instance serves one view, since startOn
    * stores that view as target and sets its own listener.
    */
   public class FadeAnimation extends AlphaAnimation {
      private View target;
      private boolean hideOnEnd;

      public FadeAnimation(float fromAlpha, float toAlpha, boolean hideOnEnd) {
         super(fromAlpha, toAlpha);
         this.hideOnEnd = hideOnEnd;
         this.setDuration(200L);
         this.setInterpolator(new AccelerateInterpolator(1.5F));
      }

      /**
       * hideOnEnd ends in 8 (GONE); otherwise the listener gets 0 (VISIBLE), which is also set at
       * once. clearAnimation cancels a fade still running on the view, so a quick second tap
       * starts fresh.
       */
      public void startOn(View target) {
         this.target = target;
         if (this.hideOnEnd) {
            this.setAnimationListener(new VisibilityAnimationListener(target, 8));
         } else {
            this.setAnimationListener(new VisibilityAnimationListener(target, 0));
            this.target.setVisibility(View.VISIBLE);
         }

         this.target.clearAnimation();
         this.target.startAnimation(this);
      }
   }

   /**
    * Pages are the photos in order, then the ad page if hasAd, then the related page if
    * hasRelated: 5 photos with both give a count of 7, with the ad at 5 and related at 6.
    */
   public class PhotoPagerAdapter extends PagerAdapter {
      private FeedItem3 news;
      private boolean hasRelated;
      private boolean hasAd;
      private OnClickListener imageClickListener;
      private PhotoRelateCard adPage;
      private Context context;
      /**
       * Photo views removed in destroyItem wait here for reuse; the ad and related pages are
       * single instances kept in their own fields instead.
       */
      private ArrayList<PhotoItemView> recycled = new ArrayList<>();
      private RelatedPhotosView relatedPage;

      public PhotoPagerAdapter(Context context) {
         this.context = context;
      }

      public PhotoRelateCard getAdPage() {
         return this.adPage;
      }

      // the ad page sits just before the related page when both are present
      public boolean isAdPosition(int position) {
         if (!this.hasAd) {
            return false;
         } else {
            // With 5 photos and both extras the count is 7, so the ad is at 5 (5 + 2 == 7); with
            // the ad alone the count is 6 and the ad is again at 5.
            return this.hasRelated ? position + 2 == this.getCount() : position + 1 == this.getCount();
         }
      }

      public boolean isRelatedPosition(int position) {
         return this.hasRelated && position + 1 == this.getCount();
      }

      /**
       * Both branches run the same arrow animation, so a following related page makes no
       * difference.
       */
      public void refreshAdPage() {
         if (this.adPage != null) {
            if (!this.hasRelated) {
               this.adPage.showArrowAnimated();
            } else {
               this.adPage.showArrowAnimated();
            }
         }

      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         // Only views are removed, and each photo view enters the recycle list at most once.
         if (object instanceof View && container != null) {
            container.removeView((View)object);
            if (object instanceof PhotoItemView && !this.recycled.contains(object)) {
               this.recycled.add((PhotoItemView)object);
            }
         }

      }

      public void setImageClickListener(OnClickListener clickListener) {
         this.imageClickListener = clickListener;
      }

      /**
       * The related page needs at least 3 related items, and the ad page needs an ad item. An item
       * with no photos leaves both flags false and keeps the previous news, but still notifies the
       * pager.
       */
      public void setData(FeedItem3 news) {
         this.hasRelated = false;
         this.hasAd = false;
         if (news != null && news.getNewsItems() != null && news.getNewsItems().size() > 0) {
            if (news.getRelatedItems() != null && news.getRelatedItems().size() >= 3) {
               this.hasRelated = true;
            }

            if (news.getAdItem() != null) {
               this.hasAd = true;
            }

            this.news = news;
            this.notifyDataSetChanged();
         } else {
            this.notifyDataSetChanged();
         }

      }

      @Override
      public void finishUpdate(ViewGroup container) {
         // Any exception from the base finishUpdate is caught and dropped.
         try {
            super.finishUpdate(container);
         } catch (Exception ignored) {
         }

      }

      @Override
      public int getCount() {
         // Count is the photo count plus 1 for the ad page and plus 1 for the related page.
         int count = this.news != null && this.news.getNewsItems() != null ? this.news.getNewsItems().size() : 0;
         if (this.hasAd) {
            ++count;
         }

         return this.hasRelated ? count + 1 : count;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
         return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         NewsFrameLayout pageView = null;
         // Positions at or past the photo count are extra pages: the last is the related page when
         // present, and any other is the ad page. setData must have set news before the pager asks
         // for pages.
         if (this.news.getNewsItems() != null && position >= this.news.getNewsItems().size()) {
            if (this.hasRelated && position + 1 == this.getCount()) {
               if (this.relatedPage == null) {
                  this.relatedPage = new RelatedPhotosView(this.context);
               }

               this.relatedPage.setData(this.news.getRelatedItems());
               pageView = this.relatedPage;
            } else if (this.hasAd) {
               if (this.adPage == null) {
                  this.adPage = new PhotoRelateCard(this.context);
               }

               this.adPage.bindItem(this.news.getAdItem(), this.hasRelated);
               pageView = this.adPage;
            }
         }

         if (pageView == null) {
            PhotoItemView itemView;
            if (this.recycled.size() > 0) {
               // Takes the oldest recycled photo view, and setImage rebinds it to this position's
               // image.
               itemView = this.recycled.remove(0);
            } else {
               itemView = new PhotoItemView(this.context);
            }
            pageView = itemView;

            itemView.setImage(this.news.getNewsItems().get(position).key, position);
            itemView.setOnImageClickListener(this.imageClickListener);
         }

         pageView.setNews(this.news);
         // The ad and related pages are reused instances that may still be attached elsewhere, so
         // they are detached before being added to the container.
         if (pageView.getParent() instanceof ViewGroup) {
            ((ViewGroup)pageView.getParent()).removeView(pageView);
         }

         container.addView(pageView);
         return pageView;
      }
   }
}
