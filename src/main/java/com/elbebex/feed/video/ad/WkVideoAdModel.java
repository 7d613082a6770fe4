/*
 * Holds a parsed video ad response as a tree of plain beans and adds shortcut readers over it. The
 * nested beans only store and return values. Every shortcut reader walks from result to the first
 * AdInfoBean, and for item data to that ad's first ItemBean, so later entries in those lists are
 * never read by this class. When a link in that chain is null or a list is empty, the readers
 * catch the exception and return null, 0 or an empty list, so callers must check for these.
 * mVideoAdShow is mutable state that no method here touches.
 */
package com.elbebex.feed.video.ad;

import android.text.TextUtils;

import com.elbebex.feed.core.Keepable;

import java.util.ArrayList;
import java.util.List;

public class WkVideoAdModel implements Keepable {
    /**
     * Only stored and returned; no reader checks it before walking result, so the readers run the
     * same way whatever its value.
     */
    private int retCd;
    /**
     * Root of every reader's chain; while it is null, getItmeBean throws NullPointerException and
     * each other reader returns its fallback value.
     */
    private ResultBean result;
    /**
     * Public and neither read nor written by any method in this class, so callers set and check it
     * directly.
     */
    public boolean mVideoAdShow;//视频广告是否展示过

    public int getRetCd() {
        return retCd;
    }

