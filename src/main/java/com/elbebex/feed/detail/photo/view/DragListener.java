package com.elbebex.feed.detail.photo.view;

/**
 * A picture dragged up or down: the distance so far (px, signed), then, when the drag went far
 * enough, the release, the dismissal and the exit (each screen listens to the one it needs).
 */
public interface DragListener {
    void onDrag(float distance);

    default void onDragRelease() {
    }

    default void onDismiss() {
    }

    default void onDragExit() {
    }
}
