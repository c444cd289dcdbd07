/* Stand-in for androidx.fragment's BackStackRecord (b.m.a.a_2): the manager's transaction. */
package b.m.a;

public class a_2 extends s {
    public a_2(k manager) {
        super(manager);
    }
}
