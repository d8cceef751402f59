package com.daldania.fastcleaner.common.model;

/**
 * Gold received from a video box: how much, today's count of boxes, and where it was received.
 */
public class ReceiveGold {
    public int gold;
    public int receive_count;
    public String from;
    public int ad_position;
    public int scene;
}
