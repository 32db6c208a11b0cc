/*
 * Carries a login response between Android components by flattening it into a Parcel. An outer
 * envelope of status code, message and timestamp wraps a nested UserModel, which holds the session
 * token and the account fields. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must visit fields in exactly the same order and with matching types. CREATOR
 * rebuilds instances through that constructor. Lombok supplies the accessors and the empty
 * constructor, which is used when the object is filled some other way.
 */
package com.garnevex.ysb.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class LoginUserModel implements Parcelable {

    public int code;
    public String msg;
    public long timestamp;
    public UserModel data;

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping any two reads would shift
     * every later value.
     */
    public LoginUserModel(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        timestamp = in.readLong();
        // The class loader lets the Parcel resolve the UserModel class name that writeParcelable
        // stores ahead of its fields.
        data = in.readParcelable(UserModel.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; the platform looks it up by this exact static field
     * name.
     */
    public static final Creator<LoginUserModel> CREATOR = new Creator<LoginUserModel>() {
        @Override
        public LoginUserModel createFromParcel(Parcel in) {
            return new LoginUserModel(in);
        }

        @Override
        public LoginUserModel[] newArray(int size) {
            return new LoginUserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeLong(timestamp);
        // Passing flags through writes the nested object under the same conditions as its
        // envelope.
        dest.writeParcelable(data, flags);
    }

    @Setter
    @Getter
    @NoArgsConstructor
    public static class UserModel implements Parcelable {
        public String token;
        public boolean success;
        public String msg;

        public int id;
        public String userCode;
        public String mobile;
        public String companyName;
        public String uniformCode;
        public String legalPersonName;
        public String legalPersonIdCard;
        public String legalPersonMobile;
        public int identifyStatus;
        public boolean ifCertification;
        public String certificationTime;

        public boolean ifImport;
        public String managerId;

        /**
         * This order mirrors writeToParcel field for field, so a new field must go in at the same
         * position in both methods.
         */
        public UserModel(Parcel in) {
            token = in.readString();
            success = in.readByte() != 0;
            msg = in.readString();
            id = in.readInt();
            userCode = in.readString();
            mobile = in.readString();
            companyName = in.readString();
            uniformCode = in.readString();
            legalPersonName = in.readString();
            legalPersonIdCard = in.readString();
            legalPersonMobile = in.readString();
            identifyStatus = in.readInt();
            ifCertification = in.readByte() != 0;
            certificationTime = in.readString();
            ifImport = in.readByte() != 0;
            managerId = in.readString();
        }

        public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
            @Override
            public UserModel createFromParcel(Parcel in) {
                return new UserModel(in);
            }

            @Override
            public UserModel[] newArray(int size) {
                return new UserModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeByte((byte) (success ? 1 : 0));
            dest.writeString(msg);
            dest.writeInt(id);
            dest.writeString(userCode);
            dest.writeString(mobile);
            dest.writeString(companyName);
            dest.writeString(uniformCode);
            dest.writeString(legalPersonName);
            dest.writeString(legalPersonIdCard);
            dest.writeString(legalPersonMobile);
            dest.writeInt(identifyStatus);
            dest.writeByte((byte) (ifCertification ? 1 : 0));
            dest.writeString(certificationTime);
            dest.writeByte((byte) (ifImport ? 1 : 0));
            dest.writeString(managerId);
        }
    }
}
