package com.garnevex.ysb.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.mine.AddAndEditComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The address picker of the company form: four wheels loaded level by level from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressPopViewTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void turningTheProvinceWheelReloadsTheLevelsBelowAndConfirmFillsTheForm() {
        AddAndEditComActivity activity = Robolectric.buildActivity(AddAndEditComActivity.class).setup().get();
        activity.etChooseAddr.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseAddressPopView pop = activity.addressPopView;
        // each level selects its first entry and loads the next one
        TestBackend.await(() -> "湖滨街道".equals(pop.selectedAddresses.get(3).getName()));
        assertEquals(Arrays.asList("", "", "浙江省", "江苏省", "", ""), pop.pickerPro.items);

        // the user turns the province wheel down one row: index 3 with offset 2 is the second province
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pop.pickerPro.scrollTo(0, pop.pickerPro.itemHeight);
        pop.pickerPro.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, pop.pickerPro.selectedIndex);
        TestBackend.await(() -> "梅园新村街道".equals(pop.selectedAddresses.get(3).getName()));
        assertEquals(Arrays.asList("", "", "南京市", "苏州市", "", ""), pop.pickerCity.items);

        pop.btnConfirm.performClick();
        assertEquals("江苏省 南京市 玄武区 梅园新村街道", activity.etChooseAddr.getText().toString());
        assertEquals(320102, activity.districtCode);
    }
}
