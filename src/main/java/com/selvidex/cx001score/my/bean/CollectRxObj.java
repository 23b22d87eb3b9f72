/*
 * Extends the base favorite record with an is_favorite flag, which the constants below give as 0
 * or 1. The parcel layout is the base fields followed by is_favorite: super.writeToParcel writes
 * the base fields, then one int is added. The Parcel constructor reads them back in the same
 * order.
 */
package com.selvidex.cx001score.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectRxObj extends CollectBean implements Parcelable {
    private int is_favorite;

    public static final int NOT_FAVORITE = 0;//未收藏

    public static final int IS_FAVORITE = 1;//收藏

    public static final int TYPE_B = 1;
    public static final int TYPE_F = 2;

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public CollectRxObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(this.is_favorite);
    }

    protected CollectRxObj(Parcel in) {
        // The base fields must be read before is_favorite to match the write order.
        super(in);
        this.is_favorite = in.readInt();
    }

    /**
     * Hides the base CREATOR, so unparceling through this class gives a CollectRxObj with its flag
     * restored.
     */
    public static final Creator<CollectRxObj> CREATOR = new Creator<CollectRxObj>() {
        @Override
        public CollectRxObj createFromParcel(Parcel source) {
            return new CollectRxObj(source);
        }

        @Override
        public CollectRxObj[] newArray(int size) {
            return new CollectRxObj[size];
        }
    };
}
