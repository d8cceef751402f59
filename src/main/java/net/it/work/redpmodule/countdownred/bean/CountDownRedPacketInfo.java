package net.it.work.redpmodule.countdownred.bean;

/**
 * The countdown red packet as the server gives it: duration is the seconds between two packets
 * (-1: none today), expire_time the seconds until the next one can be opened (0: now).
 */
public class CountDownRedPacketInfo {
    public int duration;
    public int expire_time;
}
