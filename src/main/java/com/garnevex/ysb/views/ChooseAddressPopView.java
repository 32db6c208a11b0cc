/*
 * A bottom dialog with four wheels for province, city, district and street, filled one level at a
 * time from the backend. Each successful load shows its list, picks entry 0, stores it in that
 * level's slot of selectedAddresses and requests the next level with that entry's area code.
 * Turning a wheel does the same from that level down. requestedParents lets only the newest reply
 * at each level apply. Confirm hands the four slots to the callback.
 */
package com.garnevex.ysb.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.AddressModel;

import androidx.fragment.app.DialogFragment;

import app.api.BackendApi;
import app.base.common.callback.SelectCallback;
import app.callback.ApiCallback;
import app.log.LoggerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseAddressPopView extends DialogFragment {

    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.container_toolbar)
    public RelativeLayout containerToolbar;
    @BindView(R.id.picker_pro)
    public WheelView pickerPro;
    @BindView(R.id.picker_city)
    public WheelView pickerCity;
    @BindView(R.id.picker_dis)
    public WheelView pickerDis;
    @BindView(R.id.picker_street)
    public WheelView pickerStreet;

    /**
     * Set in onCreateView from getContext and used for backend requests and toasts.
     */
    public Context context;
    /**
     * May stay null, in which case confirming only closes the dialog.
     */
    public SelectCallback<List<AddressModel>> callback;

    /**
     * Each model list and its names list share indices, so a wheel position maps back to the same
     * model.
     */
    public List<AddressModel> provinces = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<AddressModel> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<AddressModel> districts = new ArrayList<>();
    public List<String> districtNames = new ArrayList<>();

    public List<AddressModel> streets = new ArrayList<>();
    public List<String> streetNames = new ArrayList<>();

    /**
     * One slot per level, from 0 for province to 3 for street. The slots must exist before any
     * set() call.
     */
    public List<AddressModel> selectedAddresses = new ArrayList<>();

    /**
     * The parent code last requested at each level, -1 for none; a reply for another parent is out
     * of date and is dropped.
     */
    public int[] requestedParents = new int[4];

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DialogFragment applies the style only if setStyle runs before the dialog is created,
        // hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialog_edit);
    }

    /**
     * args are not read. An exception while setting up the slots or starting the first request is
     * only logged, and the dialog still opens.
     */
    public final void initData(Bundle args) {
        try {
            initAddressSlots();
        } catch (Exception e) {
            LoggerHolder.getLogger().v("ChooseAddressPopView:initDate", e.toString());
        }
    }

    public final void bindEvents() {
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            // The selection is delivered before dismiss, while the lists are still filled.
            confirmSelection();
            dismiss();
        });
        pickerPro.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    // The reported index is reduced by 2, matching the offset of 2 given to each
                    // wheel in loadAreas. For example, a reported 2 picks provinces entry 0. An
                    // index out of range is swallowed and leaves the slot as it was.
                    selectedAddresses.set(0, provinces.get(selectedIndex - 2));
                    // Loading the cities cascades on to districts and streets through loadAreas.
                    loadAreas(1, provinces.get(selectedIndex - 2).getAreaCode());
                } catch (Exception e) {

                }
            }
        });
        pickerCity.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    selectedAddresses.set(1, cities.get(selectedIndex - 2));
                    loadAreas(2, cities.get(selectedIndex - 2).getAreaCode());
                } catch (Exception e) {

                }
            }
        });
        pickerDis.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    selectedAddresses.set(2, districts.get(selectedIndex - 2));
                    loadAreas(3, districts.get(selectedIndex - 2).getAreaCode());
                } catch (Exception e) {

                }
            }
        });
        pickerStreet.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    // Streets are the last level, so nothing further is loaded.
                    selectedAddresses.set(3, streets.get(selectedIndex - 2));
                } catch (Exception e) {

                }
            }
        });
    }

    public void initAddressSlots() {
        // Four placeholders give every level a slot to overwrite before any data arrives.
        selectedAddresses.add(new AddressModel());
        selectedAddresses.add(new AddressModel());
        selectedAddresses.add(new AddressModel());
        selectedAddresses.add(new AddressModel());
        // Level 0 with parent code 0 requests the provinces, which starts the whole cascade.
        loadAreas(0, 0);
    }

    public final void confirmSelection() {
        // The callback receives selectedAddresses itself. Slots of levels without data still hold
        // empty placeholder models.
        if (null != selectedAddresses && selectedAddresses.size() >= 4 && callback != null) {
            callback.onSelect(0, 0, selectedAddresses);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_choose_address, container,
                false);
        // The window animation is set on the dialog's own window, which exists once onCreateView
        // runs.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogBottomAnim;
        // Views are bound and the context is set before initData, because loading touches the
        // wheels and the backend requests need the context.
        ButterKnife.bind(this, view);
        context = getContext();
        initData(getArguments());
        bindEvents();
        return view;
    }

    /**
     * 加载地址
     */
    public final void loadAreas(int level, int parentCode) {
        // A new request at a level also outdates the requests still open below it.
        Arrays.fill(requestedParents, level, 4, -1);
        // Example: loadAreas(1, 7) on [0, 5, 9, 3] leaves [0, 7, -1, -1]. Pending replies for
        // district parent 9 and street parent 3 then no longer match and are dropped.
        requestedParents[level] = parentCode;
        BackendApi.getAddressList(context, level, parentCode, new ApiCallback<List<AddressModel>>() {
            @Override
            public void onSuccess(List<AddressModel> list) {
                // If the user switches province A to B quickly, the city reply for A carries
                // parentCode A while requestedParents[1] is B, so it is dropped.
                if (requestedParents[level] != parentCode) {
                    return;
                }
                // A null or empty list empties that level and every level below.
                if (null != list && list.size() > 0) {
                    if (level == 0) {
                        provinces.clear();
                        provinces.addAll(list);
                        provinceNames.clear();
                        for (AddressModel addressModel : provinces) {
                            provinceNames.add(addressModel.getName());
                        }
                        // The offset is set before the items, and the listeners above subtract
                        // this same 2.
                        pickerPro.setOffset(2);
                        pickerPro.setItems(provinceNames);
                        pickerPro.setSeletion(0);
                        // The slot and the next request follow entry 0 directly, to match the
                        // wheel's selection of 0.
                        selectedAddresses.set(0, provinces.get(0));
                        loadAreas(1, provinces.get(0).getAreaCode());
                    } else if (level == 1) {
                        cities.clear();
                        cities.addAll(list);
                        cityNames.clear();
                        for (AddressModel addressModel : cities) {
                            cityNames.add(addressModel.getName());
                        }
                        pickerCity.setOffset(2);
                        pickerCity.setItems(cityNames);
                        pickerCity.setSeletion(0);
                        selectedAddresses.set(1, cities.get(0));
                        loadAreas(2, cities.get(0).getAreaCode());
                    } else if (level == 2) {
                        districts.clear();
                        districts.addAll(list);
                        districtNames.clear();
                        for (AddressModel addressModel : districts) {
                            districtNames.add(addressModel.getName());
                        }
                        pickerDis.setOffset(2);
                        pickerDis.setItems(districtNames);
                        pickerDis.setSeletion(0);
                        selectedAddresses.set(2, districts.get(0));
                        loadAreas(3, districts.get(0).getAreaCode());
                    } else if (level == 3) {
                        streets.clear();
                        streets.addAll(list);
                        streetNames.clear();
                        for (AddressModel addressModel : streets) {
                            streetNames.add(addressModel.getName());
                        }
                        pickerStreet.setOffset(2);
                        pickerStreet.setItems(streetNames);
                        pickerStreet.setSeletion(0);
                        selectedAddresses.set(3, streets.get(0));
                    }
                } else {
                    clearAreas(level);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (requestedParents[level] != parentCode) {
                    return;
                }
                // A failed request at the current level toasts the error and empties that level
                // and those below.
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                clearAreas(level);
            }
        });
    }

    /**
     * Empties the wheels and lists from level down to the streets and puts placeholders in their
     * slots, so no entry of an earlier parent stays chosen.
     */
    public final void clearAreas(int level) {
        // Level i keeps its models at index 2*i and its names at 2*i+1. For example, clearAreas(2)
        // clears indices 4 to 7, wheels 2 and 3, and slots 2 and 3.
        List<?>[] lists = {provinces, provinceNames, cities, cityNames, districts, districtNames, streets, streetNames};
        WheelView[] wheels = {pickerPro, pickerCity, pickerDis, pickerStreet};
        for (int i = level; i < 4; i++) {
            lists[2 * i].clear();
            lists[2 * i + 1].clear();
            // Each wheel gets a fresh empty list rather than the list just cleared.
            wheels[i].setItems(new ArrayList<>());
            selectedAddresses.set(i, new AddressModel());
        }
    }

    /**
     * Must be set before confirm for the selection to be delivered.
     */
    public void setCallback(SelectCallback<List<AddressModel>> callback) {
        this.callback = callback;
    }
}
