/*
 * Stand-in for the ZoomPreviewPicture library's builder, which no registry serves (written from
 * the app's callers): starts the given preview activity with the images and the index to show.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    /** How the preview shows where it is: dots, or "2/5". */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> screen) {
        intent.setClass(activity, screen);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        intent.putParcelableArrayListExtra(GPreviewActivity.IMAGES, new ArrayList<>(images));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.INDEX, index);
        return this;
    }

    /** Whether a fling closes the preview. */
    public GPreviewBuilder setSingleFling(boolean single) {
        intent.putExtra(GPreviewActivity.SINGLE_FLING, single);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.TYPE, type.name());
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
