/*
 * Shows a full-width invoice filter dialog pinned below the action bar and builds an
 * InvoiceRequest from the user's choices. onCreateDialog inflates the layout and calls initView,
 * which wires every control back to this fragment and creates a fresh request. Radio taps, text
 * edits and date picks each write one field of that request as they happen. The search button
 * posts the request on the default EventBus inside an InvoiceRefreshEvent and closes the dialog,
 * so the filter reaches subscribers only through that event.
 */
package com.biz.app.invoice;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.event.InvoiceRefreshEvent;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.util.TimeUtil;
import com.biz.app.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TopMenuFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, TextWatcher, View.OnClickListener {
    RadioGroup rbOpenType;
    RadioGroup rbOpenStatus;
    RadioButton rbOrdinary;
    RadioButton rbPosted;
    RadioButton rbAdded;
    RadioButton rbNew;
    RadioButton rbOpened;
    TextView etStartTime;
    TextView etFinishTime;
    EditText etInvoiceCode;
    Button btnSearch;
    /**
     * Filter being built; it is created in initView, so it is null until onCreateDialog has run,
     * and it is replaced whenever onCreateDialog runs again.
     */
    InvoiceRequest request;

    private void initView(View view) {
        rbOrdinary = (RadioButton) view.findViewById(R.id.rb_ordinary);
        rbAdded = (RadioButton) view.findViewById(R.id.rb_added);
        etInvoiceCode = (EditText) view.findViewById(R.id.et_invoice_code);
        etFinishTime = (TextView) view.findViewById(R.id.et_finish_time);
        etStartTime = (TextView) view.findViewById(R.id.et_start_time);
        rbNew = (RadioButton) view.findViewById(R.id.rb_new);
        rbOpened = (RadioButton) view.findViewById(R.id.rb_opened);
        rbPosted = (RadioButton) view.findViewById(R.id.rb_posted);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        rbOpenType = (RadioGroup) view.findViewById(R.id.rb_open_type);
        rbOpenStatus = (RadioGroup) view.findViewById(R.id.rb_open_status);

        // TYPE_NULL keeps the keyboard from editing the date fields, so their text comes only from
        // onDateSet.
        etFinishTime.setInputType(InputType.TYPE_NULL);
        etStartTime.setInputType(InputType.TYPE_NULL);

        // These are plain click listeners, not group change listeners. A choice reaches the
        // request only when the user taps a button, so an untouched group leaves its request field
        // as the new InvoiceRequest set it.
        rbAdded.setOnClickListener(this);
        rbNew.setOnClickListener(this);
        rbPosted.setOnClickListener(this);
        rbOrdinary.setOnClickListener(this);
        rbOpened.setOnClickListener(this);

        btnSearch.setOnClickListener(this);
        etInvoiceCode.addTextChangedListener(this);

        request = new InvoiceRequest();

        // Both date fields open the same kind of picker when they gain focus; onDateSet later
        // tells them apart by which one still holds focus.
        etStartTime.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                createDatePicker().show();
            }
        });
        etFinishTime.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                createDatePicker().show();
            }
        });
    }

    public static TopMenuFragment newInstance() {
        return new TopMenuFragment();
    }

    /**
     * Builds a new picker on each call, preset to the current day, with this fragment receiving
     * the chosen date in onDateSet.
     */
    private DatePickerDialog createDatePicker() {
        Calendar today = Calendar.getInstance(Locale.CHINA);
        today.setTime(new Date());
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);


        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void afterTextChanged(Editable s) {
        request.invoiceCode = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Each radio button writes a fixed code: the status buttons set request.status to 5, 10 or 15,
     * and the type buttons set request.invoiceType to 0 or 5. The last tap in a group wins.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_new:
                request.status = 5;
                break;
            case R.id.rb_added:
                request.invoiceType = 5;
                break;
            case R.id.rb_posted:
                request.status = 15;
                break;
            case R.id.rb_ordinary:
                request.invoiceType = 0;
                break;
            case R.id.rb_opened:
                request.status = 10;
                break;
            case R.id.btn_search:
                // The event carries this same request object, so subscribers get the filter
                // exactly as it was built here before the dialog closes.
                EventBus.getDefault().post(new InvoiceRefreshEvent(request));
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TopDialog);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(getActivity(), R.layout.invoice_filter_view, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the top edge, pushes it down by the action bar height and
        // stretches it to full width.
        params.gravity = Gravity.TOP;
        params.y = (int) Utils.getActionBarSize(getActivity());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView(inflate);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar today = Calendar.getInstance(Locale.CHINA);
        today.set(Calendar.YEAR, year);
        today.set(Calendar.MONTH, month);
        today.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // DatePicker months are zero-based, so one is added. The parts are joined without zero
        // padding, so month index 2 and day 7 give year-3-7, not year-03-07.
        String format = year + "-" + (month + 1) + "-" + dayOfMonth;
        // The two ifs are independent: only the field holding focus receives the date, and if
        // neither field has focus the pick is dropped.
        if (etStartTime.isFocused()) {
            etStartTime.setText(format);
            request.startDate = TimeUtil.parse(format, "yyyy-MM-dd");
        }
        if (etFinishTime.isFocused()) {
            etFinishTime.setText(format);
            request.endDate = TimeUtil.parse(format,"yyyy-MM-dd");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
