/*
 * Captures ResponseJson<Object> at runtime so the JSON layer can parse the register reply.
 */
package com.caltanix.app.ui.register;

import com.biz.http.ResponseJson;
import com.google.gson.reflect.TypeToken;

final class RegisterResponseType extends TypeToken<ResponseJson<Object>> {
}
