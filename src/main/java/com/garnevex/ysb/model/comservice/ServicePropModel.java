/*
 * Holds one property: its name, a single value and a list of values. It serves as list item type 0
 * for multi-type adapters. It is parcelled as two strings followed by a string list, and read back
 * in that order.
 */
package com.garnevex.ysb.model.comservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServicePropModel implements MultiItemEntity, Parcelable {
    public String propName;
    public String propValue;
    public List<String> propValues;


    public String getPropName() {
        return propName;
    }

    public String getPropValue() {
        return propValue;
    }

    public List<String> getPropValues() {
        return propValues;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public void setPropValues(List<String> propValues) {
        this.propValues = propValues;
    }

    public ServicePropModel() {
    }

    @Override
    public int getItemType() {
        // Type 0 separates these rows from ServiceValueModel rows, which return 1, when both are
        // mixed in one adapter list.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propName);
        dest.writeString(this.propValue);
        // A null list is written as a null marker, and createStringArrayList returns null for it,
        // so a null list stays null after the round trip.
        dest.writeStringList(this.propValues);
    }

    public ServicePropModel(Parcel in) {
        this.propName = in.readString();
        this.propValue = in.readString();
        // Always gives back a new ArrayList, or null, whatever list type was written.
        this.propValues = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ServicePropModel> CREATOR = new Parcelable.Creator<ServicePropModel>() {
        @Override
        public ServicePropModel createFromParcel(Parcel source) {
            return new ServicePropModel(source);
        }

        @Override
        public ServicePropModel[] newArray(int size) {
            return new ServicePropModel[size];
        }
    };
}
