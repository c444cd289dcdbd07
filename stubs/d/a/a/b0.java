/* Stand-in for PhotoEditor's ViewType (d.a.a.b0): the kinds of views the editor adds. */
package d.a.a;

public enum b0 {
    /**
     * Only two kinds here; the library also has IMAGE and EMOJI.
     */
    BRUSH_DRAWING, TEXT
}
