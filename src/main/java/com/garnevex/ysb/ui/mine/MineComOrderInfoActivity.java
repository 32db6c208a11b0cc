/*
 * Shows one enterprise-service order, fetched by the order number from the launching intent, and
 * offers the actions its status allows. Each onResume calls loadOrder. A successful response is
 * stored in orderDetail and rendered by bindOrderView, which refills the three list-backed
 * adapters and decides which buttons appear and what the cancel button does. The cancel, refund
 * and cancel-refund actions pass through a confirmation dialog and a login check, and cancelOrder,
 * applyRefund and cancelRefund reload the order on success. File downloads and saving the agent QR
 * code both need write-storage permission; downloadUrl and openPdfOnDownload carry the pending
 * download across the permission prompt.
 */
package com.garnevex.ysb.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ComOrderListAdapter;
import com.garnevex.ysb.adapter.ComOrderOperateAdapter;
import com.garnevex.ysb.adapter.CreditAttAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.comservice.ServicePropModel;
import com.garnevex.ysb.model.mine.ComSerAllObjectModel;
import com.garnevex.ysb.model.mine.ListTitleModel;
import com.garnevex.ysb.model.mine.OperateRecordModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.comservice.CallAgentPhoneDialogFragment;
import com.garnevex.ysb.ui.comservice.ChoosePayTypeActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.config.OrderTitles;
import app.log.LoggerHolder;
import app.mine.listeners.ComOrderCancelListener;
import app.mine.listeners.ComOrderRefundListener;
import app.mine.listeners.ComOrderCancelRefundListener;
import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业服务的订单详情
 */
public class MineComOrderInfoActivity extends BaseActivity {

