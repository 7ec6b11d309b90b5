package com.biz.http.util;

import java.util.HashMap;

public final class Maps {
	private Maps() {
	}

	/**
	 * Creates a <i>mutable</i>, empty {@code HashMap} instance.
	 *
	 * @return a new, empty {@code HashMap}
	 */
	public static <K, V> HashMap<K, V> newHashMap() {
		return new HashMap<K, V>();
	}
}
