/*
 * Carries every field of one service order: the service, shop and institution, the amounts,
 * payment, refund and status, plus the selected spec both as text and as a list of
 * ServicePropModel. Apart from getters and setters, its only logic is Parcel support.
 * writeToParcel emits the fields in a fixed order that differs from declaration order, and
 * ComServiceOrderInfoModel(Parcel) must read them in exactly that order. ComSerAllObjectModel
 * embeds this class and rebuilds it through readParcelable, which locates CREATOR by class.
 */
package com.garnevex.ysb.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnevex.ysb.model.comservice.ServicePropModel;

import java.util.List;

public class ComServiceOrderInfoModel implements Parcelable {
    public String serviceImg;//服务封面
    public String createTime; // 创建日期
    public String finishTime;//完成时间
    public double discountAmount; // 优惠金额
    public double orderAmount; //订单金额
    public double servicePrice;//服务单价
    public double payAmount;
    public String serviceTitle; //服务标题
    public String orderSn; //订单号
    public String payType; //支付方式
    public String uniformCode; // 信用主体唯一码
    public String shopName; //店铺名
    public String entName; //机构名
    public String payRemark; //支付备注
    public String payAccount;//支付账号
    public String serviceSpec; //已选规格
    public String statusName; //状态名称
    public String paySn; //支付单号
    public String payTime; //支付时间
    public String remark; //订单备注

    /**
     * The int fields below default to 0 when never set. status, payStatus and refundStatus are
     * plain codes with no meaning defined in this class, and statusName holds separate text that
     * nothing here derives from status.
     */
    public int failureType; //订单时效
    public int operateUserId; //操作人id
    public int serviceId; // 机构服务id
    public int shopId;  // 机构店铺id
    public int entId; //机构id
    public int payStatus; // 支付状态
    public int status;  //机构服务订单状态
    public int refundStatus; // 退款状态
    public int orderQuantity; // 订单数量
    public int userId; // 机构用户id

    /**
     * serviceSpecObj and the serviceSpec string are stored and parcelled independently, so nothing
     * here keeps the two in agreement.
     */
    public List<ServicePropModel> serviceSpecObj; //订单参数
    public String serviceType; //服务类型

    /**
     * Leaves every String and the list null and every number 0 until setters run.
     */
    public ComServiceOrderInfoModel() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName;
    }

    public int getFailureType() {
        return failureType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getOperateUserId() {
        return operateUserId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public String getPaySn() {
        return paySn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public String getServiceSpec() {
        return serviceSpec;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this model.
     */
    public List<ServicePropModel> getServiceSpecObj() {
        return serviceSpecObj;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUniformCode() {
        return uniformCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setFailureType(int failureType) {
        this.failureType = failureType;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setOperateUserId(int operateUserId) {
        this.operateUserId = operateUserId;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceImg(String serviceImg) {
        this.serviceImg = serviceImg;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceSpec(String serviceSpec) {
        this.serviceSpec = serviceSpec;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show up in this model.
     */
    public void setServiceSpecObj(List<ServicePropModel> serviceSpecObj) {
        this.serviceSpecObj = serviceSpecObj;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUniformCode(String uniformCode) {
        this.uniformCode = uniformCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this order, which differs from declaration order. The Parcel
        // constructor mirrors it line by line, so any new field must be added at the same position
        // in both methods.
        dest.writeString(this.serviceImg);
        dest.writeInt(this.status);
        dest.writeString(this.payTime);
        dest.writeString(this.serviceTitle);
        dest.writeInt(this.failureType);
        dest.writeString(this.payType);
        dest.writeInt(this.serviceId);
        dest.writeInt(this.shopId);
        dest.writeString(this.payRemark);
        dest.writeString(this.shopName);
        // Doubles take eight bytes in a Parcel and ints take four. Pairing a writeDouble with a
        // readInt, or the reverse, shifts every later field and corrupts the rest of the object
        // rather than failing.
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.entName);
        dest.writeDouble(this.payAmount);
        dest.writeString(this.uniformCode);
        dest.writeString(this.orderSn);
        dest.writeDouble(this.orderAmount);
        dest.writeInt(this.entId);
        dest.writeDouble(this.servicePrice);
        dest.writeInt(this.orderQuantity);
        dest.writeString(this.payAccount);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceSpec);
        dest.writeInt(this.payStatus);
        dest.writeString(this.paySn);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.statusName);
        dest.writeString(this.remark);
        dest.writeString(this.finishTime);
        dest.writeInt(this.operateUserId);
        dest.writeInt(this.userId);
        // The spec list goes last as a size plus its elements. A null list is written with size -1
        // and comes back null.
        dest.writeTypedList(this.serviceSpecObj);
    }

    /**
     * Reads back in exactly the writeToParcel order. For example, if payTime and serviceTitle were
     * read in swapped order here, the order's title would come back as the pay time and the pay
     * time as the title.
     */
    public ComServiceOrderInfoModel(Parcel in) {
        this.serviceImg = in.readString();
        this.status = in.readInt();
        this.payTime = in.readString();
        this.serviceTitle = in.readString();
        this.failureType = in.readInt();
        this.payType = in.readString();
        this.serviceId = in.readInt();
        this.shopId = in.readInt();
        this.payRemark = in.readString();
        this.shopName = in.readString();
        // Amounts are taken as read. No value is recomputed from others; for instance, orderAmount
        // is not derived from servicePrice times orderQuantity.
        this.discountAmount = in.readDouble();
        this.entName = in.readString();
        this.payAmount = in.readDouble();
        this.uniformCode = in.readString();
        this.orderSn = in.readString();
        this.orderAmount = in.readDouble();
        this.entId = in.readInt();
        this.servicePrice = in.readDouble();
        this.orderQuantity = in.readInt();
        this.payAccount = in.readString();
        this.serviceType = in.readString();
        this.serviceSpec = in.readString();
        this.payStatus = in.readInt();
        this.paySn = in.readString();
        this.refundStatus = in.readInt();
        this.createTime = in.readString();
        this.statusName = in.readString();
        this.remark = in.readString();
        this.finishTime = in.readString();
        this.operateUserId = in.readInt();
        this.userId = in.readInt();
        // Needs ServicePropModel.CREATOR because writeTypedList stores no class names. An empty
        // list written on the other side comes back as an empty ArrayList, and a null one as null.
        this.serviceSpecObj = in.createTypedArrayList(ServicePropModel.CREATOR);
    }

    /**
     * Looked up by readParcelable in ComSerAllObjectModel, so it must stay public static final and
     * be named CREATOR for that lookup to work.
     */
    public static final Creator<ComServiceOrderInfoModel> CREATOR = new Creator<ComServiceOrderInfoModel>() {
        @Override
        public ComServiceOrderInfoModel createFromParcel(Parcel source) {
            return new ComServiceOrderInfoModel(source);
        }

        @Override
        public ComServiceOrderInfoModel[] newArray(int size) {
            // Returns an array of size nulls for Parcel to fill; it creates no instances itself.
            return new ComServiceOrderInfoModel[size];
        }
    };
}
