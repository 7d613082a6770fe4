/*
 * A web view with scroll bars and overscroll effects turned off that reports its scroll position
 * measured from the top or the bottom of the scaled content. After each draw, onDraw asks the
 * nested ContentSizeTracker whether the content height times the scale has changed. If it has and
 * messageTarget is set, it dispatches the new pixel value through MessageBus. The tracker keeps
 * the last height, scale and product between draws, so a redraw with the same size sends nothing.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.raltarel.feed.webview.SystemWebView;

import app.common.base.Logger;
import app.common.handler.MessageBus;

public class AritcleWebView extends SystemWebView {
   private AritcleWebView.ContentSizeTracker sizeTracker = new AritcleWebView.ContentSizeTracker();

   public AritcleWebView(Context context) {
      super(context);
      this.initScrollBars();
   }

   public AritcleWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initScrollBars();
   }

   public AritcleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initScrollBars();
   }

   private void initScrollBars() {
      this.setVerticalScrollBarEnabled(false);
      this.setHorizontalScrollBarEnabled(false);
      // There is no overscroll glow or bounce.
      this.setOverScrollMode(OVER_SCROLL_NEVER);
   }

   public int getScrollBottom() {
      // Content height is scaled to screen pixels before the view height is taken away: with 1000
      // content units at scale 1.5 in an 800 px view the result is 700. It is negative when the
      // content is shorter than the view.
      return (int)((float)this.getContentHeight() * this.getScale() - (float)this.getHeight());
   }

   public int getScrollOffset(boolean fromTop) {
      // With fromTop false this is the distance still left to scroll: a scroll bottom of 700 at
      // scrollY 200 gives 500.
      return fromTop ? this.getScrollY() : this.getScrollBottom() - this.getScrollY();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // report the new scaled content height whenever it changes
      if(this.sizeTracker.updateIfChanged(this.getContentHeight(), this.getScale()) && this.messageTarget != null) {
         // lastProduct already holds the new value, because updateIfChanged stored it before
         // returning true.
         MessageBus.dispatch(this.messageTarget, 58202102, this.sizeTracker.lastProduct, 0, null);
      }

   }

   private static class ContentSizeTracker {
      private float lastContentHeight;
      private float lastScale;
      private int lastProduct;

      public boolean updateIfChanged(float contentHeight, float scale) {
         boolean changed = false;
         if(this.lastContentHeight != contentHeight || this.lastScale != scale) {
            // The product is truncated to an int. A height or scale change that leaves the same
            // int product is not stored, so the same comparison is made again on the next draw.
            int product = (int)(contentHeight * scale);
            if(product != this.lastProduct) {
               Logger.log("valueAndJudge: " + this.lastProduct + "-->" + product);
               this.lastContentHeight = contentHeight;
               this.lastScale = scale;
               this.lastProduct = product;
               return true;
            }
         }

         return changed;
      }
   }
}
