/*
 * Stand-in for the ad SDK's BazPreLoadHelper (the SDK is not available): keeps the preloaded ad
 * and its slot info per position until a render uses the ad up, and the positions whose last video
 * earned its reward.
 */
package com.max.get.common;

import com.max.get.model.AdData;
import com.max.get.model.CacheAdInfoChild;
import com.max.get.model.NetAdInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BazPreLoadHelper {
    /**
     * The platform id of this stand-in's ads.
     */
    public static final int PID = 1;

    private static final Map<Integer, CacheAdInfoChild> preloads = new HashMap<>();
    private static final Map<Integer, NetAdInfo> netAdInfos = new HashMap<>();
    private static final Set<Integer> rewarded = new HashSet<>();

    /**
     * Loads an ad for the position unless one is kept there already, and returns the kept one.
     */
    public static CacheAdInfoChild preload(int position) {
        CacheAdInfoChild child = preloads.get(position);
        if (child == null) {
            child = new CacheAdInfoChild();
            child.adData = new AdData();
            child.adData.pid = PID;
            child.adData.sid = UUID.randomUUID().toString();
            NetAdInfo netAdInfo = new NetAdInfo();
            netAdInfo.ad_id = position;
            preloads.put(position, child);
            netAdInfos.put(position, netAdInfo);
        }
        return child;
    }

    /**
     * Uses up the position's ad (loading one if none is kept): the next preload loads a new ad,
     * with a new sid.
     */
    public static CacheAdInfoChild render(int position) {
        CacheAdInfoChild child = preload(position);
        preloads.remove(position);
        return child;
    }

    public static CacheAdInfoChild findNewPreload(int position) {
        return preloads.get(position);
    }

    public static NetAdInfo getCacheNetAdInfo(int position) {
        return netAdInfos.get(position);
    }

    public static boolean isReward(int position) {
        return rewarded.contains(position);
    }

    public static void setReward(int position, boolean reward) {
        if (reward) {
            rewarded.add(position);
        } else {
            rewarded.remove(position);
        }
    }
}
