package com.daldania.withdraw.model;

/**
 * A withdrawal option: the amount in yuan.
 */
public class WdInfo {
    public double money;
}
