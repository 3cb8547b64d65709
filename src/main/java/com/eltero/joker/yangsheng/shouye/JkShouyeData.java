/*
 * Holds one content item as four strings and lets Android pass it between components as a
 * Parcelable.
 */
package com.eltero.joker.yangsheng.shouye;

import android.os.Parcel;
import android.os.Parcelable;

public class JkShouyeData implements Parcelable {

    public String id;
    public String it_sy_type;
    public String it_sy_miyu;
    public String it_sy_daan;

    /**
     * Reads the strings in the same order writeToParcel writes them; changing the order in one
     * place without the other swaps fields after a round trip.
     */
    public JkShouyeData(Parcel in) {
        id = in.readString();
        it_sy_type = in.readString();
        it_sy_miyu = in.readString();
        it_sy_daan = in.readString();
    }

    public static final Creator<JkShouyeData> CREATOR = new Creator<JkShouyeData>() {
        @Override
        public JkShouyeData createFromParcel(Parcel in) {
            return new JkShouyeData(in);
        }

        @Override
        public JkShouyeData[] newArray(int size) {
            return new JkShouyeData[size];
        }
    };

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(it_sy_type);
        dest.writeString(it_sy_miyu);
        dest.writeString(it_sy_daan);
    }
}
