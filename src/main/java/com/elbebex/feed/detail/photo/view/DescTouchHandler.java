package com.elbebex.feed.detail.photo.view;

import android.view.MotionEvent;

/** Takes the touches of a photo page to drag the description panel up and down. */
public interface DescTouchHandler {
    void handleTouch(MotionEvent event);

    boolean isDragging();
}
