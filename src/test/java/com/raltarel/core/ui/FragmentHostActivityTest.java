package com.raltarel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltarel.core.ui.componet.SwipeBackLayout;
import com.raltarel.core.ui.widget.IconFontTextView;
import com.raltarel.core.ui.widget.VividImageView;
import com.elbebex.mastersim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    public static class PageFragment extends Fragment {
        MenuItem selected;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setText("page");
            return view;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            selected = item;
            return true;
        }
    }

    private static View findMenuButton(View view) {
        if (view.getTag() instanceof Menu) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findMenuButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensFragmentAndRoutesCompactMenuItemToIt() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        Fragment opened = activity.openFragment(PageFragment.class.getName(), new Bundle(), false);
        shadowOf(Looper.getMainLooper()).idle();

        PageFragment page = (PageFragment) opened;
        assertSame(page, activity.getTopFragment());
        assertEquals(1, activity.getCount());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.fragment_container);
        assertSame(page.getView(), container.getChildAt(0));

        // Four items over a limit of three: items 0 and 1 get buttons, item 3 goes to the popup.
        Menu menu = new MenuImpl(activity);
        for (int id = 1; id <= 4; id++) {
            menu.add(0, id, 0, "item" + id);
        }
        activity.getTopBar().setMenu(menu);
        findMenuButton(activity.getTopBar()).performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = (ViewGroup) popup.getContentView();
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        assertFalse(popup.isShowing());
        assertEquals(4, page.selected.getItemId());
    }

    /** A finger drags across the layout from fromX to toX at mid-height. */
    private static void drag(View view, int fromX, int toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        for (int x = fromX + 20; x <= toX; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 500, 0));
        }
    }

    @Test
    public void onlyADragFromTheLeftEdgeSlidesThePageBack() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        View content = new View(activity);
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        layout.attach(new PageFragment(), content);
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        layout.measure(size, size);
        layout.layout(0, 0, 1000, 1000);

        drag(layout, 500, 900);
        assertEquals(0, content.getLeft());

        drag(layout, 2, 400);
        assertTrue(content.getLeft() > 0);
    }

    @Test
    public void aTouchedIconShowsItsPressedColorAndGetsItsColorBack() {
        VividImageView icon = new VividImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@color/araapp_feed_share_text").build());
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0xff0285f0, icon.getCurrentTextColor());
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(0xff333333, icon.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageIsDrawnInTheMiddleOfAWiderIcon() {
        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        IconFontTextView icon = new IconFontTextView(RuntimeEnvironment.getApplication());
        icon.setImageDrawable(new BitmapDrawable(null, image));
        int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        icon.measure(size, size);
        icon.layout(0, 0, 200, 200);
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(100, 100));
        assertEquals(0, drawn.getPixel(5, 100));
    }
}
