package com.biz.http.util;

import java.util.ArrayList;
import java.util.Collections;

public final class Lists {
	private Lists() {
	}

	/**
	 * Returns an initial capacity of {@code 5 + x + x / 10}, saturated to the
	 * {@code int} range.
	 */
	private static int computeArrayListCapacity(int x) {
		// Summed in long so large x cannot overflow. For example x=20 gives 5+20+2=27.
		return saturatedCast(5L + x + (x / 10));
	}

	/**
	 * Creates a <i>mutable</i>, empty {@code ArrayList} instance.
	 * 
	 * @return a new, empty {@code ArrayList}
	 */
	public static <E> ArrayList<E> newArrayList() {
		return new ArrayList<E>();
	}

	/**
	 * Creates a <i>mutable</i> {@code ArrayList} instance containing the given
	 * elements.
	 * 
	 * @return a new {@code ArrayList} containing those elements
	 */
	@SuppressWarnings("unchecked")
	public static <E> ArrayList<E> newArrayList(E... elements) {
		// A null elements array throws here.
		int capacity = computeArrayListCapacity(elements.length);
		ArrayList<E> list = new ArrayList<E>(capacity);
		Collections.addAll(list, elements);
		return list;
	}

	/**
	 * <p>
	 * Returns the {@code int} value that is equal to {@code value}, if possible.
	 * </p>
	 * 
	 * @param value
	 *            any {@code long} value
	 * @return the {@code int} value that equals {@code value}
	 */
	private static int saturatedCast(long value) {
		// Clamps to the int range instead of wrapping.
		if (value > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}
		if (value < Integer.MIN_VALUE) {
			return Integer.MIN_VALUE;
		}
		return (int) value;
	}
}
