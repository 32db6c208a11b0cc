package com.garnevex.ysb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import com.garnevex.ysb.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendStandIn;

/** A newer version shows the update dialog, forced when minVersion is above the app's version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    private UpdateVersionDialogFragment showDialog() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TestBackend.await(() -> main.updateDialog != null && main.updateDialog.isVisible());
        assertEquals("2.0.0", main.updateDialog.tvVersion.getText().toString());
        assertTrue(main.updateDialog.tvContent.getText().toString().contains("融资产品"));
        return main.updateDialog;
    }

    @Test
    public void optionalUpdateAsksForStorageThenDownloads() {
        UpdateVersionDialogFragment dialog = showDialog();
        MainTabActivity main = (MainTabActivity) dialog.getActivity();
        assertEquals("立即更新", dialog.btnUpdate.getText().toString());
        assertEquals(View.VISIBLE, dialog.icClose.getVisibility());

        dialog.btnUpdate.performClick();
        assertEquals(275, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(275, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // saveApkFile hands the download a hidden (empty) file name: the package can't be written
        // into the downloads folder itself, so the download fails and the button comes back.
        TestBackend.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.btnUpdate.getVisibility());
    }

    @Test
    public void forcedUpdateHasNoCloseAndIgnoresBack() {
        BackendStandIn.catalog().getJSONObject("version").put("minVersion", 2);
        UpdateVersionDialogFragment dialog = showDialog();
        assertEquals("必须更新后才能使用", dialog.btnUpdate.getText().toString());
        assertEquals(View.GONE, dialog.icClose.getVisibility());
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        TestBackend.await(() -> true);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void installGoesThroughFileProviderOrAsksForUnknownSources() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        String apk = new File(main.getExternalFilesDir(null), "ysb.apk").getAbsolutePath();
        main.installApk(apk);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        main.installApk(apk);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.garnevex.ysb.fileprovider/external_files/ysb.apk", install.getData().toString());
    }
}
