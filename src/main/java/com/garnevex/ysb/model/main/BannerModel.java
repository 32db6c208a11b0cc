/*
 * Parcelable record for one banner entry: its name and ordering, link and picture URLs, a time
 * window held as strings, and status and audit fields. It is written field by field in a fixed
 * order and read back in that same order, both on its own and as an element of BannerListModel's
 * typed list.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class BannerModel implements Parcelable {

    public int id;
    public String bannerName;
    public int orderNum;
    public int type;
    public String linkUrl;
    public String startTime;
    public String endTime;
    public String pictureUrl;
    public int status;
    public int createBy;
    public String createTime;
    public int updateBy;
    public String updateTime;
    public int bannerPosition;
    public int isDelete;

    /**
     * Reads eight ints and seven strings, interleaved in the order writeToParcel writes them.
     * Banners in a list are read back to back, so a mismatch here also corrupts every banner that
     * follows.
     */
    public BannerModel(Parcel in) {
        id = in.readInt();
        bannerName = in.readString();
        orderNum = in.readInt();
        type = in.readInt();
        linkUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        pictureUrl = in.readString();
        status = in.readInt();
        createBy = in.readInt();
        createTime = in.readString();
        updateBy = in.readInt();
        updateTime = in.readString();
        bannerPosition = in.readInt();
        isDelete = in.readInt();
    }

    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The time fields stay strings, so they pass through without being parsed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bannerName);
        dest.writeInt(orderNum);
        dest.writeInt(type);
        dest.writeString(linkUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(pictureUrl);
        dest.writeInt(status);
        dest.writeInt(createBy);
        dest.writeString(createTime);
        dest.writeInt(updateBy);
        dest.writeString(updateTime);
        dest.writeInt(bannerPosition);
        dest.writeInt(isDelete);
    }

}
