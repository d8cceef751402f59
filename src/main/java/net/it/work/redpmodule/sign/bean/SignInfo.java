package net.it.work.redpmodule.sign.bean;

/**
 * Today's sign (check-in) state as the server gives it: whether today is signed, and the days
 * signed in a row up to the last sign.
 */
public class SignInfo {
    public boolean sign_today;
    public int sign_days;
}
