/*
 * Covers FinancingInfoActivity opened with only a product id in the orderId extra, then loaded
 * from the backend. setUp clears the logged-in user, so each test sets up its own login state. The
 * three apply tests map that state to a destination. A logged-out user goes to LoginActivity. A
 * logged-in user without a certified company goes through an alert to MyComListActivity. A
 * certified main company opens FinancingApplyActivity with the loaded product.
 */
package com.garnevex.ysb.ui.financingservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.api.BackendApi;
import backend.BackendStandIn;

/** The product detail, loaded by id, and the three ways apply goes. */
@RunWith(RobolectricTestRunner.class)
public class FinancingInfoActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BackendStandIn.reset();
        YSBApplication.getInstance().clearLoginUser();
    }

    private FinancingInfoActivity openProduct(int id) {
        // as a financing banner opens it: only the product id
        Intent intent = new Intent(YSBApplication.getInstance(), FinancingInfoActivity.class).putExtra("orderId", id);
        FinancingInfoActivity info = Robolectric.buildActivity(FinancingInfoActivity.class, intent).setup().get();
        // productInfo is set when the detail arrives, and the views are read only after that.
        TestBackend.await(() -> info.productInfo != null);
        return info;
    }

    @Test
    public void detailShowsFormattedRangesAndTypes() {
        FinancingInfoActivity info = openProduct(1);
        assertEquals("经营快贷", info.tvName.getText().toString());
        assertEquals("已有1280人申请", info.tvApply.getText().toString());
        // Ranges are shown as min-max, the rate adds a percent sign after the range, and guaranty
        // types are joined with commas.
        assertEquals("10-100", info.tvBaseAmount.getText().toString());
        assertEquals("4.35-6.5%", info.tvBaseRate.getText().toString());
        assertEquals("6-12", info.tvBaseDate.getText().toString());
        assertEquals("小额贷款公司", info.tvBaseOrg.getText().toString());
        assertEquals("按月付息到期还本", info.tvBaseRepayType.getText().toString());
        assertEquals("信用,抵押", info.tvBaseGuarantyType.getText().toString());
    }

    @Test
    public void applyLoggedOutGoesToLogin() {
        FinancingInfoActivity info = openProduct(1);
        // There is no wait here: a logged-out apply starts the login screen at once.
        info.btnApply.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWithoutCertifiedCompanyLeadsToMyCompanies() {
        // Logged in but with no company saved, so the company check finds nothing certified.
        TestBackend.login();
        FinancingInfoActivity info = openProduct(2);
        info.btnApply.performClick();
        // The alert appears only after the company check returns, hence the wait.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling processes the start triggered by the positive button before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyComListActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWithCertifiedCompanyOpensTheApplication() {
        // The mobile is kept so the same user can log in again after certification.
        String mobile = TestBackend.login();
        YSBApplication app = YSBApplication.getInstance();
        // saveCompany's data is the new company id, which verifyCompany takes as an int.
        BaseModel saved = TestBackend.call(cb -> BackendApi.saveCompany(app, 0, "示例科技有限公司", "91330100MA2XXXXX01", "张三",
                "330102199001011234", "", 330000, "浙江省", 330100, "杭州市", 330102, "上城区", 330102001, "清波街道", cb));
        TestBackend.<BaseModel>call(cb -> BackendApi.verifyCompany(app, Integer.parseInt(saved.getData()), cb));
        TestBackend.login(mobile); // a login carries the main company and its certification
        FinancingInfoActivity info = openProduct(2);
        info.btnApply.performClick();
        TestBackend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(FinancingApplyActivity.class.getName(), next.getComponent().getClassName());
        // The apply intent carries the product loaded by id, so its id matches the one opened.
        assertEquals(2, next.<FinancingListModel.DataBean.FinancinInfoModel>getParcelableExtra("financinInfoModel").getId());
    }
}
