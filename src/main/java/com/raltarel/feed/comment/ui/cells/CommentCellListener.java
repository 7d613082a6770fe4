/*
 * Callback that a comment cell fires when one of its clickable parts is tapped.
 */
package com.raltarel.feed.comment.ui.cells;

import android.view.View;

public interface CommentCellListener {

    void onCellClick(View view, CommentItemHost child);
}
