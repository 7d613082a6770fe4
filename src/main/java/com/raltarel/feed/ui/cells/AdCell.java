/*
 * Extends the shared cell with an ad attachment view and keeps that view's download state in step
 * with the bound item. bindItem decides whether adView is shown and seeds it with the attachment
 * and its install or download state. bindDownload and showInstalled then forward later updates
 * only while adView is visible. adView is never assigned here, and while it is null every method
 * leaves the ad part alone.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.view.View;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.widget.AttachAdBaseView;

import core.android.app.download.DownloadEvents.DetailEvent;

public abstract class AdCell extends BaseCell implements DownloadStatusView {
    protected AttachAdBaseView adView;

    public AdCell(Context context) {
        super(context);
    }

    /**
     * Drops the event when the ad view is hidden or the item already reports installed, so a late
     * download event cannot replace the installed display set by bindItem.
     */
    @Override
    public void bindDownload(DetailEvent event) {
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            if (item instanceof AppAdItem) {
                boolean flag = ((AppAdItem) item).isInstalled();
                if (flag) {
                    return;
                }
                adView.bindDownload(event);
            }
        }
    }

    @Override
    public void showInstalled() {
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.showInstalled();
        }
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        if (adView != null) {
            if (item instanceof AppAdItem) {
                AppAdItem adItem = (AppAdItem) item;
                ActionAttach actionAttach = adItem.getAttach();
                if (actionAttach != null) {
                    FeedUtils.setVisibilityIfChanged(adView, View.VISIBLE);
                    adView.setAdItem(actionAttach);
                    String btnType = actionAttach.getBtnType();
                    // Install or download state is only pushed for button type "3"; other types
                    // just get the attachment.
                    if ("3".equals(btnType)) {
                        boolean flag = adItem.isInstalled();
                        if (flag) {
                            adView.showInstalled();
                        } else {
                            adView.bindDownload(adItem.getDownloadInfo());
                        }

                    }
                } else {
                    FeedUtils.setVisibilityIfChanged(adView, View.GONE);
                }
            } else {
                FeedUtils.setVisibilityIfChanged(adView, View.GONE);
            }
        }
    }

    @Override
    public void setChildListener(FeedCell.OnCellClickListener l) {
        super.setChildListener(l);
        if (adView != null) {
            adView.setChildListener(l);
            // The ad view receives both the listener and this cell, so its clicks can be reported
            // against the whole cell.
            adView.setParentCell(this);
        }
    }
}
