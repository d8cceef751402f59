/*
 * Stand-in for the ad SDK's Parameters (the SDK is not available): the ad position and scene of
 * one render.
 */
package com.max.get.model;

public class Parameters {
    public int position;
    public int scenes;
}
