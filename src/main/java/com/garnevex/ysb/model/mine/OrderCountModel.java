/*
 * Holds three int counters of pending orders, for payment, acceptance and service, behind plain
 * getters and setters, and sends them through a Parcel as three ints in a fixed order.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCountModel implements Parcelable {

    public int pendingPayCount;
    public int pendingAcceptCount;
    public int pendingServiceCount;

    public int getPendingAcceptCount() {
        return pendingAcceptCount;
    }

    public int getPendingPayCount() {
        return pendingPayCount;
    }

    public int getPendingServiceCount() {
        return pendingServiceCount;
    }

    public void setPendingAcceptCount(int pendingAcceptCount) {
        this.pendingAcceptCount = pendingAcceptCount;
    }

    public void setPendingPayCount(int pendingPayCount) {
        this.pendingPayCount = pendingPayCount;
    }

    public void setPendingServiceCount(int pendingServiceCount) {
        this.pendingServiceCount = pendingServiceCount;
    }

    /**
     * All three counts start at zero until set.
     */
    public OrderCountModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pendingPayCount);
        dest.writeInt(this.pendingAcceptCount);
        dest.writeInt(this.pendingServiceCount);
    }

    public OrderCountModel(Parcel in) {
        this.pendingPayCount = in.readInt();
        this.pendingAcceptCount = in.readInt();
        this.pendingServiceCount = in.readInt();
    }

    /**
     * CREATOR lets Android rebuild the counts from a parcel through the Parcel constructor.
     */
    public static final Creator<OrderCountModel> CREATOR = new Creator<OrderCountModel>() {
        @Override
        public OrderCountModel createFromParcel(Parcel source) {
            return new OrderCountModel(source);
        }

        @Override
        public OrderCountModel[] newArray(int size) {
            return new OrderCountModel[size];
        }
    };
}
