/*
 * Two callbacks, one for each photo source: the camera or the photo album.
 */
package app.photo;

/** Where the photo source sheet sends the user's choice. */
public interface PhotoPickListener {
    void onCameraSelected();

    void onPhotoAlbumSelected();
}
