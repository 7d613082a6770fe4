/*
 * A vertical list that records the measured height of each adapter position as items come into
 * view. It uses those heights to estimate the total content height and the current scroll offset.
 * Each scroll event, or a scheduleHeightUpdate call, runs updateItemHeights over the attached
 * children. That method stores their heights with margins in itemHeights, recomputes the total,
 * and tells the listener when the total changes. Positions not yet measured count as
 * DEFAULT_ITEM_HEIGHT in the total and in getViewedY. An adapter must be set before these methods
 * run, since they call getAdapter() without a null check.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.DisplayUtils2;

import java.util.HashMap;

public class DetailRecyclerView extends RecyclerView {
   /**
    * DEFAULT_ITEM_HEIGHT is the estimate used for positions never measured: 100 dp, converted to
    * pixels once when the class loads.
    */
   private static final int DEFAULT_ITEM_HEIGHT;
   private DetailRecyclerView.OnTotalHeightChangedListener listener;
   /**
    * itemHeights maps adapter position to measured height plus vertical margins. Entries are only
    * added or overwritten, never removed, so keys beyond a shrunk adapter stay but are ignored by
    * loops bounded by the item count.
    */
   private HashMap<Integer, Integer> itemHeights = new HashMap<>();
   private int totalHeight;
   private LinearLayoutManager layoutManager;

   public DetailRecyclerView(Context context) {
      super(context);
      this.initView(context);
   }

   public DetailRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initView(context);
   }

   public DetailRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initView(context);
   }

   static {
      DEFAULT_ITEM_HEIGHT = DisplayUtils2.dip2px(100.0F);
   }

   // sums measured heights, falling back to a default for items not yet measured
   private void recalculateTotalHeight() {
      int itemCount = this.getAdapter().getItemCount();
      if(itemCount == 0) {
         this.totalHeight = 0;
      } else {
         int sum = 0;

         // With three items where position 0 measured 300 and position 2 measured 150, the total
         // is 300 + DEFAULT_ITEM_HEIGHT + 150.
         for(int position = 0; position < itemCount; ++position) {
            int height;
            if(this.itemHeights.containsKey(Integer.valueOf(position))) {
               height = this.itemHeights.get(Integer.valueOf(position)).intValue();
            } else {
               height = DEFAULT_ITEM_HEIGHT;
            }

            sum += height;
         }

         this.totalHeight = sum;
      }
   }

   private void initView(Context context) {
      this.layoutManager = new LinearLayoutManager(context);
      this.setLayoutManager(this.layoutManager);
      this.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int childCount = recyclerView.getLayoutManager().getChildCount();
            // Only the attached children are measured, so each scroll refines the heights of
            // whatever is on screen.
            DetailRecyclerView.this.updateItemHeights(childCount);
         }
      });
   }

   private void updateItemHeights(int childCount) {
      int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
      // findFirstVisibleItemPosition returns -1 when nothing is visible, and then no heights are
      // recorded.
      if(firstPosition >= 0) {
         boolean noChange = false;
         int index = 0;

         boolean changed;
         while(true) {
            // Despite its name, noChange becomes true when a height is new or differs. Copying it
            // into changed at the top of each pass means that, after the break, changed reflects
            // every child.
            changed = noChange;
            if(index >= childCount) {
               break;
            }

            View child = this.getChildAt(index);
            if(child != null) {
               LayoutParams params = (LayoutParams)child.getLayoutParams();
               // The cast is to RecyclerView.LayoutParams, which carries margins, so the stored
               // height covers the child's full vertical footprint.
               int height = child.getHeight() + params.topMargin + params.bottomMargin;
               // Child index is turned into an adapter position by offset from the first visible
               // item: with first visible 5, child 2 is stored as position 7.
               Integer previous = this.itemHeights.put(Integer.valueOf(firstPosition + index), Integer.valueOf(height));
               if(previous == null || height != previous.intValue()) {
                  noChange = true;
               }
            }

            ++index;
         }

         if(changed) {
            int oldTotal = this.totalHeight;
            this.recalculateTotalHeight();
            if(this.listener != null) {
               int newTotal = this.totalHeight;
               // The listener fires only when the sum actually moves. A new measurement equal to
               // the default it replaces changes nothing and sends nothing.
               if(oldTotal != newTotal) {
                  this.listener.onTotalHeightChanged(newTotal);
               }
            }
         }

      }
   }

   public int getItemHeight(int position) {
      // An unmeasured position returns 0 here, unlike the total and getViewedY, which use
      // DEFAULT_ITEM_HEIGHT.
      return this.itemHeights.containsKey(Integer.valueOf(position))?this.itemHeights.get(Integer.valueOf(position)).intValue():0;
   }

   public boolean isAtBottom() {
      boolean atBottomDefault = true;
      boolean atBottom;
      // An empty or gone list counts as being at the bottom.
      if(this.getChildCount() >= 1 && this.getVisibility() != View.GONE) {
         View lastChild = this.getChildAt(this.getChildCount() - 1);
         // The last child reaching past the view's height means its bottom is cut off.
         if(lastChild.getBottom() > this.getHeight()) {
            atBottom = false;
         } else {
            atBottom = atBottomDefault;
            // The last child must also be the adapter's final item. Otherwise more items remain
            // below even though the visible ones fit.
            if(this.getChildAdapterPosition(lastChild) + 1 == this.getAdapter().getItemCount()) {
               return atBottom;
            }

            atBottom = false;
         }
      } else {
         atBottom = atBottomDefault;
      }

      return atBottom;
   }

   public boolean isAtTop() {
      boolean atTopDefault = true;
      boolean atTop;
      if(this.getChildCount() >= 1 && this.getVisibility() != View.GONE) {
         View firstChild = this.getChildAt(0);
         // A negative top means the first child is partly scrolled off above. A top of 0 or more
         // passes only when that child is adapter position 0.
         if(firstChild.getTop() < 0) {
            atTop = false;
         } else {
            atTop = atTopDefault;
            if(this.getChildAdapterPosition(firstChild) == 0) {
               return atTop;
            }

            atTop = false;
         }
      } else {
         atTop = atTopDefault;
      }

      return atTop;
   }

   public int getTotalHeight() {
      return this.totalHeight;
   }

   public int getViewedY() {
      // Returns 0 for an empty adapter or before any height has been measured.
      if(this.getAdapter().getItemCount() != 0 && !this.itemHeights.isEmpty()) {
         int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
         int sum = 0;

         // The sum of heights of every item above the first visible one, mixing measured and
         // default heights.
         for(int position = 0; position < firstPosition; ++position) {
            int height;
            if(this.itemHeights.containsKey(Integer.valueOf(position))) {
               height = this.itemHeights.get(Integer.valueOf(position)).intValue();
            } else {
               height = DEFAULT_ITEM_HEIGHT;
            }

            sum += height;
         }

         View firstChild = this.getChildAt(0);
         int viewedY = sum;
         if(firstChild != null) {
            viewedY = sum;
            // The part of the first child already scrolled off is added: a sum of 400 with the
            // child's top at -30 gives 430.
            if(firstChild.getTop() < 0) {
               viewedY = sum - firstChild.getTop();
            }
         }

         return viewedY;
      } else {
         return 0;
      }
   }

   public void scheduleHeightUpdate() {
      // The update runs 50 ms later on the view's queue and measures all current children by
      // getChildCount, not the layout manager's count.
      this.postDelayed(new Runnable() {
         public void run() {
            DetailRecyclerView view = DetailRecyclerView.this;
            view.updateItemHeights(view.getChildCount());
         }
      }, 50L);
   }

   public void setInitialFinishedListener(DetailRecyclerView.OnTotalHeightChangedListener listener) {
      // Only one listener is held, and a new call replaces the previous one. It receives every
      // total-height change, not only the first.
      this.listener = listener;
   }

   public interface OnTotalHeightChangedListener {
      void onTotalHeightChanged(int totalHeight);
   }
}
