/*
 * Wraps a response made of retCd, retMsg, showMsg and a ResultBean, and offers readers over the
 * nested data. Each reader checks result and whichever nested object it touches, and returns "",
 * null, 0, false or an empty list instead of throwing. None of the readers changes the data it
 * reads. Unlike the beans it contains, it is not Parcelable.
 */
package com.elbebex.feed.detail.photo.model;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.utils.ListUtils;

import java.util.ArrayList;

public class PhotoDetailResult implements Keepable {
    
    private int retCd;
    
    private String retMsg;

    private String showMsg;
    
    private ResultBean result;

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public int getRetCd() {
        return retCd;
    }

    public void setRetCd(int retCd) {
        this.retCd = retCd;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }


    /**
     * Bounds-checks the index against imgList. For example, with 3 entries, i=-1 and i=3 both give
     * "", while i=2 gives the formatted desc of the third entry. A null entry at i also gives "".
     */
    public String getDescAt(final int i) {
        if (result == null || i < 0) {
            return "";
        } else if (ListUtils.isEmpty(result.getImgList())) {
            return "";
        } else if (i >= result.getImgList().size()) {
            return "";
        }

        ImgListBean imgListBean = result.getImgList().get(i);

        if (imgListBean == null) {
            return "";
        }

        return FormatUtil.format(imgListBean.getDesc());
    }

    public int getPhotoSum() {
        // Counts every entry in imgList, null entries included, and returns 0 when result or the
        // list is missing.
        if (result == null ||
                ListUtils.isEmpty(result.getImgList())) {
            return 0;
        }

        return result.getImgList().size();
    }

    public String getTag() {
        // Returns a fixed label only when isOriginal is true, and "" otherwise.
        if (isOriginal()) {
            return "原创";
        }

        return "";
    }

    public boolean isOriginal() {
        if (result == null || result.getDetailInfo() == null) {
            return false;
        }

        // Only original == 1 counts. For example, 0 and 2 both give false, as do a missing result
        // or a missing detailInfo.
        return result.getDetailInfo().getOriginal() == 1 ? true : false;
    }

    public String getTitle() {
        // The name comes from the author's name, not from detailInfo's title.
        if (result == null ||
                result.getAuthor() == null) {
            return "";
        }

        return FormatUtil.format(result.getAuthor().getName());
    }

    public String getShareTitle() {
        // Returns null rather than "" when data is missing, and the raw title without
        // FormatUtil.format.
        if (result == null ||
                result.getDetailInfo() == null) {
            return null;
        }

        return result.getDetailInfo().getTitle();
    }

    public String getShareImage() {
        // Looks only at the first imgList entry. A null first entry or image gives null even if
        // later entries have images.
        if (result == null ||
                ListUtils.isEmpty(result.getImgList()) ||
                result.getImgList().get(0) == null ||
                result.getImgList().get(0).getImage() == null) {
            return null;
        }

        return result.getImgList().get(0).getImage().getUrl();
    }

    public String getHeadIcon() {
        // Returns the author's head value passed through FormatUtil.format, or "" when result or
        // author is missing.
        if (result == null ||
                result.getAuthor() == null) {
            return "";
        }

        return FormatUtil.format(result.getAuthor().getHead());
    }

    public ArrayList<String> getShowDCList() {
        // A fresh list is built on each call, and it is never null.
        ArrayList<String> resList = new ArrayList<String>();

        if (result == null || ListUtils.isEmpty(result.getImgList())) {
            return resList;
        }

        // Collects show URLs across all entries in list order, skipping null entries, null DcBeans
        // and null items. For example, show lists [a] and [null, b] give [a, b]. Unlike
        // DcBean.reportShowEvents, it neither posts nor clears anything.
        for (ImgListBean imgListBean : result.getImgList()) {
            if (imgListBean == null) {
                continue;
            }

            DcBean dc = imgListBean.getDc();

            if (dc != null && !ListUtils.isEmpty(dc.getShow())) {
                for (DcBeanItem dcBeanItem : dc.getShow()) {
                    if (dcBeanItem != null && FormatUtil.isNotEmpty(dcBeanItem.getUrl())) {
                        resList.add(dcBeanItem.getUrl());
                    }
                }
            }
        }

        return resList;
    }

    @Override
    public String toString() {
        // For example, retCd 0, retMsg "ok" and a null result give "0,ok,result=null".
        StringBuilder sb = new StringBuilder();
        sb.append(getRetCd());
        sb.append(",");
        sb.append(getRetMsg());
        sb.append(",result=");
        sb.append(result);
        return sb.toString();
    }

}
