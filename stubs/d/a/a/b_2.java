/* Stand-in for PhotoEditor's brush listener (d.a.a.b_2): the editor, which callers reach by a cast. */
package d.a.a;

/**
 * Empty here; the library's brush listener declares callbacks for strokes.
 */
public interface b_2 {
}
