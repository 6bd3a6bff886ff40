/*
 * Wraps one image address so the preview library can show it and carry it between screens in a
 * Parcel; only the address is kept, so bounds and a video address are always reported as null.
 */
package com.zenvefen.taoxiaole.shopinfo.img;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/** An image of the preview: its address. */
public class UserViewInfo implements IThumbViewInfo {
    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the address alone, and createFromParcel reads it back with one matching
        // readString, so the two must change together.
        dest.writeString(url);
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source.readString());
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
