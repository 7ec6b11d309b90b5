/*
 * Stand-in for the hidden framework interface com.android.internal.util.Predicate, which Fresco 0.14.1 uses
 * and android-all 35 no longer has.
 */
package com.android.internal.util;

/**
 * A condition on an object.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
