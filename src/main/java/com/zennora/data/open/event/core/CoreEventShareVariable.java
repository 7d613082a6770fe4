package com.zennora.data.open.event.core;

import com.zennora.data.open.db.Event;

import java.util.concurrent.atomic.AtomicReference;

/**
 * State shared by the core-event classes: the last "sessions" event the server accepted.
 */
public class CoreEventShareVariable {
    public static final AtomicReference<Event> lastUploadedSessionsEvent = new AtomicReference<Event>();
}
