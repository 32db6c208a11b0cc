/*
 * Shared setup for the comservice shop tests. Before each test, TestBackend is started and
 * BackendStandIn is reset. order() needs its steps in a fixed order: it logs in, then company()
 * saves a company through BackendApi and reads the user's list back. The first listed company's
 * id, uniform code and name then go to submitServiceOrder, and that call's data is the order
 * number.
 */
package com.garnevex.ysb.ui.comservice;


import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.BackendApi;
import backend.BackendStandIn;

/** Base of the shop tests: a fresh stand-in, and a user with a company and an order made through BackendApi. */
@RunWith(RobolectricTestRunner.class)
public abstract class Shop {

    @Before
    public void startBackend() {
        TestBackend.start();
        BackendStandIn.reset();
    }

    /** Adds a company for the logged-in user and returns it as the app lists it. */
    static MyComInfoModel company() {
        // Relies on the company just saved being listed first.
        return companies("杭州测试科技有限公司", "91330100MA2TEST001").get(0);
    }

    /** Adds a company of this name and code for the logged-in user; returns the user's companies as the app lists them. */
    static List<MyComInfoModel> companies(String name, String uniformCode) {
        YSBApplication app = YSBApplication.getInstance();
        TestBackend.<BaseModel>call(cb -> BackendApi.saveCompany(app, 0, name, uniformCode, "张三",
                "330106199001011234", "", 330000, "浙江省", 330100, "杭州市", 330106, "西湖区", 330106001, "北山街道", cb));
        // The list is read back rather than using the save result because the save only returns
        // data, while the listed model carries the id, code and name that order() needs.
        return TestBackend.<List<MyComInfoModel>>call(cb -> BackendApi.getCompanyList(app, false, cb));
    }

    /** Logs in, adds a company and orders one of SKU 1011 (600) of service 101; returns the order number. */
    static String order() {
        // Login must come first, because company() saves under the logged-in user.
        TestBackend.login();
        MyComInfoModel c = company();
        // The returned BaseModel's getData() is the order number, which TransferPayActivityTest
        // passes to the activity as its orderNo extra.
        return TestBackend.<BaseModel>call(cb -> BackendApi.submitServiceOrder(YSBApplication.getInstance(), c.getId(),
                c.getUniformCode(), c.getCompanyName(), 101, 1011, 1, "", cb)).getData();
    }
}
