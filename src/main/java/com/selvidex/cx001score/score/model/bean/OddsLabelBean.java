/*
 * Carries three String arrays of odds labels and passes them between Android components as a
 * Parcelable. The arrays are written and read back in one fixed order.
 */
package com.selvidex.cx001score.score.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OddsLabelBean  implements Parcelable {



    private String[] data_init_label;

    private String[] data_ji_label;

    private String[] data_gun_label;



    public String[] getData_init_label() {
        return data_init_label;
    }

    public void setData_init_label(String[] data_init_label) {
        this.data_init_label = data_init_label;
    }

    public String[] getData_ji_label() {
        return data_ji_label;
    }

    public void setData_ji_label(String[] data_ji_label) {
        this.data_ji_label = data_ji_label;
    }

    public String[] getData_gun_label() {
        return data_gun_label;
    }

    public void setData_gun_label(String[] data_gun_label) {
        this.data_gun_label = data_gun_label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order here must match the Parcel constructor: init, then ji, then gun. Swapping
        // either side puts labels into the wrong array. A null array is written as a null marker
        // and read back as null.
        dest.writeStringArray(this.data_init_label);
        dest.writeStringArray(this.data_ji_label);
        dest.writeStringArray(this.data_gun_label);
    }

    public OddsLabelBean() {
    }

    protected OddsLabelBean(Parcel in) {

        // createStringArray allocates a new array, so the rebuilt bean shares no array object with
        // the bean that was written.
        this.data_init_label = in.createStringArray();

        this.data_ji_label = in.createStringArray();

        this.data_gun_label = in.createStringArray();
    }

    public static final Parcelable.Creator<OddsLabelBean> CREATOR = new Parcelable.Creator<OddsLabelBean>() {
        @Override
        public OddsLabelBean createFromParcel(Parcel source) {
            return new OddsLabelBean(source);
        }

        @Override
        public OddsLabelBean[] newArray(int size) {
            return new OddsLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }
}
