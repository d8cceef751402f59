package com.elrivel.net.red.module.home.bean;

/**
 * One line of today's step rank as the server gives it.
 */
public class RankItem {
    public String nick_name;
    public int step;
}
