/*
 * Compact service summary, nested in ComServiceCategoryModel.service and shown as row type 1 in a
 * multi-type list. It parcels a price range, an image, an id, shop and name strings, and tags in a
 * fixed order.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ComServiceHoInfoModel implements MultiItemEntity, Parcelable {

    public double maxSkuPrice;
    public String spuImg;
    public int id;
    public String shopName;
    public double minSkuPrice;
    public String spuName;
    public String spuTags;

    /**
     * These seven reads use the same order and types as the first seven in ComServiceInfoModel,
     * which then goes on to read more fields.
     */
    public ComServiceHoInfoModel(Parcel in) {
        maxSkuPrice = in.readDouble();
        spuImg = in.readString();
        id = in.readInt();
        shopName = in.readString();
        minSkuPrice = in.readDouble();
        spuName = in.readString();
        spuTags = in.readString();
    }

    public static final Creator<ComServiceHoInfoModel> CREATOR = new Creator<ComServiceHoInfoModel>() {
        @Override
        public ComServiceHoInfoModel createFromParcel(Parcel in) {
            return new ComServiceHoInfoModel(in);
        }

        @Override
        public ComServiceHoInfoModel[] newArray(int size) {
            return new ComServiceHoInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles are written as raw values, so a fractional price such as 12.5 comes back exact.
        dest.writeDouble(maxSkuPrice);
        dest.writeString(spuImg);
        dest.writeInt(id);
        dest.writeString(shopName);
        dest.writeDouble(minSkuPrice);
        dest.writeString(spuName);
        dest.writeString(spuTags);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
