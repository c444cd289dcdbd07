package app.editor.filter;

/** Marker of FilterAdapter's host, an EditImageActivity (reached by a cast). */
public interface FilterSelectListenerV2 {
}
