package com.elbebex.mastersim.config;

/**
 * scheme path管理
 */
public class SchemePath {

    /**
     * 每日签到页面
     */
    public static final String USER_REWARD = "userreward";

    /**
     * 登录
     */
    public static final String LOGIN = "login";

    /**
     * 快速登录指导页
     */
    public static final String QUICK_LOGIN_GUIDE = "quickloginguide";

    /**
     * 反馈页面
     */
    public static final String FEEDBACK = "feedback";

    /**
     * 购买流量池页面
     */
    public static final String TRAFFIC_POOL = "trafficpool";


    /**
     * 我的钱包
     */
    public static final String WALLET = "wallet";

    /**
     * 金币商城
     */
    public static final String COIN_STORE = "coinstore";

    /**
     * 系统消息页
     */
    public static final String MESSAGE_CENTER = "messagecenter";
    /**
     * 返回订单状态信息
     */
    public static final String ORDER_STATE = "orderstate";


    /**
     * 幸运抽奖
     */
    public static final String ACTIVITY_CENTER = "activitycenter";


    /**
     * 禁止创建类
     */
    private SchemePath() {
    }

}
