/*
 * Bundles one order's details with three lists (credit fix items, attachments and operate records)
 * so the whole set can be passed as a single Parcelable. Each element is written and rebuilt by
 * its own type's writeToParcel and CREATOR, so changing an element type's layout changes this
 * object's layout too.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ComSerAllObjectModel implements Parcelable {
    public List<AttachModel> attach;
    public List<CreditFixInfoModel> creditFixInfo;
    public ComServiceOrderInfoModel orderInfo;
    public List<OperateRecordModel> operateRecord;

    public ComSerAllObjectModel() {
    }

    public List<AttachModel> getAttach() {
        return attach;
    }

    public List<CreditFixInfoModel> getCreditFixInfo() {
        return creditFixInfo;
    }

    public List<OperateRecordModel> getOperateRecord() {
        return operateRecord;
    }

    public ComServiceOrderInfoModel getOrderInfo() {
        return orderInfo;
    }

    public void setAttach(List<AttachModel> attach) {
        this.attach = attach;
    }

    public void setCreditFixInfo(List<CreditFixInfoModel> creditFixInfo) {
        this.creditFixInfo = creditFixInfo;
    }

    public void setOperateRecord(List<OperateRecordModel> operateRecord) {
        this.operateRecord = operateRecord;
    }

    public void setOrderInfo(ComServiceOrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content, which is why the constructor
        // must supply a class loader. A null orderInfo is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.orderInfo, flags);
        // Each typed list is written as its size followed by the elements, with no class names.
        // Reading must therefore use the matching element CREATOR in this same order, and a null
        // list comes back null, not empty.
        dest.writeTypedList(this.creditFixInfo);
        dest.writeTypedList(this.attach);
        dest.writeTypedList(this.operateRecord);
    }

    public ComSerAllObjectModel(Parcel in) {
        this.orderInfo = in.readParcelable(ComServiceOrderInfoModel.class.getClassLoader());
        this.creditFixInfo = in.createTypedArrayList(CreditFixInfoModel.CREATOR);
        this.attach = in.createTypedArrayList(AttachModel.CREATOR);
        this.operateRecord = in.createTypedArrayList(OperateRecordModel.CREATOR);
    }

    public static final Creator<ComSerAllObjectModel> CREATOR = new Creator<ComSerAllObjectModel>() {
        @Override
        public ComSerAllObjectModel createFromParcel(Parcel source) {
            return new ComSerAllObjectModel(source);
        }

        @Override
        public ComSerAllObjectModel[] newArray(int size) {
            return new ComSerAllObjectModel[size];
        }
    };
}
