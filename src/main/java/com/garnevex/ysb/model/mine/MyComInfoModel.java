/*
 * Plain data holder for one company record: office location names with numeric codes, legal-person
 * details, certification and primary flags, an identify status, ids and two long timestamps. All
 * twenty fields are public and also reachable through getters and setters that only read or
 * assign, with no checks or derived values. writeToParcel and the Parcel constructor form a pair:
 * the first writes every field in a fixed sequence and the second reads them back in that same
 * sequence. CREATOR hands the Parcel constructor to Android, so a record can cross component
 * boundaries and come back unchanged.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so instances can be put into Intents or Bundles; because the fields are
 * public, callers may bypass the setters entirely.
 */
public class MyComInfoModel implements Parcelable {

    /**
     * Each place name is kept apart from its numeric code (province, city, district, street), and
     * nothing in this class keeps a name and its code consistent.
     */
    public String officeProvince;
    public int officeStreetCode;
    public String legalPersonMobile;
    public String officeDistrict;
    public int officeDistrictCode;
    /**
     * Held as a long and sent with writeLong, like createTime, while the id, status and location
     * codes are ints sent with writeInt.
     */
    public long certificationTime;
    public boolean ifCertification;
    public String legalPersonIdCard;
    public int officeCityCode;
    public int identifyStatus;
    public String uniformCode;
    public String legalPersonName;
    public String officeCity;
    public int id;
    public String officeStreet;
    public String companyName;
    public int officeProvinceCode;
    public boolean ifPrimary;
    public long createTime;
    public int userId;

    public long getCertificationTime() {
        return certificationTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public String getLegalPersonIdCard() {
        return legalPersonIdCard;
    }

    public String getLegalPersonMobile() {
        return legalPersonMobile;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public int getOfficeCityCode() {
        return officeCityCode;
    }

    public String getOfficeDistrict() {
        return officeDistrict;
    }

    public int getOfficeDistrictCode() {
        return officeDistrictCode;
    }

    public String getOfficeProvince() {
        return officeProvince;
    }

    public int getOfficeProvinceCode() {
        return officeProvinceCode;
    }

    public String getOfficeStreet() {
        return officeStreet;
    }

    public int getOfficeStreetCode() {
        return officeStreetCode;
    }

    public String getUniformCode() {
        return uniformCode;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isIfCertification() {
        return ifCertification;
    }

    public boolean isIfPrimary() {
        return ifPrimary;
    }

    public void setCertificationTime(long certificationTime) {
        this.certificationTime = certificationTime;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public void setIfCertification(boolean ifCertification) {
        this.ifCertification = ifCertification;
    }

    public void setIfPrimary(boolean ifPrimary) {
        this.ifPrimary = ifPrimary;
    }

    public void setLegalPersonIdCard(String legalPersonIdCard) {
        this.legalPersonIdCard = legalPersonIdCard;
    }

    public void setLegalPersonMobile(String legalPersonMobile) {
        this.legalPersonMobile = legalPersonMobile;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }

    public void setOfficeCityCode(int officeCityCode) {
        this.officeCityCode = officeCityCode;
    }

    public void setOfficeDistrict(String officeDistrict) {
        this.officeDistrict = officeDistrict;
    }

    public void setOfficeDistrictCode(int officeDistrictCode) {
        this.officeDistrictCode = officeDistrictCode;
    }

    public void setOfficeProvince(String officeProvince) {
        this.officeProvince = officeProvince;
    }

    public void setOfficeProvinceCode(int officeProvinceCode) {
        this.officeProvinceCode = officeProvinceCode;
    }

    public void setOfficeStreet(String officeStreet) {
        this.officeStreet = officeStreet;
    }

    public void setOfficeStreetCode(int officeStreetCode) {
        this.officeStreetCode = officeStreetCode;
    }

    public void setUniformCode(String uniformCode) {
        this.uniformCode = uniformCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves strings null, numbers zero and both flags false until setters or direct field writes
     * fill them in.
     */
    public MyComInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.officeProvince);
        dest.writeInt(this.officeStreetCode);
        dest.writeString(this.legalPersonMobile);
        dest.writeString(this.officeDistrict);
        dest.writeInt(this.officeDistrictCode);
        dest.writeLong(this.certificationTime);
        // A boolean goes out as a single byte, 1 for true and 0 for false, because the writes here
        // use no boolean method.
        dest.writeByte(this.ifCertification ? (byte) 1 : (byte) 0);
        dest.writeString(this.legalPersonIdCard);
        dest.writeInt(this.officeCityCode);
        dest.writeInt(this.identifyStatus);
        dest.writeString(this.uniformCode);
        dest.writeString(this.legalPersonName);
        dest.writeString(this.officeCity);
        dest.writeInt(this.id);
        dest.writeString(this.officeStreet);
        dest.writeString(this.companyName);
        dest.writeInt(this.officeProvinceCode);
        dest.writeByte(this.ifPrimary ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeInt(this.userId);
    }

    /**
     * Rebuilds a record from a parcel produced by writeToParcel, consuming values strictly in
     * write order; reading officeStreetCode before officeProvince, for example, would shift all
     * the values that follow.
     */
    public MyComInfoModel(Parcel in) {
        this.officeProvince = in.readString();
        this.officeStreetCode = in.readInt();
        this.legalPersonMobile = in.readString();
        this.officeDistrict = in.readString();
        this.officeDistrictCode = in.readInt();
        this.certificationTime = in.readLong();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0
        // comes back false.
        this.ifCertification = in.readByte() != 0;
        this.legalPersonIdCard = in.readString();
        this.officeCityCode = in.readInt();
        this.identifyStatus = in.readInt();
        this.uniformCode = in.readString();
        this.legalPersonName = in.readString();
        this.officeCity = in.readString();
        this.id = in.readInt();
        this.officeStreet = in.readString();
        this.companyName = in.readString();
        this.officeProvinceCode = in.readInt();
        this.ifPrimary = in.readByte() != 0;
        this.createTime = in.readLong();
        this.userId = in.readInt();
    }

    /**
     * Android looks up this static field named CREATOR to unmarshal the class; createFromParcel
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<MyComInfoModel> CREATOR = new Creator<MyComInfoModel>() {
        @Override
        public MyComInfoModel createFromParcel(Parcel source) {
            return new MyComInfoModel(source);
        }

        @Override
        public MyComInfoModel[] newArray(int size) {
            return new MyComInfoModel[size];
        }
    };
}
