/*
 * Drives the invoice screens: form input is mirrored into a shared InvoiceRequest, invoice lists
 * are paged into a RecyclerView adapter, and invoices are submitted and paid through Alipay or
 * WeChat. Public load, submit and pay methods hand an InvoiceModel or InvoicePayModel observable
 * to submitRequest with small callback objects, such as NextPageCallback, that call back into the
 * package-private handlers here. setRequest must run before any field setter or submit. Failures
 * reach the UI as messages published on error.
 */
package com.caltanix.app.ui.invoice.model;

import android.text.TextUtils;
import android.widget.Toast;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.PayResult;
import com.biz.app.entity.ResultListInfo;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.model.PayModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.ToastUtils;
import com.biz.app.wxapi.WXHelper;
import com.biz.http.ResponseJson;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.application.BizApplication;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class InvoiceViewModel extends BaseViewModel {

    /**
     * May stay null; list handlers then drop fetched items and leave pageIndex alone, though
     * action still gets true for a non-empty page.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * The field setters, the validation checks and refreshHistory dereference this directly, so
     * setRequest must run before them.
     */
    private InvoiceRequest request;

    /**
     * As a BehaviorSubject it keeps the latest flag, so a new subscriber gets the current form
     * validity straight away.
     */
    private final BehaviorSubject<Boolean> validSubject = BehaviorSubject.create();

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRequest(InvoiceRequest request) {
        this.request = request;
    }

    public Action1<String> getContentAction() {
        return ContentChangeAction.create(this);
    }

    public Action1<String> getTitleAction() {
        return TitleChangeAction.create(this);
    }

    public Action1<String> getPhoneAction() {
        return PhoneSetter.create(this);
    }

    public Action1<String> getTaxCodeAction() {
        return TaxCodeSetter.create(this);
    }

    public Action1<String> getDepositBankAction() {
        return DepositBankSetter.create(this);
    }

    public Action1<String> getAddressAction() {
        return AddressSetter.create(this);
    }

    public Action1<String> getBankCodeAction() {
        return BankCodeSetter.create(this);
    }

    /**
     * Copies of form values read by the validity helpers; validateInput, isInputValid and
     * submitInvoice read the address from request.address instead.
     */
    private String content;
    private String title;
    private String phone;
    private String taxCode;
    private String depositBank;
    private String address;
    private String bankCode;
    private Boolean taxMan;
    private String businessLicence;
    private String circulativeLicence;

    /**
     * These three write into request but do not recompute validSubject, so a licence change
     * affects the submit flag only once a text setter calls updateSubmitEnabled.
     */
    public void setTaxMan(Boolean taxMan) {
        this.request.isTaxMan = taxMan;
        this.taxMan = taxMan;
    }

    public void setBusinessLicence(String businessLicence) {
        this.request.bussinessLicence = businessLicence;
        this.businessLicence = businessLicence;
    }

    public void setCirculativeLicence(String circulativeLicence) {
        this.request.circulativeLicence = circulativeLicence;
        this.circulativeLicence = circulativeLicence;
    }

    /**
     * Next page number to request. First-page loads reset it to 1; handlers add one after each
     * non-empty page that reaches the adapter. Every list in this class shares it.
     */
    private int pageIndex = 1;

    /**
     * pageIndex is reset before the call because fetchInvoiceList reads it when the request is
     * built.
     */
    public void loadFirstPage(Action1<Boolean> action) {
        pageIndex = 1;
        submitRequest(InvoiceModel.fetchInvoiceList(pageIndex),
                ListResponseHandler.create(this, action),
                ListErrorHandler.create(this));
    }

    /**
     * Hands json.data to action only for an ok response; otherwise json.msg goes to error and
     * action is never called. Observable.just(...).subscribe runs action at once on the calling
     * thread.
     */
    final void onSubmitResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            Observable.just(json.data).subscribe(action);
        } else {
            error.onNext(json.msg);
        }
    }

    /**
     * Same rule as onSubmitResult.
     */
    final void onDataResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            Observable.just(json.data).subscribe(action);
        } else {
            error.onNext(json.msg);
        }
    }

    /**
     * Appends one page and tells action whether data arrived. Example: pageIndex 2, ok response
     * with 10 items, adapter set: items are appended, pageIndex becomes 3, action gets true. An ok
     * response with null or empty items gives false and keeps pageIndex at 2, so the next call
     * asks for page 2 again. A failed response gives false, then publishes json.msg. On an ok
     * response json.data must be a non-null ResultListInfo, or getItems fails.
     */
    final void onPageAppended(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                Observable.just(false)
                        .subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.addList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true).subscribe(action);
            }
        } else {
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * Same append and pageIndex rules as onPageAppended.
     */
    final void onAppendResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                Observable.just(false)
                        .subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.addList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true).subscribe(action);
            }
        } else {
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * Same append and pageIndex rules as onPageAppended.
     */
    final void onAppendListResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                Observable.just(false)
                        .subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.addList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true).subscribe(action);
            }
        } else {
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * NextPageCallback routes loadMorePage answers here; rules as in onPageAppended.
     */
    final void onMoreAppended(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                Observable.just(false)
                        .subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.addList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true).subscribe(action);
            }
        } else {
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * Same append and pageIndex rules as onPageAppended.
     */
    final void onListAppended(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                Observable.just(false)
                        .subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.addList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true).subscribe(action);
            }
        } else {
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * Replaces the adapter's list instead of appending. An empty page and a failed response both
     * set a new empty list, so an earlier load's rows do not remain, and action gets false; a
     * failure also publishes json.msg. A non-empty page replaces the list and advances pageIndex,
     * e.g. from 1 to 2, ready for the next append.
     */
    final void onRefreshResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                if (adapter != null) {
                    adapter.setList(Lists.newArrayList());
                }
                Observable.just(false).subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.setList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true)
                        .subscribe(action);
            }
        } else {
            if (adapter != null) {
                adapter.setList(Lists.newArrayList());
            }
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }

    /**
     * Same replace-or-clear rules as onRefreshResult.
     */
    final void onListRefreshResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            if (((ResultListInfo) json.data).getItems() == null || ((ResultListInfo) json.data).getItems().size() == 0) {
                if (adapter != null) {
                    adapter.setList(Lists.newArrayList());
                }
                Observable.just(false).subscribe(action);
            } else {
                if (adapter != null) {
                    adapter.setList(((ResultListInfo) json.data).getItems());
                    pageIndex++;
                }
                Observable.just(true)
                        .subscribe(action);
            }
        } else {
            if (adapter != null) {
                adapter.setList(Lists.newArrayList());
            }
            Observable.just(false).subscribe(action);
            error.onNext(json.msg);
        }
    }


    /**
     * Checks title, content and request.address in that order and publishes the message for the
     * first empty one; it returns nothing, so the outcome shows only on error.
     */
    public void validateInput() {
        if (TextUtils.isEmpty(title)) error.onNext(getString(R.string.text_invoice_journey));
        else if (TextUtils.isEmpty(content)) error.onNext(getString(R.string.text_invoice_content));
        else if (TextUtils.isEmpty(request.address)) error.onNext(getString(R.string.text_invoice_address));
    }

    /**
     * Uses the request argument, not the stored request field.
     */
    public void loadInvoiceDetail(Action1<InvoiceDetail> action, InvoiceRequest request) {
        submitRequest(InvoiceModel.fetchInvoiceDetail(request),
                DetailResponseHandler.create(this, action),
                SubmitErrorHandler.create(this));
    }


    public void loadAddedFirstPage(Action1<Boolean> action) {
        pageIndex = 1;
        submitRequest(InvoiceModel.fetchAddedInvoiceList(pageIndex),
                FetchResponseHandler.create(this, action),
                FirstPageErrorHandler.create(this));
    }

    /**
     * Continues from whatever pageIndex the previous load left; because every list shares it,
     * start with loadAddedFirstPage when switching from another list.
     */
    public void loadAddedNextPage(Action1<Boolean> action) {
        submitRequest(InvoiceModel.fetchAddedInvoiceList(pageIndex),
                AppendResponseHandler.create(this, action),
                AppendErrorHandler.create(this));
    }

    /**
     * Publishes only the first empty field, in the order title, content, request.address, phone,
     * taxCode, depositBank, bankCode, and returns true only when all seven are filled; the
     * licences checked by updateSubmitEnabled are not checked here.
     */
    public boolean isInputValid() {
        if (TextUtils.isEmpty(title)) error.onNext(getString(R.string.text_invoice_journey));
        else if (TextUtils.isEmpty(content)) error.onNext(getString(R.string.text_invoice_content));
        else if (TextUtils.isEmpty(request.address)) error.onNext(getString(R.string.text_invoice_address));
        else if (TextUtils.isEmpty(phone)) error.onNext(getString(R.string.text_invoice_phone));
        else if (TextUtils.isEmpty(taxCode)) error.onNext(getString(R.string.text_invoice_taxcode));
        else if (TextUtils.isEmpty(depositBank)) error.onNext(getString(R.string.text_invoice_depositbank));
        else if (TextUtils.isEmpty(bankCode)) error.onNext(getString(R.string.text_invoice_bankCode));
        else return true;
        return false;
    }

    /**
     * Checks only title, content and request.address, not the bank and tax fields isInputValid
     * requires; when they pass, title and content are copied into request and it is posted via
     * openInvoice.
     */
    public void submitInvoice(Action1<InvoiceDetail> action) {
        if (TextUtils.isEmpty(title)) error.onNext(getString(R.string.text_invoice_journey));
        else if (TextUtils.isEmpty(content)) error.onNext(getString(R.string.text_invoice_content));
        else if (TextUtils.isEmpty(request.address)) error.onNext(getString(R.string.text_invoice_address));
        else {
            request.title = title;
            request.content = content;
            submitRequest(InvoiceModel.openInvoice(request),
                    OpenResponseHandler.create(this, action),
                    OpenErrorHandler.create(this));
        }
    }

    /**
     * Requests the current pageIndex without resetting it; NextPageCallback passes the answer to
     * onMoreAppended, which advances pageIndex only for a non-empty page.
     */
    public void loadMorePage(Action1<Boolean> action) {
        submitRequest(InvoiceModel.fetchInvoiceList(pageIndex),
                NextPageCallback.create(this, action),
                ModelErrorHandler.create(this));
    }

    /**
     * Resets pageIndex first, as fetchInvoiceHistory reads it when building the request.
     */
    public void loadHistoryFirstPage(Action1<Boolean> action) {
        pageIndex = 1;
        submitRequest(InvoiceModel.fetchInvoiceHistory(pageIndex),
                RefreshResponseHandler.create(this, action),
                HistoryErrorHandler.create(this));
    }

    /**
     * Pages by request.curPage rather than pageIndex: curPage goes back to 1 and the whole
     * request, with whatever fields it holds, is posted. pageIndex is left unchanged.
     */
    public void refreshHistory(Action1<Boolean> action) {
        request.curPage=1;
        submitRequest(InvoiceModel.fetchInvoiceHistoryByRequest(request),
                QueryResponseHandler.create(this, action),
                ClearErrorHandler.create(this));
    }

    /**
     * Uses pageIndex, not request.curPage, so it continues loadHistoryFirstPage rather than
     * refreshHistory.
     */
    public void loadHistoryNextPage(Action1<Boolean> action) {
        submitRequest(InvoiceModel.fetchInvoiceHistory(pageIndex),
                LoadResponseHandler.create(this, action),
                AppendErrorHandler.create(this));
    }

    /**
     * First Alipay step: AlipayInvoiceCallback passes the server answer to onAlipayInvoiceResult
     * and AlipayErrorCallback passes failures to showSubmitError.
     */
    public void payByAlipay(Action1<InvoiceDetail> action) {
        submitRequest(InvoicePayModel.payByAlipay(request),
                AlipayInvoiceCallback.create(this, action),
                AlipayErrorCallback.create(this));
    }

    /**
     * Only an ok response starts the second request, PayModel.payAlipayInvoice with the returned
     * InvoiceDetail and the current activity; PayResultHandler also gets the original json and
     * action, the same values handleAlipayResult takes. A failed response only publishes json.msg.
     */
    final void onAlipayInvoiceResult(Action1 action, ResponseJson json) {
        if (json.isOk()) {
            submitRequest(PayModel.payAlipayInvoice((InvoiceDetail) json.data, getActivity()), PayResultHandler.create(this, json, action));
        } else {
            error.onNext(json.msg);
        }
    }

    /**
     * Unlike the other error handlers here, PayErrorHandler is created without a reference to this
     * view model.
     */
    public void payByWeixin(Action1<WeiXinPayInfo> action) {
        submitRequest(InvoicePayModel.payByWeixin(request), WeixinPayResponseHandler.create(this,action), PayErrorHandler.create());
    }


    /**
     * Hides the progress dialog first, whatever the outcome. On ok it sets extData to orderId
     * turned into a String by concatenation, starts WeChat payment through WXHelper with
     * getPayReq(), then passes the WeiXinPayInfo to action; on failure it only toasts json.msg and
     * action is not called.
     */
    void startWeixinPay(Action1 action, ResponseJson json) {
        ProgressDialogUtils.hideProgress();
        if (json.isOk()) {
            Toast.makeText(getActivity(), "正在启动微信支付...", Toast.LENGTH_SHORT).show();
            // 调用微信支付
            WXHelper wxHelper = new WXHelper(getActivity(), BizApplication.getInstance());
            ((WeiXinPayInfo) json.data).extData = ((WeiXinPayInfo) json.data).orderId + "";
            wxHelper.payWeiXin(((WeiXinPayInfo) json.data).getPayReq());
            Observable.just(json.data).subscribe(action);
        } else {
            Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and ignores the throwable: it hides the progress dialog and shows no message.
     */
    static void onPayError(Throwable throwable) {
        ProgressDialogUtils.hideProgress();
    }

    /**
     * Prints the Alipay status and raw result to standard output, then passes json.data to action
     * only for status 9000. Statuses 8000, 4000, 6001 and 6002 each toast their own string; any
     * other status, including null, reuses the 4000 string, and action is not called when the
     * status is not 9000.
     */
    final void handleAlipayResult(ResponseJson json, Action1 action, PayResult result) {

        System.out.println("支付宝支付结果 getResultStatus=" + result.getResultStatus());
        System.out.println("支付宝支付结果 getResult=" + result.getResult());
        if ("9000".equals(result.getResultStatus())) {
            Observable.just(json.data).subscribe(action);
        } else {
            if ("8000".equals(result.getResultStatus())) {
                ToastUtils.showShort(getActivity(), getString(R.string.resultcode_alipay_ERROR_8000));
            } else if ("4000".equals(result.getResultStatus())) {
                ToastUtils.showShort(getActivity(), getString(R.string.resultcode_alipay_ERROR_4000));
            } else if ("6001".equals(result.getResultStatus())) {
                ToastUtils.showShort(getActivity(), getString(R.string.resultcode_alipay_ERROR_6001));
            } else if ("6002".equals(result.getResultStatus())) {
                ToastUtils.showShort(getActivity(), getString(R.string.resultcode_alipay_ERROR_6002));
            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.resultcode_alipay_ERROR_4000));
            }
        }
    }

    void showSubmitError(Throwable throwable) {
        error.onNext(getError(throwable));
    }


    public InvoiceViewModel(Object sourceContext) {
        super(sourceContext);
    }

    /**
     * Mirrors the value into request, then recomputes validity from title and content alone,
     * replacing any flag updateSubmitEnabled published before.
     */
    void setContent(String content) {
        this.content = content;
        this.request.content = this.content;
        updateTitleContentValid();
    }

    void setTitle(String title) {
        this.title = title;
        this.request.title = this.title;
        updateTitleContentValid();
    }

    /**
     * TextUtils.isEmpty counts null as empty, so an unset title gives false.
     */
    private void updateTitleContentValid() {
        boolean valid = !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(content);
        validSubject.onNext(valid);
    }

    /**
     * The phone, tax code, deposit bank, bank code and address setters all mirror into request and
     * recompute the full submit flag.
     */
    void setPhone(String phone) {
        this.phone = phone;
        this.request.mobile = this.phone;
        updateSubmitEnabled();
    }

    void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        this.request.taxCode = this.taxCode;
        updateSubmitEnabled();
    }

    void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
        this.request.depositBank = this.depositBank;
        updateSubmitEnabled();
    }

    void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        this.request.bankCode = this.bankCode;
        updateSubmitEnabled();
    }

    void setAddress(String address) {
        this.address = address;
        this.request.address = this.address;
        updateSubmitEnabled();
    }

    // Requires title, content and every invoice detail field to be filled.
    private void updateSubmitEnabled() {
        // Only the latest value counts, so the helper that ran last decides the flag. Example:
        // with the licences unset, setAddress publishes false, and a later setTitle publishes true
        // because it checks only title and content.
        boolean valid = !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(content)
                && !TextUtils.isEmpty(bankCode)
                && !TextUtils.isEmpty(depositBank)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(bankCode)
                && !TextUtils.isEmpty(businessLicence)
                && !TextUtils.isEmpty(circulativeLicence)
                && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(taxCode);
        validSubject.onNext(valid);
    }

    final void showRefreshError(Throwable throwable) {
        error.onNext(getError(throwable));
    }


    /**
     * Clears the adapter before publishing, so a failed refresh leaves an empty list rather than
     * rows from an earlier load.
     */
    final void showClearError(Throwable throwable) {
        if (adapter != null) {
            adapter.setList(Lists.newArrayList());
        }
        error.onNext(getError(throwable));
    }

    /**
     * Same clear-then-publish order as showClearError.
     */
    final void showResetError(Throwable throwable) {
        if (adapter != null) {
            adapter.setList(Lists.newArrayList());
        }
        error.onNext(getError(throwable));
    }

    /**
     * These remaining show...Error methods only publish the message and leave the adapter and
     * pageIndex alone, so a retried append asks for the same page.
     */
    void showFirstPageError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void showOpenError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void showAppendError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void showHistoryError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void showPageError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void showListError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

}
