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

    /** Opens the picker from the company form and waits until each level has selected its first entry. */
    private static ChooseAddressPopView open(AddAndEditComActivity activity) {
        activity.etChooseAddr.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseAddressPopView pop = activity.addressPopView;
        TestBackend.await(() -> "湖滨街道".equals(pop.selectedAddresses.get(3).getName()));
        return pop;
    }

    /** The user turns a wheel down by rows and lets it come to rest. */
    private static void turn(WheelView wheel, int rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        wheel.scrollTo(0, rows * wheel.itemHeight);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void turningTheProvinceWheelReloadsTheLevelsBelowAndConfirmFillsTheForm() {
        AddAndEditComActivity activity = Robolectric.buildActivity(AddAndEditComActivity.class).setup().get();
        ChooseAddressPopView pop = open(activity);
        assertEquals(Arrays.asList("", "", "浙江省", "江苏省", "", ""), pop.pickerPro.items);

        // index 3 with offset 2 is the second province
        turn(pop.pickerPro, 1);
        assertEquals(3, pop.pickerPro.selectedIndex);
        TestBackend.await(() -> "梅园新村街道".equals(pop.selectedAddresses.get(3).getName()));
        assertEquals(Arrays.asList("", "", "南京市", "苏州市", "", ""), pop.pickerCity.items);

        pop.btnConfirm.performClick();
        assertEquals("江苏省 南京市 玄武区 梅园新村街道", activity.etChooseAddr.getText().toString());
        assertEquals(320102, activity.districtCode);
    }

    @Test
    public void aDistrictWithoutStreetsKeepsNoStreetOfTheDistrictBefore() {
        AddAndEditComActivity activity = Robolectric.buildActivity(AddAndEditComActivity.class).setup().get();
        ChooseAddressPopView pop = open(activity);
        turn(pop.pickerDis, 2);
        TestBackend.await(() -> pop.streets.isEmpty());
        assertEquals(Arrays.asList("", "", "", ""), pop.pickerStreet.items);
        pop.btnConfirm.performClick();
        assertEquals(330105, activity.districtCode);
        assertEquals(0, activity.streetCode);
    }
}
