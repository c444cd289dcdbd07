/* Stand-in for the billing library's SkuDetailsResponseListener (c.a.a.a.m). */
package c.a.a.a;

import java.util.List;

public interface m {
    void f(g_2 result, List<l> details);
}
