/*
 * A dialog fragment that shows a fixed tips layout and closes when btn_know is clicked.
 * ButterKnife binds the layout in onCreateView and unbinds it in onDestroyView.
 */
package com.caltanix.app.ui.chat;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltanix.app.R;

/**
 * 酒水详情“正品保障”说明对话框，点“我知道了”关闭
 */
public class RealTipsDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar. This has to happen before the dialog's content is set,
        // which DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_real_tips, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_know)
    public void onClick() {
        dismiss();
    }
}
