/*
 * Shows one news article. It reads a model from the intent extra "newsInfoModel", requests the
 * full article by that model's id, and then fills in the title, date and rich-text body. Images in
 * the body are scaled down to fit the text width. The same fill runs on success and on failure, so
 * the intent's model is shown when the request fails or returns nothing.
 */
package com.garnevex.ysb.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.main.NewsInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;
import app.log.LoggerHolder;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageFixCallback;

public class NewsInfoActivity extends BaseActivity {
    public NewsInfoModel newsInfo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    @BindView(R.id.mSrollView)
    public NestedScrollView mSrollView;
    /**
     * Widest image width in pixels. It stays 0 until initData sets it, and the image sizing
     * callback reads it.
     */
    public int maxImageWidth=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_info);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindListeners() {

        ivBack.setOnClickListener((v)->{
            finish();
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.news_info_title));
        ivBack.setVisibility(View.VISIBLE);
        applyTitleTheme(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Screen width minus 20 dp; for example, 1080 px at density 3.0 gives 1080 − 60 = 1020 px.
        maxImageWidth = YSBApplication.getInstance().screenWidth- AppUtils.dpToPx(mContext, 20);
        newsInfo = getIntent().getParcelableExtra("newsInfoModel");
        loadNewsInfo();

    }

    public void loadNewsInfo(){
        // Without an extra the id sent is 0. A null response keeps the intent's model in newsInfo.
        BackendApi.getNewsInfo(mContext, newsInfo != null ? newsInfo.getId() : 0, new ApiCallback<NewsInfoModel>() {
            @Override
            public void onSuccess(NewsInfoModel newsInfoModel) {
                if (newsInfoModel!=null){
                    newsInfo=newsInfoModel;
                }
                dismissLoading();
                populateViews();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
                dismissLoading();
                // After a failure the views are still filled from the model that came with the
                // intent.
                populateViews();
            }
        });
    }

    public final void populateViews(){
        // Null title, date or content is shown as empty text.
        tvName.setText(newsInfo.getTitle()!=null?newsInfo.getTitle():"");
        tvDate.setText(newsInfo.getCreateTime()!=null?newsInfo.getCreateTime():"");
        RichTextConfig.RichTextConfigBuild builder = RichText
                .from(newsInfo.getContent() != null ? newsInfo.getContent() : "");
        // Automatic sizing is off, so every image gets its size from onSizeReady below.
        builder.autoFix(false);
        builder.scaleType(ImageHolder.ScaleType.center_inside);
        builder.noImage(false);
        builder.clickable(true);
        builder.fix(new ImageFixCallback() {
            @Override
            public void onLoading(ImageHolder drawable) {

            }

            @Override
            public void onInit(ImageHolder drawable) {
                LoggerHolder.getLogger().debug("onInit:-->","in");
            }

            @Override
            public void onSizeReady(ImageHolder drawable, int imageWidth, int imageHeight, ImageHolder.SizeHolder sourceFrom) {
                LoggerHolder.getLogger().debug("onSizeReady:-->","in");
                // images wider than the text area are scaled down to its width
                if (maxImageWidth >= imageWidth) {
                    drawable.setSize(imageWidth,imageHeight);
                    drawable.setScaleType(ImageHolder.ScaleType.center_inside);
                }else {
                    // The height keeps the aspect ratio, with the multiplication done first so
                    // integer division loses less. For example, a 2040×1000 image with a limit of
                    // 1020 becomes 1020×(1000·1020/2040) = 1020×500.
                    int height = imageHeight*maxImageWidth/imageWidth;
                    LoggerHolder.getLogger().debug("scale:-->", "mMaxItemWidth:"+maxImageWidth+"\n"+"imageWidth:"+imageWidth+"\n"+"height:"+height);
                    LoggerHolder.getLogger().debug("height:-->", ""+height);
                    drawable.setSize(maxImageWidth,height);
                    drawable.setScaleType(ImageHolder.ScaleType.center_inside);
                }
            }

            @Override
            public void onImageReady(ImageHolder drawable, int width, int height) {
                LoggerHolder.getLogger().debug("onImageReady:-->","in");
            }

            @Override
            public void onFailure(ImageHolder drawable, Exception e) {
                LoggerHolder.getLogger().debug("onFailure:-->","in");
            }
        });
        // Links open in the app's web page with the app name as title; returning true marks the
        // click handled.
        builder.urlClick((url) -> {
            LoggerHolder.getLogger().info("urlClick:-->", url.toString());
            AppUtils.openWebPage(mContext, url, mContext.getResources().getString(R.string.app_name), true);
            return true;
        });
        builder.imageClick((image, list) -> {
        });
        builder.done((parsedText) ->{

        });
        // Renders the configured rich text into tvDetail.
        builder.into(tvDetail);
    }

}
