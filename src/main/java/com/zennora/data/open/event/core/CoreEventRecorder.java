package com.zennora.data.open.event.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennora.data.open.db.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps core events until the server has them: one preferences entry per event (key seq, value
 * the event's JSON).
 */
class CoreEventRecorder {
    private static final String SP_FILE = "__wk_agent_core_event";

    private final SharedPreferences sp;

    CoreEventRecorder(Context context) {
        sp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    private static String key(Event event) {
        return event.eventId + "_" + event.seq + "_" + event.cts;
    }

    synchronized void save(Event event) {
        sp.edit().putString(key(event), event.toString()).commit();
    }

    synchronized void remove(Event event) {
        sp.edit().remove(key(event)).commit();
    }

    synchronized boolean hasRecorder() {
        return !sp.getAll().isEmpty();
    }

    /**
     * All kept events, oldest first.
     */
    synchronized List<Event> getEventsShouldUpload() {
        List<Event> events = new ArrayList<Event>();
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            events.add(new Event(String.valueOf(e.getValue())));
        }
        Collections.sort(events, new Comparator<Event>() {
            @Override
            public int compare(Event a, Event b) {
                return a.cts < b.cts ? -1 : (a.cts == b.cts ? 0 : 1);
            }
        });
        return events;
    }
}
