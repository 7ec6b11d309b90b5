/*
 * Subclasses Gson's TypeToken so that the full type ResponseJson<InvoiceDetail> is kept despite
 * erasure and is available at runtime.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.http.ResponseJson;
import com.google.gson.reflect.TypeToken;

final class InvoiceDetailType
        extends TypeToken<ResponseJson<InvoiceDetail>> {
}
