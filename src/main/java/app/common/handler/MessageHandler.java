package app.common.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Handler on the main looper. Broadcasts on the MessageBus reach it only for the "what" ids it
 * lists; a message sent to its id (getId) reaches it whatever the what.
 */
public class MessageHandler extends Handler {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id;
    private final Set<Integer> messageIds = new CopyOnWriteArraySet<Integer>();

    public MessageHandler() {
        this((String) null);
    }

    public MessageHandler(int[] whats) {
        this((String) null);
        if (whats != null) {
            for (int what : whats) {
                messageIds.add(what);
            }
        }
    }

    public MessageHandler(String name) {
        super(Looper.getMainLooper());
        this.id = name != null ? name : getClass().getName() + "#" + NEXT_ID.incrementAndGet();
    }

    public void addMessageId(int what) {
        messageIds.add(what);
    }

    public void addMessageType(int what) {
        addMessageId(what);
    }

    public void addWhat(int what) {
        addMessageId(what);
    }

    public void remove(int what) {
        messageIds.remove(what);
    }

    public boolean accepts(int what) {
        return messageIds.contains(what);
    }

    public int[] getMessageIds() {
        int[] ids = new int[messageIds.size()];
        int i = 0;
        for (Integer what : messageIds) {
            if (i < ids.length) {
                ids[i++] = what;
            }
        }
        return ids;
    }

    /** The id that MessageBus uses for targeted delivery; the other getters return it too. */
    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }

    public String getHandler() {
        return id;
    }

    public String getHandle() {
        return id;
    }

    public String getSession() {
        return id;
    }

    public String getTarget() {
        return id;
    }

    public String getCallback() {
        return id;
    }
}
