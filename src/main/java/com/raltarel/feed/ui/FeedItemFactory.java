/*
 * Turns feed records into model items and builds the cell views that show them, all as one
 * ViewCreator. parseItem wraps the JSON in a FeedInfo and picks a concrete item class through an
 * ordered chain of category and template tests. It fills that class's own fields, then the fields,
 * tracking data and visibility shared by every kind. createView picks a cell by the pair of view
 * type and item type, and createItemView picks the view for one entry of a small-video card. The
 * hidden types read at construction decide which parsed items are marked invisible.
 */
package com.raltarel.feed.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;
import app.common.handler.AppContext;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.comment.ui.cells.CommentCenterCell;
import com.raltarel.feed.comment.ui.cells.CommentItemCell;
import com.raltarel.feed.comment.ui.cells.EmptyCommentCell;
import com.raltarel.feed.comment.ui.cells.LoadMoreCell;
import com.raltarel.feed.model2.AppInfo2;
import com.raltarel.feed.model2.FeedInfo;
import com.raltarel.feed.model2.VideoInfo;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.CardListItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.model.TimerItem;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.cells.BigImagePhotoSumCell;
import com.raltarel.feed.ui.cells.CoverTitleCell;
import com.raltarel.feed.ui.cells.DownloadAttachCell;
import com.raltarel.feed.ui.cells.HotSmallVideoCell;
import com.raltarel.feed.ui.cells.InfoCell;
import com.raltarel.feed.ui.cells.LastReadCell;
import com.raltarel.feed.ui.cells.LoadMoreView;
import com.raltarel.feed.ui.cells.MultiImageCell;
import com.raltarel.feed.ui.cells.RelateHeadCell;
import com.raltarel.feed.ui.cells.RelateItemCell;
import com.raltarel.feed.ui.cells.RelateTextCell;
import com.raltarel.feed.ui.cells.RelateTitleCell;
import com.raltarel.feed.ui.cells.RightImageCell;
import com.raltarel.feed.ui.cells.SmallImagePhotoSumCell;
import com.raltarel.feed.ui.cells.UnsupportedCell;
import com.raltarel.feed.ui.cells.VideoAdCell;
import com.raltarel.feed.ui.cells.VideoAdCell2;
import com.raltarel.feed.ui.cells.VideoBigImageCell;
import com.raltarel.feed.ui.cells.VideoExpandCell;
import com.raltarel.feed.ui.cells.VideoInfoView;
import com.raltarel.feed.ui.cells.VideoPlayerCell;
import com.raltarel.feed.ui.cells.VideoSmallImageCell;
import com.raltarel.feed.ui.componets.SmallVideoAdItemView;
import com.raltarel.feed.ui.componets.SmallVideoItemView;
import com.raltarel.feed.bridge.ViewRegistry.ViewCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FeedItemFactory implements ViewCreator {

    /**
     * Data types whose items parseItem marks invisible. Read once in the constructor, so this
     * instance does not see later changes to the setting; null turns the check off.
     */
    private int[] hiddenTypes;

    public FeedItemFactory(Context context) {
        hiddenTypes = FeedSettings.getDtypeH5();
    }

    /**
     * Picks a cell first by view-type group (1 and 3 share one table, 2 and 4 each have their own)
     * and then by itemType, so one itemType can map to different cells: 103 gives
     * BigImagePhotoSumCell under view type 1 but VideoAdCell under 2. Any pair not listed, such as
     * view type 2 with item type 114, falls through to UnsupportedCell, so the result is never
     * null.
     */
    @Override
    public View createView(Context context, int itemType, int viewType) {
        ViewGroup v = null;
        if (viewType == 1 || viewType == 3) {
            if (itemType == 102 || itemType == 113) {
                v = new MultiImageCell(context);
            } else if (itemType == 125 || itemType == 101) {
                v = new SmallImagePhotoSumCell(context);
            } else if (itemType == 104) {
                v = new VideoSmallImageCell(context);
            } else if (itemType == 103 || itemType == 130) {
                v = new BigImagePhotoSumCell(context);
            } else if (itemType == 129) {
                v = new HotSmallVideoCell(context);
            } else if (itemType == 105 || itemType == 108 || itemType == 122) {
                v = new VideoBigImageCell(context);
            } else if (itemType == 114 || itemType == 123) {
                v = new VideoPlayerCell(context);
            } else if (itemType == 124 || itemType == 100) {
                v = new InfoCell(context);
            } else if (itemType == 299) {
                v = new LastReadCell(context);
            } else if (itemType == 298) {
                v = new LoadMoreView(context);
            } else if (itemType == 107 || itemType == 111) {
                v = new DownloadAttachCell(context);
            } else if (itemType == 119) {
                v = new VideoAdCell2(context);
            }
        } else if (viewType == 4) {
            // Item types 123, 103, 102 and 101 all get a CoverTitleCell built with false.
            if (itemType == 123) {
                v = new CoverTitleCell(context, false);
            } else if (itemType == 103 || itemType == 102 || itemType == 101) {
                v = new CoverTitleCell(context, false);
            }
        } else if (viewType == 2) {
            if (itemType == 297) {
                v = new RelateHeadCell(context);
            } else if (itemType == 124 || itemType == 100) {
                v = new RelateTitleCell(context);
            } else if (itemType == 125 || itemType == 101) {
                v = new RightImageCell(context);
            } else if (itemType == 102) {
                v = new RelateTextCell(context);
            } else if (itemType == 104) {
                v = new RelateItemCell(context);
            } else if (itemType == 103) {
                v = new VideoAdCell(context);
            } else if (itemType == 105) {
                v = new VideoBigImageCell(context);
            } else if (itemType == 1) {
                v = new CommentItemCell(context);
            } else if (itemType == 4) {
                v = new LoadMoreCell(context);
            } else if (itemType == 2) {
                v = new EmptyCommentCell(context);
            } else if (itemType == 3) {
                v = new CommentCenterCell(context);
            } else if (itemType == 296) {
                v = new VideoExpandCell(context);
            } else if (itemType == 295) {
                v = new VideoInfoView(context);
            }
        }
        if (v == null) {
            v = new UnsupportedCell(context);
        }
        return v;
    }

    /**
     * Branches are tested in order and the first match wins, so precedence matters: a native
     * category 3 record becomes a VideoItem2 even with template 123, and an ad (category 2) with
     * template 129 goes to the ad branch, never the card branch. The only null return is a
     * template 129 record with no sub-items.
     */
    @Override
    public FeedItem parseItem(String json) {
        FeedInfo info = new FeedInfo(json);
        FeedItem item;

        if (info.isNative() && info.getCategory() == 3) { // videos
            VideoItem2 videoItem = new VideoItem2();
            item = videoItem;
            item.setType(1);
            videoItem.setPlayCount(info.getFirstVideoPlayCount());
            videoItem.setSourceUrl(info.getFirstVideoSrc());
            videoItem.setDuration(info.getFirstVideoDuration());
            // size is given in MB
            videoItem.setSize((long) (info.getFirstVideoSize() * 1024 * 1024));
            item.setAuthor(info.getAuthor());
        } else if (info.isNative() && info.getCategory() == 11) {
            FeedItem3 item3 = new FeedItem3();
            item = item3;
            item.setType(2);
            item.setFromId(info.getSource());
            item3.setImageCount(info.getImgCount());
        } else if (info.getTemplate() == 123 && info.getCategory() != 2) { // videos
            SimpleItem videoItem = new SimpleItem();
            item = videoItem;
            item.setType(3);
            videoItem.setPlayCount(info.getFirstVideoPlayCount());
            videoItem.setSourceUrl(info.getFirstVideoSrc());
            videoItem.setDuration(info.getFirstVideoDuration());
            // Example: a size of 2.5 becomes 2.5 × 1048576 = 2621440; the cast drops any fraction
            // of a byte.
            videoItem.setSize((long) (info.getFirstVideoSize() * 1024 * 1024));
            item.setAuthor(info.getAuthor());
        } else if (info.getCategory() == 2) { // ads
            AppAdItem appAdItem;
            // A plain AppAdItem is used only when the template is none of 108, 119, 122, 123 and
            // the record has no video source. Otherwise the video item subclass is built, and
            // appAdItem and item point at the same object, so the ad fields below land on it too.
            if (info.getTemplate() != 108 && info.getTemplate() != 119 && info.getTemplate() != 122 && info.getTemplate() != 123 && TextUtils.isEmpty(info.getFirstVideoSrc())) {
                appAdItem = new AppAdItem();
                item = appAdItem;
                Author author = info.getAuthor();
                // With no author, a new Author named with the landing URL is created, so the ad
                // item always carries an author.
                if (author == null) {
                    author = new Author();
                    author.setName(info.getLandingUrl());
                }
                item.setAuthor(author);
            } else {
                com.raltarel.feed.model.VideoItem videoItem = new com.raltarel.feed.model.VideoItem();
                appAdItem = videoItem;
                item = videoItem;
                videoItem.setPlayCnt(info.getFirstVideoPlayCount());
                videoItem.setSrc(info.getFirstVideoSrc());
                videoItem.setDura(info.getFirstVideoDuration());
                videoItem.setSize((long) (info.getFirstVideoSize() * 1024 * 1024));
                item.setAuthor(info.getAuthor());
            }
            item.setType(4);
            // Template 119 always gets a fresh attach: action 202 maps to type "3", anything else
            // to "1". Other templates reuse the parsed attach, with its dist set from the first
            // dist value.
            if (info.getTemplate() == 119) {
                ActionAttach actionAttach = new ActionAttach();
                if (info.getFirstAction() == 202) {
                    actionAttach.setBtnType("3");
                } else {
                    actionAttach.setBtnType("1");
                }
                appAdItem.setAttach(actionAttach);
            } else if (info.getFirstAttach() != null) {
                ActionAttach actionAttach = info.getFirstAttach();
                actionAttach.setDist(info.getFirstDist());
                appAdItem.setAttach(actionAttach);
            }
            appAdItem.setActionType(info.getFirstAction());
            appAdItem.setDownloadUrl(info.getFirstDlUrl());
            appAdItem.setDownloadText(info.getFirstDlText());
            appAdItem.setDownloadBtnText(info.getFirstButtonText());
            appAdItem.setMd5(info.getFirstDownloadMd5());
            appAdItem.setAdsId(info.getExtKey());
            AppInfo2 appInfo2 = info.getFirstApp();
            if (appInfo2 != null) {
                appAdItem.setName(appInfo2.getName());
                appAdItem.setIcon(appInfo2.getIcon());
                appAdItem.setPkg(appInfo2.getPkg());
                // Installation is checked once, at parse time, for the package named in the
                // record; a later install or removal does not update the flag.
                appAdItem.setInstalled(PackageUtils2.isPackageInstalled(AppContext.getContext(), appAdItem.getPkg()));
            }
        } else if (info.getTemplate() == 129) { // small video
            // The card is created before the empty check, but a missing or empty list returns null
            // instead of an item.
            List<com.raltarel.feed.model2.FeedItem> list = info.getItems();
            CardListItem cardListItem = new CardListItem();
            item = cardListItem;
            if (list == null || list.size() <= 0) {
                return null;
            }
            ArrayList<SimpleItem> simpleItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                com.raltarel.feed.model2.FeedItem feedItem2 = list.get(i);
                if (feedItem2.getCategory() != 2) { // skip ads
                    SimpleItem simpleItem = new SimpleItem();
                    // A non-ad sub-item with no video source is still added, holding only type 3
                    // and none of the fields set below.
                    simpleItem.setType(3);
                    VideoInfo videoInfo = feedItem2.getVideo();
                    if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getSrc())) {
                        simpleItem.setPlayCount(videoInfo.getPlayCount());
                        simpleItem.setSourceUrl(videoInfo.getSrc());
                        simpleItem.setDuration(videoInfo.getDuration());
                        simpleItem.setSize((long) (info.getFirstVideoSize() * 1024 * 1024));
                        simpleItem.setAuthor(feedItem2.getAuthor());
                        simpleItem.setId(feedItem2.getItemId());
                        simpleItem.setTitle(feedItem2.getTitle());
                        simpleItem.setUrl(feedItem2.getUrl());
                        simpleItem.setDeeplinkUrl(feedItem2.getDeeplinkUrl());
                        // Sub-item images are copied only when the outer record reports a positive
                        // first image size.
                        if (info.getFirstImgSize() > 0) {
                            for (FeedTag tag : feedItem2.getImgs()) {
                                simpleItem.addImage(tag.getUrl());
                            }
                        }
                        simpleItem.setTemplate(info.getTemplate());
                        simpleItem.setComment(feedItem2.getComment());
                        // Per-item times go through parseDate, so a missing or malformed time
                        // becomes 0.
                        long ct = parseDate(feedItem2.getFeedTime());
                        simpleItem.setFeedTime(ct);
                        simpleItem.setTags(feedItem2.getTags());
                        simpleItem.addTrackingInfo(feedItem2.getSubDc());
                        simpleItem.recInfo = feedItem2.getRecInfo();
                        simpleItem.token = feedItem2.getToken();
                    }
                    simpleItems.add(simpleItem);
                }
            }
            // Type 10 is set only when at least one non-ad sub-item was kept; if every sub-item
            // was an ad, the card gets no items.
            if (simpleItems.size() > 0) {
                cardListItem.setItems(simpleItems);
                item.setType(10);
            }

        } else if (info.getCategory() == 33) { // time task
            TimerItem timerItem = new TimerItem();
            item = timerItem;
            item.setType(9);
            // Presetting template 104 stops the shared step below from replacing it with the
            // record's template.
            item.setTemplate(104);
            // nextInt(60) gives 0 to 59, so the duration runs from 180000 to 239000 ms; for
            // example 17 gives 17000 + 180000 = 197000 ms, about 3 min 17 s.
            timerItem.setDuration(new Random().nextInt(60) * 1000 + 3 * 60 * 1000L);

        } else if (info.getCategory() == 21) {
            // wenda
            item = new ArticleItem();
            item.setType(5);
        } else if (info.getFirstUrl() != null && info.getFirstUrl().startsWith("https://www.zhimawenda.com")) {
            item = new ArticleItem();
            item.setType(5);

        } else {
            // Any record not matched above becomes a plain article of type 0.
            item = new ArticleItem();
            item.setType(0);
        }
        // Shared fields for every branch follow. An item that already set its own template keeps
        // it.
        item.setId(cleanSource(info.getId()));
        item.setTitle(info.getFirstTitle());
        item.setUrl(info.getFirstUrl());
        item.setDeeplinkUrl(info.getFirstDeeplink());
        if (info.getFirstImgSize() > 0) {
            for (FeedTag tag : info.getImgs()) {
                item.addImage(tag.getUrl());
            }
        }
        if (item.getTemplate() == 0)
            item.setTemplate(info.getTemplate());
        item.setComment(info.getFirstComment());
        item.setDislikes(info.getNewDislikes());
        long ct = parseDate(info.getFirstFeedTime());
        item.setFeedTime(ct);
        ct = parseDate(info.getFirstPubTime());
        item.setPubTime(ct);
        item.setTags(info.getFirstTags());
        item.recInfo = info.getRecInfo();
        item.token = info.getToken();
        // Template 129 cards are left out here because each of their SimpleItems already took its
        // own sub-item tracking data in the card branch.
        if (info.getTemplate() != 129) {
            item.addTrackingInfo(info.getDc());
            if (!AndroidUtils.isEmpty(info.getItems())) { // 多item 的dc参数合并到最外层dc
                for (com.raltarel.feed.model2.FeedItem feedItem : info.getItems()) {
                    item.addTrackingInfo(feedItem.getSubDc());
                }
            }
        }
        // The type set in each branch is replaced here by the record's own type, so the branch
        // values last only until this point.
        item.setType(info.getType());
        // An item is hidden when its data type equals any configured hidden type; the loop stops
        // at the first match.
        if (hiddenTypes != null) {
            for (int ttype : hiddenTypes) {
                if (ttype == item.getDatatype()) {
                    item.setVisible(false);
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Decodes the percent-encoded id and keeps only the part before the first '@'. For example
     * "a1%40b" decodes to "a1@b" and returns "a1". An id with no '@' comes back decoded in full,
     * and null or empty gives null.
     */
    private static String cleanSource(String source) {
        if (source == null || source.length() == 0) {
            return null;
        }
        source = Uri.decode(source);
        int index = source.indexOf('@');
        if (index == -1) {
            return source;
        }
        return source.substring(0, index);
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" form into epoch milliseconds in the formatter's default
     * time zone. Null, empty or unparseable input yields 0; the unparseable case also logs the
     * error. Building a new formatter on each call keeps calls from sharing its mutable state.
     */
    private long parseDate(String datepub) {
        if (datepub == null || datepub.length() == 0) {
            return 0L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        long ctime = 0;
        try {
            Date date = sdf.parse(datepub);
            ctime = date.getTime();
        } catch (ParseException e) {
            Logger.error(e);
        }
        return ctime;
    }

    /**
     * Ad entries of a small-video card get the ad view; every other entry, null included, gets the
     * plain item view.
     */
    @Override
    public View createItemView(Context context, FeedItem2 item) {
        if (item instanceof AppAdItem) {
            return new SmallVideoAdItemView(context);
        }
        return new SmallVideoItemView(context);
    }

    /**
     * Both type lists hold a single -1 entry rather than listing the types that createView
     * handles.
     */
    @Override
    public int[] getViewTypes() {
        return new int[]{-1};
    }

    @Override
    public int[] getItemTypes() {
        return new int[]{-1};
    }
}
