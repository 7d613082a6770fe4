/*
 * Full-screen image browser. A PhotoBrowserView sits inside a VerticalDragLayout, and tapping the
 * image or finishing a vertical drag goes back. While a drag is still short, the fragment below is
 * made visible so it shows through. Image URLs and the start index come from the "urls" and "pos"
 * arguments.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.componet.VerticalDragLayout;
import com.raltarel.feed.ui.componets.PhotoBrowserView;

import java.util.ArrayList;

/**
 * 大图浏览页
 */
public class BrowserPictureFragment extends Fragment {

    private PhotoBrowserView pictureView;

    public BrowserPictureFragment() {
    }

    /**
     * Any tap on the picture view closes the page through goBack.
     */
    private  View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goBack();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pictureView = new PhotoBrowserView(context);
        pictureView.setOnClickListener(clickListener);
        VerticalDragLayout dragLayout = new VerticalDragLayout(context);
        dragLayout.addView(pictureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dragLayout.setContentView(pictureView.getDragContentView());
        dragLayout.addDragListener(new VerticalDragLayout.DragListener() {
            @Override
            public void onScrollOffset(float offset) {
                Logger.info("onScroll:" + offset);
                // alpha is the drag's share of a third of the screen height, capped at 1. With a
                // 1920-pixel display, offset 320 gives 0.5, so the next fragment is shown; offset
                // 640 or more gives 1 and skips it. The value only gates that step.
                float alpha = Math.abs(3.0f * offset / DisplayUtils2.getDisplayHeight());
                alpha = alpha > 1.0f ? 1.0f : alpha;
                if (alpha < 1) {
                    android.app.Fragment fragment = getNextFragment();
                    if (fragment != null) {
                        fragment.getView().setVisibility(View.VISIBLE);
                    }
                }
                // The picture view gets the raw offset whatever alpha was.
                pictureView.updateDragOffset(offset);
            }

            @Override
            public void onScrollEnd() {
                // A completed drag closes the page, just as a tap does.
                goBack();
            }
        });
        return dragLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info("view bg:" + view.getBackground());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // setImageUrls receives null if "urls" is missing, and getInt gives position 0 when
            // "pos" is absent.
            ArrayList<String> urls = bundle.getStringArrayList("urls");
            pictureView.setImageUrls(urls);
            int pos = bundle.getInt("pos");
            pictureView.setCurrentIndex(pos);
        }
    }
}
