/*
 * Carries one operation record: integer ids and status values, the creator's id and name, a type
 * string, a text creation time, a remark, content, and two JSON snapshots kept as raw strings.
 * Getters and setters only read or assign the public fields. writeToParcel and the Parcel
 * constructor copy all twelve fields in one shared order.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateRecordModel implements Parcelable {

    public int id;
    public int subStatus;
    //接单前
    public String beforeJson;
    public int rid;
    public String createUserName;
    //0：内部 1：面向用户
    public String type;
    /**
     * Kept as a String rather than a long, so it is sent with writeString and readString and never
     * parsed or compared in this class.
     */
    public String createTime;
    public String remark;
    //接单后
    public String afterJson;
    public int createUserId;
    public int status;
    public String content;

    public String getAfterJson() {
        return afterJson;
    }

    public String getBeforeJson() {
        return beforeJson;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getRid() {
        return rid;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public String getType() {
        return type;
    }

    public void setAfterJson(String afterJson) {
        this.afterJson = afterJson;
    }

    public void setBeforeJson(String beforeJson) {
        this.beforeJson = beforeJson;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every string null and every int zero.
     */
    public OperateRecordModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.subStatus);
        dest.writeString(this.beforeJson);
        dest.writeInt(this.rid);
        dest.writeString(this.createUserName);
        dest.writeString(this.type);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.afterJson);
        dest.writeInt(this.createUserId);
        dest.writeInt(this.status);
        dest.writeString(this.content);
    }

    /**
     * Reads values in write order. The first two ints go to id and then subStatus, so swapping
     * them in only one of the two methods would exchange the values without any error, since both
     * are ints.
     */
    public OperateRecordModel(Parcel in) {
        this.id = in.readInt();
        this.subStatus = in.readInt();
        this.beforeJson = in.readString();
        this.rid = in.readInt();
        this.createUserName = in.readString();
        this.type = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.afterJson = in.readString();
        this.createUserId = in.readInt();
        this.status = in.readInt();
        this.content = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild records, including whole arrays through
     * newArray.
     */
    public static final Creator<OperateRecordModel> CREATOR = new Creator<OperateRecordModel>() {
        @Override
        public OperateRecordModel createFromParcel(Parcel source) {
            return new OperateRecordModel(source);
        }

        @Override
        public OperateRecordModel[] newArray(int size) {
            return new OperateRecordModel[size];
        }
    };
}
