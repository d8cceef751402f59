/*
 * Stand-in for the ad SDK's AdData (the SDK is not available): the platform id (pid), the bid and
 * the ad's sid of a loaded ad.
 */
package com.max.get.model;

public class AdData {
    public int pid;
    public double bid;
    public String sid;
}
