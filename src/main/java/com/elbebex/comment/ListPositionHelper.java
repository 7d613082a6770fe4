package com.elbebex.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Positions of a list's rows on screen. */
public class ListPositionHelper {

    private final RecyclerView recyclerView;

    private ListPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ListPositionHelper createHelper(RecyclerView recyclerView) {
        return new ListPositionHelper(recyclerView);
    }

    /** The first row shown, or -1 when the list shows none. */
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return recyclerView.getChildCount() > 0
                ? recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) : RecyclerView.NO_POSITION;
    }
}
