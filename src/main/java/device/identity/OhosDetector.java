package device.identity;

/**
 * Detects whether the ohos ability framework is available at runtime.
 * Detection is performed once when the class is initialized and cached for all subsequent calls.
 */
public class OhosDetector {
    private static boolean ohosAvailable = false;

    static {
        detectOhos();
    }

    private static void detectOhos() {
        try {
            Class<?> c = Class.forName("ohos.aafwk.ability.Ability");
            ohosAvailable = (c != null);
        } catch (Throwable t) {
            ohosAvailable = false;
        }
    }

    /**
     * Returns true if ohos.aafwk.ability.Ability could be loaded.
     * Detection is done once and cached.
     */
    public static boolean isOhos() {
        return ohosAvailable;
    }
}
