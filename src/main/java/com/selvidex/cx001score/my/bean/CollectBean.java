/*
 * Holds a favorite record (id, game_id and type) that can be passed between Android components as
 * a Parcel and printed as a JSON-style object. writeToParcel and the Parcel constructor must keep
 * the same field order, int then long then int, or reading will misalign the values.
 */
package com.selvidex.cx001score.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectBean implements Parcelable{
    int id;
    long game_id;
    int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CollectBean() {
    }

    @Override
    public String toString() {
        // For example, id 3, game_id 1001 and type 1 give {"id":3,"game_id":1001,"type":1}.
        String string = "{\"id\":"+id+",\"game_id\":"+game_id+",\"type\":"+type+"}";
        return string;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(game_id);
        dest.writeInt(type);
    }

    /**
     * Protected so that a subclass can read these base fields first and then its own.
     */
    protected CollectBean(Parcel in) {
        id = in.readInt();
        game_id = in.readLong();
        type = in.readInt();
    }

    /**
     * Android finds this static field by name when it rebuilds objects from a Parcel.
     */
    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
