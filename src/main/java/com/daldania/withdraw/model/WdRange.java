package com.daldania.withdraw.model;

import java.util.List;

/**
 * The wallet as the server gives it: the user's coins and balance (yuan), the options of coin
 * (type 1) and balance (type 2) withdrawals, the most one withdrawal may take, the id
 * certification state (1 certified) and the video box gold received today.
 */
public class WdRange {
    public int integral;
    public float balance;
    public List<WdInfo> integral_list;
    public List<WdInfo> balance_list;
    public double single_limit;
    public int certify_status;
    public int gold_receive_count;
}
