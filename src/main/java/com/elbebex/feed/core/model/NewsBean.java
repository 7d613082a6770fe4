package com.elbebex.feed.core.model;

import com.elbebex.feed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item as a row of a channel's list: how it is laid out, its pictures, the reasons a
 * reader may dislike it and whether it was reported read.
 */
public class NewsBean extends NewsItem {

    public enum LayoutType {
        E_NO_PIC, E_ONE_PIC, E_THREE_PIC, E_BIG_PIC, E_VIDEO_PLAY, E_ONE_PIC_THREE_LINE, E_ONE_PIC_NORMAL,
        E_NO_TITLE, E_DOWNLOAD, E_LOCATION_AD, E_LOCATION_AD_NEW, E_DEEPLINK, E_WECHATAD, E_THREE_PIC_NEW,
        E_VIDEO_PLAY_NEW, E_SERVICE, E_SERVICE_NEW, E_ONE_PIC_VIDEO, E_LAST_READ, E_CITY_WEATHER
    }

    private int type;
    private int sourceType;
    private String url;
    private LayoutType layoutType;
    private boolean smallPicStyle;
    private boolean reported;
    private List<DislikeModel> dislikeReasons;
    private final List<ItemModel> itemModels = new ArrayList<ItemModel>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 0 for items the app made itself (not reported), else the server's. */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The layout given, else one from the title and the number of pictures. */
    public LayoutType getLayoutType() {
        if (layoutType != null) {
            return layoutType;
        }
        if (getTitle() == null || getTitle().isEmpty()) {
            return LayoutType.E_NO_TITLE;
        }
        return getImageUrls().size() >= 3 ? LayoutType.E_THREE_PIC
                : getImageUrls().isEmpty() ? LayoutType.E_NO_PIC : LayoutType.E_ONE_PIC;
    }

    public void setLayoutType(LayoutType layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isSmallPicStyle() {
        return smallPicStyle;
    }

    public void setSmallPicStyle(boolean smallPicStyle) {
        this.smallPicStyle = smallPicStyle;
    }

    public List<DislikeModel> getDislikeReasons() {
        return dislikeReasons;
    }

    public void setDislikeReasons(List<DislikeModel> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    /** The item's changeable values of that type. */
    public List<ItemModel> getItemModels(int modelType) {
        List<ItemModel> models = new ArrayList<ItemModel>();
        for (ItemModel model : itemModels) {
            if (model.getType() == modelType) {
                models.add(model);
            }
        }
        return models;
    }

    public void addItemModel(ItemModel model) {
        itemModels.add(model);
    }

    /** An item needs an id and something to show. */
    public boolean isValid() {
        return getId() != null && (getTitle() != null || !getImageUrls().isEmpty());
    }

    public int getBackgroundResId() {
        return R.drawable.feed_item_bg;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
