/*
 * Converts objects to and from JSON with a fresh Gson per call.
 */
package com.biz.http.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

	public static String toJson(Object src) {
		Gson gson = new Gson();
		return gson.toJson(src);
	}
	
	public static <T> T fromJson(String json, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}
}
