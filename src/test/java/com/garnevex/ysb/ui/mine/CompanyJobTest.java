package com.garnevex.ysb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garnevex.ysb.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J19: my companies - add, list, details, verify after the agreement. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login();
    }

    @Test
    public void addedCompanyIsListedAsMainAndVerifiedAfterTheAgreement() {
        ActivityController<MyComListActivity> list = Robolectric.buildActivity(MyComListActivity.class).setup();
        list.get().ivMenu.performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        AddAndEditComActivity form = Robolectric.buildActivity(AddAndEditComActivity.class, add).setup().get();
        form.etName.setText("杭州测试科技有限公司");
        form.etCode.setText("91330100MA2TEST001");
        form.etLegalName.setText("张三");
        form.etLegalId.setText("330106199001011234");
        form.etLegalPhone.setText("13900001111");
        form.btnAdd.performClick();
        TestBackend.await(form::isFinishing);

        list.pause().resume();
        MyComListActivity screen = list.get();
        TestBackend.await(() -> "杭州测试科技有限公司".equals(screen.tvName.getText().toString()));
        assertEquals("未认证", screen.tvCer.getText().toString());
        screen.llMainCom.performClick();
        MyComInfoActivity info = Robolectric.buildActivity(MyComInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "13900001111".equals(info.tvLegalPhone.getText().toString()));
        info.btnVer.performClick();
        TestBackend.await(() -> info.agreementDialog.tvOk != null);
        info.agreementDialog.tvOk.performClick();
        TestBackend.await(() -> "已认证".equals(info.tvCer.getText().toString()));
        assertEquals(View.GONE, info.btnVer.getVisibility());
    }

    @Test
    public void nameCreditCodeAndPhoneAreRequired() {
        AddAndEditComActivity form = Robolectric.buildActivity(AddAndEditComActivity.class).setup().get();
        String[][] cases = {{"", "91330100MA2TEST001", "13900001111", "请填写企业名称"},
                {"测试公司", "", "13900001111", "请填写统一社会信用代码"},
                {"测试公司", "91330100MA2TEST001", "", "请填写联系电话"}};
        for (String[] c : cases) {
            form.etName.setText(c[0]);
            form.etCode.setText(c[1]);
            form.etLegalPhone.setText(c[2]);
            ShadowToast.reset();
            form.btnAdd.performClick();
            TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!form.isFinishing());
    }
}
