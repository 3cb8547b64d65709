package com.eltero.joker.leixing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read order in the constructor must match the write order: id, then name.
 */
public class FenleiData implements Parcelable {

    public String id;
    public String name;

    public FenleiData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<FenleiData> CREATOR = new Creator<FenleiData>() {
        @Override
        public FenleiData createFromParcel(Parcel in) {
            return new FenleiData(in);
        }

        @Override
        public FenleiData[] newArray(int size) {
            return new FenleiData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
