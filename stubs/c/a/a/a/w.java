/* Stand-in for the billing library's result constants (c.a.a.a.w). */
package c.a.a.a;

public final class w {
    public static final g_2 l = result(0, "");
    public static final g_2 m = result(-1, "Service disconnected.");
    public static final g_2 n = result(-3, "Timeout communicating with service.");
    public static final g_2 f = result(5, "SKU type can't be empty.");
    public static final g_2 j = result(5, "Invalid purchase token.");
    public static final g_2 k = result(6, "An internal error occurred.");
    public static final g_2 b = result(-2, "Client does not support acknowledging purchases.");
    public static final g_2 g = result(-2, "Client does not support extra params.");
    public static final g_2 h = result(-2, "Client does not support offer id token.");
    public static final g_2 o = result(-2, "Client does not support subscriptions.");
    public static final g_2 p = result(-2, "Client does not support subscriptions update.");
    public static final g_2 q = result(-2, "Client does not support multi-item purchases.");

    public static g_2 result(int code, String debug) {
        g_2 r = new g_2();
        r.a = code;
        r.b = debug;
        return r;
    }
}
