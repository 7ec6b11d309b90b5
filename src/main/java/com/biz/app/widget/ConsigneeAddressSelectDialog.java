/*
 * Shows a bottom-anchored dialog with three linked NumberPickers for province, city and district,
 * and reports the chosen ids and names. The constructor loads provinces through AddressUtil,
 * derives the city and district lists from the starting ids, fills the pickers and selects the
 * matching rows. onValueChange cascades downward: a province change reloads cities and districts,
 * and a city change reloads districts, each time resetting the lower indexes to 0. The index
 * fields are shared with onClick, which reads the ids and names at those indexes, hands them to
 * Callback and dismisses.
 */
package com.biz.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.biz.app.R;
import com.biz.app.entity.Address;
import com.biz.app.entity.City;
import com.biz.app.entity.District;
import com.biz.app.entity.Province;
import com.biz.app.util.AddressUtil;
import com.biz.app.util.ScreenUtil;

import java.lang.reflect.Field;
import java.util.List;

public class ConsigneeAddressSelectDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private NumberPicker npProvince;
    private NumberPicker npCity;
    private NumberPicker npDistrict;
    private Button btnFinished;

    private Context context;

    private int provinceId;
    private int cityId;
    private int districtId;

    private List<Province> provinceList;
    private List<City> cityList;
    private List<District> districtList;

    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    private Callback callback;


    /**
     * The province list and the lists derived at construction must be non-empty, since the first
     * entry is read and each name array's length is used; ids that are not found fall back to
     * index 0.
     */
    public ConsigneeAddressSelectDialog(Activity context, int provinceId, int cityId, int districtId, Callback callback) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //这种方式设置的dialog是屏幕宽度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context)/2);
        LayoutInflater inflater = getLayoutInflater();
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_consignee_address, null);
        setContentView(view, layoutParams);
        setCancelable(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogWindowAnim);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        getWindow().setAttributes(p); // 设置生效

        // Applied after the attribute change, so the window ends up at full screen width and half
        // screen height.
        w.setLayout(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)/2);

        npProvince = (NumberPicker)findViewById(R.id.npProvince);
        npCity = (NumberPicker)findViewById(R.id.npCity);
        npDistrict = (NumberPicker) findViewById(R.id.npDistrict);

        npProvince.setOnValueChangedListener(this);
        // Blocks focus on the picker's child views, so the shown value cannot be typed over.
        npProvince.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npCity.setOnValueChangedListener(this);
        npCity.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npDistrict.setOnValueChangedListener(this);
        npDistrict.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        provinceList = AddressUtil.getProvinces(context);
        // If provinceId is not in the list, getIndexById returns 0 and the first province's cities
        // are used.
        cityList = AddressUtil.getCitiesByProvinceId(provinceList, provinceList.get(getIndexById(provinceList, provinceId)).getId());
        districtList = AddressUtil.getDistrictsByCityId(cityList, cityList.get(getIndexById(cityList, cityId)).getId());

        String[] provinceNameArray = paserAddressListToStringArray(provinceList);
        String[] cityNameArray = paserAddressListToStringArray(cityList);
        String[] districtNameArray = paserAddressListToStringArray(districtList);

        // Displayed values are set before the max value, so the array already covers the range
        // 0..length-1.
        npProvince.setDisplayedValues(provinceNameArray);
        npProvince.setMinValue(0);
        npProvince.setMaxValue(provinceNameArray.length-1);
        npCity.setDisplayedValues(cityNameArray);
        npCity.setMinValue(0);
        npCity.setMaxValue(cityNameArray.length-1);
        npDistrict.setDisplayedValues(districtNameArray);
        npDistrict.setMinValue(0);
        npDistrict.setMaxValue(districtNameArray.length-1);


        btnFinished = (Button)findViewById(R.id.btnFinished);
        btnFinished.setOnClickListener(this);


        // The same lookups are repeated and stored, because onClick reads the selection from these
        // fields, not from the pickers.
        provinceIndex = getIndexById(provinceList, provinceId);
        cityIndex = getIndexById(cityList, cityId);
        districtIndex = getIndexById(districtList, districtId);

        npProvince.setValue(provinceIndex);
        npCity.setValue(cityIndex);
        npDistrict.setValue(districtIndex);

    }

    /**
     * Linear scan that returns the first index whose id matches, or 0 for a null list or no match.
     * Example: ids [11, 12, 13] with id 13 gives 2, and id 99 gives 0, so an unknown id silently
     * selects the first entry.
     */
    private <T extends Address> int getIndexById(List<T> list, long id) {
        int index = 0;
        if(list == null) {
            return index;
        }

        T data;
        for(int i=0; i<list.size(); i++) {
            data = list.get(i);
            if(id == data.getId()) {
                return i;
            }
        }

        return index;
    }

    /**
     * Names are kept in list order so picker index i maps back to addressList.get(i); returns null
     * for a null or empty list.
     */
    private <T extends Address> String[] paserAddressListToStringArray(List<T> addressList) {
        String[] result = null;
        if(addressList != null && addressList.size() > 0) {
            result = new String[addressList.size()];

            T address;
            for(int i=0; i<addressList.size(); i++) {
                address = addressList.get(i);
                result[i] = address.getName();
            }
        }

        return result;
    }


    /**
     * Finds NumberPicker's private field named "mSelectionDivider" by reflection, makes it
     * accessible and assigns ColorDrawables to it; exceptions are printed and ignored, and the
     * loop stops at the first field with that name.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        NumberPicker picker = numberPicker;
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    //设置分割线的颜色值
                    pf.set(picker, new ColorDrawable(context.getResources().getColor(R.color
                            .color_number_picker_selection_divider)));
                    pf.set(picker, new ColorDrawable());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A city with no districts yields district id 0 and an empty name; the province and city
        // lists have no such guard.
        if(id == R.id.btnFinished) {
            provinceId = provinceList.get(provinceIndex).getId();
            cityId = cityList.get(cityIndex).getId();
            districtId = districtList.isEmpty() ? 0 : districtList.get(districtIndex).getId();

            String provinceName = provinceList.get(provinceIndex).getName();
            String cityName = cityList.get(cityIndex).getName();
            String districtName = districtList.isEmpty() ? "" : districtList.get(districtIndex).getName();

            // The callback must be non-null; the dialog is dismissed only after it returns.
            callback.onSelecte(provinceId, cityId, districtId, provinceName, cityName, districtName);
            dismiss();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            int id = picker.getId();
            if (id == R.id.npProvince) {
                // Lower indexes reset to 0 because the reloaded lists start again at their first
                // entry.
                provinceIndex = newVal;
                cityIndex = 0;
                districtIndex = 0;
                cityList = AddressUtil.getCitiesByProvinceId(provinceList, provinceList.get(provinceIndex).getId());
                if (cityList.size() > 0) {
                    try {
                        // Whether max-first or values-first works depends on whether the new list
                        // is longer or shorter than the current range, so if this order throws,
                        // the catch retries in the opposite order.
                        npCity.setMaxValue(cityList.size() - 1);
                        npCity.setDisplayedValues(paserAddressListToStringArray(cityList));
                    }
                    catch (Exception ex) {
                        npCity.setDisplayedValues(paserAddressListToStringArray(cityList));
                        npCity.setMaxValue(cityList.size() - 1);
                    }

                    // The picker is moved to row 0 to match cityIndex.
                    npCity.setValue(0);
                    npCity.setMinValue(0);

                    // Districts are loaded for the first city, matching cityIndex 0.
                    districtList = AddressUtil.getDistrictsByCityId(cityList, cityList.get(cityIndex).getId());
                    if (districtList.size() > 0) {
                        try {
                            npDistrict.setMaxValue(districtList.size() - 1);
                            npDistrict.setDisplayedValues(paserAddressListToStringArray(districtList));
                        } catch (Exception ex) {
                            npDistrict.setDisplayedValues(paserAddressListToStringArray(districtList));
                            npDistrict.setMaxValue(districtList.size() - 1);
                        }

                        npDistrict.setValue(0);
                        npDistrict.setMinValue(0);
                    } else {
                        // Displayed values are cleared before the max shrinks to 0, then a single
                        // blank row is shown, so the picker stays valid with no districts.
                        npDistrict.setDisplayedValues(null);
                        npDistrict.setMaxValue(0);
                        npDistrict.setDisplayedValues(new String[]{""});
                    }
                }
            }
            else if(id == R.id.npCity) {
                // A city change keeps the province and resets only the district.
                cityIndex = newVal;
                districtIndex = 0;
                districtList = AddressUtil.getDistrictsByCityId(cityList, cityList.get(cityIndex).getId());
                if(districtList.size() > 0) {
                    try {
                        npDistrict.setMaxValue(districtList.size() - 1);
                        npDistrict.setDisplayedValues(paserAddressListToStringArray(districtList));
                    } catch (Exception ex) {
                        npDistrict.setDisplayedValues(paserAddressListToStringArray(districtList));
                        npDistrict.setMaxValue(districtList.size() - 1);
                    }

                    npDistrict.setValue(0);
                    npDistrict.setMinValue(0);
                } else {
                    npDistrict.setDisplayedValues(null);
                    npDistrict.setMaxValue(0);
                    npDistrict.setDisplayedValues(new String[]{""});
                }
            }
            else if(id == R.id.npDistrict) {
                // No lists depend on the district, so only its index is stored.
                districtIndex = newVal;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the chosen ids and names; districtId is 0 and districtName is empty when the chosen
     * city has no districts.
     */
    public static interface Callback {
        void onSelecte(int provinceId, int cityId, int districtId, String provinceName, String cityName, String districtName);
    }

}