    @BindView(R.id.iv_product)
    public SimpleDraweeView ivProduct;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_prop)
    public TextView tvProp;
    @BindView(R.id.ll_flow)
    public LinearLayout llFlow;
    @BindView(R.id.ll_att)
    public LinearLayout llAtt;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.orderRecyclerView)
    public RecyclerView orderRecyclerView;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    /**
     * Created anew by each showCallAgentDialog call; it holds the most recently shown agent
     * dialog.
     */
    public CallAgentPhoneDialogFragment callAgentDialog;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.attRecyclerView)
    public RecyclerView attRecyclerView;
    @BindView(R.id.flowRecyclerView)
    public RecyclerView flowRecyclerView;
    @BindView(R.id.ll_order_info)
    public LinearLayout llOrderInfo;
    @BindView(R.id.btn_cancel_order)
    public Button btnCancelOrder;
    @BindView(R.id.btn_credit_confirm)
    public Button btnCreditConfirm;
    @BindView(R.id.btn_call_agent)
    public Button btnCallAgent;

    /**
     * Order number from the "orderNo" intent extra, or an empty string when the extra is missing;
     * it is sent to every order request.
     */
    public String orderNo;
    /**
     * Last order returned with a non-null order info; null until the first successful load, so
     * code that runs before then must check it.
     */
    public ComSerAllObjectModel orderDetail;
    public ComOrderOperateAdapter operateAdapter;
    public ComOrderListAdapter orderListAdapter;
    public CreditAttAdapter attAdapter;
    /**
     * Backing lists handed to the three adapters in initView; they are cleared and refilled in
     * place, never replaced, so the adapters keep seeing the same instances.
     */
    public List<OperateRecordModel> operateRecords = new ArrayList<>();
    public List<ListTitleModel> orderListItems = new ArrayList<>();
    public List<MultiItemEntity> attachItems = new ArrayList<>();
    /**
     * Full URL of the pending download, set by downloadAndOpen before any permission request so
     * downloadFile can still use it after permission is granted.
     */
    public String downloadUrl;

    /**
     * Chooses what a finished download does: true opens the file, false only shows a saved toast.
     * Attachment taps set it to true and the agent dialog callback sets it to false.
     */
    public boolean openPdfOnDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so every @BindView field is
        // already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_mine_com_order_info);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra is called twice; a missing extra becomes an empty string rather than
        // null.
        orderNo = getIntent().getStringExtra("orderNo") != null ? getIntent().getStringExtra("orderNo") : "";

        adjustStatusView();
        setTitleText(getResources().getString(R.string.mine_com_info_title));
        ivBack.setVisibility(View.VISIBLE);

        // Each list uses a vertical linear layout with nested scrolling off, so the lists lay out
        // fully inside the surrounding NestedScrollView and scroll with it.
        operateAdapter = new ComOrderOperateAdapter(mContext, R.layout.adapter_com_order_operate, operateRecords);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        flowRecyclerView.setAdapter(operateAdapter);
        flowRecyclerView.setLayoutManager(manager);
        flowRecyclerView.setNestedScrollingEnabled(false);


        orderListAdapter = new ComOrderListAdapter(mContext, R.layout.adapter_order_info_list_title, orderListItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        orderRecyclerView.setAdapter(orderListAdapter);
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        orderRecyclerView.setNestedScrollingEnabled(false);


        attAdapter = new CreditAttAdapter(mContext, attachItems);

        LinearLayoutManager attManager = new LinearLayoutManager(mContext);
        attRecyclerView.setAdapter(attAdapter);
        attRecyclerView.setLayoutManager(attManager);
        attRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens started from here, such as
        // payment or credit confirmation.
        this.loadOrder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first grant result is checked because each request asks for a single
        // permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        // 275 is the request code used by downloadAndOpen and 276 the one used by
        // saveQrCodeWithPermission; a grant resumes the matching action and a denial offers the
        // settings dialog.
        if (requestCode == 275) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 276) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrCodeImage();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Needs orderDetail and its order info to be non-null, which loadOrder ensures before calling.
     * It can run many times, so each list is cleared before it is refilled.
     */
    public final void bindOrderView() {

        this.attachItems.clear();
        // The credit confirmation button appears only for the "信用修复" service type at status 3 with
        // at least one credit-fix entry.
        if (this.orderDetail.getOrderInfo().getServiceType().equals("信用修复") && this.orderDetail.getOrderInfo().getStatus() == 3) {
            if (this.orderDetail.getCreditFixInfo() != null && this.orderDetail.getCreditFixInfo().size() > 0) {
                this.btnCreditConfirm.setVisibility(View.VISIBLE);
            } else {
                this.btnCreditConfirm.setVisibility(View.GONE);
            }
        } else {

            this.btnCreditConfirm.setVisibility(View.GONE);

        }


        // Attachments are shown only when status is not 3. For "信用修复" they come from the
        // credit-fix entries, and for other types from the order's attachment list.
        if (this.orderDetail.getOrderInfo().getStatus() != 3 &&
                ((this.orderDetail.getOrderInfo().getServiceType().equals("信用修复") && this.orderDetail.getCreditFixInfo() != null && this.orderDetail.getCreditFixInfo().size() > 0)
                || (!this.orderDetail.getOrderInfo().getServiceType().equals("信用修复") && this.orderDetail.getAttach() != null && this.orderDetail.getAttach().size() > 0))) {

            if (this.orderDetail.getOrderInfo().getServiceType().equals("信用修复")) {

                // Each credit-fix entry is added and then followed by its own attachments. Two
                // entries with two and one attachments give five items: entry 1, a, b, entry 2, c.
                for (int i = 0; i < this.orderDetail.getCreditFixInfo().size(); i++) {
                    this.attachItems.add(this.orderDetail.getCreditFixInfo().get(i));
                    this.attachItems.addAll(this.orderDetail.getCreditFixInfo().get(i).getAttach());
                }
            } else {
                this.attachItems.addAll(this.orderDetail.getAttach());
            }

            if (attachItems.size() == 0) {
                llAtt.setVisibility(View.GONE);
            } else {
                llAtt.setVisibility(View.VISIBLE);
            }
            this.attAdapter.notifyDataSetChanged();
        } else {
            llAtt.setVisibility(View.GONE);
        }


        // Status 1 with pay status 2 shows a fixed in-payment label instead of the server's status
        // name; a missing name shows an empty label.
        if (this.orderDetail.getOrderInfo().getStatus() == 1 && this.orderDetail.getOrderInfo().getPayStatus() == 2) {
            tvStatus.setText("支付中...");
        } else {
            tvStatus.setText(orderDetail.getOrderInfo() != null && orderDetail.getOrderInfo().getStatusName() != null ? orderDetail.getOrderInfo().getStatusName() : "");
        }


        // When the response has no operate records, the records from the previous load stay on
        // screen.
        if (orderDetail.getOperateRecord() != null) {
            operateRecords.clear();
            operateRecords.addAll(orderDetail.getOperateRecord());
            operateAdapter.notifyDataSetChanged();
        }

        List<ServicePropModel> servicePropModels = orderDetail.getOrderInfo().getServiceSpecObj();
        String propValue = "";
        // Spec values are joined with single spaces. ["A", "B"] gives "A B". No specs give an
        // empty label; a null value is left out and an empty first one adds no space.
        if (servicePropModels != null) {
            for (int i = 0; i < orderDetail.getOrderInfo().getServiceSpecObj().size(); i++) {

                if (propValue == null || propValue.equals("")) {
                    propValue = orderDetail.getOrderInfo().getServiceSpecObj().get(i).getPropValue();
                } else if (orderDetail.getOrderInfo().getServiceSpecObj().get(i).getPropValue() != null) {
                    propValue = propValue + " " + orderDetail.getOrderInfo().getServiceSpecObj().get(i).getPropValue();
                }
            }
        }

        // The service image path is relative and is prefixed with the credit base URL.
        ivProduct.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + orderDetail.getOrderInfo().getServiceImg()));
        tvName.setText(orderDetail.getOrderInfo().getServiceTitle());
        tvPrice.setText(orderDetail.getOrderInfo().getServicePrice() + "");
        tvNumber.setText(" x "+orderDetail.getOrderInfo().getOrderQuantity());
        tvProp.setText(propValue);


        orderListItems.clear();


        // Status 1 with pay status 1 is the only case that shows the pay button, and it builds the
        // title rows with false instead of true.
        if (orderDetail.getOrderInfo().getPayStatus() == 1 && orderDetail.getOrderInfo().getStatus() == 1) {
            this.btnPay.setVisibility(View.VISIBLE);
            orderListItems.addAll(OrderTitles.buildOrderTitles(false, orderDetail.getOrderInfo()));
        } else {
            this.btnPay.setVisibility(View.GONE);

            orderListItems.addAll(OrderTitles.buildOrderTitles(true, orderDetail.getOrderInfo()));
        }

        orderListAdapter.notifyDataSetChanged();


        // The cancel button appears for status 1 with pay status 1, and for status 2, 3, 4 or 6.
        // Its text and click listener are reset on every bind, so a reload after an action updates
        // both.
        if ((this.orderDetail.getOrderInfo().getPayStatus() == 1 && this.orderDetail.getOrderInfo().getStatus() == 1)
                || this.orderDetail.getOrderInfo().getStatus() == 2
                || this.orderDetail.getOrderInfo().getStatus() == 3
                || this.orderDetail.getOrderInfo().getStatus() == 4
                || this.orderDetail.getOrderInfo().getStatus() == 6) {
            this.btnCancelOrder.setVisibility(View.VISIBLE);

            // Pay status 1 always maps to cancel, whatever the status. Otherwise status 2 to 4
            // maps to refund and status 6 to cancel-refund; for example, status 6 with pay status
            // 2 gets cancel-refund.
            if (this.orderDetail.getOrderInfo().getPayStatus() == 1) {
                this.btnCancelOrder.setText(R.string.mine_com_info_cancel);
                this.btnCancelOrder.setOnClickListener(v -> {

                    this.confirmCancelOrder();

                });
            } else {
                if (this.orderDetail.getOrderInfo().getStatus() == 2
                        || this.orderDetail.getOrderInfo().getStatus() == 3
                        || this.orderDetail.getOrderInfo().getStatus() == 4) {
                    this.btnCancelOrder.setText(R.string.mine_com_info_apply_refund);
                    this.btnCancelOrder.setOnClickListener(v -> {

                        this.confirmApplyRefund();

                    });
                } else if (this.orderDetail.getOrderInfo().getStatus() == 6) {
                    this.btnCancelOrder.setText(R.string.mine_com_info_cancel_refund);
                    this.btnCancelOrder.setOnClickListener(v -> {
                        this.confirmCancelRefund();
                    });
                }
            }
        } else {
            this.btnCancelOrder.setVisibility(View.GONE);
        }


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        // Sends the order's own order number and pay amount, as strings, to the payment-type
        // screen. A tap before the first load hits a null orderDetail; the exception is caught and
        // nothing opens.
        btnPay.setOnClickListener(v -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderDetail.getOrderInfo().getOrderSn());
                bundle.putString("amount", orderDetail.getOrderInfo().getPayAmount() + "");
                startActivity(new Intent(mContext, ChoosePayTypeActivity.class).putExtras(bundle));
            } catch (Exception e) {
            }
        });
        // The first listener does nothing; the second downloads the tapped attachment and opens
        // it. A null attachment URL becomes an empty string, so only the base URL is requested.
        attAdapter.setListeners((groupPos, pos, data) -> {
        }, (groupPos, pos, data) -> {
            openPdfOnDownload = true;
            downloadAndOpen(data.getUrl() != null ? data.getUrl() : "");
        });
        this.btnCreditConfirm.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The whole order model goes to the confirmation screen as a Parcelable.
            bundle.putParcelable("comSerAllObjectModel", orderDetail);
            startActivity(new Intent(mContext, ConfirmCreditActivity.class).putExtras(bundle));
        });

        this.btnCallAgent.setOnClickListener(v -> {
            this.callAgent();

        });

    }

    /**
     * The URL is stored before the permission check so that a grant in onRequestPermissionsResult
     * can still start the same download.
     */
    public final void downloadAndOpen(String url) {
        downloadUrl = ApiUrls.creditBaseUrl + url;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 开启使用文件夹的权限了
            downloadFile();
        } else {
            // 申请使用文件夹的权限，需要先申请权限

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    275);
        }

    }

    /**
     * Does nothing when no URL has been set. The loading indicator is dismissed on both success
     * and failure.
     */
    public final void downloadFile() {
        if (downloadUrl != null) {
            showLoading();
            BackendApi.downloadFile(mContext, downloadUrl, new ApiCallback<String>() {
                @Override
                public void onSuccess(String model) {
                    // The success value is passed to openDocument as a local file path, which it
                    // wraps with Uri.fromFile.
                    onDownloadSuccess(model);
                }

                void onDownloadSuccess(String url) {
                    if (MineComOrderInfoActivity.this.openPdfOnDownload)
                        MineComOrderInfoActivity.this.openDocument(url);
                    else {
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                    }
                    dismissLoading();
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Opens the downloaded file in another app with ACTION_VIEW. Any exception is only printed, so
     * the user sees nothing when no app can open it.
     */
    public void openDocument(String url) {
        try {
            LoggerHolder.getLogger().info("openPDFReader:url", url);
            Uri uri;
            // On API 24 and above an empty VM policy is installed before the file URI is built;
            // both branches then build the same file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                uri = Uri.fromFile(new File(url));
            } else {
                uri = Uri.fromFile(new File(url));
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The MIME type comes from the extension of the base URL plus the path: pdf gives
            // application/pdf, doc or docx gives application/msword, and anything else gives
            // text/plain.
            if (MimeTypeMap.getFileExtensionFromUrl(java.net.URLEncoder.encode(ApiUrls.creditBaseUrl + url, "UTF-8")).equals("pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            } else if (MimeTypeMap.getFileExtensionFromUrl(java.net.URLEncoder.encode(ApiUrls.creditBaseUrl + url, "UTF-8")).equals("doc") ||
                    MimeTypeMap.getFileExtensionFromUrl(java.net.URLEncoder.encode(ApiUrls.creditBaseUrl + url, "UTF-8")).equals("docx")) {
                intent.setDataAndType(uri, "application/msword");
            } else {
                intent.setDataAndType(uri, "text/plain");
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Responses without order info are ignored, which keeps orderDetail's order info non-null for
     * bindOrderView and callAgent. Exceptions thrown while binding are logged, not shown.
     */
    public final void loadOrder() {

        BackendApi.getCompanyOrderInfo(mContext, this.orderNo, new ApiCallback<ComSerAllObjectModel>() {
            @Override
            public void onSuccess(ComSerAllObjectModel model) {
                try {
                    if (model != null && model.getOrderInfo() != null) {
                        MineComOrderInfoActivity.this.orderDetail = model;
                        MineComOrderInfoActivity.this.bindOrderView();
                    }
                } catch (Exception e) {
                    LoggerHolder.getLogger().error("getOrderInfo:", e.toString());
                }

            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });

    }

    /**
     * The QR-code URL reaches the fragment through its arguments; the callback is attached after
     * show.
     */
    public final void showCallAgentDialog(String qrCodeUrl) {
        callAgentDialog = new CallAgentPhoneDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qrCodeUrl", qrCodeUrl);
        callAgentDialog.setArguments(bundle);
        callAgentDialog.show(getSupportFragmentManager(), "CallAgentPhoneDialogFragment");

        callAgentDialog.setQrCallback((requestCode, resultCode, data) -> {

            // Downloads from this dialog only save and never open. A non-empty URL is downloaded;
            // an empty one saves the bundled QR image.
            MineComOrderInfoActivity.this.openPdfOnDownload = false;
            if (data != null && !data.equals("")) {
                downloadAndOpen(data);
            } else {
                saveQrCodeWithPermission();
            }


        });
    }

    /**
     * Same permission pattern as downloadAndOpen, with request code 276, which resumes
     * saveQrCodeImage.
     */
    public final void saveQrCodeWithPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 开启使用文件夹的权限了
            saveQrCodeImage();
        } else {
            // 申请使用文件夹的权限，需要先申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    276);
        }
    }

    /**
     * Saves the app's bundled agent QR image, not the one fetched from the server, and reports
     * success or failure with a toast.
     */
    public final void saveQrCodeImage() {
        try {
            AppUtils.saveDrawableAsJpeg(mContext, R.mipmap.ic_agent_qrcode, "ic_agent_qrcode.png");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();

        }

    }


    public final void confirmCancelOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder.setMessage(mContext.getResources().getString(R.string.mine_com_info_cancel_info));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The cancellation runs only through runIfLoggedIn and ComOrderCancelListener, not
            // directly from the dialog.
            YSBApplication.getInstance().runIfLoggedIn(new ComOrderCancelListener(this));

        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The dialog's buttons exist only once it is shown, so the positive button is colored
        // after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    public final void confirmApplyRefund() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder.setMessage(mContext.getResources().getString(R.string.mine_com_info_refund));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Same confirmation flow as cancelling, with a refund message and the refund listener.
            YSBApplication.getInstance().runIfLoggedIn(new ComOrderRefundListener(this));

        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    public final void confirmCancelRefund() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder.setMessage(mContext.getResources().getString(R.string.mine_com_info_cancel_refund_content));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Same confirmation flow, used when the button is in its cancel-refund state.
            YSBApplication.getInstance().runIfLoggedIn(new ComOrderCancelRefundListener(this));

        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    /**
     * Response code 0 counts as success and reloads the order so the status and buttons update;
     * any other code shows the server's message.
     */
    public final void cancelOrder() {
        showLoading();

        BackendApi.cancelOrder(mContext, this.orderNo, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissLoading();
                if (model.getCode() == 0) {
                    Toast.makeText(mContext, "取消订单成功", Toast.LENGTH_LONG).show();
                    MineComOrderInfoActivity.this.loadOrder();
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(String msg) {

                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    /**
     * Same pattern as cancelOrder, using the refund request; on success the toast asks the user to
     * wait for review.
     */
    public final void applyRefund() {
        showLoading();
        BackendApi.refundOrder(mContext, this.orderNo, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissLoading();
                if (model.getCode() == 0) {
                    Toast.makeText(mContext, "申请退款成功，请等待客服审核", Toast.LENGTH_LONG).show();
                    MineComOrderInfoActivity.this.loadOrder();
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    /**
     * Same pattern as cancelOrder, using the cancel-refund request.
     */
    public final void cancelRefund() {
        showLoading();
        BackendApi.cancelOrderRefund(mContext, this.orderNo, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissLoading();
                if (model.getCode() == 0) {
                    Toast.makeText(mContext, "取消退款成功", Toast.LENGTH_LONG).show();
                    MineComOrderInfoActivity.this.loadOrder();
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    /**
     * Shown when either storage request is denied; the positive button opens this app's details
     * page in system settings.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.no_permissios_camera_title));
        builder.setMessage(getString(R.string.no_permissios_camera_content));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.settting), (dialog, which) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });

        builder.create().show();
    }

    public final void callAgent() {
        // No loaded order or operator id 0 means no agent is known, so the dialog opens without a
        // QR code and skips the request.
        if (this.orderDetail == null || this.orderDetail.getOrderInfo().getOperateUserId() == 0) {
            this.showCallAgentDialog("");
        } else {
            // The order info is non-null here because orderDetail is only assigned together with a
            // non-null order info.
            this.loadAgentQrCode(this.orderDetail.getOrderInfo().getOperateUserId());
        }
    }

    /**
     * The dialog opens on every outcome: with the returned URL on code 0, or with an empty string
     * on a null URL, a non-zero code or a failure.
     */
    public final void loadAgentQrCode(int operateUserId) {
        showLoading();

        BackendApi.getAgentAvatar(mContext, operateUserId, new ApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                dismissLoading();
                if (model.getCode() == 0) {
                    MineComOrderInfoActivity.this.showCallAgentDialog(model.getData() != null ? model.getData() : "");
                } else {
                    MineComOrderInfoActivity.this.showCallAgentDialog("");
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                MineComOrderInfoActivity.this.showCallAgentDialog("");
            }
        });
    }
}
