package com.daldania.withdraw.model;

/**
 * Answer of a withdrawal paid at once: the coins given on top of it.
 */
public class WdResult {
    public int give_gold;
}
