/*
 * Keeps a listener field for the host; the listener interface has no methods.
 */
package app.editor;

/** Panel of brush shapes; EditImageActivity keeps one but has no brush tool. */
public class ShapePanelFragment extends b.m.a.d {

    public ShapeSelectListener listener;

    public interface ShapeSelectListener {
    }
}
