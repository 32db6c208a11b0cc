package com.garnevex.ysb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.model.mine.MyComInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My companies - add, list, details, verify after the agreement. */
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
        AddAndEditComActivity form = Robolectric.buildActivity(AddAndEditComActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        form.etName.setText("杭州测试科技有限公司");
        form.etCode.setText("91330100MA2TEST001");
        form.etLegalName.setText("张三");
        form.etLegalId.setText("330106199001011234");
        form.etLegalPhone.setText("13900001111");
        form.etChooseAddr.performClick();
        TestBackend.await(() -> form.addressPopView.selectedAddresses.size() == 4
                && form.addressPopView.selectedAddresses.get(3).getName() != null);
        form.addressPopView.btnConfirm.performClick();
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
        assertTrue(info.tvChooseAddr.getText().toString().startsWith("浙江省 杭州市"));
        info.btnVer.performClick();
        TestBackend.await(() -> info.agreementDialog.tvOk != null);
        info.agreementDialog.tvOk.performClick();
        TestBackend.await(() -> "已认证".equals(info.tvCer.getText().toString()));
        assertEquals(View.GONE, info.btnVer.getVisibility());
    }

    @Test
    public void nameAndCreditCodeAreRequiredAndAGivenPhoneMustHaveElevenDigits() {
        AddAndEditComActivity form = Robolectric.buildActivity(AddAndEditComActivity.class).setup().get();
        String[][] cases = {{"", "91330100MA2TEST001", "13900001111", "请填写企业名称"},
                {"测试公司", "", "13900001111", "请填写统一社会信用代码"},
                {"测试公司", "91330100MA2TEST001", "1390000", "请填写联系电话"}};
        for (String[] c : cases) {
            form.etName.setText(c[0]);
            form.etCode.setText(c[1]);
            form.etLegalPhone.setText(c[2]);
            ShadowToast.reset();
            form.btnAdd.performClick();
            TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    public final List<MyComInfoModel> handedBack = new ArrayList<>();

    @Subscribe
    public void onCompany(MyComInfoModel model) {
        handedBack.add(model);
    }

    @Test
    public void selectModeHandsTheCompanyBackAndOtherwiseItOpensToDeleteAndEdit() {
        OrderFixture.company("杭州主体科技有限公司", "91330100MA2MAIN001");
        OrderFixture.company("杭州分支科技有限公司", "91330100MA2BRAN001");
        EventBus.getDefault().register(this);
        MyComListActivity select = Robolectric.buildActivity(MyComListActivity.class,
                new Intent().putExtra("isSelect", 1)).setup().visible().get();
        TestBackend.await(() -> select.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        select.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("杭州分支科技有限公司", handedBack.get(0).getCompanyName());
        assertTrue(select.isFinishing());

        MyComListActivity list = Robolectric.buildActivity(MyComListActivity.class).setup().visible().get();
        TestBackend.await(() -> list.mRecyclerView.findViewHolderForAdapterPosition(0) != null && list.mainCompany != null);
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyComInfoActivity info = Robolectric.buildActivity(MyComInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "杭州分支科技有限公司".equals(info.tvName.getText().toString()));
        assertEquals(View.GONE, info.btnVer.getVisibility());

        info.btnEdit.performClick();
        AddAndEditComActivity form = Robolectric.buildActivity(AddAndEditComActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("编辑企业", form.tvTitle.getText().toString());
        assertEquals("浙江省 杭州市 西湖区 北山街道", form.etChooseAddr.getText().toString());

        info.btnDel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(info::isFinishing);
        assertEquals(1, OrderFixture.companies().size());
    }
}
