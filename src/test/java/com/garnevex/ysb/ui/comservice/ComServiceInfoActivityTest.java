/*
 * Opens the detail of service 101 and checks what the reply fills in: name, price, three tags, two
 * gallery images, the SPU image and the description. It then drives the contact dialog: the first
 * number starts a dial intent. Tapping the QR image asks for storage permission. A denial shows an
 * explanation dialog that leads to the app's settings, and a grant saves the image. The second
 * test strips the tags from the catalog entry before loading and checks that the description still
 * shows.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The detail of service 101 from the stand-in (with and without tags), and the contact dialog (call, save the QR image). */
public class ComServiceInfoActivityTest extends Shop {

    @Test
    public void showsDetailAndContact() {
        ComServiceInfoActivity page = Robolectric.buildActivity(ComServiceInfoActivity.class,
                new Intent().putExtra("id", 101)).setup().get();
        // Waits for both the name and the four liked items, so everything the page loads is in
        // before the asserts.
        TestBackend.await(() -> page.tvName.getText().length() > 0 && page.likeItems.size() == 4);
        assertEquals("公司注册", page.tvName.getText().toString());
        assertEquals("¥600.0", page.tvPrice.getText().toString());
        // The three tags are joined and compared in one string, in display order.
        assertEquals("全程代办三天拿照免费核名", "" + page.tvTag1.getText() + page.tvTag2.getText() + page.tvTag3.getText());
        assertEquals(View.VISIBLE, page.tvTag3.getVisibility());
        assertEquals(2, page.images.size()); // the THUMB picture is the SPU image, not in the gallery
        assertEquals("img/service-101.png", page.serviceInfo.getSpuImg());
        assertTrue(page.tvDetail.getText().toString().contains("全程办理"));
        assertTrue(page.btnApply.isClickable());

        page.llContact.performClick();
        // Idling lets the contact dialog show before its views are used.
        ShadowLooper.idleMainLooper();
        page.callAgentDialog.tvMobile1.performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        // Opens the dialog again through showCallAgentDialog for the QR step.
        page.showCallAgentDialog();
        ShadowLooper.idleMainLooper();
        page.callAgentDialog.ivQrCode.performClick();
        // The QR tap asks only for WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(page).getNextStartedActivity(); // the permission request
        // The page's request code is 276. A denial shows the no_permissios_camera_content dialog,
        // and its positive button opens the app details settings.
        page.onRequestPermissionsResult(276, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.no_permissios_camera_content), ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // A grant under the same request code saves the image and confirms with a toast.
        page.onRequestPermissionsResult(276, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServiceWithoutTagsShowsItsDescription() {
        for (Object s : BackendStandIn.catalog().getJSONArray("services")) {
            // Changes service 101 in the catalog before the page loads it, so the reply comes
            // without spuTags.
            if (((JSONObject) s).getIntValue("id") == 101) ((JSONObject) s).remove("spuTags");
        }
        ComServiceInfoActivity page = Robolectric.buildActivity(ComServiceInfoActivity.class,
                new Intent().putExtra("id", 101)).setup().get();
        TestBackend.await(() -> page.tvName.getText().length() > 0);
        // With no tags the first tag view is GONE, while the description still shows.
        assertEquals(View.GONE, page.tvTag1.getVisibility());
        assertTrue(page.tvDetail.getText().toString().contains("全程办理"));
    }
}
