/*
 * Carries the data for one application: amount, loan period and product id, all as strings, plus a
 * list of attachment strings. It can be built empty or with all four values, and is parcelled as
 * three strings and a string list in that order.
 */
package com.garnevex.ysb.model.financing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ToApplyModel implements Parcelable {
    public String applyAmount;
    public String loanPeriod;
    public String productId;
    public List<String> attach;

    public String getApplyAmount() {
        return applyAmount;
    }

    public List<String> getAttach() {
        return attach;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Keeps a reference to the caller's attach list rather than a copy, so later changes to that
     * list show up here.
     */
    public ToApplyModel(String applyAmount, String loanPeriod, String productId, List<String> attach) {
        this.applyAmount = applyAmount;
        this.loanPeriod = loanPeriod;
        this.productId = productId;
        this.attach = attach;
    }

    public ToApplyModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applyAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.productId);
        // A null attach list is written as a null marker and read back as null. An empty list
        // comes back as an empty ArrayList.
        dest.writeStringList(this.attach);
    }

    public ToApplyModel(Parcel in) {
        this.applyAmount = in.readString();
        this.loanPeriod = in.readString();
        this.productId = in.readString();
        // Read last, matching writeToParcel, after the three strings.
        this.attach = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ToApplyModel> CREATOR = new Parcelable.Creator<ToApplyModel>() {
        @Override
        public ToApplyModel createFromParcel(Parcel source) {
            return new ToApplyModel(source);
        }

        @Override
        public ToApplyModel[] newArray(int size) {
            return new ToApplyModel[size];
        }
    };
}
