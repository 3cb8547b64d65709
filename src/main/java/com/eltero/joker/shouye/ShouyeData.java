/*
 * Holds one riddle as three strings, type, miyu and daan, and moves it through a Parcel. The
 * constructor and writeToParcel must keep the same order, type then miyu then daan, or the values
 * come back shifted into the wrong fields.
 */
package com.eltero.joker.shouye;

import android.os.Parcel;
import android.os.Parcelable;

public class ShouyeData implements Parcelable {

    public String it_sy_type;
    public String it_sy_miyu;
    public String it_sy_daan;

    public ShouyeData(Parcel in) {
        it_sy_type = in.readString();
        it_sy_miyu = in.readString();
        it_sy_daan = in.readString();
    }

    public static final Creator<ShouyeData> CREATOR = new Creator<ShouyeData>() {
        @Override
        public ShouyeData createFromParcel(Parcel in) {
            return new ShouyeData(in);
        }

        @Override
        public ShouyeData[] newArray(int size) {
            return new ShouyeData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(it_sy_type);
        dest.writeString(it_sy_miyu);
        dest.writeString(it_sy_daan);
    }
}
