package com.elbebex.webview.event.model;

/**
 * An event of one web view: a type and what goes with it. Types used: 1 page started (url),
 * 3 page finished (url), 4 progress (Integer), 6 receive error, 7 received title, 10/11 show/hide
 * the option menu, 12/13 show/hide the action bar, 40/41/42 news init/images/command (JSONObject),
 * 201 a page's own event (Map).
 */
public class WebViewEvent {
    public static final int EVENT_ON_PAGE_STARTED = 1;
    public static final int EVENT_ON_PAGE_FINISHED = 3;
    public static final int EVENT_ON_PROGRESS_CHANGED = 4;
    public static final int EVENT_ON_RECEIVE_ERROR = 6;
    public static final int EVENT_ON_RECEIVED_TITLE = 7;
    public static final int EVENT_SHOW_OPTION_MENU = 10;
    public static final int EVENT_HIDE_OPTION_MENU = 11;
    public static final int EVENT_SHOW_ACTION_BAR = 12;
    public static final int EVENT_HIDE_ACTION_BAR = 13;
    public static final int EVENT_PAGE_DISPATCH = 201;

    private final int type;
    private final Object extra;

    public WebViewEvent(int type, Object extra) {
        this.type = type;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public Object getExtra() {
        return extra;
    }
}
