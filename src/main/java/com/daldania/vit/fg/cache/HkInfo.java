package com.daldania.vit.fg.cache;

/**
 * The server's step correction flags for this device (1 = on): add steps for its phone type, add
 * steps when it has no step sensor.
 */
public class HkInfo {
    public int step_phone_type_add;
    public int step_no_sensor_add;
}
