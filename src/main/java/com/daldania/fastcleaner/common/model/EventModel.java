package com.daldania.fastcleaner.common.model;

/**
 * Payload of events 6 (reward video requested) and 7 (reward video preloaded): where it was asked
 * from and the ad position and scene.
 */
public class EventModel {
    public String from;
    public int position;
    public int scene;
    public int type;
}
