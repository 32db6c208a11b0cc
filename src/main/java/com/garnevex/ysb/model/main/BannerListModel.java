/*
 * Parcelable envelope for a list of banners: status code, message and timestamp, then the banners
 * written as a typed list of BannerModel and rebuilt with BannerModel.CREATOR.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class BannerListModel implements Parcelable {

    public int code;
    public String msg;
    public long timestamp;
    public List<BannerModel> data;

    public BannerListModel(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        timestamp = in.readLong();
        // createTypedArrayList pairs with writeTypedList below, and both rely on BannerModel's own
        // read and write order for each element.
        data = in.createTypedArrayList(BannerModel.CREATOR);
    }

    public static final Creator<BannerListModel> CREATOR = new Creator<BannerListModel>() {
        @Override
        public BannerListModel createFromParcel(Parcel in) {
            return new BannerListModel(in);
        }

        @Override
        public BannerListModel[] newArray(int size) {
            return new BannerListModel[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR field.
     */
    public static Parcelable.Creator<BannerListModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeLong(timestamp);
        dest.writeTypedList(data);
    }
}
