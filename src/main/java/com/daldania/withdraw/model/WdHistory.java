package com.daldania.withdraw.model;

/**
 * One withdrawal of the user: amount (yuan), type (1 coins, 2 balance), state and time.
 */
public class WdHistory {
    public double money;
    public int type;
    public String status;
    public String time;
}
