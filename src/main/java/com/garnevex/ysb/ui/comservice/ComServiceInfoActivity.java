/*
 * Shows one service's detail page: name, price, tags, image gallery, rich-text description and a
 * "guess you like" list. onCreate binds the views, initView builds both lists' adapters on the
 * shared images and likeItems lists, and initData starts two independent backend loads.
 * loadServiceInfo replaces serviceInfo and calls bindServiceInfo, which fills the views and the
 * images list. The contact dialog's callback leads to checkAndSaveQrCode, which either saves the
 * QR drawable at once or asks for storage permission with request code 276;
 * onRequestPermissionsResult then finishes that save or offers the settings page.
 */
package com.garnevex.ysb.ui.comservice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ComImagesAdapter;
import com.garnevex.ysb.adapter.MainGroupAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.comservice.ServiceImageModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.log.LoggerHolder;
import app.utils.AppUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ComServiceInfoActivity extends BaseActivity
{
    public static String TAG = ComServiceInfoActivity.class.getSimpleName();
    /**
     * Read from the "id" intent extra; stays 0 when the extra is missing, and that 0 is still sent
     * to the backend.
     */
    public int serviceId = 0;
    /**
     * Starts as an empty model so the SKU dialog and bindServiceInfo have an object even before or
     * without a server reply.
     */
    public ComServiceInfoModel serviceInfo = new ComServiceInfoModel();
    /**
     * Shared with imagesAdapter, so changes here must be followed by a notify call on that
     * adapter.
     */
    public List<ServiceImageModel> images = new ArrayList<>();
    public ComImagesAdapter imagesAdapter;
    public MainGroupAdapter likeAdapter;
    public List<MultiItemEntity> likeItems = new ArrayList<>();
    /**
     * Each tap creates a new dialog; these fields only keep the latest one.
     */
    public ServiceSKUDialogFragment skuDialog;
    public CallAgentPhoneDialogFragment callAgentDialog;
    /**
     * Widest an image in the description may be drawn, in pixels; set in initData and read in
     * onSizeReady.
     */
    public int maxItemWidth;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    @BindView(R.id.mSrollView)
    public NestedScrollView mSrollView;
    @BindView(R.id.imagesRecyclerView)
    public RecyclerView imagesRecyclerView;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_tag3)
    public TextView tvTag3;
    @BindView(R.id.likeRecyclerView)
    public RecyclerView likeRecyclerView;
    @BindView(R.id.ll_contact)
    public LinearLayout llContact;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.ll_apply)
    public LinearLayoutCompat llApply;

    @Override
    public void initView(Bundle savedInstanceState)
    {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.com_service_info_title));
        ivBack.setVisibility(View.VISIBLE);
        applyTitleTheme(true);

        imagesAdapter = new ComImagesAdapter(mContext, R.layout.adapter_com_images, images);

        // A horizontal manager turns the image list into a sideways gallery.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imagesRecyclerView.setAdapter(imagesAdapter);
        imagesRecyclerView.setLayoutManager(manager);

        likeAdapter = new MainGroupAdapter(mContext, likeItems);

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        likeRecyclerView.setAdapter(likeAdapter);
        likeRecyclerView.setLayoutManager(manager2);
        // Disabling nested scrolling lets the like list scroll along with the enclosing
        // NestedScrollView instead of on its own.
        likeRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // For example, a 1080px screen where 20dp converts to 60px gives maxItemWidth 1020.
        maxItemWidth = YSBApplication.getInstance().screenWidth
            - AppUtils.dpToPx(mContext, 20f);
        serviceId = getIntent().getIntExtra("id", 0);
        // Both requests run in parallel; their callbacks arrive independently and in either order.
        loadServiceInfo();
        loadLikeItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout is set and the views are bound before super.onCreate runs, so the bound
        // fields already exist when the base class's onCreate executes.
        setContentView(R.layout.activity_com_service_info);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array (a cancelled request) is ignored.
        if (grantResults == null || grantResults.length == 0)
        {
            return;
        }
        switch (requestCode)
        {
            // 276 is the code checkAndSaveQrCode requests with; only one permission is asked for,
            // so only the first result is checked.
            case 276:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    saveQrImage();
                }
                else
                {
                    showPermissionDeniedDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindListeners()
    {
        ivBack.setOnClickListener(view -> finish());

        // Only the third listener reacts: it opens another instance of this activity for the
        // tapped item's id.
        likeAdapter.setListeners((position, type, model) ->
        {

        }, (position, type, model) ->
        {

        }, (position, type, model) ->
            startActivity(new Intent(mContext, ComServiceInfoActivity.class)
                .putExtra("id", model.getId())));

        btnApply.setOnClickListener(view -> showSkuDialog());
        llContact.setOnClickListener(view -> showCallAgentDialog());

        imagesAdapter.setListener((position, type, model) ->
        {
        });
    }

    public void loadLikeItems()
    {
        ApiCallback<List<MultiItemEntity>> listCallback = new ApiCallback<List<MultiItemEntity>>()
        {
            @Override
            public void onSuccess(List<MultiItemEntity> serviceModels)
            {
                // Results are appended, not swapped in, so calling this again would list items
                // twice.
                likeItems.addAll(serviceModels);
                likeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String exception)
            {
                // On failure the list is left as it was; the notify only redraws it.
                likeAdapter.notifyDataSetChanged();
            }
        };
        BackendApi.getGuessLikeServices(mContext, listCallback);
    }

    public final void showPermissionDeniedDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.no_permissios_camera_title));
        builder.setMessage(getString(R.string.no_permissios_camera_content));
        builder.setNegativeButton(getString(R.string.cancel), null);
        // The positive button opens this app's system details page, where the user can grant the
        // permission by hand; the negative button just closes the dialog.
        builder.setPositiveButton(getString(R.string.settting), (dialog, which) ->
        {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
        builder.create().show();
    }

    public final void showSkuDialog()
    {
        skuDialog = new ServiceSKUDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog gets whatever serviceInfo holds at the moment of the tap, which is the empty
        // default model if the load has not finished.
        bundle.putParcelable("comServiceInfoModel", serviceInfo);
        skuDialog.setArguments(bundle);
        skuDialog.show(getSupportFragmentManager(), "ServiceSKUDialogFragment");
    }

    public final void showCallAgentDialog()
    {
        callAgentDialog = new CallAgentPhoneDialogFragment();
        Bundle bundle = new Bundle();
        callAgentDialog.setArguments(bundle);
        callAgentDialog.show(getSupportFragmentManager(), "CallAgentPhoneDialogFragment");
        // The callback ignores its arguments and always saves the bundled QR drawable.
        callAgentDialog.setQrCallback((requestCode, resultCode, qrCodeUrl) -> checkAndSaveQrCode());
    }

    public final void checkAndSaveQrCode()
    {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED)
        {
            saveQrImage();
        }
        else
        {
            // The answer comes back through onRequestPermissionsResult, which calls saveQrImage on
            // grant.
            ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                276);
        }
    }

    public final void saveQrImage()
    {
        try
        {
            // Writes the QR code drawable resource to a JPEG file; a toast reports success, or
            // failure when an IOException is thrown.
            AppUtils.saveDrawableAsJpeg(mContext, R.mipmap.ic_agent_qrcode,
                "ic_agent_qrcode.jpg");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
        }
        catch (IOException e)
        {
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();
        }
    }

    public final void bindServiceInfo()
    {
        // Every step sits in one try, so any exception is logged and all the steps after it are
        // skipped, leaving the view partly filled.
        try
        {
            // Buying is enabled only when both the attribute and the SKU collections exist and are
            // non-empty; otherwise the button is greyed and made unclickable.
            if (serviceInfo.getAttrsObj() != null
                && serviceInfo.getSkuList() != null
                && serviceInfo.getAttrsObj().size() != 0 &&
                serviceInfo.getSkuList().size() != 0)
            {
                btnApply.setBackgroundResource(R.drawable.btn_buy);
                btnApply.setClickable(true);
            }
            else
            {
                btnApply.setBackgroundResource(R.drawable.btn_no_buy);
                btnApply.setClickable(false);
            }
            tvName.setText(serviceInfo.getSpuName() != null ? serviceInfo.getSpuName() : "");
            tvPrice.setText("¥" + serviceInfo.getMinSkuPrice());
            // Images are appended to the shared gallery list, which then holds the server's images
            // minus any THUMB entries.
            images.addAll(serviceInfo.getImgs() != null ? serviceInfo.getImgs() : new ArrayList<>());
            // The THUMB image becomes the SPU image and is left out of the gallery
            for (int i = 0; i < images.size(); i++)
            {
                if (images.get(i).getImgType().equals("THUMB"))
                {
                    serviceInfo.setSpuImg(images.get(i).getImgUrl());
                    // Stepping i back after a removal rechecks the element that slid into this
                    // slot; for [THUMB, A], index 0 is removed, i becomes -1, then 0, so A is
                    // still checked.
                    images.remove(i--);
                }
            }
            imagesAdapter.notifyDataSetChanged();
            // Only the first three tags are shown. For example, "a,b,c,d" shows a, b and c and
            // drops d. No tags show none. Tag views are only ever made visible here, never hidden
            // again.
            String[] tags = serviceInfo.getSpuTags() != null ? serviceInfo.getSpuTags().split(",") : new String[0];
            for (int i = 0; i < tags.length; i++)
            {
                if (i == 0)
                {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(tags[0]);
                }
                if (i == 1)
                {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(tags[1]);
                }
                if (i == 2)
                {
                    tvTag3.setVisibility(View.VISIBLE);
                    tvTag3.setText(tags[2]);
                }
            }
            // Each image tag's src is prefixed with the base URL, so <img src="a.png" becomes <img
            // src=" + base + a.png"; a missing description shows the no-content string.
            String mDesc = serviceInfo.getDesc() != null ? serviceInfo.getDesc()
                .replaceAll("<img src=\"", "<img src=\"" + ApiUrls.creditBaseUrl) :
                getString(R.string.financing_text_no_content);

            RichTextConfig.RichTextConfigBuild builder =
                RichText.from(mDesc);
            // Turning auto-fix off leaves image sizing to the fix callback below.
            builder.autoFix(false);
            builder.scaleType(ImageHolder.ScaleType.center_inside);
            builder.noImage(false);
            builder.clickable(true);
            builder.fix(new ImageFixCallback()
            {
                @Override
                public void onInit(ImageHolder holder)
                {
                    LoggerHolder.getLogger().info("onInit:-->", "in");
                }

                @Override
                public void onLoading(ImageHolder holder)
                {
                }

                @Override
                public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder)
                {
                    LoggerHolder.getLogger().info("onSizeReady:-->", "in");
                    int scaleWidth = maxItemWidth;
                    // Images no wider than maxItemWidth keep their own size.
                    if (scaleWidth >= width)
                    {
                        holder.setSize(width, height);
                        holder.setScaleType(ImageHolder.ScaleType.center_inside);
                    }
                    else
                    {
                        // Shrink images wider than the available width, keeping the aspect ratio
                        int scaleHeight = scaleWidth * height / width;
                        LoggerHolder.getLogger().info("scale:-->", "mMaxItemWidth:" + maxItemWidth + "\nimageWidth:" + width + "\nheight:" + scaleHeight);
                        LoggerHolder.getLogger().info("height:-->", scaleHeight + "");
                        holder.setSize(maxItemWidth, scaleHeight);
                        holder.setScaleType(ImageHolder.ScaleType.center_inside);
                    }
                }

                @Override
                public void onImageReady(ImageHolder holder, int width, int height)
                {
                    LoggerHolder.getLogger().info("onImageReady:-->", "in");
                }

                @Override
                public void onFailure(ImageHolder holder, Exception exception)
                {
                    LoggerHolder.getLogger().info("onFailure:-->", "in");
                }
            });
            builder.urlClick((url) ->
            {
                LoggerHolder.getLogger().debug("urlClick:-->", url.toString());
                // Links in the description open through AppUtils.openWebPage with the app name as
                // the page title, and returning true marks the click as handled.
                AppUtils.openWebPage(mContext,
                        url,
                        mContext.getResources().getString(R.string.app_name),
                        true);
                return true;
            }); // url click callback
            builder.imageClick((urls, position) ->
            {

            });
            builder.done((clicked) ->
            {

            });
            // Rendering starts only here, after all options and callbacks are set.
            builder.into(tvDetail);
        }
        catch (Exception e)
        {
            LoggerHolder.getLogger().error(TAG, e.toString());
        }
    }

    public void loadServiceInfo()
    {
        BackendApi.getServiceInfo(mContext, serviceId, new ApiCallback<ComServiceInfoModel>()
        {
            @Override
            public void onSuccess(ComServiceInfoModel data)
            {
                // A null reply keeps the previous model, but bindServiceInfo still runs, so the
                // view shows empty or default values.
                if (data != null) serviceInfo = data;
                bindServiceInfo();
            }

            @Override
            public void onFailure(String exception)
            {
                // On failure the server message is shown as a toast and the views keep their
                // layout defaults.
                Toast.makeText(mContext, exception, Toast.LENGTH_LONG).show();
            }
        });
    }
}
