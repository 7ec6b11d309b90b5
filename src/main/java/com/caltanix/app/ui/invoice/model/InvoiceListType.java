/*
 * Gson type token whose getType() keeps the full ResponseJson<ResultListInfo<InvoiceItem>> generic
 * type for parsing.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.entity.ResultListInfo;
import com.biz.app.invoice.model.InvoiceItem;
import com.biz.http.ResponseJson;
import com.google.gson.reflect.TypeToken;

final class InvoiceListType extends TypeToken<ResponseJson<ResultListInfo<InvoiceItem>>> {
}
