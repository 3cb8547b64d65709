/*
 * Holds an id and a name and moves them through a Parcel; writeToParcel writes id then name, and
 * the constructor must read them back in that same order.
 */
package com.eltero.joker.tonghua.fenlei;

import android.os.Parcel;
import android.os.Parcelable;

public class ThFenleiData implements Parcelable {

    public String id;
    public String name;


    public ThFenleiData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<ThFenleiData> CREATOR = new Creator<ThFenleiData>() {
        @Override
        public ThFenleiData createFromParcel(Parcel in) {
            return new ThFenleiData(in);
        }

        @Override
        public ThFenleiData[] newArray(int size) {
            return new ThFenleiData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);

    }
}
