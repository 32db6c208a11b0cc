/*
 * Holds one area entry as a mutable bean that can travel inside an Android Parcel: a numeric area
 * code, a display name, a level, and the code of a parent entry. writeToParcel and the Parcel
 * constructor must stay in step, and CREATOR lets Parcel-based APIs rebuild single instances or
 * arrays.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {
    public int areaCode;
    public String name;
    public int level;
    public int parentCode;

    public AddressModel() {
    }

    public int getAreaCode() {
        return areaCode;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentCode() {
        return parentCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps no field names, so this order (level, parentCode, areaCode, name) must
        // match the reads in AddressModel(Parcel) exactly. Swapping two int writes would silently
        // swap the values instead of failing.
        dest.writeInt(this.level);
        dest.writeInt(this.parentCode);
        dest.writeInt(this.areaCode);
        dest.writeString(this.name);
    }

    public AddressModel(Parcel in) {
        this.level = in.readInt();
        this.parentCode = in.readInt();
        this.areaCode = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
