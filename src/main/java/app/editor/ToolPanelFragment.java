/*
 * Holds a listener field for the host; its listener interface declares no methods.
 */
package app.editor;

/** Panel of the editor's tools; EditImageActivity keeps one but shows its tools in a list. */
public class ToolPanelFragment extends b.m.a.d {

    public ToolSelectListener listener;

    public interface ToolSelectListener {
    }
}
