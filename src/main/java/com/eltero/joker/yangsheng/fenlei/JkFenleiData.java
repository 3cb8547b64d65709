/*
 * Carries an id and a name through a Parcel so the pair can travel in an Intent or Bundle.
 */
package com.eltero.joker.yangsheng.fenlei;

import android.os.Parcel;
import android.os.Parcelable;

public class JkFenleiData implements Parcelable {

    /**
     * Reads id and then name, the same order writeToParcel writes them; changing one order without
     * the other swaps the two values.
     */
    public JkFenleiData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * CREATOR is the static hook Android uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<JkFenleiData> CREATOR = new Creator<JkFenleiData>() {
        @Override
        public JkFenleiData createFromParcel(Parcel in) {
            return new JkFenleiData(in);
        }

        @Override
        public JkFenleiData[] newArray(int size) {
            return new JkFenleiData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
    public String id;

    public String name;

}
