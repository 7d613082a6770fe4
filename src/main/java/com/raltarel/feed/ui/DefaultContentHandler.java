/*
 * Turns feed JSON records into typed feed items and builds the views that display them, as the
 * content handler plugged into ContentManager. createItem parses one record through FeedCdsBean,
 * picks an item class and numeric type from its category, template and native flag, then fills the
 * fields every item shares. createCell maps a category and template pair to a cell view and falls
 * back to DefaultCell, so it never returns null. createPage picks the full-page view by item
 * class. The only state is the H5 source-type list, read once when the handler is built and used
 * by every createItem call.
 */
package com.raltarel.feed.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.common.base.Logger;
import com.raltarel.core.android.BLPackageManager;
import com.raltarel.core.android.BLUtils;
import app.common.handler.AppContext;
import com.raltarel.feed.FeedConfig;
import com.raltarel.feed.comment.ui.cells.CommentCell;
import com.raltarel.feed.comment.ui.cells.CommentEmptyCell;
import com.raltarel.feed.comment.ui.cells.CommentErrorCell;
import com.raltarel.feed.comment.ui.cells.CommentLoadingCell;
import com.raltarel.feed.manager.ContentManager;
import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.AdVideoItem;
import com.raltarel.feed.model.AttachItem;
import com.raltarel.feed.model.AuthorItem;
import com.raltarel.feed.model.ExtFeedItem;
import com.raltarel.feed.model.FeedHotSmallVideoItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.GalleyItem;
import com.raltarel.feed.model.H5VideoItem;
import com.raltarel.feed.model.ImageItem;
import com.raltarel.feed.model.NewsItem;
import com.raltarel.feed.model.SmallVideoItem;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.task.cds.AdApk;
import com.raltarel.feed.task.cds.FeedCdsBean;
import com.raltarel.feed.task.cds.FeedCdsItemBean;
import com.raltarel.feed.task.cds.VideoBean;
import com.raltarel.feed.ui.cells.DefaultCell;
import com.raltarel.feed.ui.cells.DownloadCell;
import com.raltarel.feed.ui.cells.HotSmallVideoCell;
import com.raltarel.feed.ui.cells.LastReadCell;
import com.raltarel.feed.ui.cells.LoadingCell;
import com.raltarel.feed.ui.cells.NoPicCell;
import com.raltarel.feed.ui.cells.OneBigPicCell;
import com.raltarel.feed.ui.cells.OneBigPicVideoCell;
import com.raltarel.feed.ui.cells.OnePicCell;
import com.raltarel.feed.ui.cells.OnePicVideoCell;
import com.raltarel.feed.ui.cells.RelateHeadCell;
import com.raltarel.feed.ui.cells.RelateNoPicCell;
import com.raltarel.feed.ui.cells.RelateOneBigPicCell;
import com.raltarel.feed.ui.cells.RelateOnePicCell;
import com.raltarel.feed.ui.cells.RelateOnePicVideoCell;
import com.raltarel.feed.ui.cells.RelateThreePicCell;
import com.raltarel.feed.ui.cells.SmallVideoCell;
import com.raltarel.feed.ui.cells.ThreePicCell;
import com.raltarel.feed.ui.cells.VideoAdCell;
import com.raltarel.feed.ui.cells.VideoCell;
import com.raltarel.feed.ui.cells.VideoDetailHeaderInfoCell;
import com.raltarel.feed.ui.cells.VideoExpandCell;
import com.raltarel.feed.ui.componets.SmallVideoAdItemView;
import com.raltarel.feed.ui.componets.SmallVideoItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DefaultContentHandler implements ContentManager.IContentHandler {

    /**
     * Read once, during construction, from FeedConfig. A null value means no item is ever switched
     * to non-native in createItem.
     */
    private int[] h5ContentSourceTypes = FeedConfig.getH5ContentSouceType();

    /**
     * The context argument is ignored, so the handler keeps no reference to it.
     */
    public DefaultContentHandler(Context ctx) {
    }

    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string. It returns 0 for null or
     * empty input, and also when parsing fails, in which case the exception is logged first. The
     * formatter is built on each call, so no formatter state is shared between calls.
     */
    private long parseFeedTime(String date) {
        if (date == null || date.length() == 0) {
            return 0L;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        try {
            return formatter.parse(date).getTime();
        } catch (ParseException e) {
            Logger.e(e);
        }
        return 0;
    }

    @Override
    public ExtFeedItem createItem(String json) {
        FeedCdsBean cdsBean = new FeedCdsBean(json);
        ExtFeedItem item = null;
        if (cdsBean.isNative() && cdsBean.getCategory() == 3) {
            item = new VideoItem();
            item.setType(1);
            ((VideoItem) item).setPlayCount(cdsBean.getPlayCnt());
            ((VideoItem) item).setVideoUrl(cdsBean.getVideoUrl());
            ((VideoItem) item).setTotalTime(cdsBean.getVideoDura());
            ((VideoItem) item).setSize((long) (cdsBean.getVideoSize() * 1024 * 1024));
            item.setAuther(cdsBean.getAuthor());

        } else if (cdsBean.isNative() && cdsBean.getCategory() == 11) {
            item = new GalleyItem();
            item.setType(2);
            item.setFromId(cdsBean.getFromId());
            ((GalleyItem) item).setGalleryCount(cdsBean.getImgCnt());
        } else if (cdsBean.getTemplate() == 123
                && cdsBean.getCategory() != 2) {
            item = new SmallVideoItem();
            item.setType(3);
            ((SmallVideoItem) item).setPlayCount(cdsBean.getPlayCnt());
            ((SmallVideoItem) item).setVideoUrl(cdsBean.getVideoUrl());
            ((SmallVideoItem) item).setTotalTime(cdsBean.getVideoDura());
            ((SmallVideoItem) item).setSize((long) (cdsBean.getVideoSize() * 1024 * 1024));
            item.setAuther(cdsBean.getAuthor());
        } else if (cdsBean.getCategory() == 2) {
            // Ad records become AdVideoItem when the template is 108, 119, 122 or 123, or when any
            // video URL is present. Otherwise they become a plain AdItem.
            if (cdsBean.getTemplate() == 108
                    || cdsBean.getTemplate() == 119
                    || cdsBean.getTemplate() == 122
                    || cdsBean.getTemplate() == 123
                    || !TextUtils.isEmpty(cdsBean.getVideoUrl())) {
                item = new AdVideoItem();
                ((AdVideoItem) item).setPlayCount(cdsBean.getPlayCnt());
                ((AdVideoItem) item).setVideoUrl(cdsBean.getVideoUrl());
                ((AdVideoItem) item).setTotalTime(cdsBean.getVideoDura());
                ((AdVideoItem) item).setSize((long) (cdsBean.getVideoSize() * 1024 * 1024));
                AuthorItem authorItem = cdsBean.getAuthor();
                item.setAuther(authorItem);
            } else {
                item = new AdItem();
                AuthorItem authorItem = cdsBean.getAuthor();
                // A plain ad with no author gets a placeholder author named after the ad source,
                // so later code sees a non-null author.
                if (authorItem == null) {
                    authorItem = new AuthorItem();
                    authorItem.setName(cdsBean.getAdSource());
                }
                item.setAuther(authorItem);
            }
            // Both ad classes share type 4. The AdItem casts below run on whichever object was
            // created above.
            item.setType(4);

            if (cdsBean.getTemplate() == 119) {
                AttachItem attachItem = new AttachItem();
                // Template 119 always gets a fresh attach item: button type "3" when the action is
                // 202, otherwise "1". Other templates reuse the bean's attach item only if one
                // exists, adding the phone number to it.
                attachItem.setBtnType((cdsBean.getAction() == 202 ? "3"
                        : "1"));
                ((AdItem) item).setAttachItem(attachItem);
            } else {
                if (cdsBean.getAttachItem() != null) {
                    AttachItem attachItem = cdsBean.getAttachItem();
                    attachItem.setTel(cdsBean.getTel());
                    ((AdItem) item).setAttachItem(attachItem);
                }

            }
            ((AdItem) item).setActionType(cdsBean.getAction());
            ((AdItem) item).setDownloadUrl(cdsBean.getDownloadUrl());
            ((AdItem) item).setDownloadText(cdsBean.getDownloadText());
            ((AdItem) item).setDownloadBtnTxt(cdsBean.getBtnText());
            ((AdItem) item).setAppMd5(cdsBean.getDownloadMd5());
            ((AdItem) item).setAdSid(cdsBean.getAdSid());

            AdApk adApk = cdsBean.getAdApk();
            if (adApk != null) {
                ((AdItem) item).setAppIcon(adApk.getIcon());
                ((AdItem) item).setAppName(adApk.getName());
                ((AdItem) item).setPackageName(adApk.getPkg());
                ((AdItem) item).setInstalled(BLPackageManager.isAppInstalled(
                        AppContext.getAppContext(), ((AdItem) item).getPackageName()));
            }

        } else if (cdsBean.getTemplate() == 129) {
            item = new FeedHotSmallVideoItem();
            List<FeedCdsItemBean> itemBeans = cdsBean.getItem();
            if (itemBeans != null && itemBeans.size() > 0) {
                ArrayList<SmallVideoItem> smallVideoItems = new ArrayList<SmallVideoItem>();
                for (int index = 0; index < itemBeans.size(); index++) {
                    FeedCdsItemBean itemBean = itemBeans.get(index);
                    // Sub items of category 2 are dropped from the group. A sub item without a
                    // video bean or video source is still added, but with only type 3 set.
                    if (itemBean.getItemCategory() != 2) {
                        SmallVideoItem videoItem = new SmallVideoItem();
                        videoItem.setType(3);
                        VideoBean videoBean = itemBean.getVideo();
                        if (videoBean != null && !TextUtils.isEmpty(videoBean.getSrc())) {
                            videoItem.setPlayCount(videoBean.getPlayCnt());
                            videoItem.setVideoUrl(videoBean.getSrc());
                            videoItem.setTotalTime(videoBean.getDura());
                            // The size comes from the outer record's video size, not from the sub
                            // item.
                            videoItem.setSize((long) (cdsBean.getVideoSize() * 1024 * 1024));
                            videoItem.setAuther(itemBean.getAuthor());
                            videoItem.setID(itemBean.getItemId());
                            videoItem.setTitle(itemBean.getTitle());
                            videoItem.setURL(itemBean.getUrl());
                            videoItem.setDeeplinkUrl(itemBean.getDeeplinkUrl());

                            // images
                            if (cdsBean.getImgSize() > 0) {
                                List<ImageItem> imageItems = itemBean.getImgs();
                                for (ImageItem imageItem : imageItems) {
                                    videoItem.addPic(imageItem.getUrl());
                                }
                            }
                            videoItem.setTemplate(cdsBean.getTemplate());
                            videoItem.setCommentsCount(itemBean.getComment());
                            videoItem.setFeedDate(parseFeedTime(itemBean.getFeedTime()));
                            videoItem.setTags(itemBean.getTags());
                            videoItem.addDcBean(itemBean.getSubDc());
                            videoItem.mRecInfo = itemBean.getRecinfo();
                            videoItem.mToken = itemBean.getToken();
                        }
                        smallVideoItems.add(videoItem);
                    }
                }

                // Type 10 is set only when at least one sub item survived the filter. If none did,
                // the group item keeps its default type but is still returned.
                if (smallVideoItems.size() > 0) {
                    ((FeedHotSmallVideoItem) item).setFeedHotSmallVideos(smallVideoItems);
                    item.setType(10);
                }
            } else {
                // no sub items: treated as no data
                return null;
            }

        } else if (cdsBean.getCategory() == 33) {
            item = new H5VideoItem();
            item.setType(9);
            item.setTemplate(104);
            ((H5VideoItem) item).setTotalTime((new Random().nextInt(60)) * 1000 + 3 * 60 * 1000L);
        } else if (cdsBean.getCategory() == 21) {
            item = new NewsItem();
            item.setType(5);
        } else {
            // A URL starting with this fixed host prefix gets type 5, the same as category 21.
            // Every other fallback record gets type 0.
            if (cdsBean.getUrl() != null
                    && cdsBean.getUrl().startsWith("https://www.zhimawenda.com")) {
                item = new NewsItem();
                item.setType(5);
            } else {
                item = new NewsItem();
                item.setType(0);
            }
        }
        // The fields from here on apply to every item class chosen above.
        item.setID(decodeId(cdsBean.getId()));
        item.setTitle(cdsBean.getTitle());
        item.setURL(cdsBean.getUrl());
        item.setDeeplinkUrl(cdsBean.getDeeplinkUrl());

        // images
        if (cdsBean.getImgSize() > 0) {
            List<ImageItem> imageItems = cdsBean.getImgs();
            for (ImageItem imageItem : imageItems) {
                item.addPic(imageItem.getUrl());
            }
        }
        // A template set earlier is kept; only the H5 video branch sets one, to 104. Every other
        // item takes the record's template.
        if (item.getTemplate() == 0) {
            item.setTemplate(cdsBean.getTemplate());
        }
        item.setCommentsCount(cdsBean.getComment());
        item.setDislike(cdsBean.getNewDislike());
        item.setFeedDate(parseFeedTime(cdsBean.getFeedTime()));
        item.setTags(cdsBean.getTags());
        item.mRecInfo = cdsBean.getRecinfo();
        item.mToken = cdsBean.getToken();
        // Template 129 groups skip the outer and sub-item DC beans here, because each child video
        // already received its own sub-item DC bean in the loop above.
        if (cdsBean.getTemplate() != 129) {
            item.addDcBean(cdsBean.getDc());
            if (!BLUtils.isEmpty(cdsBean.getItem())) {
                for (FeedCdsItemBean itemBean : cdsBean.getItem()) {
                    item.addDcBean(itemBean.getSubDc());
                }
            }
        }
        // The record's source type is stored first, because the loop below compares against it.
        item.setDType(cdsBean.getType());

        if (h5ContentSourceTypes != null) {
            // An item whose source type appears in the configured H5 list is marked non-native.
            // The loop stops at the first match, so duplicate entries in the list are harmless.
            for (int type : h5ContentSourceTypes) {
                if (type == item.getDType()) {
                    item.setNative(false);
                    break;
                }
            }
        }

        return item;
    }

    @Override
    public View createCell(Context context, int template, int category) {
        View view = null;
        // Categories 1 and 3 share one table.
        if (category == 1 || category == 3) {
            if (template == 102
                    || template == 113) {
                view = new ThreePicCell(context);
            } else if (template == 125
                    || template == 101) {
                view = new OnePicCell(context);
            } else if (template == 104) {
                view = new OnePicVideoCell(context);
            } else if (template == 103
                    || template == 130) {
                view = new OneBigPicCell(context);
            } else if (template == 129) {
                view = new HotSmallVideoCell(context);
            } else if (template == 105
                    || template == 108
                    || template == 122) {
                view = new OneBigPicVideoCell(context);
            } else if (template == 114
                || template == 123) {
                view = new VideoCell(context);
            } else if (template == 124
                    || template == 100) {
                view = new NoPicCell(context);
            } else if (template == 299) {
                view = new LastReadCell(context);
            } else if (template == 298) {
                view = new LoadingCell(context);
            } else if (template == 107
                    || template == 111) {
                view = new DownloadCell(context);
            } else if (template == 119) {
                view = new VideoAdCell(context);
            }
        } else if (category == 4) {
            // Every template listed for category 4 gives the same SmallVideoCell with false as its
            // second argument.
            if (template == 123) {
                view = new SmallVideoCell(context, false);
            } else if (template == 103
                    || template == 102
                    || template == 101) {
                view = new SmallVideoCell(context, false);
            }
        } else if (category == 2) {
            // Category 2 mixes related-item cells, comment-state cells (templates 1 to 4) and
            // video-detail cells (295 and 296). Template 105 reuses the same cell class as in
            // categories 1 and 3.
            if (template == 297) {
                view = new RelateHeadCell(context);
            } else if (template == 124
                    || template == 100) {
                view = new RelateNoPicCell(context);
            } else if (template == 125
                    || template == 101) {
                view = new RelateOnePicCell(context);
            } else if (template == 102) {
                view = new RelateThreePicCell(context);
            } else if (template == 104) {
                view = new RelateOnePicVideoCell(context);
            } else if (template == 103) {
                view = new RelateOneBigPicCell(context);
            } else if (template == 105) {
                view = new OneBigPicVideoCell(context);
            } else if (template == 1) {
                view = new CommentCell(context);
            } else if (template == 4) {
                view = new CommentLoadingCell(context);
            } else if (template == 2) {
                view = new CommentEmptyCell(context);
            } else if (template == 3) {
                view = new CommentErrorCell(context);
            } else if (template == 296) {
                view = new VideoExpandCell(context);
            } else if (template == 295) {
                view = new VideoDetailHeaderInfoCell(context);
            }

        }
        // Any pair not matched above, including unknown categories, ends up here, so callers
        // always get a view.
        if (view == null) {
            view = new DefaultCell(context);
        }
        return view;
    }

    @Override
    public View createPage(Context context, FeedItem item) {
        View pageView;
        if (item instanceof AdItem) {
            pageView = new SmallVideoAdItemView(context);
        } else {
            pageView = new SmallVideoItemView(context);
        }
        return pageView;
    }

    @Override
    public int[] getSupportSources() {
        return new int[]{
                -1
        };
    }

    @Override
    public int[] getSupportTemplates() {
        return new int[]{
                -1
        };
    }

    /**
     * URL-decodes the record ID, then keeps only the text before the first '@'. For example,
     * "abc%40x" decodes to "abc@x" and yields "abc", while "abc" is returned as is. Null or empty
     * input gives null, so such items get a null ID.
     */
    private static String decodeId(String encodeId) {
        if (encodeId == null || encodeId.length() == 0) {
            return null;
        }
        String realId = Uri.decode(encodeId);
        int p = realId.indexOf('@');
        if (p == -1) {
            return realId;
        }
        return realId.substring(0, p);
    }
}
