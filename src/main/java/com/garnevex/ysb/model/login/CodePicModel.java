/*
 * Deserialized picture-code reply with code, msg and data. Only DataBean is Parcelable, so the
 * picture and key can travel in a Bundle without the outer model.
 */
package com.garnevex.ysb.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The picture code reply: the picture as Base64 and the key that pairs an answer with it.
 */
@Getter
@Setter
@NoArgsConstructor
public class CodePicModel {

    public int code;
    public String msg;
    public DataBean data;

    @Getter
    @Setter
    @NoArgsConstructor
    public static class DataBean implements Parcelable {

        public String picBase64;
        public String key;

        /**
         * Reads picBase64 and then key. This must match the order in writeToParcel, or the two
         * strings swap.
         */
        public DataBean(Parcel in) {
            picBase64 = in.readString();
            key = in.readString();
        }

        /**
         * Android finds a Parcelable's CREATOR by reflection when it rebuilds the object from a
         * Parcel, so this field must stay public, static and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares no file descriptors in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picBase64);
            dest.writeString(key);
        }
    }
}
