/*
 * Keeps a local copy of app entries in the entity store. saveFlowFreeAppCache converts protocol
 * info objects into entities and inserts them, getFlowFreeAppCache reads them back in ascending
 * display order, and the two clear methods empty the table. Saving only adds rows, so replacing
 * the list takes a clear followed by a save.
 */
package com.elbebex.mastersim.model;

import com.protocol.api.message.FlowFreeAppInfo;

import com.elbebex.mastersim.model.entitiy.FlowFreeAppEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;

import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.ArrayList;
import java.util.List;

public class FlowFreeAppModel {

    private ReactiveEntityStore<Object> database;

    public FlowFreeAppModel(ReactiveEntityStore<Object> database) {
        this.database = database;
    }

    /**
     * Deletes all rows synchronously on the calling thread; a failing delete is logged and
     * swallowed, so callers get no signal.
     */
    public void clearFlowFreeAppCache() {
        try {
            database.delete(FlowFreeAppEntity.class).get().value();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Emits true after the delete attempt whatever its outcome, because clearFlowFreeAppCache
     * catches its own errors.
     */
    public Observable<Boolean> clearFlowFreeAppCacheObservable() {
        return Observable.create(emitter -> {
            clearFlowFreeAppCache();
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * The query runs when subscribed, and the whole sorted list is emitted as one item.
     */
    public Observable<List<FlowFreeAppEntity>> getFlowFreeAppCache() {
        return Observable.create(emitter -> {
            Selection query = database.select(FlowFreeAppEntity.class);
            query.orderBy(FlowFreeAppEntity.DISPLAY_ORDER.asc());
            ReactiveResult result = (ReactiveResult) query.get();
            emitter.onNext(result.toList());
            emitter.onComplete();
        });
    }

    public Observable<Iterable<FlowFreeAppEntity>> saveFlowFreeAppCache(List<FlowFreeAppInfo> appList) {
        List<FlowFreeAppEntity> flowFreeAppEntityList = new ArrayList<>();

        // A null or empty list skips the loop, and the empty batch is still passed to insert.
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

        return database.insert(flowFreeAppEntityList).toObservable();
    }
}
