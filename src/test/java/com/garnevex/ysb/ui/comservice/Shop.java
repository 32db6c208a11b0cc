package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.fail;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.api.BackendApi;
import app.callback.ApiCallback;

/** Test support: a logged-in user with a company and an unpaid order, made through BackendApi. */
final class Shop {

    static <T> T call(Consumer<ApiCallback<T>> request) {
        List<T> answer = new ArrayList<>();
        String[] failure = new String[1];
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answer.add(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                failure[0] = errorMsg;
            }
        });
        TestBackend.await(() -> !answer.isEmpty() || failure[0] != null);
        if (failure[0] != null) fail("backend said: " + failure[0]);
        return answer.get(0);
    }

    /** Adds a company for the logged-in user and returns it as the app lists it. */
    static MyComInfoModel company() {
        YSBApplication app = YSBApplication.getInstance();
        Shop.<BaseModel>call(cb -> BackendApi.saveCompany(app, 0, "杭州测试科技有限公司", "91330100MA2TEST001", "张三",
                "330106199001011234", "", 330000, "浙江省", 330100, "杭州市", 330106, "西湖区", 330106001, "北山街道", cb));
        return Shop.<List<MyComInfoModel>>call(cb -> BackendApi.getCompanyList(app, false, cb)).get(0);
    }

    /** Logs in, adds a company and orders one of SKU 1011 (600) of service 101; returns the order number. */
    static String order() {
        TestBackend.login();
        MyComInfoModel c = company();
        BaseModel placed = call(cb -> BackendApi.submitServiceOrder(YSBApplication.getInstance(), c.getId(),
                c.getUniformCode(), c.getCompanyName(), 101, 1011, 1, "", cb));
        return placed.getData();
    }
}
