/*
 * Describes one payment channel: an id, an on/off flag, a total amount, a total count, a rate, and
 * a name and code string. Getters and setters only read or assign the public fields. writeToParcel
 * and the Parcel constructor copy all seven fields in one shared order so the channel can be
 * passed between Android components.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class PayChannelModel implements Parcelable {

    public int id;
    /**
     * Sent as a byte, 1 or 0, because the writes here use no boolean method.
     */
    public boolean channelStatus;
    /**
     * Amount and rate are doubles, sent with writeDouble and read back with readDouble, so their
     * values come back as they were written.
     */
    public double totalAmount;
    public int totalCount;
    public double rate;
    public String channelName;
    public String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getId() {
        return id;
    }

    public double getRate() {
        return rate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isChannelStatus() {
        return channelStatus;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelStatus(boolean channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public PayChannelModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.channelStatus ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.totalCount);
        dest.writeDouble(this.rate);
        dest.writeString(this.channelName);
        dest.writeString(this.channelCode);
    }

    public PayChannelModel(Parcel in) {
        this.id = in.readInt();
        // Any nonzero byte is taken as true, matching the 1 written for true.
        this.channelStatus = in.readByte() != 0;
        this.totalAmount = in.readDouble();
        this.totalCount = in.readInt();
        this.rate = in.readDouble();
        this.channelName = in.readString();
        this.channelCode = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single channels and arrays of them from a parcel.
     */
    public static final Creator<PayChannelModel> CREATOR = new Creator<PayChannelModel>() {
        @Override
        public PayChannelModel createFromParcel(Parcel source) {
            return new PayChannelModel(source);
        }

        @Override
        public PayChannelModel[] newArray(int size) {
            return new PayChannelModel[size];
        }
    };
}
