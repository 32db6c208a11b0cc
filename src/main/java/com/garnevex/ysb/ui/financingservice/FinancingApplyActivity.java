/*
 * Runs a financing application form: it shows the chosen product and the user's company, collects
 * an amount, a date and attached files, submits them, and then routes the user to an apply-method
 * QR dialog or straight to the applied-products page. Attaching a file is a chain: a tap on a grid
 * row opens ChooseFileUploadDialogFragment, the choice checks a permission, a system picker or the
 * camera returns through onActivityResult, and uploadFile sends the file and updates the grid.
 * selectedPosition, currentFile and imagePath carry state between these steps, and orderId carries
 * the submit result to the pages opened afterwards. The grid starts with one blank entry that acts
 * as the add slot.
 */
package com.garnevex.ysb.ui.financingservice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.FinancingFileAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.financing.ApplyMethodModel;
import com.garnevex.ysb.model.financing.FileModel;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.common.WebViewActivity;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.views.ClearTextEditText;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.financing.listeners.FinancingApplyListener;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FinancingApplyActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.et_amount)
    public ClearTextEditText etAmount;
    @BindView(R.id.et_date)
    public ClearTextEditText etDate;
    @BindView(R.id.fileRecyclerView)
    public RecyclerView fileRecyclerView;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.container)
    public LinearLayoutCompat container;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.ll_apply)
    public LinearLayoutCompat llApply;

    /**
     * Read from the launching intent in initView; submit and apply-method requests use its id, and
     * a missing extra leaves it null, which initData tolerates.
     */
    public FinancingListModel.DataBean.FinancinInfoModel financingInfo;
    public FinancingFileAdapter fileAdapter;
    /**
     * Handed to fileAdapter at creation; submitApplication and uploadFile read it directly.
     */
    public List<FileModel> fileList = new ArrayList<>();
    public ChooseFileUploadDialogFragment chooseFileDialog;
    public ApplyMethodDialogFragment applyMethodDialog;
    public String orderId;
    /**
     * Rebuilt on every activity result and filled with name, path and type; the upload success
     * handler adds its URL and places it in the grid.
     */
    public FileModel currentFile;
    /**
     * Row index chosen in the file dialog; it travels with the upload and decides which row a
     * replacing upload overwrites.
     */
    public int selectedPosition;
    /**
     * Absolute path of the file the camera was told to write to; set by openCamera and read when
     * request code 3 returns.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate, so the view fields are already
        // bound when the base class's creation runs.
        setContentView(R.layout.activity_financing_apply);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new FileModel is made on every result, even a cancelled one, so fields from an earlier
        // pick are not reused.
        currentFile = new FileModel();
        if (resultCode == RESULT_OK) {
            Uri mUri = null;
            switch (requestCode) {
                // Request codes match the starters: 1 from openFileChooser, 2 from
                // openImageChooser, 3 from openCamera.
                case 1:
                    //文件上传
                    mUri = data.getData();
                    uploadFile(AppUtils.getPathFromUri(mContext, mUri));
                    break;
                case 2:
                    //图片上传
                    if (data == null) {
                        return;
                    }
                    mUri = data.getData();
                    uploadFile(AppUtils.getPathFromUri(mContext, mUri));
                    break;
                case 3:
                    //拍照上传
                    if (!TextUtils.isEmpty(imagePath)) {
                        File imageFile = new File(imagePath);
                        Uri localUri = Uri.fromFile(imageFile);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        mUri = Uri.fromFile(imageFile);
                        uploadFile(AppUtils.getPathFromUri(mContext, mUri));
                    }
                    break;
                default:
                    break;
            }

            if (mUri != null) {
                // The display name is the text after the last slash of the Uri path; for example
                // "/storage/pics/abc_upload.png" gives "abc_upload.png". The type is "image" when
                // AppUtils.isValidImageFile accepts the path and "elseFile" otherwise.
                currentFile.setFileName(mUri.getPath().substring(mUri.getPath().lastIndexOf("/") + 1));
                currentFile.setFilePath(mUri.toString());
                String type = AppUtils.isValidImageFile(mUri.getPath()) ? "image" : "elseFile";
                currentFile.setFileType(type);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array arrives when the permission request is interrupted, and then
        // nothing is opened.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Each request asks for one permission, so only grantResults[0] is checked; 0x111 resumes
        // the camera, 0x113 the file chooser and 0x112 the image chooser, matching the codes used
        // in showChooseFileDialog.
        if (requestCode == 0x111) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 0x113) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFileChooser();
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 0x112) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooser();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        /*提交申请*/
        btnApply.setOnClickListener(v -> YSBApplication.getInstance().runIfLoggedIn(new FinancingApplyListener(this)));
        /*文件操作的监听*/
        fileAdapter.setListener((position, type, model) -> {
            // Adapter event type 0 opens the source dialog for that row and type 1 deletes the
            // row; other types are ignored.
            if (type == 0) {
                showChooseFileDialog(position);
            } else if (type == 1) {
                fileAdapter.removeAt(position);
            }
        });
    }

    public void openFileChooser() {
        // Any MIME type is accepted from openable sources, and the pick returns with request code
        // 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 1);
    }

    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.no_permissios_camera_title));
        builder.setMessage(getString(R.string.no_permissios_camera_content));
        builder.setNegativeButton(getString(R.string.cancel), null);
        // The positive button opens this app's system details page, where the user can grant the
        // denied permission.
        builder.setPositiveButton(getString(R.string.settting), (d, which) -> {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        });
        builder.create().show();
    }

    public final void openCamera() {
        try {
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String fileName = String.valueOf(UUID.randomUUID());
            // A random UUID name under the app's external Pictures directory gives each photo its
            // own file, of the form "<uuid>_upload.png".
            File picFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + "_upload.png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageCaptureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, AppUtils.getFileProviderAuthority(mContext) + ".fileprovider", picFile));
            } else {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
            }
            // imagePath is stored before the camera starts because onActivityResult for code 3
            // finds the photo only through it.
            imagePath = picFile.getAbsolutePath();
            startActivityForResult(imageCaptureIntent, 3);
        } catch (Exception e) {
            // Any exception here is logged, and no camera is started.
            LoggerHolder.getLogger().error("takePhoto", e.toString());
        }
    }

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        // The chooser wraps an image-only GET_CONTENT request and returns with request code 2.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 2);
    }

    public final void showChooseFileDialog(int position) {
        // A new dialog is made per tap, so its "position" argument belongs to the tapped row.
        chooseFileDialog = new ChooseFileUploadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        chooseFileDialog.setArguments(bundle);
        chooseFileDialog.show(getSupportFragmentManager(), "ChooseFileUploadDialogFragment");

        // The callback is attached after show(); it is read only when an option is clicked, which
        // happens after the dialog is on screen.
        chooseFileDialog.setCallback((itemPosition, type, value) -> {
            // selectedPosition is kept for uploadFile. Each type checks its permission first and,
            // if the permission is missing, requests it with the code that
            // onRequestPermissionsResult maps back to the same opener.
            selectedPosition = itemPosition;
            if (type == 0) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            0x113);
                } else {
                    openFileChooser();
                }
            } else if (type == 1) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            0x112);
                } else {
                    openImageChooser();
                }
            } else if (type == 2) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            0x111);
                } else {
                    openCamera();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.financing_apply_title));
        ivBack.setVisibility(View.VISIBLE);
        financingInfo = getIntent().getParcelableExtra("financinInfoModel");
        //设置初始化footer
        fileList.add(new FileModel("", "", "", ""));
        // The grid shows five entries per row.
        GridLayoutManager dragGrid = new GridLayoutManager(mContext, 5);
        fileRecyclerView.setLayoutManager(dragGrid);
        fileRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the grid does not scroll separately from a scrolling parent.
        fileRecyclerView.setNestedScrollingEnabled(false);
        // bindListeners calls setListener on this adapter, so initView must run before it.
        fileAdapter = new FinancingFileAdapter(mContext, R.layout.adapter_financing_file, fileList);
        fileRecyclerView.setAdapter(fileAdapter);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void initData(Bundle savedInstanceState) {
        if (financingInfo!=null) {
            // The header joins product and organisation with a hyphen; for example "P" and "O"
            // give "P-O".
            tvName.setText(financingInfo.getProductName()+"-"+financingInfo.getOrgName());
            tvCompany.setText(YSBApplication.getInstance().userPrefs.getCompany());
        }

    }

    public final void requestApplyMethod() {
        // The id is turned into a String by appending an empty string.
        BackendApi.getApplyMethod(mContext, financingInfo.getId() + "", new ApiCallback<ApplyMethodModel>() {
            @Override
            public void onSuccess(ApplyMethodModel model) {
                // A non-empty redirect URL sends the user to the QR dialog. An empty one goes
                // straight to the applied-products page, but only while the user is still logged
                // in; otherwise the app restarts at login.
                if (!model.getData().getRedirectUrl().equals("")) {
                    showApplyMethodDialog(model.getData());
                }else {
                    YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String userId) {
                            openAppliedProducts();
                        }

                        @Override
                        public void onFailure(String error) {
                            AppUtils.restartToLogin(mContext);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    public final void showApplyMethodDialog(ApplyMethodModel.MethodModel data) {
        applyMethodDialog = new ApplyMethodDialogFragment();
        Bundle bundle = new Bundle();
        // The model travels as a Parcelable argument under "methodModel", the key the dialog
        // reads.
        bundle.putParcelable("methodModel", data);
        applyMethodDialog.setArguments(bundle);
        applyMethodDialog.show(getSupportFragmentManager(), "ApplyMethodDialogFragment");

        applyMethodDialog.setCallback((position, type, url) -> {
            // Only the order button (type 0) leads anywhere; a QR tap (type 1) is ignored here.
            if (type ==0) {
                openAppliedProducts();
            }
        });
    }

    public final void openAppliedProducts() {
        // startActivities opens WebViewActivity on top of MainTabActivity, so going back from the
        // details page lands on the main tabs; the details URL ends with orderId from
        // submitApplication.
        startActivities(new Intent[]{
                new Intent(mContext, MainTabActivity.class),
                new Intent(mContext, WebViewActivity.class)
                        .putExtra("loadUrl", ApiUrls.applyDetailsUrl + orderId)
                        .putExtra("title", "我申请的产品")
        });
        // This form finishes so it is not left in the back stack behind the new pages.
        finish();
    }

    public final void submitApplication() {
        List<String> fileUrls = new ArrayList<>();
        // Only entries with a non-empty URL are sent, which skips the blank add slot and rows
        // without an uploaded URL; for example three entries with URLs u1, u2 and none give [u1,
        // u2].
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).getFileURL()!=null && fileList.get(i).getFileURL().length() > 0) {
                fileUrls.add(fileList.get(i).getFileURL());
            }
        }
        // Amount and date are sent trimmed. orderId from the response is set before
        // requestApplyMethod, because openAppliedProducts builds its URL from it.
        BackendApi.submitFinancingApply(mContext, etAmount.getText().toString().trim(), etDate.getText().toString().trim(), financingInfo.getId() + "", fileUrls, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                orderId = model.getData();
                requestApplyMethod();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    public final void uploadFile(String filePath) {
        // The loading indicator shown here is dismissed on both success and failure.
        showLoading();
        // selectedPosition goes along with the upload, and the success handler compares
        // model.getPosition() against the list to choose insert or replace.
        BackendApi.uploadFile(mContext, filePath, selectedPosition, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {

                // A position equal to the last index means the trailing blank row, so the file is
                // inserted at index 0; for example, with 3 entries, position 2 inserts. Any other
                // position replaces the row at selectedPosition instead.
                if (model.getPosition() == fileList.size() - 1) {
                    currentFile.setFileURL(model.getData());
                    fileAdapter.addData(0, currentFile);

                } else {
                    currentFile.setFileURL(model.getData());
                    fileAdapter.setData(selectedPosition, currentFile);
                }
                dismissLoading();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }
}
