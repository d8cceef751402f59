/*
 * Stand-in for the ad SDK's CacheAdInfoChild (the SDK is not available): a preloaded ad.
 */
package com.max.get.model;

public class CacheAdInfoChild {
    public AdData adData;
}
