/*
 * Holds one image record: id, type, URL and the id of its parent item. It can be passed through a
 * Parcel. Fields are written as spuId, id, imgUrl, imgType and read back in the same order.
 */
package com.garnevex.ysb.model.comservice;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceImageModel implements Parcelable {
    public int id;
    public String imgType;
    public String imgUrl;
    public int spuId;

    public int getId() {
        return id;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public ServiceImageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor. spuId and id are both ints, so
        // swapping them would not raise an error and would exchange their values without notice.
        dest.writeInt(this.spuId);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgType);
    }

    public ServiceImageModel(Parcel in) {
        this.spuId = in.readInt();
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.imgType = in.readString();
    }

    /**
     * Android looks up the static field named CREATOR on Parcelable classes to rebuild instances,
     * so its name and type must stay as they are.
     */
    public static final Parcelable.Creator<ServiceImageModel> CREATOR = new Parcelable.Creator<ServiceImageModel>() {
        @Override
        public ServiceImageModel createFromParcel(Parcel source) {
            return new ServiceImageModel(source);
        }

        @Override
        public ServiceImageModel[] newArray(int size) {
            return new ServiceImageModel[size];
        }
    };
}
