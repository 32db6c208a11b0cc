/*
 * Exercises FinancingApplyActivity, the loan application form. open() logs in and starts the form
 * with a locally built product in the intent. choose() taps a grid row and then a source in the
 * choose dialog, and picked() answers the picker the activity started and waits for the upload to
 * change the grid's URLs. The sent applications are captured by swapping LoggerHolder.logger for
 * one that records debug messages tagged financingApply:json, and tearDown puts the app's logger
 * back. Permission grants and denials are fed straight to onRequestPermissionsResult.
 */
package com.garnevex.ysb.ui.financingservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.financing.FileModel;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.main.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiUrls;
import app.log.Logger;
import app.log.LoggerHolder;
import backend.BackendStandIn;

/** Attach files through the choose dialog, submit, then the apply method. */
@RunWith(RobolectricTestRunner.class)
public class FinancingApplyActivityTest {

    private final List<String> sent = new ArrayList<>(); // the applications as BackendApi logs them
    /**
     * Kept so tearDown can restore whichever logger was active before the test.
     */
    private final Logger appLogger = LoggerHolder.logger;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        BackendStandIn.reset();
        // Only d() records anything, and only for tags that start with the financingApply:json
        // prefix; every other level is silenced.
        LoggerHolder.logger = new Logger() {
            public int v(String t, String m) { return 0; }
            public int d(String t, String m) { if (t.startsWith("financingApply:json")) sent.add(m); return 0; }
            public int i(String t, String m) { return 0; }
            public int w(String t, String m) { return 0; }
        };
    }

    @After
    public void tearDown() {
        // Without restoring, the capturing logger would stay in the static holder after this class
        // runs.
        LoggerHolder.logger = appLogger;
    }

    /**
     * The product is handed over as the financinInfoModel extra. Its id is what later appears as
     * productId in the sent JSON, and its names make up the title.
     */
    private FinancingApplyActivity open(int productId) {
        TestBackend.login();
        FinancingListModel.DataBean.FinancinInfoModel product = new FinancingListModel.DataBean.FinancinInfoModel();
        product.setId(productId);
        product.setProductName("税易贷");
        product.setOrgName("农商银行");
        Intent intent = new Intent(YSBApplication.getInstance(), FinancingApplyActivity.class).putExtra("financinInfoModel", product);
        return Robolectric.buildActivity(FinancingApplyActivity.class, intent).setup().get();
    }

    /** Clicks a grid row, then a source in the choose dialog. */
    private static void choose(FinancingApplyActivity apply, int row, int source) {
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would return null.
        apply.fileRecyclerView.measure(0, 0);
        apply.fileRecyclerView.layout(0, 0, 480, 800);
        apply.fileRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Idling the main looper lets the dialog opened by the row click appear before its source
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        apply.chooseFileDialog.getDialog().findViewById(source).performClick();
    }

    /** Answers the picker the app opened and returns the URL the upload added to the grid. */
    private static String picked(FinancingApplyActivity apply, Intent result) {
        // The snapshot lets picked() find the new URL even when the upload replaces a row instead
        // of adding one.
        List<String> before = urls(apply.fileList);
        // receiveResult needs the exact intent the activity started, so the result reaches the
        // request the activity is waiting on.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // The upload finishes asynchronously, and the wait ends as soon as the URL list differs
        // from the snapshot.
        TestBackend.await(() -> !urls(apply.fileList).equals(before));
        List<String> after = urls(apply.fileList);
        // Removing every URL that was present before leaves only the upload's.
        after.removeAll(before);
        return after.get(0);
    }

    private static List<String> urls(List<FileModel> files) {
        List<String> urls = new ArrayList<>();
        files.forEach(f -> urls.add(f.getFileURL()));
        return urls;
    }

    @Test
    public void attachSubmitAndShowApplyMethod() throws Exception {
        // Product 2 is the one whose submit shows the apply-method dialog; the next test uses
        // product 1, which finishes directly.
        FinancingApplyActivity apply = open(2);
        assertEquals("税易贷-农商银行", apply.tvName.getText().toString());
        // Both permissions are granted up front, so choose() goes straight to the pickers without
        // asking.
        shadowOf(YSBApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A real file is written, so the picked URI points at readable content.
        File file = File.createTempFile("licence", ".pdf");
        Files.write(file.toPath(), "pdf".getBytes());

        choose(apply, 0, R.id.ll_file);
        // The grid starts with only the add slot, whose URL is empty, and the licence takes row 0
        // ahead of it.
        picked(apply, new Intent().setData(Uri.fromFile(file)));
        // Row 1 is now the add slot; the photo is inserted ahead of the licence, which moves to
        // row 1.
        choose(apply, 1, R.id.ll_camera);
        // The camera result carries no data, so the photo must already exist at imagePath before
        // the empty result is delivered.
        Files.write(new File(apply.imagePath).toPath(), "jpg".getBytes()); // the camera app's photo
        picked(apply, null);
        choose(apply, 1, R.id.ll_image); // replaces the licence (now row 1)
        String image = picked(apply, new Intent().setData(Uri.fromFile(file)));
        // Deleting row 0 removes the photo, leaving the replacement image and then the empty add
        // slot.
        apply.fileRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        assertEquals(List.of(image, ""), urls(apply.fileList));

        // Amount and loan period, which the sent JSON must carry as applyAmount and loanPeriod.
        apply.etAmount.setText("50");
        apply.etDate.setText("12");
        apply.btnApply.performClick();
        // The dialog being shown and resumed means the backend answered, so the application has
        // been logged by then.
        TestBackend.await(() -> apply.applyMethodDialog != null && apply.applyMethodDialog.isResumed());
        JSONObject application = JSON.parseObject(sent.get(0));
        // Expected value 50/12/2 is the amount 50 and period 12 typed into the fields plus
        // productId 2 from open(2), joined so one assertion covers all three.
        assertEquals("50/12/2", application.getString("applyAmount") + "/" + application.getString("loanPeriod") + "/" + application.getString("productId"));
        assertEquals(List.of(image), application.getJSONArray("attach")); // neither the removed row nor the add slot

        // Going to the order starts two activities in order: the first carries the details URL for
        // orderId, the second is MainTabActivity, and the form finishes.
        apply.applyMethodDialog.btnToOrder.performClick();
        assertEquals(ApiUrls.applyDetailsUrl + apply.orderId, shadowOf(apply).getNextStartedActivity().getStringExtra("loadUrl"));
        assertEquals(MainTabActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void withoutRedirectTheAppliedProductsPageOpens() {
        // Only the amount is filled and the period is left empty, yet submit still goes through
        // and ends the form without the method dialog.
        FinancingApplyActivity apply = open(1);
        apply.etAmount.setText("30");
        apply.btnApply.performClick();
        // Finishing is the sign that the asynchronous submit has completed.
        TestBackend.await(apply::isFinishing);
        assertEquals(ApiUrls.applyDetailsUrl + apply.orderId, shadowOf(apply).getNextStartedActivity().getStringExtra("loadUrl"));
    }

    @Test
    public void eachSourceAsksItsPermissionAndDenialOffersSettings() {
        FinancingApplyActivity apply = open(2);
        // The three arrays are aligned by index: a source, the permission it must request, and the
        // action it starts once granted.
        int[] sources = {R.id.ll_file, R.id.ll_image, R.id.ll_camera};
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        String[] pickers = {Intent.ACTION_GET_CONTENT, Intent.ACTION_CHOOSER, MediaStore.ACTION_IMAGE_CAPTURE};
        for (int i = 0; i < 3; i++) {
            // Clears starts left from the previous round, so this round reads only its own.
            shadowOf(apply).clearNextStartedActivities();
            // No permission is granted in this test, so each source asks first.
            choose(apply, 0, sources[i]);
            ShadowActivity.PermissionsRequest asked = shadowOf(apply).getLastRequestedPermission();
            assertEquals(List.of(permissions[i]), List.of(asked.requestedPermissions));
            // The grant is delivered by hand, using the request code and permissions the activity
            // asked with.
            apply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(pickers[i], shadowOf(apply).getNextStartedActivity().getAction());

            // Replaying the same request as denied shows an alert whose positive button opens this
            // app's settings page.
            apply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(apply).getNextStartedActivity().getAction());
        }
    }
}
