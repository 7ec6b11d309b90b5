/*
 * Checks that IdsUtil.getList splits on commas and drops empty and repeated ids, unless told not
 * to, and that toString joins with commas.
 */
package com.biz.app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class IdsUtilTest {

    @Test
    public void idListDropsEmptyAndRepeatedIdsAndJoinsBack() {
        // "3,,5,3,7" becomes [3, 5, 7]: the empty id and the second 3 are dropped, and first-seen
        // order is kept.
        assertEquals(Arrays.asList("3", "5", "7"), IdsUtil.getList("3,,5,3,7"));
        // With false, the empty id and the repeated 3 are kept.
        assertEquals(Arrays.asList("3", "", "3"), IdsUtil.getList("3,,3", ",", false));
        assertEquals("3,5", IdsUtil.toString(Arrays.asList("3", "5")));
    }
}
