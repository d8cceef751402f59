/*
 * Stand-in for the ad SDK's NetAdInfo (the SDK is not available): the ad slot's id from the
 * network config.
 */
package com.max.get.model;

public class NetAdInfo {
    public int ad_id;
}
