/*
 * Collects the data for an invoice request (title, content, company address, phone, bank details,
 * tax number and taxpayer status) into an InvoiceViewModel. It also uploads licence photos, lets
 * the user pick a shipping address and submits the request. setupViewModel must run after the view
 * fields are set: it binds each EditText's text changes to a view-model action and starts loading
 * the invoice detail, whose freight later decides the submit path. Results come back through small
 * action and listener classes that call the static wrappers here. isBusinessPhoto carries which
 * licence is being replaced from the photo popup through to the upload callback.
 */
package com.caltanix.app.ui.invoice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.entity.BankInfo;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.model.entity.WeiXinPayEvent;
import com.biz.app.util.DialogUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.RxUtil;
import com.biz.app.util.Utils;
import com.biz.app.view.PayMenuDialog;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.event.OrderRefreshEvent;
import com.caltanix.app.model.base.PayBindViewModel;
import com.caltanix.app.ui.address.ConsigneeAddressActivity;
import com.caltanix.app.ui.invoice.model.InvoiceViewModel;
import com.caltanix.app.ui.setting.model.EditShopPhotoViewModel;
import com.caltanix.app.view.ChangePhotoPopupwindow;

import de.greenrobot.event.EventBus;

public class AddedInvoiceActivity extends BaseAppActivity
        implements ChangePhotoPopupwindow.ChangePhotoCallBack{

    PayBindViewModel payBindViewModel;

    EditText signEditText;

    EditText contentEditText;

    TextView priceTextView;

    TextView receiveTextView;

    TextView addressTextView;

    Button updateAddressButton;

    LinearLayout containerLayout;

    TextView postPriceTextView;

    EditText phoneEditText;

    EditText companyAddressEditText;

    EditText companyBankEditText;

    EditText companyBankEachEditText;

    EditText ratepayingNumEditText;

    RadioButton yesRadioButton;

    RadioButton noRadioButton;

    Button businessPicButton;

    Button liutongPicButton;

    Button businessPicUpdateButton;

    LinearLayout liutongLayout;

    LinearLayout businessLayout;

    Button liutongPicUpdateButton;

    private EditShopPhotoViewModel shopPhotoViewModel;
    private ChangePhotoPopupwindow photoPopupWindow;
    private Uri cameraImageUri;
    InvoiceViewModel invoiceViewModel;
    InvoiceRequest invoiceRequest;
    private String picturePath = "";
    private boolean isBusinessPhoto = false;
    private long freight;

    /**
     * invoiceRequest must already be set, since it is handed to the view model and its
     * invoiceAmount is shown at once. The "no" radio button is checked to match setTaxMan(false),
     * so the screen and the model start in agreement.
     */
    void setupViewModel() {
        mToolbar.setRealTitle(this, getString(R.string.text_ordinary_invoice));
        invoiceViewModel = new InvoiceViewModel(getActivity());
        initViewModel(invoiceViewModel);
        shopPhotoViewModel = new EditShopPhotoViewModel(getActivity());
        payBindViewModel = new PayBindViewModel(getActivity());
        photoPopupWindow = new ChangePhotoPopupwindow(this,
                this, ChangePhotoPopupwindow.getWidgetHeight(mToolbar), 1);
        invoiceViewModel.setRequest(invoiceRequest);
        //========绑定界面===============
        bindUi(RxUtil.textChanges(contentEditText), invoiceViewModel.getContentAction());
        bindUi(RxUtil.textChanges(signEditText), invoiceViewModel.getTitleAction());
        bindUi(RxUtil.textChanges(companyAddressEditText), invoiceViewModel.getAddressAction());
        bindUi(RxUtil.textChanges(phoneEditText), invoiceViewModel.getPhoneAction());
        bindUi(RxUtil.textChanges(companyBankEditText), invoiceViewModel.getBankCodeAction());
        bindUi(RxUtil.textChanges(companyBankEachEditText), invoiceViewModel.getDepositBankAction());
        bindUi(RxUtil.textChanges(ratepayingNumEditText), invoiceViewModel.getTaxCodeAction());

        invoiceViewModel.setTaxMan(false);
        noRadioButton.setChecked(true);
        priceTextView.setText(PriceUtil.formatRMBNoSymbol(invoiceRequest.invoiceAmount));
        // The load is asynchronous, and freight keeps its default 0 until fillInvoiceDetail sets
        // it, so a submit before then takes the no-payment branch of submitPayment.
        invoiceViewModel.loadInvoiceDetail(AddedInvoiceLoadDetailAction.create(this),
                invoiceRequest);
    }

    /**
     * Verifies the typed bank account only when focus is false, that is once per edit as the field
     * loses focus rather than on every keystroke.
     */
    void validateBindInfo(boolean focus) {
        if (!focus)
            payBindViewModel.verifyBindInfo(
                    AddedInvoiceBankInfoAction.create(this),
                    AddedInvoiceStaticMessageAction.getInstance(),
                    companyBankEditText.getText().toString());

    }

    /**
     * Both add and update buttons for a licence photo set isBusinessPhoto before opening the
     * popup, because showPhotoPath later reads the flag to decide which licence gets the URL. The
     * address picker uses request code 1, which onActivityResult routes to onAddressResult.
     */
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rb_yes:
                invoiceViewModel.setTaxMan(true);
                break;
            case R.id.rb_no:
                invoiceViewModel.setTaxMan(false);
                break;
            case R.id.btn_business_pic:
            case R.id.btn_business_pic_update:
                isBusinessPhoto = true;
                photoPopupWindow.showPopupWindow(mToolbar);
                break;
            case R.id.btn_liutong_pic:
            case R.id.btn_liutong_pic_update:
                isBusinessPhoto = false;
                photoPopupWindow.showPopupWindow(mToolbar);
                break;
            case R.id.btn_update_address:
                Intent intent = new Intent(this,ConsigneeAddressActivity.class);
                intent.putExtra("ConsigneeAddressActivityKey", 1);
                startActivityForResult(intent,1);
                break;
            case R.id.btn_sure:
                submitPayment();
                break;
        }
    }

    @Override
    public void selectCamera() {
        cameraImageUri = Utils.goCamera(this);
    }

    @Override
    public void selectPhoto() {
        Utils.goGallery(this);
    }

    /**
     * Only RESULT_OK is handled, and data must then carry a URI; a cancelled pick leaves
     * picturePath and the views unchanged. Within this class the progress dialog is hidden only in
     * onPhotoUploadCompleted and onPhotoUploaded.
     */
    void onGalleryResult(int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            picturePath = Utils.getPath(getActivity(), uri);
            ProgressDialogUtils.show(this, R.string.text_upload_ing);

            shopPhotoViewModel.upload(picturePath,
                    AddedInvoiceGalleryUploadAction.create(this));
        }
    }

    /**
     * cameraImageUri is set by selectCamera. If it is null the result is ignored; otherwise its
     * path is uploaded as a file path.
     */
    void onCameraResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (cameraImageUri != null) {
                picturePath = cameraImageUri.getPath();
                ProgressDialogUtils.show(this, R.string.text_upload_ing);

                shopPhotoViewModel.upload(picturePath,
                        AddedInvoiceCameraUploadAction.create(this));
            }
        }


    }

    /**
     * Shows the URL against the licence chosen by isBusinessPhoto, records it in
     * shopPhotoViewModel and closes the upload progress dialog.
     */
    final void onPhotoUploadCompleted(final String url) {
        showPhotoPath(url);
        shopPhotoViewModel.setPhotoUrl(url);
        ProgressDialogUtils.hideProgress();
    }

    final void onPhotoUploaded(final String url) {
        showPhotoPath(url);
        shopPhotoViewModel.setPhotoUrl(url);
        ProgressDialogUtils.hideProgress();
    }

    /**
     * Swaps the add button for the layout holding the photo's update button. A flag left over from
     * an earlier tap would file the URL under the other licence.
     */
    public void showPhotoPath(String url) {
        if (isBusinessPhoto) {
            invoiceViewModel.setBusinessLicence(url);
            businessLayout.setVisibility(View.VISIBLE);
            businessPicButton.setVisibility(View.GONE);
        } else {
            invoiceViewModel.setCirculativeLicence(url);
            liutongLayout.setVisibility(View.VISIBLE);
            liutongPicButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only resultCode 1 is acted on, not RESULT_OK (-1), and intent must then have extras. A
     * non-null address overwrites the request's address id, address and mobile, and the request is
     * set on the view model again.
     */
    void onAddressResult(int resultCode, Intent intent) {
        switch (resultCode) {
            case 1:
                ConsigneeAddressInfo address = (ConsigneeAddressInfo) intent.getExtras()
                        .get(AppConstants.editConsigneeActivityKey);
                if (address != null) {
                    invoiceRequest.shippingAddressId = address.getId();
                    invoiceRequest.address = address.getAddress();
                    invoiceRequest.mobile = address.getPhone();
                    invoiceViewModel.setRequest(invoiceRequest);
                    addressTextView.setText(String.format("收货地址: %s", address.getAddress()));
                    receiveTextView.setText(String.format("收货人: %s %s",
                            address.getConsignee(), TextUtils.isEmpty(address.getPhone()) ? ""
                                    : address.getPhone()));
                }
                break;
        }
    }


    /**
     * Static wrappers like this let the action classes reach the private instance methods.
     */
    static void fillInvoiceDetail(AddedInvoiceActivity activity, InvoiceDetail invoiceDetail) {
        activity.fillInvoiceDetail(invoiceDetail);
    }

    /**
     * Keeps freight for submitPayment. invoiceId is copied only when a consignee exists. Without
     * one, the address block is hidden and the button gets a 1-pixel black border on white with a
     * new label.
     */
    private void fillInvoiceDetail(InvoiceDetail invoiceDetail) {
        freight = invoiceDetail.freight;
        postPriceTextView.setText(PriceUtil.formatRMBNoSymbol(invoiceDetail.freight));
        if (invoiceDetail.consignee != null) {
            invoiceRequest.address = invoiceDetail.consignee.getAddress();
            invoiceRequest.shippingAddressId = invoiceDetail.consignee.getShippingAddressId();
            invoiceRequest.mobile = invoiceDetail.consignee.getPhone();
            invoiceRequest.invoiceId = invoiceDetail.invoiceId;
            invoiceViewModel.setRequest(invoiceRequest);
            addressTextView.setText(String.format("收货地址: %s", invoiceDetail.consignee.getAddress()));
            receiveTextView.setText(String.format("收货人: %s %s", invoiceDetail.consignee.getName(),
                                TextUtils.isEmpty(invoiceDetail.consignee.getPhone()) ? ""
                                        : invoiceDetail.consignee.getPhone()));

        } else {
            containerLayout.setVisibility(View.GONE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(1, Color.BLACK);
            drawable.setColor(Color.WHITE);
            updateAddressButton.setBackgroundDrawable(drawable);
            updateAddressButton.setText("添加地址");
            updateAddressButton.setTextColor(Color.BLACK);
        }
    }

    static void showBankInfo(AddedInvoiceActivity activity, BankInfo bankInfo) {
        activity.showBankInfo(bankInfo);
    }

    private void showBankInfo(BankInfo bankInfo) {
        companyBankEachEditText.setText(bankInfo.bankName);
    }

    static void finishScreen(AddedInvoiceActivity activity, Boolean value) {
        activity.finishScreen(value);
    }

    /**
     * The Boolean is ignored; any call closes the screen.
     */
    private void finishScreen(Boolean value) {
        finish();
    }

    static void refreshOrdersAndFinish(AddedInvoiceActivity activity, Boolean value) {
        activity.refreshOrdersAndFinish(value);
    }

    /**
     * Posts OrderRefreshEvent on the default EventBus before finishing, so subscribers can react
     * while this screen closes.
     */
    private void refreshOrdersAndFinish(Boolean value) {
        EventBus.getDefault().post(new OrderRefreshEvent());
        finish();
    }

    static void onInvoiceDetailLoaded(AddedInvoiceActivity activity, InvoiceDetail domain) {
        activity.onInvoiceDetailLoaded(domain);
    }

    /**
     * Turns off the progress shown by submitPayment. A null detail leaves the screen open with no
     * dialog; otherwise its invoiceCode is shown in the confirmation dialog.
     */
    private void onInvoiceDetailLoaded(InvoiceDetail domain) {
        setProgressVisible(false);
        if (domain != null) {
            DialogUtil.createSureInvoiceDialog(getActivity(), domain.invoiceCode, AddedInvoiceRefreshOrdersAction.create(this));
        }
    }

    /**
     * Does nothing unless isInputValid passes. Freight above zero (say 1000) first asks for a
     * payment method in PayMenuDialog. Freight 0, including before the detail has loaded, submits
     * directly with a progress indicator.
     */
    void submitPayment() {
        if (invoiceViewModel.isInputValid()) {
            if (freight > 0) {
                PayMenuDialog dialog = new PayMenuDialog(getActivity());
                dialog.builder();
                dialog.setPayClickListener(new AddedInvoicePayClickListener(this, dialog));
                dialog.show();
            } else {
                setProgressVisible(true);
                invoiceViewModel.submitInvoice(AddedInvoiceDetailAction.create(this));
            }
        }
    }


    /**
     * EventBus calls this on the main thread for each WeiXinPayEvent posted while the activity is
     * registered. Only code 0 counts as success; other codes are ignored.
     */
    public void onEventMainThread(WeiXinPayEvent event) {
        if (event.code == 0) {
            Toast.makeText(getActivity(), R.string.text_pay_success, Toast.LENGTH_SHORT).show();
            DialogUtil.createSureInvoiceDialog(getActivity(), invoiceRequest.invoiceCode,
                    AddedInvoiceFinishAction.create(this));
        }
    }

    static void ignoreString(String str) {
    }
}
