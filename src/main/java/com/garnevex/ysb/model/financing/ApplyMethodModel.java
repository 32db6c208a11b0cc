/*
 * Wraps a response with an int code, a message, a long timestamp and a nested MethodModel payload.
 * The outer object writes its primitives first, then the payload with writeParcelable. That call
 * records the payload's class name, so reading it back needs a class loader that can find
 * MethodModel. MethodModel itself is five strings parcelled in declared order.
 */
package com.garnevex.ysb.model.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyMethodModel implements Parcelable {

    public int code;
    public String msg;
    public long timestamp;
    public MethodModel data;

    public int getCode() {
        return code;
    }

    public MethodModel getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MethodModel data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ApplyMethodModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeLong(this.timestamp);
        // writeParcelable writes the class name and then the object, or a null marker when data is
        // null; a null payload comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ApplyMethodModel(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.timestamp = in.readLong();
        // The class loader of MethodModel is passed so the class name written above can be
        // resolved to the nested class.
        this.data = in.readParcelable(MethodModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ApplyMethodModel> CREATOR = new Parcelable.Creator<ApplyMethodModel>() {
        @Override
        public ApplyMethodModel createFromParcel(Parcel source) {
            return new ApplyMethodModel(source);
        }

        @Override
        public ApplyMethodModel[] newArray(int size) {
            return new ApplyMethodModel[size];
        }
    };

    /**
     * Five strings, each of which may be null. Its Parcel layout is independent of the outer class
     * because it is written as a separate Parcelable.
     */
    public static class MethodModel implements Parcelable {
        public String urlType;
        public String id;
        public String redirectUrl;
        public String productId;
        public String description;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public MethodModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order urlType, id, redirectUrl, productId, description must match the Parcel
            // constructor below exactly; they are all strings, so a mismatch would not fail and
            // would shift values between fields.
            dest.writeString(this.urlType);
            dest.writeString(this.id);
            dest.writeString(this.redirectUrl);
            dest.writeString(this.productId);
            dest.writeString(this.description);
        }

        public MethodModel(Parcel in) {
            this.urlType = in.readString();
            this.id = in.readString();
            this.redirectUrl = in.readString();
            this.productId = in.readString();
            this.description = in.readString();
        }

        /**
         * readParcelable finds this field by reflection on the recorded class name, so it must
         * stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<MethodModel> CREATOR = new Parcelable.Creator<MethodModel>() {
            @Override
            public MethodModel createFromParcel(Parcel source) {
                return new MethodModel(source);
            }

            @Override
            public MethodModel[] newArray(int size) {
                return new MethodModel[size];
            }
        };
    }
}
