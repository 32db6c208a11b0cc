/*
 * Describes a service category for both parcel transfer and a multi-type list adapter: its own
 * metadata, a list of ComServiceHoInfoModel summaries, and a noSub flag. getItemType returns 0,
 * unlike the 1 and 2 of the other two service models here, so an adapter can mix categories and
 * services in one list and pick a layout for each row.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ComServiceCategoryModel implements MultiItemEntity, Parcelable {

    public int id;
    public String categoryName;
    public boolean ifDelete;
    public int orderNum;
    public String slogan;
    public int level;
    public long createTime;
    public String remark;
    public int lastUpdateBy;
    public long lastUpdateTime;
    public int pid;
    public int createBy;

    /**
     * Although noSub is declared before service, it is parcelled after it; the two methods set the
     * parcel order, not the declaration order.
     */
    public boolean noSub;

    public List<ComServiceHoInfoModel> service;

    public ComServiceCategoryModel(Parcel in) {
        id = in.readInt();
        categoryName = in.readString();
        ifDelete = in.readByte() != 0;
        orderNum = in.readInt();
        slogan = in.readString();
        level = in.readInt();
        createTime = in.readLong();
        remark = in.readString();
        lastUpdateBy = in.readInt();
        lastUpdateTime = in.readLong();
        pid = in.readInt();
        createBy = in.readInt();
        // The list is read with ComServiceHoInfoModel.CREATOR, so each element is consumed in that
        // class's own field order before noSub is read.
        service = in.createTypedArrayList(ComServiceHoInfoModel.CREATOR);
        noSub = in.readByte() != 0;
    }

    public static final Creator<ComServiceCategoryModel> CREATOR = new Creator<ComServiceCategoryModel>() {
        @Override
        public ComServiceCategoryModel createFromParcel(Parcel in) {
            return new ComServiceCategoryModel(in);
        }

        @Override
        public ComServiceCategoryModel[] newArray(int size) {
            return new ComServiceCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(categoryName);
        // ifDelete is encoded as byte 1 or 0 and decoded as true when non-zero.
        dest.writeByte((byte) (ifDelete ? 1 : 0));
        dest.writeInt(orderNum);
        dest.writeString(slogan);
        dest.writeInt(level);
        dest.writeLong(createTime);
        dest.writeString(remark);
        dest.writeInt(lastUpdateBy);
        dest.writeLong(lastUpdateTime);
        dest.writeInt(pid);
        dest.writeInt(createBy);
        dest.writeTypedList(service);
        dest.writeByte((byte) (noSub ? 1 : 0));
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
