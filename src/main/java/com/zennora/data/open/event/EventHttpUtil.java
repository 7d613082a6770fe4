/*
 * Sends batches of stored events to the server as one JSON array and remembers which sequence ids
 * went out in the last successful upload, so events seen again in the next batch are skipped.
 * uploadEvent builds the array, uploadJsonArray posts it through post, and on success it advances
 * RecordsTracer by the number of objects sent and rebuilds the remembered id set. Both static sets
 * are shared by all callers and are only touched while holding the class lock.
 */
package com.zennora.data.open.event;

import android.content.Context;

import com.zennora.data.open.db.Event;
import com.zennora.data.open.upload.RequestWrapper;
import com.zennora.open.sec.core.RecordsTracer;
import com.zennora.open.data.wknet.http.WkResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHttpUtil {

    /**
     * 记录上次上传成功的事件id
     */
    private static Set<String> lastUploadediSeqs = new HashSet<String>();
    /**
     * Seqs skipped because they were already in the last uploaded set; this set is never cleared
     * here, so each seq it collects is copied back into lastUploadediSeqs on every later success.
     */
    private static Set<String> duplicatedUploadediSeqs = new HashSet<String>();

    /**
     * Retry budget passed by uploadJsonArray; with 0, post sends the request once and returns its
     * result.
     */
    public static int DEFAULT_RETRY_TIME = 0;

    /**
     * Recurses once per retry: the flag given to doReqForOffline is true only when retryTimes
     * differs from DEFAULT_RETRY_TIME, e.g. starting at 2 the calls pass true, true, then false at
     * 0 and stop; a null response returns at once without retrying.
     */
    private static WkResponse<String> post(JSONArray jsonArray, Context context, int retryTimes) {
        WkResponse<String> response = RequestWrapper.doReqForOffline(context, jsonArray, retryTimes != DEFAULT_RETRY_TIME);
        if (response == null) {
            return null;
        }
        if (response.isSuccess) {
            return response;
        }
        if (retryTimes > 0) {
            return post(jsonArray, context, retryTimes - 1);
        }
        return response;
    }

    /**
     * 上传这一批数据是否成功
     */
    static boolean uploadEvent(List<Event> events, Context context) {
        if (events == null || events.size() == 0) {
            return false;
        }
        List<String> uploadIseqs = new ArrayList<String>();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);

            // The seq is turned into a string so it can be matched against the string sets.
            String iseq = event.seq + "";
            synchronized (EventHttpUtil.class) {
                if (lastUploadediSeqs.contains(iseq)) {
                    duplicatedUploadediSeqs.add(iseq);
                    continue;
                }
            }
            // The seq is recorded before toJson, so an event whose JSON is null still joins the
            // remembered set once the batch succeeds.
            uploadIseqs.add(event.seq + "");
            JSONObject jsonObject = event.toJson();
            if (jsonObject == null) {
                continue;
            }
            jsonArray.put(jsonObject);
        }
        return uploadJsonArray(jsonArray, uploadIseqs, context);
    }

    /**
     * 上传这一批数据是否成功
     */
    private static boolean uploadJsonArray(JSONArray jsonArray, List<String> uploadIseqs, Context context) {
        // An empty array, such as when every event was skipped or had no JSON, sends no request
        // and reports failure.
        if (jsonArray == null || jsonArray.length() == 0) {
            return false;
        }
        WkResponse<String> response = post(jsonArray, context, DEFAULT_RETRY_TIME);
        if (response == null) {
            return false;
        }
        if (response.isSuccess == false) {
            return false;
        }

        // Advanced by the objects actually sent, which can be fewer than the events in the batch.
        RecordsTracer.getInstance().updateUseqAndSseq(context, jsonArray.length());
        synchronized (EventHttpUtil.class) {
            // Replaced rather than merged, so only the latest successful batch plus the collected
            // duplicates is remembered.
            lastUploadediSeqs.clear();
            lastUploadediSeqs.addAll(duplicatedUploadediSeqs);
            lastUploadediSeqs.addAll(uploadIseqs);
        }
        return true;
    }
}
