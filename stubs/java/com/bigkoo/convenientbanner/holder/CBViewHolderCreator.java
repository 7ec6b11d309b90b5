/*
 * Stand-in for com.bigkoo:convenientbanner (not served on Maven Central): the holder factory the app implements.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each banner page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
