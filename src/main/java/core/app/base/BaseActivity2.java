package core.app.base;

/**
 * A component of the host (such as HostApp or FeedApp), created by AppContext.loadApp: init takes
 * the host's ids, onCreate runs at AppContext.start(), call answers a named request.
 */
public interface BaseActivity2 {

    BaseActivity2 init(Object... args);

    void onCreate();

    Object call(String method, Object... args);
}
