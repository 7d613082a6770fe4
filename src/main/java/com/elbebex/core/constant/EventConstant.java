/*
 * Holds the settings for event tracking: report levels, foreground and background flags, storage
 * sources, request endpoints and IDs, and event names. The static block runs once, when the class
 * is first initialized. It fills two shared lists: levels with the first three report levels, and
 * DefaultEvents with all seven event names.
 */
package com.elbebex.core.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点数据的配置常量
 */
public class EventConstant {

    public static final int LEVEL_INS = 1;   //每次都上报
    public static final int LEVEL_WIFI = 2;   //wifi下上报
    public static final int LEVEL_OFFLINE = 3;   //离线上报
    public static final int LEVEL_ONCE = 4;   //只上报一次
    public static final int LEVEL_DELETE = 5;   //处理完成删除数据


    public static final String OP_ALL = "1";

    public static final int FORCE_GROUND = 1;  //前台
    public static final int BACK_GROUND = 2;  //后台
    public static final int TYPE_BACKGROUND = 0 ;//后台替换

    public static final int NONE_GROUND = -1;  //无所谓

    /**
     * Used only as a namespace. Its fields are compile-time constants, so callers read
     * EventConstant.SAVE_SOURCR.DB directly.
     */
    public class SAVE_SOURCR {
        public static final int DB = 0;
        public static final int SP = 1;
    }

    public class REQUEST {
        public static final String CONFIG_PID = "06001001";
        public static final String CONFIG_URL = "http://config.example/alps/fcompb.pgs";
        public static final String ALPS_URL = "dc/fcompb.pgs";
        public static final String TEST_URL = "http://events.example/";
        public static final String EVENT_URL = "http://events.example/alpsmda/fcompb.pgs";
        public static final String EVENT_PID = "00500201";

        /**
         * Each endpoint's suffix matches a level name (INS, ONCE, WIFI, OFFLINE). LEVEL_DELETE has
         * no endpoint here.
         */
        public static final String EVENT_URL_INS = "http://dc-a.example/dc/fcompb.pgs";
        public static final String EVENT_URL_ONCE = "http://dc-g.example/dc/fcompb.pgs";
        public static final String EVENT_URL_WIFI = "http://dc-c.example/dc/fcompb.pgs";
        public static final String EVENT_URL_OFFLINE = "http://dc-e.example/dc/fcompb.pgs";
    }

    public class EVENTS {
        public static final String INSTALLDEVICE = "installdevice";
        public static final String ACTIVEUSER = "activeuser";
        public static final String APPOPEN = "appopen";
        public static final String WIFICONN = "wificonnect";
        public static final String KEYWIFICONN = "keywificonnect";
        public static final String JUMPTOFEED = "jumptofeed";
        public static final String FEED = "feed_pv_src";
    }

    /**
     * Both lists are public, static and not final, so any caller can replace or change them at
     * runtime.
     */
    public static List<Integer> levels = new ArrayList<Integer>();
    public static List<String> DefaultEvents = new ArrayList<String>();

    static {
        // Only levels 1, 2 and 3 are added. LEVEL_ONCE (4) and LEVEL_DELETE (5) are left out of
        // levels.
        levels.add(EventConstant.LEVEL_INS);
        levels.add(EventConstant.LEVEL_WIFI);
        levels.add(EventConstant.LEVEL_OFFLINE);


        // Names are added in the order they are declared, so DefaultEvents.get(0) is
        // "installdevice" and get(6) is "feed_pv_src".
        DefaultEvents.add(EventConstant.EVENTS.INSTALLDEVICE);
        DefaultEvents.add(EventConstant.EVENTS.ACTIVEUSER);
        DefaultEvents.add(EventConstant.EVENTS.APPOPEN);
        DefaultEvents.add(EventConstant.EVENTS.WIFICONN);
        DefaultEvents.add(EventConstant.EVENTS.KEYWIFICONN);
        DefaultEvents.add(EventConstant.EVENTS.JUMPTOFEED);
        DefaultEvents.add(EventConstant.EVENTS.FEED);
    }
}