    public void setRetCd(final int retCd) {
        this.retCd = retCd;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(final ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps the ad list; the readers below use only index 0 of adInfo, so a null or empty list
     * sends each of them to its fallback value.
     */
    public static class ResultBean implements Keepable {
        private List<AdInfoBean> adInfo;

        public List<AdInfoBean> getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(final List<AdInfoBean> adInfo) {
            this.adInfo = adInfo;
        }

        /**
         * One ad entry: dc holds ad-level tracking URL lists, item holds the creatives, and dura
         * is what the outer getDura returns for the first ad.
         */
        public static class AdInfoBean implements Keepable {
            private DcBean dc;
            private String id;
            /**
             * Has a setter but no getter, like pos in the tracking beans, so its value can be set
             * but is not read back anywhere in this class.
             */
            private boolean repeat;
            private int mdaType;
            private int validPeriod;
            private int isNative;
            private int category;
            private int dura;
            private int type;
            private int template;
            private List<ItemBean> item;
            private List<DislikeBean> dislike;

            public int getType() {
                return type;
            }

            public void setType(final int type) {
                this.type = type;
            }

            public int getTemplate() {
                return template;
            }

            public void setTemplate(final int template) {
                this.template = template;
            }

            public DcBean getDc() {
                return dc;
            }

            public void setDc(final DcBean dc) {
                this.dc = dc;
            }

            public String getId() {
                return id;
            }

            public void setId(final String id) {
                this.id = id;
            }

            public void setRepeat(final boolean repeat) {
                this.repeat = repeat;
            }

            public int getMdaType() {
                return mdaType;
            }

            public void setMdaType(final int mdaType) {
                this.mdaType = mdaType;
            }

            public int getValidPeriod() {
                return validPeriod;
            }

            public void setValidPeriod(final int validPeriod) {
                this.validPeriod = validPeriod;
            }

            public int getIsNative() {
                return isNative;
            }

            public void setIsNative(final int isNative) {
                this.isNative = isNative;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(final int category) {
                this.category = category;
            }

            public int getDura() {
                return dura;
            }

            public void setDura(final int dura) {
                this.dura = dura;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(final List<ItemBean> item) {
                this.item = item;
            }

            public List<DislikeBean> getDislike() {
                return dislike;
            }

            public void setDislike(final List<DislikeBean> dislike) {
                this.dislike = dislike;
            }

            /**
             * Ad-level tracking URL lists grouped by event kind; the outer getDcInviewUrl,
             * getDcShowUrl and getDcClickUrl each flatten one of them into plain strings.
             */
            public static class DcBean implements Keepable {
                private List<InviewBean> inview;
                private List<ShowBean> show;
                private List<ClickBean> click;

                public List<InviewBean> getInview() {
                    return inview;
                }

                public void setInview(final List<InviewBean> inview) {
                    this.inview = inview;
                }

                public List<ClickBean> getClick() {
                    return click;
                }

                public void setClick(final List<ClickBean> click) {
                    this.click = click;
                }

                public List<ShowBean> getShow() {
                    return show;
                }

                public void setShow(final List<ShowBean> show) {
                    this.show = show;
                }

                /**
                 * InviewBean, ShowBean and ClickBean share one shape, a url plus a pos flag that
                 * can only be set; only url is read by the outer readers.
                 */
                public static class InviewBean implements Keepable {
                    private String url;
                    private boolean pos;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(final String url) {
                        this.url = url;
                    }

                    public void setPos(final boolean pos) {
                        this.pos = pos;
                    }
                }

                public static class ShowBean implements Keepable {
                    private String url;
                    private boolean pos;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(final String url) {
                        this.url = url;
                    }

                    public void setPos(final boolean pos) {
                        this.pos = pos;
                    }
                }

                public static class ClickBean implements Keepable {
                    private String url;
                    private boolean pos;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(final String url) {
                        this.url = url;
                    }

                    public void setPos(final boolean pos) {
                        this.pos = pos;
                    }
                }
            }

            /**
             * One creative; its title, url, first image url and subDc lists feed the outer
             * readers, always taken from the first item of the first ad.
             */
            public static class ItemBean implements Keepable {
                private String itemId;
                private String title;
                private int feedType;
                private int action;
                private int subTemp;
                private String url;
                private SubDcBean subDc;
                private String uiTrackUrl;
                private List<ImgsBean> imgs;
                private List<TagsBean> tags;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(final String itemId) {
                    this.itemId = itemId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(final String title) {
                    this.title = title;
                }

                public int getFeedType() {
                    return feedType;
                }

                public void setFeedType(final int feedType) {
                    this.feedType = feedType;
                }

                public int getAction() {
                    return action;
                }

                public void setAction(final int action) {
                    this.action = action;
                }

                public int getSubTemp() {
                    return subTemp;
                }

                public void setSubTemp(final int subTemp) {
                    this.subTemp = subTemp;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(final String url) {
                    this.url = url;
                }

                public SubDcBean getSubDc() {
                    return subDc;
                }

                public void setSubDc(final SubDcBean subDc) {
                    this.subDc = subDc;
                }

                public String getUiTrackUrl() {
                    return uiTrackUrl;
                }

                public void setUiTrackUrl(final String uiTrackUrl) {
                    this.uiTrackUrl = uiTrackUrl;
                }

                public List<ImgsBean> getImgs() {
                    return imgs;
                }

                public void setImgs(final List<ImgsBean> imgs) {
                    this.imgs = imgs;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(final List<TagsBean> tags) {
                    this.tags = tags;
                }

                /**
                 * Item-level tracking lists that mirror DcBean with their own X-suffixed types;
                 * read only by the getSubDc*Url methods through getItmeBean.
                 */
                public static class SubDcBean implements Keepable {
                    private List<InviewBeanX> inview;
                    private List<ShowBeanX> show;
                    private List<ClickBeanX> click;

                    public List<InviewBeanX> getInview() {
                        return inview;
                    }

                    public void setInview(final List<InviewBeanX> inview) {
                        this.inview = inview;
                    }

                    public List<ShowBeanX> getShow() {
                        return show;
                    }

                    public void setShow(final List<ShowBeanX> show) {
                        this.show = show;
                    }

                    public List<ClickBeanX> getClick() {
                        return click;
                    }

                    public void setClick(final List<ClickBeanX> click) {
                        this.click = click;
                    }

                    public static class InviewBeanX implements Keepable {
                        private String url;
                        private boolean pos;

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(final String url) {
                            this.url = url;
                        }

                        public void setPos(final boolean pos) {
                            this.pos = pos;
                        }
                    }

                    public static class ShowBeanX implements Keepable {
                        private String url;
                        private boolean pos;

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(final String url) {
                            this.url = url;
                        }

                        public void setPos(final boolean pos) {
                            this.pos = pos;
                        }
                    }

                    public static class ClickBeanX implements Keepable {
                        private String url;
                        private boolean pos;

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(final String url) {
                            this.url = url;
                        }

                        public void setPos(final boolean pos) {
                            this.pos = pos;
                        }
                    }
                }

                /**
                 * Image url with integer h and w; the outer getImageUrl reads only the url of the
                 * first image and ignores the size.
                 */
                public static class ImgsBean implements Keepable {
                    private String url;
                    private int h;
                    private int w;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(final String url) {
                        this.url = url;
                    }

                    public int getH() {
                        return h;
                    }

                    public void setH(final int h) {
                        this.h = h;
                    }

                    public int getW() {
                        return w;
                    }

                    public void setW(final int w) {
                        this.w = w;
                    }
                }

                /**
                 * Tag id, text and url, kept for callers; no outer reader uses tags.
                 */
                public static class TagsBean implements Keepable {
                    private int id;
                    private String text;
                    private String url;

                    public String getText() {
                        return text;
                    }

                    public void setText(final String text) {
                        this.text = text;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(final int id) {
                        this.id = id;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(final String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * Dislike option id and text, kept for callers; no outer reader uses dislike.
             */
            public static class DislikeBean implements Keepable {
                private String id;
                private String text;

                public String getId() {
                    return id;
                }

                public void setId(final String id) {
                    this.id = id;
                }

                public String getText() {
                    return text;
                }

                public void setText(final String text) {
                    this.text = text;
                }
            }
        }
    }

    /**
     * 获取打底广告图片地址
     */
    public String getImageUrl() {
        // Walks result, adInfo[0], item[0], imgs[0] and then url. A null link throws
        // NullPointerException and an empty list throws IndexOutOfBoundsException; both are caught
        // silently, so null means either a broken path or a null url.
        try {
            return result.getAdInfo().get(0).getItem().get(0).getImgs().get(0).getUrl();
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取打底广告显示时长
     */
    public int getDura() {
        // Unlike the string readers, a failure here prints the stack trace and falls through to 0,
        // so a return of 0 covers both a missing ad and a dura that is really 0.
        try {
            return result.getAdInfo().get(0).getDura();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        // Same first-ad, first-item path as getImageUrl, stopping at title; returns null on any
        // broken link or when the title itself is null.
        try {
            return result.getAdInfo().get(0).getItem().get(0).getTitle();
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取跳转URL地址
     */
    public String getDetailUrl() {
        // Reads the same field as getItmeBean().getUrl(), but returns null instead of throwing
        // when the path breaks.
        try {
            return result.getAdInfo().get(0).getItem().get(0).getUrl();
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取打底广告-dc_inview
     */
    public List<String> getDcInviewUrl() {
        // The list is created before the try so the normal paths can return it, even empty; a
        // broken path discards it and returns null. Example: dc.inview null gives an empty list,
        // while an empty adInfo gives null.
        final List<String> inviewUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.DcBean.InviewBean> inviews = result.getAdInfo().get(0).getDc().getInview();
            // A null or empty inview list leaves the result empty rather than null.
            if (inviews != null && inviews.size() > 0) {
                for (int i = 0; i < inviews.size(); i++) {
                    final ResultBean.AdInfoBean.DcBean.InviewBean info = inviews.get(i);
                    // Null entries and null or empty urls (TextUtils.isEmpty) are skipped while
                    // order is kept, so entries with urls a, null entry, "" and b yield [a, b].
                    if (info != null) {
                        final String url = info.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            inviewUrls.add(url);
                        }
                    }
                }
            }
            return inviewUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取打底广告-dc_show
     */
    public List<String> getDcShowUrl() {
        // Same flow as getDcInviewUrl over dc.show: an empty list when show is null or empty, null
        // when result, adInfo[0] or dc is missing.
        final List<String> showUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.DcBean.ShowBean> shows = result.getAdInfo().get(0).getDc().getShow();
            if (shows != null && shows.size() > 0) {
                for (int i = 0; i < shows.size(); i++) {
                    final ResultBean.AdInfoBean.DcBean.ShowBean info = shows.get(i);
                    if (info != null) {
                        final String url = info.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            showUrls.add(url);
                        }
                    }
                }
            }
            return showUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取打底广告-dc_click
     */
    public List<String> getDcClickUrl() {
        // Same flow as getDcInviewUrl over dc.click, skipping null entries and empty urls, with
        // the same empty-list and null outcomes.
        final List<String> clickUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.DcBean.ClickBean> clicks = result.getAdInfo().get(0).getDc().getClick();
            if (clicks != null && clicks.size() > 0) {
                for (int i = 0; i < clicks.size(); i++) {
                    final ResultBean.AdInfoBean.DcBean.ClickBean info = clicks.get(i);
                    if (info != null) {
                        final String url = info.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            clickUrls.add(url);
                        }
                    }
                }
            }
            return clickUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取Item广告-sub_dc_inview
     */
    public List<String> getSubDcInviewUrl() {
        // Reaches subDc through getItmeBean, whose exceptions land in this catch and give null.
        // Unlike the dc readers, entries are not null-checked: a null entry throws inside the loop
        // and the catch returns null, dropping urls already gathered. Example: entries [url a,
        // null] return null, not [a].
        final List<String> inviewUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.ItemBean.SubDcBean.InviewBeanX> inviews = getItmeBean().getSubDc().getInview();
            if (inviews != null && inviews.size() > 0) {
                for (int i = 0; i < inviews.size(); i++) {
                    final String url = inviews.get(i).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        inviewUrls.add(url);
                    }
                }
            }
            return inviewUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取Item广告-sub_dc_show
     */
    public List<String> getSubDcShowUrl() {
        // Same flow as getSubDcInviewUrl over subDc.show, including the null return when any entry
        // in the list is null.
        final List<String> showUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.ItemBean.SubDcBean.ShowBeanX> shows = getItmeBean().getSubDc().getShow();
            if (shows != null && shows.size() > 0) {
                for (int i = 0; i < shows.size(); i++) {
                    final String url = shows.get(i).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        showUrls.add(url);
                    }
                }
            }
            return showUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取Item广告-sub_dc_click
     */
    public List<String> getSubDcClickUrl() {
        // Same flow as getSubDcInviewUrl over subDc.click; empty or null urls are skipped, while a
        // null entry makes the whole result null.
        final List<String> clickUrls = new ArrayList<String>();
        try {
            final List<ResultBean.AdInfoBean.ItemBean.SubDcBean.ClickBeanX> clicks = getItmeBean().getSubDc().getClick();
            if (clicks != null && clicks.size() > 0) {
                for (int i = 0; i < clicks.size(); i++) {
                    final String url = clicks.get(i).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        clickUrls.add(url);
                    }
                }
            }
            return clickUrls;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Has no guard of its own: throws NullPointerException when result, adInfo, adInfo[0] or item
     * is null, and IndexOutOfBoundsException when either list is empty. The getSubDc*Url readers
     * depend on their own catch to turn this into null.
     */
    public ResultBean.AdInfoBean.ItemBean getItmeBean() {
        return result.getAdInfo().get(0).getItem().get(0);
    }
}
