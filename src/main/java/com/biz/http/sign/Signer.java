/*
 * Builds the query string for a request, signed with an MD5 digest when the isSiner boolean
 * resource is on. The private reflective toSign copies the declared fields of the
 * ParaAndroidConfig singleton into a map, and the public toSign adds userId, lat and lon to that
 * map. It then sorts the keys, joins them as key=value pairs with "&", hashes that text plus the
 * config Token and the body, and rebuilds the string with a "sign" entry and URL-encoded values.
 */
package com.biz.http.sign;

import android.text.TextUtils;

import com.biz.http.HttpLatLonConfig;
import com.biz.http.ParaAndroidConfig;
import com.biz.http.R;
import com.biz.http.RestMethodEnum;
import com.biz.http.application.HttpApplication;
import com.biz.http.util.Lists;
import com.biz.http.util.LogUtil;
import com.biz.http.util.MD5;
import com.biz.http.util.Maps;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/*
 * Comments: 接口签名算法
 */
public class Signer { 

	/**
	 * Key under which the digest is added; it is excluded from the text that gets hashed.
	 */
	public static String KEY = "sign";
	/**
	 * Key left out of both the hashed text and the returned string.
	 */
	public static String Token = "Token";
	
	private static String join(Iterable<?> iterable, String separator) {
		return iterable == null ? null : join(iterable.iterator(), separator);
	}
	
	/**
	 * Null iterator gives null and empty gives ""; null elements add nothing but keep their
	 * separators, so [a, null, c] with "&" gives "a&&c".
	 */
	private static String join(Iterator<?> iterator, String separator) {

		// handle null, zero and one elements before building a buffer
		if (iterator == null) {
			return null;
		}
		if (!iterator.hasNext()) {
			return "";
		}
		Object first = iterator.next();
		if (!iterator.hasNext()) {
			return objectToString(first);
		}

		// two or more elements
		StringBuilder buf = new StringBuilder(256); // Java default is 16,
													// probably too small
		if (first != null) {
			buf.append(first);
		}

		while (iterator.hasNext()) {
			if (separator != null) {
				buf.append(separator);
			}
			Object obj = iterator.next();
			if (obj != null) {
				buf.append(obj);
			}
		}
		return buf.toString();
	}
	
	public static String objectToString(Object obj) {
		return obj == null ? "" : obj.toString();
	}
	
	/**
	 * 根据RestMethodEnum参数获取相应的sign
	 * @param methodEnum
	 * @return
	 */
	public static String toSign(RestMethodEnum methodEnum) {
		return toSign(false, 0, methodEnum, null);
	}
	
