/*
 * Holds a name and value pair plus an int position. It is list item type 1, which separates it
 * from type-0 property rows in a shared adapter. It is parcelled as two strings and an int, in
 * declared order.
 */
package com.garnevex.ysb.model.comservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServiceValueModel implements MultiItemEntity, Parcelable {
    public String name;
    public String value;
    public int propPosition;

    public String getName() {
        return name;
    }

    public int getPropPosition() {
        return propPosition;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropPosition(int propPosition) {
        this.propPosition = propPosition;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ServiceValueModel() {
    }

    @Override
    public int getItemType() {
        // Returning 1 rather than the 0 used by ServicePropModel and ServiceSkuModel lets a
        // multi-type adapter pick a different layout for these rows.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        // Written last to match the constructor, which reads the two strings before this int.
        dest.writeInt(this.propPosition);
    }

    public ServiceValueModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.propPosition = in.readInt();
    }

    public static final Parcelable.Creator<ServiceValueModel> CREATOR = new Parcelable.Creator<ServiceValueModel>() {
        @Override
        public ServiceValueModel createFromParcel(Parcel source) {
            return new ServiceValueModel(source);
        }

        @Override
        public ServiceValueModel[] newArray(int size) {
            return new ServiceValueModel[size];
        }
    };
}
