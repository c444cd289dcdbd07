/*
 * Holds only a listener field for the host, and its listener interface declares no methods.
 */
package app.editor;

/** Panel of photo filters; EditImageActivity keeps one but shows its filters in a list. */
public class FilterPanelFragment extends b.m.a.d {

    public FilterSelectListener listener;

    public interface FilterSelectListener {
    }
}
