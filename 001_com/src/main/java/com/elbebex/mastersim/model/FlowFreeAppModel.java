package com.elbebex.mastersim.model;

import com.protocol.api.message.FlowFreeAppInfo;

import com.elbebex.mastersim.model.entitiy.FlowFreeAppEntity;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;

import io.requery.o.q;
import io.requery.o.x;
import io.requery.p.b_2;
import io.requery.p.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the list of flow-free apps in the FlowFreeAppEntity table.
 */
public class FlowFreeAppModel {

    private b_2<Object> database;

    public FlowFreeAppModel(b_2<Object> database) {
        this.database = database;
    }

    public void clearFlowFreeAppCache() {
        // Exceptions are logged and swallowed, so callers cannot tell a failed clear from a
        // successful one.
        try {
            database.a(FlowFreeAppEntity.class).get().value();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public g_2<Boolean> clearFlowFreeAppCacheObservable() {
        // Always emits true, because clearFlowFreeAppCache never throws.
        return g_2.p(emitter -> {
            clearFlowFreeAppCache();
            emitter.d(true);
            emitter.a();
        });
    }

    public g_2<List<FlowFreeAppEntity>> getFlowFreeAppCache() {
        return g_2.p(emitter -> {
            x query = database.b(FlowFreeAppEntity.class);
            // Rows come back ordered by DISPLAY_ORDER, the value copied from each FlowFreeAppInfo
            // on save.
            query.p(FlowFreeAppEntity.DISPLAY_ORDER.Z());
            c_2 result = (c_2) ((q) query).get();
            emitter.d(result.e0());
            emitter.a();
        });
    }

    public g_2<Iterable<FlowFreeAppEntity>> saveFlowFreeAppCache(List<FlowFreeAppInfo> appList) {
        List<FlowFreeAppEntity> flowFreeAppEntityList = new ArrayList<>();

        // A null or empty list is not an error; an empty list is passed to the database. Existing
        // rows are not cleared here.
        if (appList != null && appList.size() > 0) {
            for (FlowFreeAppInfo info : appList) {
                FlowFreeAppEntity flowFreeAppEntity = new FlowFreeAppEntity();

                flowFreeAppEntity.setAppIcon(info.getAppIcon());
                flowFreeAppEntity.setAppLink(info.getAppLink());
                flowFreeAppEntity.setAppName(info.getAppName());
                flowFreeAppEntity.setAppScheme(info.getAppScheme());
                flowFreeAppEntity.setDisplayOrder(info.getDisplayOrder());
                flowFreeAppEntity.setAppStatus(info.getAppStatus());

                flowFreeAppEntityList.add(flowFreeAppEntity);
            }
        }

        return database.n(flowFreeAppEntityList).i();
    }
}
