/*
 * Lets a click handler reach the Comment that a cell is bound to.
 */
package com.raltarel.feed.comment.ui.cells;

import com.raltarel.feed.comment.model.Comment;

public interface CommentItemHost {

    Comment getItem();
}
