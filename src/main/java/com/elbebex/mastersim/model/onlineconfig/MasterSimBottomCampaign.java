package com.elbebex.mastersim.model.onlineconfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Online config item "bottomTab".
 */
public class MasterSimBottomCampaign extends OnlineConfigItem {

    private List<FooterItem> footerItems = new ArrayList<>();

    @Override
    protected void parse(JSONObject data) {
        JSONArray items = data.optJSONArray("footerItems");
        if (items != null) {
            List<FooterItem> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    list.add(new FooterItem(item));
                }
            }
            footerItems = list;
        }
    }

    public List<FooterItem> getFooterItems() {
        return footerItems;
    }

    /**
     * One button of the bottom bar.
     */
    public static class FooterItem {
        private final String txt;
        private final String iconDefault;
        private final String iconSelected;
        private final String redirectionH;
        private final String display;
        private final String reminder;

        FooterItem(JSONObject item) {
            txt = item.optString("txt");
            iconDefault = item.optString("iconDefault");
            iconSelected = item.optString("iconSelected");
            redirectionH = item.optString("redirectionH");
            display = item.optString("display");
            reminder = item.optString("reminder");
        }

        public String getTxt() {
            return txt;
        }

        public String getIconDefault() {
            return iconDefault;
        }

        public String getIconSelected() {
            return iconSelected;
        }

        public String getRedirectionH() {
            return redirectionH;
        }

        public String getDisplay() {
            return display;
        }

        public String getReminder() {
            return reminder;
        }
    }
}
