/*
 * Shows a number picker with two fixed text labels in a bottom sheet. It also has a private
 * reflection helper that recolours the selection divider of number pickers nested inside another
 * picker's layout.
 */
package com.biz.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.biz.app.R;
import com.biz.app.util.BottomSheetDialogViewUtils;

import java.lang.reflect.Field;

public class SexPicker {

    /**
     * Assumes picker's first child is a LinearLayout whose first child is a LinearLayout holding
     * NumberPicker children; any other view tree makes the casts throw ClassCastException.
     */
    private static void setDividerColor(NumberPicker picker) {
        LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker child = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // mSelectionDivider is a private NumberPicker field, so it is found by name
                // through reflection and made accessible before its drawable is replaced.
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(child, new ColorDrawable(Color.parseColor("#FFE7E7E7")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning the fields once the divider field has been handled, whether
                    // or not setting it succeeded.
                    break;
                }
            }
        }
    }

    public static void showSexPicker(Context context) {
        String textArray[] = {"男", "女"};

        View view = LayoutInflater.from(context).inflate(R.layout.number_picker_layout, null);
        NumberPicker picker = (NumberPicker) view.findViewById(R.id.number_picker);
        // The range 0 to length-1 maps each index to one of the two labels, and the picker opens
        // on index 0.
        picker.setDisplayedValues(textArray);
        picker.setMinValue(0);
        picker.setMaxValue(textArray.length - 1);
        picker.setValue(0);
        // The chosen value is not read back or returned; the picker is only displayed.
        BottomSheetDialogViewUtils.show(context, view);

    }
}
