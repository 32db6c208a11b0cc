/*
 * Hosts the app's four bottom-navigation tabs and drives the in-app update flow. Only the first
 * tab fragment is put in the container at creation; the others are added the first time they are
 * selected, and tabs are then switched by hiding and showing them, so each keeps its state. The
 * update chain runs checkVersion → showUpdateDialog → the dialog's update button →
 * checkStoragePermission (or request 275 answered in onRequestPermissionsResult) → downloadUpdate
 * → installApk. On Android 8.0 and later, installApk may detour through the unknown-sources
 * settings screen (request 278), after which onActivityResult retries the install. updateVersion
 * and updateDialog are the state this chain shares.
 */
package com.garnevex.ysb.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.main.UpdateVersionModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.comservice.ComServiceFragment;
import com.garnevex.ysb.ui.financingservice.FinancingServiceFragment;
import com.garnevex.ysb.ui.mine.MineFragment;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.callback.DownloadCallback;
import app.utils.AppUtils;
import app.log.LoggerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends BaseActivity {
    @BindView(R.id.nav_view)
    public BottomNavigationView navView;

    /**
     * The four tab fragments are built together with the activity and live as long as it does;
     * their positions in fragments come from the add order in onCreate.
     */
    public MainFragment mainFragment=new MainFragment();
    public ComServiceFragment comServiceFragment=new ComServiceFragment();
    public FinancingServiceFragment financingServiceFragment=new FinancingServiceFragment();
    public MineFragment mineFragment=new MineFragment();
    /**
     * Index 0 is main, 1 com service, 2 financing service and 3 mine. currentTab and both
     * arguments of switchFragment are indexes into this list, so its order must match the tab ids
     * handled in the listener.
     */
    public List<Fragment> fragments=new ArrayList<>();
    /**
     * Index of the tab now shown. It is updated only after switchFragment has hidden the old one.
     */
    public int currentTab=0;

    /**
     * Kept so the download callbacks can push progress into the dialog and restore its button;
     * every one of those calls first checks that the dialog is visible.
     */
    public UpdateVersionDialogFragment updateDialog;
    /**
     * Set by checkVersion when the server offers a newer version code, then replaced by the model
     * the dialog hands back when the user taps update.
     */
    public UpdateVersionModel updateVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The four tabs are made anew on every create, so the system restores no old tab
        // fragments: they would be replaced unseen while their requests still answer into them.
        super.onCreate(null);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);

        try {
            // A null tint list makes the navigation bar draw each icon in its own colours instead
            // of tinting it.
            navView.setItemIconTintList(null);
            resizeNavIcons(navView);

            fragments.add(mainFragment);
            fragments.add(comServiceFragment);
            fragments.add(financingServiceFragment);
            fragments.add(mineFragment);
            currentTab = 0;
            // replace empties the container and adds only the main tab; the other three are added
            // lazily by switchFragment.
            FragmentTransaction mFts = getSupportFragmentManager().beginTransaction();
            mFts.replace(R.id.mainView, mainFragment);
            mFts.show(mainFragment);
            mFts.commit();

            // Returning true tells the bar to mark the item selected. Tapping the tab already
            // shown falls through to false, so no fragment transaction runs.
            navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.navigation_main: {
                            if (currentTab != 0) {
                                // Called before currentTab changes, because the old index is
                                // needed to hide the outgoing fragment.
                                switchFragment(currentTab, 0);
                                currentTab = 0;
                                return true;
                            }
                            break;
                        }
                        case R.id.navigation_com_service:{
                            if (currentTab != 1) {
                                switchFragment(currentTab, 1);
                                currentTab = 1;
                                return true;
                            }

                            break;
                        }
                        case R.id.navigation_financing_service: {
                            if (currentTab != 2) {
                                switchFragment(currentTab, 2);
                                currentTab = 2;
                                return true;
                            }
                            break;
                        }
                        case R.id.navigation_mine: {
                            if (currentTab != 3) {
                                switchFragment(currentTab, 3);
                                currentTab = 3;
                                return true;
                            }
                            break;
                        }
                    }
                    return false;
                }
            });
        }catch (Exception e){
            // Any setup failure is only logged, so the activity stays open with whatever part of
            // the setup finished.
            LoggerHolder.getLogger().error("MainTabActivity:onCreate",e.toString());
        }
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result of this request is ignored on both success and failure.
        BackendApi.getFileUrl(mContext, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        checkVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void checkVersion() {
        BackendApi.getUpdateVersion(mContext, new ApiCallback<UpdateVersionModel>() {
            @Override
            public void onSuccess(UpdateVersionModel versionModel) {
                // A dialog appears only when the server's version code is strictly greater than
                // the installed one. For example, installed 12 and offered 13 shows it, while 12
                // and 12 does nothing, as does a null model.
                if (versionModel!=null&&versionModel.getNewVersion() > AppUtils.getVersionCode(mContext)){
                    updateVersion = versionModel;
                    showUpdateDialog();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public final void downloadUpdate(){
        // Does nothing if no update has been chosen or it has no download URL.
        if (updateVersion != null&&updateVersion.getDownloadUrl()!=null) {
            BackendApi.saveApkFile(mContext, updateVersion.getDownloadUrl(), new DownloadCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel baseModel) {
                    // Code 0 marks a saved file, and getData carries its path to installApk. Any
                    // other code is dropped without a message.
                    if (baseModel.getCode() == 0) {
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                        installApk(baseModel.getData());
                        if (updateDialog != null && updateDialog.isVisible()) {
                            updateDialog.showUpdateButton();
                            // The installed version code is still the old one here. The dialog
                            // closes only when that version already meets the minimum (an optional
                            // update); for a mandatory one it stays open with its button back.
                            if (updateVersion.getMinVersion()<=AppUtils.getVersionCode(mContext)){
                                updateDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onProgress(long total, long current) {
                    if (updateDialog != null && updateDialog.isVisible()) {
                        updateDialog.updateProgress(total, current);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Restoring the button lets the user start the download again.
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    if (updateDialog != null && updateDialog.isVisible()) {
                        updateDialog.showUpdateButton();
                    }
                }
            });
        }
    }

    /**
     * Hiding and showing, rather than replacing, keeps each tab's view and state alive between
     * switches. commitAllowingStateLoss lets a switch go through even after the activity's state
     * has been saved, in which case that switch is not restored with the state.
     */
    public final void switchFragment(int lastTab, int nowTab){
        FragmentTransaction mFts = getSupportFragmentManager().beginTransaction();
        mFts.hide(fragments.get(lastTab)); // 隐藏当前的fragment
        if (!fragments.get(nowTab).isAdded()){
            // 判断要显示的碎片有无被添加 未添加则先添加
            mFts.add(R.id.mainView, fragments.get(nowTab));
        }
        mFts.show(fragments.get(nowTab));// 显示需要显示的的fragment
        mFts.commitAllowingStateLoss();
    }

    /**
     * On Android 8.0 and later the install needs the unknown-sources permission. Without it, a
     * dialog offers that settings screen and the path is not kept: onActivityResult rebuilds a
     * fixed path on return.
     */
    public final void installApk(String path){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                LoggerHolder.getLogger().info("toInstall","8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                AppUtils.installApk(mContext,path);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("安装应用需要打开安装未知来源应用权限，请去设置中开启权限");
                builder.setNegativeButton(getString(R.string.cancel),null);
                builder.setPositiveButton(getString(R.string.settting), (dialog, which) -> {
                    Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                    Intent intent_install = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // request code 278: returning from the unknown-sources settings screen
                    startActivityForResult(intent_install, 278);
                });
                builder.create().show();
            }
        }else {
            AppUtils.installApk(mContext,path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so installApk tests the permission again and shows the
        // settings dialog once more if it is still off. The path is rebuilt as ysb.apk in the
        // app's external Downloads directory, not taken from the download result.
        if (requestCode==278){
            File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ysb.apk");
            String path = file.getAbsolutePath();
            installApk(path);
        }
    }

    public final void resizeNavIcons(BottomNavigationView bottomNav) {
        // Takes the bar's first child as its menu view and sets each item's icon view to a 20 dp
        // square; for example, at density 3.0 that is 60 by 60 px.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNav.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View iconView = menuView.getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            layoutParams.height = size;
            layoutParams.width = size;
            iconView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: the exit dialog is shown and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults == null || grantResults.length == 0) return;
        switch (requestCode) {
            // request code 275: storage permission for saving the update package
            case 275: {
                // Only the first result is read, matching the single permission asked for in
                // checkStoragePermission. On a denial the download does not run.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadUpdate();
                } else {
                    showPermissionSettingsDialog();
                }
                break;
            }
        }
    }

    /**
     * Opens this app's details page in system settings. Nothing restarts the download on return,
     * so the user must tap update again.
     */
    public final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.no_permissios_camera_title));
        builder.setMessage(getString(R.string.no_permissios_camera_content));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.settting), (dialog, which) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        builder.create().show();
    }

    public final void checkStoragePermission() {
        // If the permission is already granted the download starts at once; otherwise it continues
        // in onRequestPermissionsResult under code 275.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadUpdate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 275);
        }
    }

    public final void showUpdateDialog(){
        // Keeps to one update dialog while one is visible.
        if (updateDialog!=null&&updateDialog.isVisible())return;
        updateDialog=new UpdateVersionDialogFragment();
        Bundle bundle=new Bundle();
        // The dialog reads the model back from its arguments under this same key in initData.
        bundle.putParcelable("updateVersionModel",updateVersion);
        updateDialog.setArguments(bundle);
        updateDialog.show(getSupportFragmentManager(),"UpdateVersionDialogFragment");
        // The listener only runs on the update button's click, so setting it after show is enough.
        // It stores the dialog's model and starts the permission-then-download chain.
        updateDialog.setUpdateListener((requestCode, resultCode, data) -> {
            updateVersion=data;
            checkStoragePermission();
        });
    }

}