	/**
	 * 根据RestMethodEnum参数获取相应的sign
	 * 
	 * @param methodEnum
	 * @return
	 */
	public static String toSign(boolean isSetUserId, long userId, RestMethodEnum methodEnum, Object params) {
		
		// Passing false drops fields marked SignIgnoreAttr as well as those marked SignIgnore.
		HashMap<String, Object> params1 = Signer.toSign(ParaAndroidConfig.getInstance(), false);
		
		// 添加userId的，非登录请求则传入userId
		if ((methodEnum != null && !isSetUserId && ParaAndroidConfig.getInstance().getUserId() > 0)) {
			params1.put("userId", "" + ParaAndroidConfig.getInstance().getUserId());
		}
		
		// 添加userId参数
		if (isSetUserId) {
			params1.remove("userId");
			params1.put("userId", "" + userId);
		}
		
		// 添加定位的经纬度
		params1.put("lat", HttpLatLonConfig.getInstance().getLatitude());
		params1.put("lon", HttpLatLonConfig.getInstance().getLongitude());
		
		Set<String> keys = params1.keySet();

		TreeSet<String> treeSet = new TreeSet<String>();
		// Keys sorted by String order, so {userId, lat, Token} becomes "lat&userId" order with
		// Token dropped.
		for (Object key : keys) {
			String nameString = key.toString();
			if (KEY.equals(nameString) || Token.equals(nameString))
				continue;
			treeSet.add(nameString);
		}

		List<String> linkdKeyAndValuList = Lists.newArrayList();
		for (String key : treeSet) {
			Object value = params1.get(key);
			try {
				// A null value throws here and is written as "key=".
				linkdKeyAndValuList.add(key + "=" + value.toString());
			} catch (Exception e) {
				linkdKeyAndValuList.add(key + "=");
			}
		}

		String linkedKeyAndValue = join(linkdKeyAndValuList, "&");

		String sign = "";
		// With the resource off, no sign is added and values stay unencoded.
		if (HttpApplication.getAppContext().getResources().getBoolean(R.bool.isSiner)) {
			// For GET the body never enters the hash, even if one was passed.
			if (methodEnum != null && methodEnum == RestMethodEnum.GET) {
				params = "";
			}
			
			if (params == null) {
				params = "";
			}
			// For keys a=1, b=2, Token field "t" and body "x", the hashed text is "a=1&b=2tx".
			String md5ToBeEncrypt = linkedKeyAndValue + ParaAndroidConfig.getInstance().Token + params.toString();
			LogUtil.print(KEY + ":" + linkedKeyAndValue + params.toString());
			
			// Adding "sign" after hashing keeps it out of the digest but places it in sorted
			// position in the output.
			treeSet.add(KEY);
			
			sign = MD5.toMD5(md5ToBeEncrypt);
			params1.put(KEY, sign);
			
			linkdKeyAndValuList.clear();
			for (String key : treeSet) {
				Object value = params1.get(key);
				if (value != null) {
					try {
						// Values are percent-encoded as UTF-8 only in this second pass, after the
						// digest was taken from the raw values.
						linkdKeyAndValuList.add(key + "=" + URLEncoder.encode(value.toString(), "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						linkdKeyAndValuList.add(key + "=");
					}
				} else {
					linkdKeyAndValuList.add(key + "=");
				}
			}
			linkedKeyAndValue = join(linkdKeyAndValuList, "&");

		}
		
		return linkedKeyAndValue;
	}
	
	
	
	/**
	 * bean的属性和值装入到HashMap
	 * 
	 * @param object
	 * @return
	 */
	private static HashMap<String, Object> toSign(Object object, boolean isAddAttr) {
		// Reads only fields declared on the object's own class, not inherited ones.
		Class<? extends Object> intoCls = object.getClass();

		HashMap<String, Object> paramsMap = Maps.newHashMap();

		Field[] fields = intoCls.getDeclaredFields();
		if (fields == null || fields.length == 0) {
			return null;
		}

		try {

			String attrName = null; // 属性名
			String getMethodName = null; // get方法名
			Method getMethod = null; // get方法

			for (Field field : fields) {
				// SignIgnore always skips a field; SignIgnoreAttr skips it unless isAddAttr is
				// true.
				if (field.isAnnotationPresent(SignIgnore.class) || (!isAddAttr && field.isAnnotationPresent(SignIgnoreAttr.class))) {
					continue;
				}
				attrName = field.getName();
				// Any field whose name contains "$" is skipped.
				if (attrName.indexOf("$") > -1) {
					continue;
				}

				// 获取get方法
				getMethodName = "get" + attrName.substring(0, 1).toUpperCase() + attrName.substring(1);
				Object value = null;
				try {
					// For field userId the getter looked up is the public getUserId; if lookup or
					// the call fails, the field is read directly.
					getMethod = intoCls.getMethod(getMethodName);
					// 获取值
					value = getMethod.invoke(object);
				} catch (Exception e) {
					field.setAccessible(true);
					value = field.get(object);
				}

				// 装进map
				SignProperty myProperty = field.getAnnotation(SignProperty.class);
				// A non-empty SignProperty value replaces the field name as the map key.
				if (myProperty != null && !TextUtils.isEmpty(myProperty.value())){
					paramsMap.put(myProperty.value(), value);	
				} else {
					paramsMap.put(attrName, value);
				}
				
			}

			return paramsMap;
		} catch (Exception e) {
			// Returns null when a direct field read fails, as it also does when the class declares
			// no fields.
			return null;
		}
	}

}
