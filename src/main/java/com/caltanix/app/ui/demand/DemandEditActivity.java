/*
 * Collects and publishes a demand form: content, phone, sommelier need and count, service date,
 * address and note. onCreate builds a Demand, a DemandViewModel that shares it, and seven date
 * choices. setupBindings then wires text changes into the view model, feeds its
 * remaining-character counts back into labels, and attaches listeners. Submitting validates the
 * fields, copies them into the Demand and hands it to the view model. A successful publish shows a
 * completion dialog, and dismissing it closes the screen.
 */
package com.caltanix.app.ui.demand;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.entity.Demand;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.view.NumberView;
import com.biz.app.widget.DatePickerDialog;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.PhoneValidator;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.view.AutoDisappearCompleteDialog;

import java.util.Calendar;

public class DemandEditActivity extends BaseAppActivity implements AutoDisappearCompleteDialog.OnDismissListener{
    @Bind(R.id.btnDemandSubmit)
    Button btnDemandSubmit;
    @Bind(R.id.etRemandContent)
    EditText etRemandContent;
    @Bind(R.id.tvRemandContentLeft)
    TextView tvRemandContentLeft;
    @Bind(R.id.etRemandTel)
    EditText etRemandTel;
    @Bind(R.id.cbNeedSommelier)
    CheckBox cbNeedSommelier;
    @Bind(R.id.nvNeedSommelier)
    NumberView nvNeedSommelier;
    @Bind(R.id.tvRemandTime)
    TextView tvRemandTime;
    @Bind(R.id.etRemandAddress)
    EditText etRemandAddress;
    @Bind(R.id.etNote)
    EditText etNote;
    @Bind(R.id.tvRemandNoteLeft)
    TextView tvRemandNoteLeft;
    private DemandViewModel viewModel;
    private Demand demand;//当前记录
    /**
     * 选择的日期
     */
    private int dayIndex = 0;
    /**
     * 预计服务日期备选项目
     */
    private Calendar[] dateOptions = new Calendar[7];

    private DatePickerDialog datePicker;
    /**
     * 选择时间点击动作
     */
    final void showDatePicker(View view){
        datePicker.show();
    }
    /**
     * 选择回调
     * @param day
     */
    void selectServiceDate(int day){
        // day is used directly as an index into the seven-element dateOptions, so the dialog must
        // report 0 to 6. For example, 2 stores the millisecond time of today plus two days.
        this.dayIndex=day;
        demand.setServiceDate(dateOptions[dayIndex].getTime().getTime());
        // All four %t conversions read the same Calendar, giving the year, abbreviated month name,
        // day of month and abbreviated weekday in the default locale.
        tvRemandTime.setText(String.format("%tY年%tb%td日(%ta)", dateOptions[dayIndex],dateOptions[dayIndex],dateOptions[dayIndex],dateOptions[dayIndex]));
    }
    /**
     * 提交按钮点击
     * @param view
     */
    void onSubmitClicked(View view) {
        // Checks run in order and only the first failure shows a toast. The phone is checked for
        // emptiness before its format. The date check passes without a pick because onCreate
        // already set a nonzero date.
        if (TextUtils.isEmpty(etRemandContent.getText().toString().trim())) {
            ToastUtils2.showToast(getActivity(), "请填写需求内容");
        } else if (TextUtils.isEmpty(etRemandTel.getText().toString().trim())) {
            ToastUtils2.showToast(getActivity(), "请填写手机号");
        } else if (!PhoneValidator.isMobile(etRemandTel.getText().toString().trim())) {
            ToastUtils2.showToast(getActivity(), "请输入正确的手机号");
        } else if (demand.getServiceDate()==0L) {
            ToastUtils2.showToast(getActivity(), "请选择服务时间");
        } else if (TextUtils.isEmpty(etRemandAddress.getText().toString().trim())) {
            ToastUtils2.showToast(getActivity(), "请输入详细地址");
        }else{
            demand.setWineAndCount(etRemandContent.getText().toString().trim());
            demand.setMobile(etRemandTel.getText().toString());
            demand.setSommelierNeed(cbNeedSommelier.isChecked());
            // The count from nvNeedSommelier is stored only when the box is ticked. Otherwise 0 is
            // sent, even if the number view holds a value.
            if(cbNeedSommelier.isChecked())
                demand.setSommelierNum(nvNeedSommelier.getNumber());
            else
                demand.setSommelierNum(0);
            demand.setAddress(etRemandAddress.getText().toString());
            demand.setNote(etNote.getText().toString());
            ProgressDialogUtils.show(this, "需求提交中...");
            viewModel.publishDemand(SubmitResultAction.create(this), demand);
        }
    }

    void toggleSommelierInput(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            nvNeedSommelier.setVisibility(View.VISIBLE);
        } else {
            nvNeedSommelier.setVisibility(View.GONE);
        }
    }


    /**
     * Only success acts here. On failure the view model has already hidden the progress dialog and
     * shown the server message, and the form stays open for another try.
     */
    void onPublishResult(Boolean success) {

        if (success) {
            new AutoDisappearCompleteDialog(this,this).show();
        }
    }


    @Override
    public void dismiss() {
        DemandEditActivity.this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_demand);
        ButterKnife.bind(this);
        getToolbar().setRealTitle(this, getString(R.string.activity_remand_write));
        demand = new Demand();
        // Seeds a nonzero service date, so the submit check for a zero date passes even if the
        // user never opens the picker.
        demand.setServiceDate(System.currentTimeMillis()+7200L);
        // The view model gets the same Demand instance, so its text-change handlers write content
        // and note into the object this screen later submits.
        viewModel = new DemandViewModel(this,demand);
        initViewModel(viewModel);
        //日期选择初始化
        Calendar today;
        // Each entry is a fresh Calendar at the current time moved forward i days, so index 0 is
        // today and index 6 is six days ahead.
        for(int i=0;i<7;i++){
            today = Calendar.getInstance();
            today.add(Calendar.DATE, i);
            dateOptions[i] = (Calendar) today.clone();
        }
        //绑定操作
        setupBindings();
    }

    /**
     * Must run after ButterKnife.bind and after dateOptions is filled, because it reads the bound
     * views and formats dateOptions[dayIndex] for the first label.
     */
    private void setupBindings() {
        // Each text change in the content field goes to the view model, whose remaining-count
        // stream then updates the label beside it; the note field is wired the same way.
        bindUi(ViewBindings.textChanges(etRemandContent),viewModel.createWineCountAction());
        bindData(viewModel.getWineCount(),ViewBindings.text(tvRemandContentLeft));
        bindUi(ViewBindings.textChanges(etNote),viewModel.createNoteAction());
        bindData(viewModel.getNoteCount(), ViewBindings.text(tvRemandNoteLeft));
        cbNeedSommelier.setOnCheckedChangeListener(SommelierToggleListener.create(this));
        tvRemandTime.setText(String.format("%tY年%tb%td日(%ta)", dateOptions[dayIndex],dateOptions[dayIndex],dateOptions[dayIndex],dateOptions[dayIndex]));
        datePicker = new DatePickerDialog(this, DateSelectListener.create(this), dayIndex, dateOptions);
        tvRemandTime.setOnClickListener(DatePickerClickListener.create(this));
        btnDemandSubmit.setOnClickListener(SubmitClickListener.create(this));
    }


}
