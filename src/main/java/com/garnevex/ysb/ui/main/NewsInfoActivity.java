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
import h.l.b.f_2;
import h.l.b.g_2;
import h.l.b.k.e_2;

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
    public int maxImageWidth=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_info);
        ButterKnife.bind(this);
        l().i();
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
        int mMaxItemWidth = YSBApplication.getInstance().versionCode- AppUtils.dpToPx(mContext, 20);
        maxImageWidth=mMaxItemWidth;
        newsInfo = getIntent().getParcelableExtra("newsInfoModel") != null
                ? (NewsInfoModel) getIntent().getParcelableExtra("newsInfoModel") : null;
        loadNewsInfo();

    }

    public void loadNewsInfo(){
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
                populateViews();
            }
        });
    }

    public final void populateViews(){
        tvName.setText(newsInfo.getTitle()!=null?newsInfo.getTitle():"");
        tvDate.setText(newsInfo.getCreateTime()!=null?newsInfo.getCreateTime():"");
        g_2.b builder = f_2
                .c(newsInfo.getContent() != null ? newsInfo.getContent() : "");
        builder.c(false);
        builder.a(h.l.b.b.a.center_inside);
        builder.a(false);
        builder.b(true);
        builder.a(new e_2() {
            @Override
            public void b(h.l.b.b drawable) {

            }

            @Override
            public void a(h.l.b.b drawable) {
                LoggerHolder.getLogger().debug("onInit:-->","in");
            }

            @Override
            public void a(h.l.b.b drawable, int imageWidth, int imageHeight, h.l.b.b.b_2 sourceFrom) {
                LoggerHolder.getLogger().debug("onSizeReady:-->","in");
                // images wider than the text area are scaled down to its width
                if (maxImageWidth >= imageWidth) {
                    drawable.a(imageWidth,imageHeight);
                    drawable.a(h.l.b.b.a.center_inside);
                }else {
                    int height = imageHeight*maxImageWidth/imageWidth;
                    LoggerHolder.getLogger().debug("scale:-->", "mMaxItemWidth:"+maxImageWidth+"\n"+"imageWidth:"+imageWidth+"\n"+"height:"+height);
                    LoggerHolder.getLogger().debug("height:-->", ""+height);
                    drawable.a(maxImageWidth,height);
                    drawable.a(h.l.b.b.a.center_inside);
                }
            }

            @Override
            public void a(h.l.b.b drawable, int width, int height) {
                LoggerHolder.getLogger().debug("onImageReady:-->","in");
            }

            @Override
            public void a(h.l.b.b drawable, Exception e) {
                LoggerHolder.getLogger().debug("onFailure:-->","in");
            }
        });
        builder.a((url) -> {
            LoggerHolder.getLogger().info("urlClick:-->", url.toString());
            AppUtils.openWebPage(mContext, url, mContext.getResources().getString(R.string.app_name), true);
            return true;
        });
        builder.a((image, list) -> {
        });
        builder.a((parsedText) ->{

        });
        builder.a(tvDetail);
    }

}
