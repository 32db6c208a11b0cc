package com.garnevex.ysb.ui.mine;


import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;

import java.util.List;

import app.api.BackendApi;

/** Test support: companies and orders of the logged-in user, made through BackendApi. */
final class OrderFixture {

    static List<MyComInfoModel> companies() {
        return TestBackend.call(cb -> BackendApi.getCompanyList(YSBApplication.getInstance(), false, cb));
    }

    /** Adds a company (the user's first is the main one) and returns it. */
    static MyComInfoModel company(String name, String code) {
        TestBackend.<BaseModel>call(cb -> BackendApi.saveCompany(YSBApplication.getInstance(), 0, name, code, "李四",
                "330106199001015678", "13900002222", 330000, "浙江省", 330100, "杭州市", 330106, "西湖区", 330106001, "北山街道", cb));
        List<MyComInfoModel> all = companies();
        return all.get(all.size() - 1);
    }

    /** Orders a quantity of a SKU for a new company, paid by transfer if asked; returns the order number. */
    static String order(int serviceId, int skuId, int quantity, boolean paid) {
        MyComInfoModel c = company("杭州订单科技有限公司", "91330100MA2ORDR001");
        YSBApplication app = YSBApplication.getInstance();
        String orderNo = TestBackend.<BaseModel>call(cb -> BackendApi.submitServiceOrder(app, c.getId(),
                c.getUniformCode(), "", serviceId, skuId, quantity, "", cb)).getData();
        if (paid) TestBackend.<BaseModel>call(cb -> BackendApi.payOrder(app, orderNo, "transfer", "6222000011112222", "TR001", "", cb));
        return orderNo;
    }
}
