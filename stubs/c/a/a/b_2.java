package c.a.a;

/**
 * Stand-in for the callback type of the maker's framework SDK (under the name the app's code
 * uses; not served): one answer with a code, a message and a value.
 */
public interface b_2 {
    void run(int ret, String msg, Object extra);
}
