/*
 * Carries a response envelope whose data holds a page of product records, and makes the whole tree
 * parcelable so it can be passed between Android components. On write, the outer object stores its
 * code, message and timestamp, then hands the nested data object to writeParcelable. That object
 * stores its counters and two flags, then its record list, and each record writes its own
 * forty-one fields. Reading follows the same path through the Parcel constructors, each reached
 * through its CREATOR. Every read sequence must mirror its write sequence in order and type,
 * because a Parcel stores values by position and keeps no field names.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Code and msg are stored as given, and data may be null; nothing here checks any of them before
 * parcelling.
 */
public class FinancingListModel implements Parcelable {
    /**
     * Each setter only assigns, so calling a setter and writing the public field directly have the
     * same effect.
     */
    public int code;
    public String msg;
    /**
     * This is a long and is written with writeLong; reading it back with readInt would truncate it
     * and shift every value after it.
     */
    public long timestamp;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returning 0 declares that no file descriptors are carried, which matches contents made only
     * of primitives, strings and nested models.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four values in a fixed order: int, string, long, then the nested object. The Parcel
     * constructor reads them in exactly this order, so a new field needs its write and its read
     * added at matching positions, or every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeLong(this.timestamp);
        // writeParcelable stores a null marker when data is null, and readParcelable then returns
        // null rather than failing; the flags are passed unchanged to the nested write.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves code and timestamp at 0 and msg and data null, for callers or mappers that fill the
     * fields afterward.
     */
    public FinancingListModel() {
    }

