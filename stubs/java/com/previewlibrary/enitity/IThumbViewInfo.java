/*
 * Stand-in for the ZoomPreviewPicture library's image entry, which no registry serves (written
 * from the app's callers): an image to preview.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
