/*
 * Shows a pageable list of feed items in a VideoPagerLayout inside a VerticalDragLayout. Items
 * come from the "items" string-list argument, converted by toItems, or from an ObjectStore entry
 * named by the "extra" argument, which loadArguments reads in onCreateView. When the "items" key
 * exists it takes priority. The page number comes from "pageno" (default 1) and the selected
 * position from "pos" (default 0). Pause, resume, hide and show pause or resume every page, drag
 * offsets go to the pager, and the end of a drag goes back.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;
import app.common.base.ObjectStore;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.componet.VerticalDragLayout;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.ui.componets.VideoPagerLayout;

import java.util.ArrayList;

public class SmallVideoDetailFragment extends Fragment {

    private VideoPagerLayout detailView;
    private ArrayList<FeedItem2> items;

    /**
     * Returns null for null input. Each string is parsed once as FeedItem2 only to read its type,
     * then parsed again as VideoItem or SimpleItem, keeping the input order.
     */
    private static ArrayList<FeedItem2> toItems(ArrayList<String> datas) {
        if (datas == null)
            return null;
        ArrayList<FeedItem2> items = new ArrayList<>();
        for (String s : datas) {
            FeedItem2 item = new FeedItem2(s);
            // type 4 is a single video
            item = item.getType() == 4 ? new VideoItem(s)
                    : new SimpleItem(s);
            items.add(item);
        }
        return items;
    }

    /**
     * Runs from onCreateView, before the pager exists, so only the items field is set here.
     */
    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("extra")) {
                setItems(ObjectStore.get(b.getString("extra")));
            }
        }
    }

    /**
     * Anything other than an ArrayList leaves items unchanged. Elements are not checked, so the
     * cast to FeedItem2 is unchecked.
     */
    public void setItems(Object obj) {
        if (obj instanceof ArrayList<?>) {
            this.items = (ArrayList<FeedItem2>) obj;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        loadArguments();
        detailView = new VideoPagerLayout(context);
        VerticalDragLayout dragLayout = new VerticalDragLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dragLayout.addView(detailView, params);
        dragLayout.setContentView(detailView.getDragContentView());
        dragLayout.addDragListener(new VerticalDragLayout.DragListener() {

            @Override
            public void onScrollOffset(float scrollRate) {
                Logger.info("onScroll:" + scrollRate);
                // scroll prev page to visible
                float ratio = Math.abs(scrollRate * 3
                        / DisplayUtils2.getDisplayHeight());
                if (ratio > 1) {
                    ratio = 1;
                }
                if (ratio < 1) {
                    android.app.Fragment frag = getNextFragment();
                    if (frag != null) {
                        frag.getView().setVisibility(View.VISIBLE);
                    }
                }
                detailView.applyDragOffset(scrollRate);
            }

            @Override
            public void onScrollEnd() {
                goBack();
            }

        });
        return dragLayout;
    }

    @Override
    public void onDestroy() {
        detailView.destroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        if (hidden) {
            detailView.pauseAll();
        } else {
            detailView.resumeAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        detailView.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        detailView.resumeAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setActivityStatusBarDarkMode(getActivity(), false);
        Bundle b = getArguments();
        // If the "items" key is present but its value is null, nothing is set and the ObjectStore
        // branch is skipped as well.
        if (b != null && b.containsKey("items")) {
            ArrayList<String> datas = b
                    .getStringArrayList("items");
            if (datas != null) {
                detailView.setItems(toItems(datas));
                int pos = b.getInt("pos");
                int pageno = b.getInt("pageno", 1);
                // Page number is set before the page is selected; a missing "pos" selects page 0.
                detailView.setPageNo(pageno);
                detailView.selectPage(pos);
            }
        } else if (items != null) {
            detailView.setItems(items);
            // Without arguments, position 0 and page number 1 are used.
            int pos = 0;
            int pageno = 1;
            if (b != null) {
                pos = b.getInt("pos");
                pageno = b.getInt("pageno", 1);
            }
            detailView.setPageNo(pageno);
            detailView.selectPage(pos);
        }
    }

}
