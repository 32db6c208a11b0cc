/*
 * Describes one attached file by name, url, creation time, creator name and an int status, and can
 * be both parcelled and shown as a row in a multi-type list adapter. Parcel writes and reads
 * follow one fixed order, and getItemType gives every instance the same view type.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttachModel implements Parcelable, MultiItemEntity {
    public String name;
    public String url;
    public String createTime;
    public String createUserName;
    public int status;

    public AttachModel() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written, then one int, and AttachModel(Parcel) reads them back in this
        // same order. A null string survives the round trip as null.
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserName);
        dest.writeInt(this.status);
    }

    public AttachModel(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.createTime = in.readString();
        this.createUserName = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<AttachModel> CREATOR = new Creator<AttachModel>() {
        @Override
        public AttachModel createFromParcel(Parcel source) {
            return new AttachModel(source);
        }

        @Override
        public AttachModel[] newArray(int size) {
            return new AttachModel[size];
        }
    };

    @Override
    public int getItemType() {
        // Every attachment has the fixed type 1, while CreditFixInfoModel answers 0, so an adapter
        // holding both kinds in one list can pick a different layout for each kind.
        return 1;
    }
}
