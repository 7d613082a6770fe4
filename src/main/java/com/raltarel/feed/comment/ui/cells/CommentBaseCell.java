/*
 * A base list row for one comment: it holds the bound Comment and the listener for child clicks,
 * and exposes the item through CommentItemHost. Every constructor runs init, which subclasses
 * override to build their views. An override must call super.init to keep the row background.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.common.base.Logger;

import com.raltarel.feed.comment.model.Comment;
import com.elbebex.mastersim.R;

public class CommentBaseCell extends RelativeLayout implements CommentItemHost {

    protected Comment item;
    protected CommentCellListener childListener;

    public CommentBaseCell(Context context) {
        super(context);
        init(context);
    }

    public CommentBaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentBaseCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * init runs inside the superclass constructor, before a subclass's field initializers. Fields
     * assigned in an override must therefore have no initializers, or those initializers would
     * reset them.
     */
    protected void init(Context context) {
        setBackgroundResource(R.drawable.araapp_framework_list_view_item_bg);
    }

    public void bindItem(Comment item) {
        // item must not be null, because it is logged through toString before being stored.
        Logger.debug("update item:" + item.toString());
        this.item = item;
    }

    @Override
    public Comment getItem() {
        return item;
    }

    public void setChildListener(CommentCellListener l) {
        this.childListener = l;
    }
}
