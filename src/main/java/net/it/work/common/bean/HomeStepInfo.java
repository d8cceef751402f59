package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * The user's home data as the server last gave it, kept in MMKVUtil as JSON: coins (integral;
 * 10000 coins make one yuan), cash balance and withdrawal threshold in yuan.
 */
public class HomeStepInfo {
    private static final String KEY = "key_home_step_info";

    private int integral;
    private double balance;
    private double withdrawal_amount;
    /**
     * Today's sign (check-in) is done.
     */
    private boolean sign_success;

    public int walk_exchange_count;
    /**
     * The coins of the last server answer; -1 until one arrived.
     */
    public int originalIntegral = -1;
    public boolean isCanWithdrawal;
    /**
     * The user's place in today's step rank; 0 when not ranked.
     */
    public int rank;

    /**
     * The stored copy, or defaults when none is stored.
     */
    public HomeStepInfo getData() {
        HomeStepInfo data = new Gson().fromJson(MMKVUtil.get(KEY, ""), HomeStepInfo.class);
        return data == null ? new HomeStepInfo() : data;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public boolean isSignSuccess() {
        return sign_success;
    }
}
