/*
 * Full service detail, built on the same price, image, id, shop, name and tag fields as
 * ComServiceHoInfoModel. It adds a description, a sales count and three nested lists of
 * properties, images and SKUs. It writes the scalars first and the three typed lists last, reads
 * them back in that order, and reports item type 2 to a multi-type list adapter.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.model.comservice.ServiceImageModel;
import com.garnevex.ysb.model.comservice.ServicePropModel;
import com.garnevex.ysb.model.comservice.ServiceSkuModel;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ComServiceInfoModel implements MultiItemEntity, Parcelable {

    public double maxSkuPrice;
    public String spuImg;
    public int id;
    public String shopName;
    public double minSkuPrice;
    public String spuName;
    public String spuTags;
    public String desc;
    public int sales;

    /**
     * Each list's element type must supply a Parcelable CREATOR, which the constructor passes to
     * createTypedArrayList.
     */
    public List<ServicePropModel> attrsObj;
    public List<ServiceImageModel> imgs;
    public List<ServiceSkuModel> skuList;

    public ComServiceInfoModel(Parcel in) {
        maxSkuPrice = in.readDouble();
        spuImg = in.readString();
        id = in.readInt();
        shopName = in.readString();
        minSkuPrice = in.readDouble();
        spuName = in.readString();
        spuTags = in.readString();
        desc = in.readString();
        sales = in.readInt();
        // The three lists are read in the order they were written: attrsObj, imgs, skuList. Each
        // list is consumed in full before the next begins, so reordering either side misaligns all
        // three.
        attrsObj = in.createTypedArrayList(ServicePropModel.CREATOR);
        imgs = in.createTypedArrayList(ServiceImageModel.CREATOR);
        skuList = in.createTypedArrayList(ServiceSkuModel.CREATOR);
    }

    public static final Creator<ComServiceInfoModel> CREATOR = new Creator<ComServiceInfoModel>() {
        @Override
        public ComServiceInfoModel createFromParcel(Parcel in) {
            return new ComServiceInfoModel(in);
        }

        @Override
        public ComServiceInfoModel[] newArray(int size) {
            return new ComServiceInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxSkuPrice);
        dest.writeString(spuImg);
        dest.writeInt(id);
        dest.writeString(shopName);
        dest.writeDouble(minSkuPrice);
        dest.writeString(spuName);
        dest.writeString(spuTags);
        dest.writeString(desc);
        dest.writeInt(sales);
        dest.writeTypedList(attrsObj);
        dest.writeTypedList(imgs);
        dest.writeTypedList(skuList);
    }

    /**
     * Returns 2, distinct from the 0 of categories and the 1 of service summaries.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
