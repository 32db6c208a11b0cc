package com.garnevex.ysb.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.views.ChooseAddressPopView;
import com.garnevex.ysb.views.ClearTextEditText;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.mine.listeners.CompanyEditListener;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * @Description: 添加/更新企业
 */
public class AddAndEditComActivity extends BaseActivity {

    @BindView(R.id.et_name)
    public ClearTextEditText etName;
    @BindView(R.id.et_code)
    public ClearTextEditText etCode;
    @BindView(R.id.et_legal_name)
    public ClearTextEditText etLegalName;
    @BindView(R.id.et_legal_id)
    public ClearTextEditText etLegalId;
    @BindView(R.id.et_legal_phone)
    public ClearTextEditText etLegalPhone;
    @BindView(R.id.et_choose_addr)
    public EditText etChooseAddr;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;
    @BindView(R.id.ll_choose_addr)
    public LinearLayoutCompat llChooseAddr;
    public int provinceCode;  //省编号
    public int cityCode; //市编号
    public int districtCode; //区编号
    public int streetCode; //街道编号
    public String provinceName; //省名称
    public String cityName;  //市名称
    public String districtName;  //区名称
    public String streetName; //街道名称

    public ChooseAddressPopView addressPopView;
    public MyComInfoModel comInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_com);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        comInfo =  getIntent().getParcelableExtra("myComInfoModel");
        if (comInfo!=null){
            setTitleText(getResources().getString(R.string.com_edit_title));
            etName.setText(comInfo.getCompanyName()!=null?comInfo.getCompanyName():"");
            etCode.setText(comInfo.getUniformCode()!=null?comInfo.getUniformCode():"");
            etLegalId.setText(comInfo.getLegalPersonIdCard()!=null?comInfo.getLegalPersonIdCard():"");
            etLegalName.setText(comInfo.getLegalPersonName()!=null?comInfo.getLegalPersonName():"");
            etLegalPhone.setText(comInfo.getLegalPersonMobile()!=null?comInfo.getLegalPersonMobile():"");
            etChooseAddr.setText(((comInfo.getOfficeStreet()!=null && comInfo.getOfficeProvince()!=null && comInfo.getOfficeCity()!=null && comInfo.getOfficeDistrict()!=null)?comInfo.getOfficeProvince()+" "+comInfo.getOfficeCity() + " " + comInfo.getOfficeDistrict() + " " + comInfo.getOfficeStreet():"").trim());
            provinceCode = comInfo.getOfficeProvinceCode();
            cityCode = comInfo.getOfficeCityCode();
            districtCode = comInfo.getOfficeDistrictCode();
            streetCode =  comInfo.getOfficeStreetCode();
            provinceName = comInfo.getOfficeProvince();
            cityName = comInfo.getOfficeCity();
            districtName = comInfo.getOfficeDistrict();
            streetName = comInfo.getOfficeStreet();
        }else{
            setTitleText(getResources().getString(R.string.com_add_title));
        }
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        llChooseAddr.setOnClickListener(v -> showAddressPicker());
        etChooseAddr.setOnClickListener(v -> showAddressPicker());
        btnAdd.setOnClickListener(v -> {
            showLoading();
            YSBApplication.getInstance().runIfLoggedIn(new CompanyEditListener(this));
        });
    }

    /**
     * 弹出省市区选择器
     */
    public final void showAddressPicker() {
        if (addressPopView == null || !addressPopView.isAdded()) {
            addressPopView = new ChooseAddressPopView();
            addressPopView.show(getSupportFragmentManager(), "ChooseAddressPopView");
            addressPopView.setCallback((firstIndex, secondIndex, datas) -> {
                for(int i=0; i<datas.size(); i++) {
                    if(i==0) {// 省
                        provinceCode = datas.get(i).getAreaCode();
                        provinceName = datas.get(i).getName();
                    }
                    if(i==1) {// 市
                        cityCode = datas.get(i).getAreaCode();
                        cityName = datas.get(i).getName();
                    }
                    if(i==2) {// 区
                        districtCode = datas.get(i).getAreaCode();
                        districtName = datas.get(i).getName();
                    }
                    if(i==3) {// 街道
                        streetCode = datas.get(i).getAreaCode();
                        streetName = datas.get(i).getName();
                    }
                }

                String location = (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(districtName) && TextUtils.isEmpty(streetName))? "":
                        provinceName + " " + cityName + " " + districtName + " " + streetName;

                etChooseAddr.setText(location);
            });
        }
    }

    public final void submitForm() {
        if(etName.getText().toString().trim().equals("")){
            Toast.makeText(mContext,mContext.getString(R.string.com_null_pls)+mContext.getString(R.string.com_add_name_ph), Toast.LENGTH_LONG).show();
            dismissLoading();
            return;
        }
        if(etCode.getText().toString().trim().equals("") || etCode.getText().toString().trim().length()!=18){
            Toast.makeText(mContext,mContext.getString(R.string.com_null_pls)+mContext.getString(R.string.com_add_code_ph), Toast.LENGTH_LONG).show();
            dismissLoading();
            return;
        }
        if(!etLegalPhone.getText().toString().trim().equals("") && etLegalPhone.getText().toString().trim().length()!=11){
            Toast.makeText(mContext,mContext.getString(R.string.com_null_pls)+mContext.getString(R.string.com_add_legal_phone_ph), Toast.LENGTH_LONG).show();
            dismissLoading();
            return;
        }
        BackendApi.saveCompany(mContext, comInfo!=null?comInfo.getId():0, etName.getText().toString().trim(), etCode.getText().toString().trim(),
                etLegalName.getText().toString().trim(), etLegalId.getText().toString().trim(), etLegalPhone.getText().toString().trim(),
                provinceCode, provinceName,cityCode, cityName, districtCode,
                districtName,streetCode, streetName , new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext,errorMsg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }
}
