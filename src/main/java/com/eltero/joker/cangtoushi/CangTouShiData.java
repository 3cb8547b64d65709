/*
 * Holds up to eight lines of text for one list entry and carries them through an Android Parcel.
 * The Parcel constructor reads the strings in the same order that writeToParcel writes them, so
 * the two must change together. CREATOR lets the platform rebuild single instances and arrays from
 * a Parcel.
 */
package com.eltero.joker.cangtoushi;

import android.os.Parcel;
import android.os.Parcelable;

public class CangTouShiData implements Parcelable{
    public String cts_data1;
    public String cts_data2;
    public String cts_data3;
    public String cts_data4;
    public String cts_data5;
    public String cts_data6;
    public String cts_data7;
    public String cts_data8;

    /**
     * The fragment builds entries from a freshly obtained, unwritten Parcel. Any field it never
     * assigns keeps whatever readString returns for that empty Parcel.
     */
    public CangTouShiData(Parcel in){
        cts_data1 = in.readString();
        cts_data2 = in.readString();
        cts_data3 = in.readString();
        cts_data4 = in.readString();
        cts_data5 = in.readString();
        cts_data6 = in.readString();
        cts_data7 = in.readString();
        cts_data8 = in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cts_data1);
        parcel.writeString(cts_data2);
        parcel.writeString(cts_data3);
        parcel.writeString(cts_data4);
        parcel.writeString(cts_data5);
        parcel.writeString(cts_data6);
        parcel.writeString(cts_data7);
        parcel.writeString(cts_data8);
    }
    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are flattened into the Parcel.
        return 0;
    }

    public static final Parcelable.Creator<CangTouShiData> CREATOR =
            new Parcelable.Creator<CangTouShiData>() {
                @Override
                public CangTouShiData createFromParcel(Parcel parcel) {
                    return new CangTouShiData(parcel);
                }

                @Override
                public CangTouShiData[] newArray(int i) {
                    return new CangTouShiData[i];
                }
            };


}
