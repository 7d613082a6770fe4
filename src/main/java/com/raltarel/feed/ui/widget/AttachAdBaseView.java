/*
 * Base class for feed ad-attachment views: a RelativeLayout that holds the ActionAttach item, the
 * click listener and the parent cell its subclasses use, and implements DownloadStatusView with
 * empty download hooks. Each constructor calls the overridable initView so subclasses build their
 * children during construction, and getBtnTxt resolves the action button's label from the item.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.ui.cells.DownloadStatusView;
import com.raltarel.feed.ui.cells.FeedCell;
import com.elbebex.mastersim.R;
import core.android.app.download.DownloadEvents;

public abstract class AttachAdBaseView extends RelativeLayout implements DownloadStatusView {

    /**
     * Subclasses forward clicks on their action area to this listener together with parentCell;
     * both stay null until the setters are called.
     */
    protected FeedCell.OnCellClickListener childListener;
    protected FeedCell parentCell;

    protected ActionAttach adItem;

    public AttachAdBaseView(Context context) {
        super(context);
        initView(context);
    }

    public AttachAdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AttachAdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs inside the base constructor, before a subclass's field initializers. Subclass fields
     * assigned here must therefore have no initializers, or those would overwrite the views built
     * here.
     */
    protected void initView(Context context) {
    }

    public void setAdItem(ActionAttach item) {
        adItem = item;
    }

    /**
     * Label precedence: with no item, the web label; otherwise a non-empty btnTxt wins; otherwise
     * btnType picks "1" web, "2" form, "3" download or "4" tel, and any other value, including
     * null, falls back to web. For example, an empty btnTxt with btnType "4" gives the tel string.
     */
    protected String getBtnTxt() {
        if (adItem == null) {
            return getResources().getString(R.string.araapp_feed_attach_web);
        }
        String btnTxt = adItem.getBtnTxt();
        if (!TextUtils.isEmpty(btnTxt)) {
            return btnTxt;
        }
        String btnType = adItem.getBtnType();
        if ("1".equals(btnType)) {
            return getResources().getString(R.string.araapp_feed_attach_web);
        } else if ("2".equals(btnType)) {
            return getResources().getString(R.string.araapp_feed_attach_form);
        } else if ("3".equals(btnType)) {
            return getResources().getString(R.string.araapp_feed_attach_download);
        } else if ("4".equals(btnType)) {
            return getResources().getString(R.string.araapp_feed_attach_tel);
        } else {
            return getResources().getString(R.string.araapp_feed_attach_web);
        }
    }

    public void setChildListener(FeedCell.OnCellClickListener childListener) {
        this.childListener = childListener;
    }

    public void setParentCell(FeedCell parentCell) {
        this.parentCell = parentCell;
    }

    @Override
    public void bindDownload(DownloadEvents.DetailEvent event) {

    }

    @Override
    public void showInstalled() {
    }
}
