/*
 * Subclasses Gson's TypeToken so that the full type ResponseJson<WeiXinPayInfo> is kept despite
 * erasure and is available at runtime.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.entity.WeiXinPayInfo;
import com.biz.http.ResponseJson;
import com.google.gson.reflect.TypeToken;

final class WeiXinPayInfoType
        extends TypeToken<ResponseJson<WeiXinPayInfo>> {
}
