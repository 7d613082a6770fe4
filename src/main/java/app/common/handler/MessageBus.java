package app.common.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide message bus. A broadcast reaches every registered MessageHandler that lists its
 * what; a targeted message (by handler id) reaches only the handler with that id. Delivery goes
 * through each handler's looper, so handlers run on the main thread.
 */
public class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();
    private static final List<MessageHandler> handlers = new CopyOnWriteArrayList<MessageHandler>();

    private MessageBus() {
    }

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static void register(MessageHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregister(MessageHandler handler) {
        handlers.remove(handler);
    }

    public static void addListener(MessageHandler handler) {
        register(handler);
    }

    public static void removeListener(MessageHandler handler) {
        unregister(handler);
    }

    public static MessageHandler findHandler(String id) {
        for (MessageHandler handler : handlers) {
            if (handler.getId().equals(id)) {
                return handler;
            }
        }
        return null;
    }

    /** Broadcast; a handler on the calling thread's looper gets the message at once. */
    public static void dispatch(Message msg) {
        for (MessageHandler handler : handlers) {
            if (handler.accepts(msg.what)) {
                Message copy = Message.obtain(msg);
                if (handler.getLooper() == Looper.myLooper()) {
                    handler.dispatchMessage(copy);
                    copy.recycle();
                } else {
                    handler.sendMessage(copy);
                }
            }
        }
    }

    /** Broadcast; every handler gets the message later, from its looper. */
    public static void dispatchAsync(Message msg) {
        for (MessageHandler handler : handlers) {
            if (handler.accepts(msg.what)) {
                handler.sendMessage(Message.obtain(msg));
            }
        }
    }

    public static void sendMessage(int what, int arg1, int arg2, Object obj, long delay) {
        for (MessageHandler handler : handlers) {
            if (handler.accepts(what)) {
                handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2, obj), delay);
            }
        }
    }

    public static void sendMessage(int what, int arg1, int arg2, Object obj) {
        sendMessage(what, arg1, arg2, obj, 0);
    }

    public static void dispatch(int what, int arg1, int arg2, Object obj) {
        sendMessage(what, arg1, arg2, obj, 0);
    }

    public static void dispatch(int what) {
        sendMessage(what, 0, 0, null, 0);
    }

    public static void post(int what, int arg1, int arg2) {
        sendMessage(what, arg1, arg2, null, 0);
    }

    public static void post(int what, int arg1, int arg2, Object obj) {
        sendMessage(what, arg1, arg2, obj, 0);
    }

    public static void postDelayed(int what, int arg1, int arg2, Object obj, int delay) {
        sendMessage(what, arg1, arg2, obj, delay);
    }

    public static void dispatchToHandler(MessageHandler handler, int what, int arg1, int arg2, Object obj, long delay) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2, obj), delay);
        }
    }

    /** Targeted: only the handler whose id is given gets the message, whether or not it lists what. */
    public static void dispatch(String id, int what, int arg1, int arg2, Object obj) {
        dispatchToHandler(findHandler(id), what, arg1, arg2, obj, 0);
    }

    public static void post(String id, int what, int arg1, int arg2, Object obj) {
        dispatch(id, what, arg1, arg2, obj);
    }

    public static void postFeedResult(String id, int what, int arg1, int arg2, Object obj) {
        dispatch(id, what, arg1, arg2, obj);
    }

    public static void sendResult(String id, int what, int arg1, int arg2, Object obj) {
        dispatch(id, what, arg1, arg2, obj);
    }

    public static void sendRawObject(String id, int what, int arg1, int arg2, Object obj) {
        dispatch(id, what, arg1, arg2, obj);
    }

    public static void dispatchTagged(String id, int what, int arg1, int arg2, Object obj) {
        dispatch(id, what, arg1, arg2, obj);
    }

    /**
     * Hands the message to a service of the app (such as MsgService), which dispatches it on the
     * bus of its own process. An obj that cannot travel in a Parcel goes as text under "obj".
     */
    public static void dispatchTo(ComponentName component, int what, int arg1, int arg2, Object obj) {
        Message msg = Message.obtain(null, what, arg1, arg2);
        if (obj instanceof Parcelable) {
            msg.obj = obj;
        } else if (obj != null) {
            msg.getData().putString("obj", String.valueOf(obj));
        }
        Intent intent = new Intent().setComponent(component).putExtra("msg", msg);
        AppContext.getContext().startService(intent);
    }

    public static void sendMessageToComponent(ComponentName component, int what, int arg1, int arg2, Object obj) {
        dispatchTo(component, what, arg1, arg2, obj);
    }
}
