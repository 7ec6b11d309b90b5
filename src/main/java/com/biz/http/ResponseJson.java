/*
 * Generic envelope for a parsed server response, holding the code, server timestamp, message,
 * payload and execution time, and serialisable back to JSON through GsonUtil.
 */
package com.biz.http;

import com.biz.http.util.GsonUtil;
import com.google.gson.annotations.Expose;

public final class ResponseJson<T> {
	/**
	 * http响应结果码
	 */
	@Expose
	public int code = -1;
	/**
	 * http响应的服务器当前时间戳
	 */
	@Expose
	public long ts;
	public String msg;
	/**
	 * http响应实体
	 */
	@Expose
	public T data;
	public long execTime;

	/**
	 * Success means the code is exactly 0, so the default of -1 counts as a failure.
	 */
	public boolean isOk() {
		if (code == 0) {
			return true;
		}
		return false;
	}

	/**
	 * json序列化自身
	 */
	public String toJsonString() {
		return GsonUtil.toJson(this);
	}

}
