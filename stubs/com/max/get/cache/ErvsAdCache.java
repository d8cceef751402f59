/*
 * Stand-in for the ad SDK's ErvsAdCache (the SDK is not available): an ad can be shown at a
 * position once one is preloaded there.
 */
package com.max.get.cache;

import com.max.get.common.BazPreLoadHelper;

public class ErvsAdCache {
    public static boolean isCanShow(int position) {
        return BazPreLoadHelper.findNewPreload(position) != null;
    }
}
