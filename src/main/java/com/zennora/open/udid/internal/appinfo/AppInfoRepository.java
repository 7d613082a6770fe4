package com.zennora.open.udid.internal.appinfo;

/**
 * AppInfo 存储器
 */
public interface AppInfoRepository {

    /**
     * 填充AppInfo列表
     *
     * @param appInfoList
     */
    void build(AppInfoList appInfoList);

    /**
     * 更新AppInfo列表
     *
     * @param appInfoList
     */
    void update(AppInfoList appInfoList);

    /**
     * 清空
     */
    void clear();
}
