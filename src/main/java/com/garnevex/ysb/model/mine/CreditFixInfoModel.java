/*
 * Holds one credit rectification item: penalty id, document number, facts, category, level,
 * whether material is needed, status, time limit, a rectification remark, and its own attachment
 * list. It also has an isEx flag used for expanding the item in a list. All of these are parcelled
 * in a fixed order, with each AttachModel nested through that class's CREATOR. It reports item
 * type 0 so it can share a multi-type list with attachments of type 1.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CreditFixInfoModel implements Parcelable,MultiItemEntity {
    public int id; //行政处罚id
    public String punishSn; //处罚文号
    public String punishFact; //处罚事实
    public String punishContent; //处罚类别
    public String remark; //整改情况描述
    public List<AttachModel> attach;

    public int punishLevel; //行政处罚力度
    public int needMaterial; //是否需要验证材料
    public int status; // 状态
    public int failureType;//时效
    /**
     * isEx is view state rather than penalty data, yet it is parcelled like the rest, so an item's
     * expanded or collapsed state survives being passed through a Parcel.
     */
    public boolean isEx;// 用来展开 的标志


    public CreditFixInfoModel() {
    }

    public List<AttachModel> getAttach() {
        return attach;
    }

    public int getFailureType() {
        return failureType;
    }

    public int getId() {
        return id;
    }

    public int getNeedMaterial() {
        return needMaterial;
    }

    public String getPunishContent() {
        return punishContent;
    }

    public String getPunishFact() {
        return punishFact;
    }

    public int getPunishLevel() {
        return punishLevel;
    }

    public String getPunishSn() {
        return punishSn;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setAttach(List<AttachModel> attach) {
        this.attach = attach;
    }

    /**
     * The setter is named setEx while the field and getter use isEx; both refer to the same field.
     */
    public void setEx(boolean ex) {
        isEx = ex;
    }

    public void setFailureType(int failureType) {
        this.failureType = failureType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedMaterial(int needMaterial) {
        this.needMaterial = needMaterial;
    }

    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
    }

    public void setPunishFact(String punishFact) {
        this.punishFact = punishFact;
    }

    public void setPunishLevel(int punishLevel) {
        this.punishLevel = punishLevel;
    }

    public void setPunishSn(String punishSn) {
        this.punishSn = punishSn;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.punishSn);
        dest.writeString(this.punishFact);
        dest.writeString(this.punishContent);
        dest.writeInt(this.punishLevel);
        dest.writeInt(this.needMaterial);
        dest.writeInt(this.status);
        dest.writeInt(this.failureType);
        dest.writeString(this.remark);
        // Attachments are nested as a typed list and read back with AttachModel.CREATOR. A null
        // list stays null, and each element is rebuilt by AttachModel(Parcel).
        dest.writeTypedList(this.attach);
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any nonzero byte as true, so a stray 2 would still read as expanded.
        dest.writeByte(this.isEx ? (byte) 1 : (byte) 0);
    }

    public CreditFixInfoModel(Parcel in) {
        this.id = in.readInt();
        this.punishSn = in.readString();
        this.punishFact = in.readString();
        this.punishContent = in.readString();
        this.punishLevel = in.readInt();
        this.needMaterial = in.readInt();
        this.status = in.readInt();
        this.failureType = in.readInt();
        this.remark = in.readString();
        this.attach = in.createTypedArrayList(AttachModel.CREATOR);
        this.isEx = in.readByte() != 0;
    }

    public static final Creator<CreditFixInfoModel> CREATOR = new Creator<CreditFixInfoModel>() {
        @Override
        public CreditFixInfoModel createFromParcel(Parcel source) {
            return new CreditFixInfoModel(source);
        }

        @Override
        public CreditFixInfoModel[] newArray(int size) {
            return new CreditFixInfoModel[size];
        }
    };

    @Override
    public int getItemType() {
        // Every penalty item reports type 0, one apart from AttachModel's 1, so one adapter can
        // lay out both kinds differently.
        return 0;
    }
}
