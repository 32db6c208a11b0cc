/*
 * Describes one SKU: its id, price, sale flag, parent spu id and a list of ServicePropModel specs.
 * It is also list item type 0. The nested specs are parcelled as a typed list and rebuilt with
 * ServicePropModel.CREATOR, so both classes must agree on the property layout.
 */
package com.garnevex.ysb.model.comservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceSkuModel implements Parcelable, MultiItemEntity {
    public int id;
    public double price;
    public boolean onSale;
    public int spuId;
    public List<ServicePropModel> specsObj;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ServicePropModel> getSpecsObj() {
        return specsObj;
    }

    public int getSpuId() {
        return spuId;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSpecsObj(List<ServicePropModel> specsObj) {
        this.specsObj = specsObj;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public ServiceSkuModel() {
    }

    @Override
    public int getItemType() {
        // Uses the same item type, 0, as ServicePropModel.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.spuId);
        dest.writeInt(this.id);
        dest.writeDouble(this.price);
        // Parcel has no boolean write here, so the flag is stored as byte 1 or 0. On reading, any
        // nonzero byte counts as true.
        dest.writeByte(this.onSale ? (byte) 1 : (byte) 0);
        // Each spec writes itself through its own writeToParcel. This must stay last, because the
        // constructor reads it last with createTypedArrayList.
        dest.writeTypedList(this.specsObj);
    }

    public ServiceSkuModel(Parcel in) {
        this.spuId = in.readInt();
        this.id = in.readInt();
        this.price = in.readDouble();
        this.onSale = in.readByte() != 0;
        // Needs ServicePropModel.CREATOR, since a typed list stores no class names; a null list
        // comes back as null.
        this.specsObj = in.createTypedArrayList(ServicePropModel.CREATOR);
    }

    public static final Parcelable.Creator<ServiceSkuModel> CREATOR = new Parcelable.Creator<ServiceSkuModel>() {
        @Override
        public ServiceSkuModel createFromParcel(Parcel source) {
            return new ServiceSkuModel(source);
        }

        @Override
        public ServiceSkuModel[] newArray(int size) {
            return new ServiceSkuModel[size];
        }
    };
}
