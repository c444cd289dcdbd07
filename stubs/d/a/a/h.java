/* Stand-in for PhotoEditor's OnPhotoEditorListener (d.a.a.h): callers reach the listener by a cast. */
package d.a.a;

/**
 * Empty here; the library's listener declares callbacks for added, removed and edited views.
 */
public interface h {
}