    /**
     * Reached through CREATOR when the object is rebuilt, and assumes the Parcel is positioned at
     * data that writeToParcel wrote.
     */
    public FinancingListModel(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.timestamp = in.readLong();
        // The class loader of DataBean lets the Parcel resolve the nested class from the name it
        // stored; with an unsuitable loader the lookup can fail with a class-not-found error.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this public static final field by its name when unparcelling, so renaming it
     * or removing static breaks every read of this type. newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<FinancingListModel> CREATOR = new Creator<FinancingListModel>() {
        @Override
        public FinancingListModel createFromParcel(Parcel source) {
            return new FinancingListModel(source);
        }

        @Override
        public FinancingListModel[] newArray(int size) {
            return new FinancingListModel[size];
        }
    };

    /**
     * The counters and flags are stored and parcelled as received; nothing checks that pages,
     * size, current and total agree with each other or with the length of records.
     */
    public static class DataBean implements Parcelable {
        public int total;
        public int size;
        public int current;
        /**
         * Both booleans are carried in the parcel as one byte each; see writeToParcel below.
         */
        public boolean hitCount;
        public boolean searchCount;
        public int pages;
        /**
         * Declared as List; after unparcelling it is always an ArrayList, and before that it is
         * whatever the setter or mapper assigned.
         */
        public List<FinancinInfoModel> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<FinancinInfoModel> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<FinancinInfoModel> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven items in order: int, int, int, byte, byte, int, list. The DataBean(Parcel)
         * constructor reads the same seven items in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            dest.writeInt(this.size);
            dest.writeInt(this.current);
            // True is written as 1 and false as 0, and the reader treats any nonzero byte as true,
            // so a hitCount of true writes 1 and reads back as true.
            dest.writeByte(this.hitCount ? (byte) 1 : (byte) 0);
            dest.writeByte(this.searchCount ? (byte) 1 : (byte) 0);
            dest.writeInt(this.pages);
            // writeList hands each FinancinInfoModel to its own writeToParcel, so this list only
            // round-trips while that method stays in step with its Parcel constructor.
            dest.writeList(this.records);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel. Because values are positional, reading pages before the two flag
         * bytes would feed the wrong values into pages, the flags and the list.
         */
        public DataBean(Parcel in) {
            this.total = in.readInt();
            this.size = in.readInt();
            this.current = in.readInt();
            this.hitCount = in.readByte() != 0;
            this.searchCount = in.readByte() != 0;
            this.pages = in.readInt();
            // records is set to a fresh ArrayList before readList fills it, so code that reads an
            // unparcelled DataBean can iterate records without a null check.
            this.records = new ArrayList<FinancinInfoModel>();
            // Passing the loader of FinancinInfoModel lets the Parcel resolve each element's class
            // when it recreates the records.
            in.readList(this.records, FinancinInfoModel.class.getClassLoader());
        }

        /**
         * DataBean needs its own CREATOR because readParcelable looks up the creator of the
         * concrete class it finds in the parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One product record: flat ints, doubles, strings and two booleans, with no nested
         * objects, so its parcel form is a single fixed sequence of forty-one values.
         */
        public static class FinancinInfoModel implements Parcelable {
            public int id;
            public String productCode;
            public String productName;
            public int productType;
            public String productLogo;
            public String productDesc;
            public String districtCode;
            public String districtName;
            public int sort;
            /**
             * This is an int, not a boolean, and is parcelled as a full int, so values other than
             * 0 and 1 survive a round trip unchanged.
             */
            public int isRecommend;
            /**
             * The min and max fields for amount, period and interest rate are independent; nothing
             * here keeps a min at or below its max.
             */
            public double productAmountMin;
            public double productAmountMax;
            public int productPeriodMin;
            public int productPeriodMax;
            public int status;
            public String guaranteeMethod;
            public String repayMethod;
            public double interestRateMin;
            public double interestRateMax;
            public String productFeature;
            public String targetCustomer;
            public String applyCondition;
            public String applyMaterial;
            public String productCase;
            public String productStatement;
            public int applyNum;
            public int orgUserId;
            public int orgId;
            public String orgName;
            public String orgClass;
            /**
             * These are plain strings that are parcelled and returned as given, with no parsing or
             * format check.
             */
            public String createTime;
            public String updateTime;
            public String totalApplyAmount;
            public String orgLogo;
            public String orgPhone;
            public String matchRadio;
            public String mismatchedConditionList;
            /**
             * These are the only booleans in the record, and they are written as bytes near the
             * end of the sequence.
             */
            public boolean entApply;
            public boolean orgApply;
            public int ruleId;
            public String productTag;

            public String getApplyCondition() {
                return applyCondition;
            }

            public String getApplyMaterial() {
                return applyMaterial;
            }

            public int getApplyNum() {
                return applyNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getGuaranteeMethod() {
                return guaranteeMethod;
            }

            public int getId() {
                return id;
            }

            public double getInterestRateMax() {
                return interestRateMax;
            }

            public double getInterestRateMin() {
                return interestRateMin;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            /**
             * Returns the String field under the declared type Object, so a caller needs a cast to
             * use it as a String; the other Object-typed getters here work the same way.
             */
            public Object getMatchRadio() {
                return matchRadio;
            }

            public Object getMismatchedConditionList() {
                return mismatchedConditionList;
            }

            public String getOrgClass() {
                return orgClass;
            }

            public int getOrgId() {
                return orgId;
            }

            public Object getOrgLogo() {
                return orgLogo;
            }

            public String getOrgName() {
                return orgName;
            }

            public Object getOrgPhone() {
                return orgPhone;
            }

            public int getOrgUserId() {
                return orgUserId;
            }

            public double getProductAmountMax() {
                return productAmountMax;
            }

            public double getProductAmountMin() {
                return productAmountMin;
            }

            public Object getProductCase() {
                return productCase;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getProductFeature() {
                return productFeature;
            }

            public String getProductLogo() {
                return productLogo;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductPeriodMax() {
                return productPeriodMax;
            }

            public int getProductPeriodMin() {
                return productPeriodMin;
            }

            public Object getProductStatement() {
                return productStatement;
            }

            public String getProductTag() {
                return productTag;
            }

            public int getProductType() {
                return productType;
            }

            public String getRepayMethod() {
                return repayMethod;
            }

            public int getRuleId() {
                return ruleId;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTargetCustomer() {
                return targetCustomer;
            }

            public Object getTotalApplyAmount() {
                return totalApplyAmount;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public boolean isEntApply() {
                return entApply;
            }

            public boolean isOrgApply() {
                return orgApply;
            }

            public void setApplyCondition(String applyCondition) {
                this.applyCondition = applyCondition;
            }

            public void setApplyMaterial(String applyMaterial) {
                this.applyMaterial = applyMaterial;
            }

            public void setApplyNum(int applyNum) {
                this.applyNum = applyNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setEntApply(boolean entApply) {
                this.entApply = entApply;
            }

            public void setGuaranteeMethod(String guaranteeMethod) {
                this.guaranteeMethod = guaranteeMethod;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInterestRateMax(double interestRateMax) {
                this.interestRateMax = interestRateMax;
            }

            public void setInterestRateMin(double interestRateMin) {
                this.interestRateMin = interestRateMin;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setMatchRadio(String matchRadio) {
                this.matchRadio = matchRadio;
            }

            public void setMismatchedConditionList(String mismatchedConditionList) {
                this.mismatchedConditionList = mismatchedConditionList;
            }

            public void setOrgApply(boolean orgApply) {
                this.orgApply = orgApply;
            }

            public void setOrgClass(String orgClass) {
                this.orgClass = orgClass;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public void setOrgLogo(String orgLogo) {
                this.orgLogo = orgLogo;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgPhone(String orgPhone) {
                this.orgPhone = orgPhone;
            }

            public void setOrgUserId(int orgUserId) {
                this.orgUserId = orgUserId;
            }

            public void setProductAmountMax(double productAmountMax) {
                this.productAmountMax = productAmountMax;
            }

            public void setProductAmountMin(double productAmountMin) {
                this.productAmountMin = productAmountMin;
            }

            public void setProductCase(String productCase) {
                this.productCase = productCase;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public void setProductFeature(String productFeature) {
                this.productFeature = productFeature;
            }

            public void setProductLogo(String productLogo) {
                this.productLogo = productLogo;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPeriodMax(int productPeriodMax) {
                this.productPeriodMax = productPeriodMax;
            }

            public void setProductPeriodMin(int productPeriodMin) {
                this.productPeriodMin = productPeriodMin;
            }

            public void setProductStatement(String productStatement) {
                this.productStatement = productStatement;
            }

            public void setProductTag(String productTag) {
                this.productTag = productTag;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setRepayMethod(String repayMethod) {
                this.repayMethod = repayMethod;
            }

            public void setRuleId(int ruleId) {
                this.ruleId = ruleId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTargetCustomer(String targetCustomer) {
                this.targetCustomer = targetCustomer;
            }

            public void setTotalApplyAmount(String totalApplyAmount) {
                this.totalApplyAmount = totalApplyAmount;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all forty-one fields in declaration order, each by type: writeInt for ints,
             * writeDouble for doubles, writeString for strings and writeByte for the two booleans.
             * The constructor below must read the same sequence, because a field added on only one
             * side shifts every value after it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.productCode);
                dest.writeString(this.productName);
                dest.writeInt(this.productType);
                dest.writeString(this.productLogo);
                dest.writeString(this.productDesc);
                dest.writeString(this.districtCode);
                dest.writeString(this.districtName);
                dest.writeInt(this.sort);
                dest.writeInt(this.isRecommend);
                dest.writeDouble(this.productAmountMin);
                dest.writeDouble(this.productAmountMax);
                dest.writeInt(this.productPeriodMin);
                dest.writeInt(this.productPeriodMax);
                dest.writeInt(this.status);
                dest.writeString(this.guaranteeMethod);
                dest.writeString(this.repayMethod);
                dest.writeDouble(this.interestRateMin);
                dest.writeDouble(this.interestRateMax);
                dest.writeString(this.productFeature);
                dest.writeString(this.targetCustomer);
                dest.writeString(this.applyCondition);
                dest.writeString(this.applyMaterial);
                dest.writeString(this.productCase);
                dest.writeString(this.productStatement);
                dest.writeInt(this.applyNum);
                dest.writeInt(this.orgUserId);
                dest.writeInt(this.orgId);
                dest.writeString(this.orgName);
                dest.writeString(this.orgClass);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.totalApplyAmount);
                dest.writeString(this.orgLogo);
                dest.writeString(this.orgPhone);
                dest.writeString(this.matchRadio);
                dest.writeString(this.mismatchedConditionList);
                // This uses the same 1-or-0 byte encoding as DataBean and is read back with != 0.
                dest.writeByte(this.entApply ? (byte) 1 : (byte) 0);
                dest.writeByte(this.orgApply ? (byte) 1 : (byte) 0);
                dest.writeInt(this.ruleId);
                dest.writeString(this.productTag);
            }

            /**
             * Leaves ints at 0, doubles at 0.0, booleans false and strings null.
             */
            public FinancinInfoModel() {
            }

            /**
             * Reads in the exact order of writeToParcel. A string written as null comes back as
             * null from readString, so absent text stays absent rather than becoming empty.
             */
            public FinancinInfoModel(Parcel in) {
                this.id = in.readInt();
                this.productCode = in.readString();
                this.productName = in.readString();
                this.productType = in.readInt();
                this.productLogo = in.readString();
                this.productDesc = in.readString();
                this.districtCode = in.readString();
                this.districtName = in.readString();
                this.sort = in.readInt();
                this.isRecommend = in.readInt();
                this.productAmountMin = in.readDouble();
                this.productAmountMax = in.readDouble();
                this.productPeriodMin = in.readInt();
                this.productPeriodMax = in.readInt();
                this.status = in.readInt();
                this.guaranteeMethod = in.readString();
                this.repayMethod = in.readString();
                this.interestRateMin = in.readDouble();
                this.interestRateMax = in.readDouble();
                this.productFeature = in.readString();
                this.targetCustomer = in.readString();
                this.applyCondition = in.readString();
                this.applyMaterial = in.readString();
                this.productCase = in.readString();
                this.productStatement = in.readString();
                this.applyNum = in.readInt();
                this.orgUserId = in.readInt();
                this.orgId = in.readInt();
                this.orgName = in.readString();
                this.orgClass = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.totalApplyAmount = in.readString();
                this.orgLogo = in.readString();
                this.orgPhone = in.readString();
                this.matchRadio = in.readString();
                this.mismatchedConditionList = in.readString();
                this.entApply = in.readByte() != 0;
                this.orgApply = in.readByte() != 0;
                this.ruleId = in.readInt();
                this.productTag = in.readString();
            }

            /**
             * readList uses this through the element class it resolves, and any direct read of a
             * single record uses it too.
             */
            public static final Creator<FinancinInfoModel> CREATOR = new Creator<FinancinInfoModel>() {
                @Override
                public FinancinInfoModel createFromParcel(Parcel source) {
                    return new FinancinInfoModel(source);
                }

                @Override
                public FinancinInfoModel[] newArray(int size) {
                    return new FinancinInfoModel[size];
                }
            };
        }
    }
}
