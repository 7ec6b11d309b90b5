/*
 * Static builders for the invoice HTTP calls; each returns the Rx Observable from the shared
 * Request builder for a ResponseJson. Every call is a POST to a URL from a string resource and
 * carries the user id read from the UserModel singleton when the method runs. Each also passes a
 * Gson TypeToken's getType() so the nested generic response type survives parsing. Paged lists
 * send curPage; the other calls send chosen fields or the whole InvoiceRequest serialized to JSON.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.base.BaseModel;
import com.biz.app.entity.ResultListInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.invoice.model.InvoiceItem;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.GsonUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;

import rx.Observable;

public class InvoiceModel extends BaseModel {


    /**
     * Pages start at 1 in InvoiceViewModel. invoiceType 0 separates this list from
     * fetchAddedInvoiceList, which posts to the same URL with 5. The user info must exist when
     * this is called, or the getId() chain throws NullPointerException.
     */
    public static Observable<ResponseJson<ResultListInfo<InvoiceItem>>> fetchInvoiceList(final int page) {
        return Request.<ResponseJson<ResultListInfo<InvoiceItem>>>builder()
                .addBody("curPage", page)
                .addBody("invoiceType", 0)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_invoice_list)
                .setToJsonType(new InvoiceListType().getType())
                .requestPI();
    }

    /**
     * Only idList, invoiceType and invoiceAmount are sent; other fields of the request stay on the
     * client.
     */
    public static Observable<ResponseJson<InvoiceDetail>> fetchInvoiceDetail(InvoiceRequest request) {
        return Request.<ResponseJson<InvoiceDetail>>builder()
                .addBody("idList", request.idList)
                .addBody("invoiceType", request.invoiceType)
                .addBody("invoiceAmount",request.invoiceAmount)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_invoice_detail)
                .setToJsonType(new InvoiceDetailType().getType())
                .requestPI();
    }


    public static Observable<ResponseJson<ResultListInfo<InvoiceItem>>> fetchAddedInvoiceList(int pageIndex) {
        return Request.<ResponseJson<ResultListInfo<InvoiceItem>>>builder()
                .addBody("curPage", pageIndex)
                .addBody("invoiceType", 5)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_invoice_list)
                .setToJsonType(new InvoiceItemListType().getType())
                .requestPI();
    }


    /**
     * The body is the whole request as serialized by GsonUtil.toJson, not selected fields.
     */
    public static Observable<ResponseJson<InvoiceDetail>> openInvoice(InvoiceRequest request) {
        return Request.<ResponseJson<InvoiceDetail>>builder()
                .addBody(GsonUtil.toJson(request))
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_open_invoice)
                .setToJsonType(new InvoiceDetailTypeAlt().getType())
                .requestPI();
    }


    /**
     * Same URL as fetchInvoiceHistoryByRequest, but only curPage is sent.
     */
    public static Observable<ResponseJson<ResultListInfo<InvoiceItem>>> fetchInvoiceHistory(int pageIndex) {
        return Request.<ResponseJson<ResultListInfo<InvoiceItem>>>builder()
                .addBody("curPage", pageIndex)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_invoice_history)
                .setToJsonType(new InvoiceItemListTypeAlt().getType())
                .requestPI();
    }


    /**
     * The page number comes from request.curPage inside the serialized request, which
     * refreshHistory sets to 1.
     */
    public static Observable<ResponseJson<ResultListInfo<InvoiceItem>>> fetchInvoiceHistoryByRequest(InvoiceRequest request) {
        return Request.<ResponseJson<ResultListInfo<InvoiceItem>>>builder()
                .addBody(GsonUtil.toJson(request))
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_order_invoice_history)
                .setToJsonType(new InvoiceItemPageType().getType())
                .requestPI();
    }
}
