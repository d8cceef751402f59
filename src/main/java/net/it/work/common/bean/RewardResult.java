/*
 * Holds what a reward-result screen shows: the coin and balance totals from before the reward, the
 * reward just earned, and a code for where it came from. The constructor takes the old totals from
 * the shared CommonConfig fields, loading them from HomeStepInfo data only while those fields are
 * zero or below. The progress, remaining-amount and label getters build display text from these
 * values, using app string resources and spans for bold, colored or resized parts. setData stores
 * the new reward and writes the summed totals back through HomeStepInfo.
 */
package net.it.work.common.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.utils.CommonUtils;

import net.it.work.base_lib.R;

public class RewardResult {

    /**
     * 奖励来源  步数转化
     */
    public static final int REWARD_STEP_CONVERSION = 21;

    /**
     * 奖励来源  翻牌子
     */
    public static final int REWARD_FLIP_POKER = 22;

    /**
     * 奖励来源  金币翻倍
     */
    public static final int REWARD_REWARD_DOUBLE = 23;

    /**
     * 奖励来源  开心返利
     */
    public static final int REWARD_CASH_BACK = 24;

    /**
     * 奖励来源  幸运大抽奖
     */
    public static final int REWARD_LUCKY = 25;

    public static final int SOURCE_FROM_GUIDER = 10010;

    /**
     * 余额进度上限（元），大于等于该数字 进度达到上限
     */
    public double flag_balance = 300;

    /**
     * 获得的积分
     */
    public String reward_num = "0";

    /**
     * 获得的现金
     */
    public double reward_bonus;

    public int from = SOURCE_FROM_GUIDER;

    /**
     * 旧金币
     */
    public int integral;
    /**
     * 旧余额
     */
    public double balance;

    /**
     * 提现金额（元），每元对应10000金币
     */
    public double withdrawal_amount;

    /**
     * 奖励来源，如步数转化/翻牌子等
     */
    public int rewardSource;


    /**
     * Once CommonConfig.oldBalance or oldIntegral is positive, it is kept, so later results reuse
     * that captured value. withdrawal_amount is read from the fresh data on every construction.
     */
    public RewardResult(int rewardSource) {

        HomeStepInfo data = new HomeStepInfo().getData();

        // The test is <= 0, so a stored zero balance is looked up again on each construction.
        if (CommonConfig.oldBalance <= 0) {
            CommonConfig.oldBalance = data.getBalance();

        }
        if (CommonConfig.oldIntegral <= 0) {
            CommonConfig.oldIntegral = data.getIntegral();

        }

        balance = CommonConfig.oldBalance;
        integral = CommonConfig.oldIntegral;
        withdrawal_amount = data.getWithdrawal_amount();
        this.rewardSource = rewardSource;
    }

    /**
     * Colors the last valueStr.length() characters of titleFinal, so titleFinal must end with
     * valueStr. For example, a 12-character title ending in the 4-character value colors
     * characters 8 to 12.
     */
    private SpannableString covertBolderColor(String titleFinal, String valueStr) {

        // 金额部分着色
        int start = titleFinal.length() - valueStr.length();

        SpannableString spannableString = new SpannableString(titleFinal);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F6F095")), start, titleFinal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * The title is bold across its full length. The unit gets an AbsoluteSizeSpan in dip units
     * because the second argument is true. Appending builderSec carries its span into builder, so
     * only the unit is resized.
     */
    public SpannableStringBuilder covertProgressSize(String title, String unit, int size) {

        //整个字符串 的类，用于设置前面所有字体样式
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString goldSpanString = new SpannableString(title);
        goldSpanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 字体加粗 0 java 中是从位置0 开始的
        builder.append(goldSpanString);


        //第二个SpannableStringBuilder ，才设置单位 字体前一个样式 后一个样式单独定义。
        SpannableStringBuilder builderSec = new SpannableStringBuilder();
        builderSec.append(unit);

        //unit字体大小
        AbsoluteSizeSpan smSizeSpan = new AbsoluteSizeSpan(size, true);
        builderSec.setSpan(smSizeSpan, 0, unit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(builderSec);
        return builder;
    }

    public double getBalance() {
        // Falls back to the shared old balance when this object's balance is zero or below.
        if (balance <= 0) {
            balance = CommonConfig.oldBalance;
        }

        return balance;
    }

    public SpannableStringBuilder getBalanceDesc() {
        // Reads the balance field directly, so the getBalance fallback does not apply here.
        return covertProgressSize(CommonUtils.formatDoubleDown(balance), "元", 8);
    }

    public double getBalanceLess() {
        // For example, with flag_balance 300 and balance 120.5, the difference passed in is 179.5.
        // It goes below zero once balance is above flag_balance.
        return CommonUtils.formatDoubleDownNum(flag_balance - balance);
    }


    /****
     * 奖励按钮 文字描述
     * @return
     */
    public String getBtnText() {
        // Stays at btn1 for step conversion when not logged in, and for any source the switch does
        // not list.
        int txtId = R.string.reward_success_btn1;

        switch (rewardSource){
            case REWARD_STEP_CONVERSION://步数转化
                if (CommonUtils.isLogin()) {
                    txtId =R.string.reward_success_btn5;
                }

                break;

            case REWARD_FLIP_POKER://翻牌子
                txtId =R.string.reward_success_btn2;
                break;

            case REWARD_REWARD_DOUBLE: // 双倍
                // For the double reward, btn3 is chosen when either the coin or the money progress
                // has reached 100, and btn4 otherwise.
                txtId =getCoinProgress() >= 100 || getMoneyProgress() >= 100 ? R.string.reward_success_btn3 : R.string.reward_success_btn4;
                break;

            case REWARD_CASH_BACK://开心返利
            case REWARD_LUCKY: //幸运大抽奖
               txtId =R.string.reward_success_btn4;
                break;
        }

        return BaseCommonUtil.getApp().getResources().getString(txtId);
    }

    public String getCoinLabel() {

        // getCoinProgress runs first, so a zero withdrawal_amount is already replaced by 0.3
        // before getCoinLess reads it.
        int coinProgress = getCoinProgress();
        int coinLess = getCoinLess();
        return getCoinLabel(coinProgress, coinLess);
    }

    /**
     * 距离提现还差的金币数
     *
     * @return
     */
    public int getCoinLess() {
        // One yuan equals 10000 coins. With withdrawal_amount 0.3 the target is 3000, so an
        // integral of 1200 leaves 1800. The cast truncates any fractional coins.
        return (int) (withdrawal_amount * 10000) - integral;
    }

    /***
     * 金币 进度条
     * @return
     */
    public int getCoinProgress() {

        // This changes the field itself, which avoids dividing by zero. The 0.3 value then also
        // applies to later getCoinLess and getCoinTitle calls.
        if (withdrawal_amount == 0) {
            withdrawal_amount = 0.3;
        }

        // The division uses doubles, so for example 1200 / 3000 * 100 gives 40 before the cast to
        // int.
        int progress = (int) (integral / (withdrawal_amount * 10000) * 100);

        int maxInt = 100;

        // Only the upper end is clamped to 100.
        return progress > maxInt ? maxInt : progress;
    }

    public String getCoinProgressDesc() {
        return getCoinProgress() + "%";
    }

    /***
     * 提现金额标题，金额部分着色
     * @return
     */
    public Spanned getCoinTitle() {

        Resources resources = BaseCommonUtil.getApp().getResources();
        String titleTmp = resources.getString(R.string.reward_success_coin);


        // The formatted template must end with valueStr for covertBolderColor to color the amount.
        String valueStr = CommonUtils.formatDoubleDown(withdrawal_amount) + "元";
        String titleFinal = String.format(titleTmp, valueStr);

        return covertBolderColor(titleFinal, valueStr);

    }

    public int getIntegral() {
        if (integral <= 0) {
            integral = CommonConfig.oldIntegral;
        }
        return integral;
    }

    /***
     * 当前金币数，带单位
     * @return
     */
    public SpannableStringBuilder getIntegralDesc() {
        // Uses the integral field directly, without the getIntegral fallback.
        return covertProgressSize(integral + "", "金币", 8);
    }

    public String getMoneyLabel() {
        int moneyProgress = getMoneyProgress();
        double moneyLess = getBalanceLess();
        return getMoneyLabel(moneyProgress, moneyLess);
    }

    public int getMoneyProgress() {
        // For example, a balance of 120 against a flag_balance of 300 gives 40.
        int progress = (int) (balance / flag_balance * 100);
        int maxInt = 100;

        return progress > maxInt ? maxInt : progress;
    }

    public String getMoneyProgressDesc() {
        return getMoneyProgress() + "%";
    }

    public SpannableString getMoneyTitle() {
        Resources resources = BaseCommonUtil.getApp().getResources();

        String titleTmp = resources.getString(R.string.reward_success_money);


        // Shows the balance cap flag_balance, not the current balance.
        String valueStr = CommonUtils.formatDoubleDown(flag_balance) + "元";
        String titleFinal = String.format(titleTmp, valueStr);

        return covertBolderColor(titleFinal, valueStr);
    }

    public double getRewardBonus() {

        // When no positive cash reward is set, the old balance is returned instead.
        if (isTempMoney()) {
            return balance;
        }
        return reward_bonus;
    }

    /**
     * 赚的钱
     *
     * @return
     */
    public String getRewardBonusDesc() {
        // Falls back to balance only when reward_bonus is exactly zero; any other value is
        // formatted as it is.
        if (reward_bonus == 0) {
            return CommonUtils.formatDoubleDown(balance) + "";

        }

        return CommonUtils.formatDoubleDown(reward_bonus) + "";
    }

    public String getRewardNum() {

        // An empty or "0" reward_num shows the old coin total instead.
        if (isTempCoin()) {
            return integral + "";
        }

        return reward_num;
    }

    /***
     * 金币数
     * @return 在原基础上 新增的 金币数
     */
    public String getRewardNumDesc() {
        return getRewardNum() + "";
    }

    /****
     * 是否是翻牌子奖励
     * @return
     */
    public boolean isCoinDouble() {
        return rewardSource == REWARD_FLIP_POKER;
    }

    public boolean isNotLoginStepConversion() {
        return isStepConversion() && !CommonUtils.isLogin();
    }

    /***
     * 是否是步数转化 奖励
     * @return
     */
    public boolean isStepConversion() {
        return rewardSource == REWARD_STEP_CONVERSION;
    }

    public boolean isTempCoin() {
        // Only the exact text "0" counts as no reward, so "00" would count as a reward.
        return TextUtils.isEmpty(reward_num) || reward_num.equals("0");
    }

    public boolean isTempMoney() {
        return (reward_bonus <= 0);
    }

    /**
     * 把本次奖励累加到本地保存的金币和余额
     */
    public void setData(String num, double bonus) {

        // The fields are set first so that isTempCoin and isTempMoney below test the new reward.
        reward_num = num;
        reward_bonus = bonus;


        try {
            // The totals add to the integral and balance captured in this object, not to the
            // values in the freshly loaded data.
            HomeStepInfo data = new HomeStepInfo().getData();
            if (!isTempCoin()) {
                // A num that is not numeric makes parseInt throw. The catch then skips addData,
                // but reward_num and reward_bonus keep the new values.
                int total = integral + Integer.parseInt(num);
                data.setIntegral(total);
            }

            if (!isTempMoney()) {
                data.setBalance(balance + bonus);

            }

            data.addData();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /***
     *金币进度卡 Label
     * @param coinProgress
     * @param coinLess
     * @return
     */
    public String getCoinLabel(int coinProgress, int coinLess) {
        Context context = BaseCommonUtil.getApp();
        Resources resources = context.getResources();
        String label;

        // Flip-poker and cash-back rewards always get the less2 label, whatever their progress.
        if (rewardSource == REWARD_FLIP_POKER || rewardSource == REWARD_CASH_BACK) { //翻牌子、开心返利

            label = resources.getString(R.string.reward_success_coin_label_less2);
        } else if (coinProgress >= 100) {
            label = resources.getString(R.string.reward_success_coin_label);
        } else { //未满进度 显示还差的金币数
            String tmp = resources.getString(R.string.reward_success_coin_label_less);
            // The remaining coin count is passed into the template as a string.
            label = String.format(tmp, coinLess + "");
        }

        return label;
    }

    /***
     * 余额进度卡 label
     * @param moneyProgress
     * @param moneyLess
     * @return
     */
    public String getMoneyLabel(int moneyProgress, double moneyLess) {

        // At full progress this hard-coded text is returned, whatever value flag_balance holds.
        if (moneyProgress >= 100) {
            return "再连续签到30天，微信自动打款300元";
        }

        Context context = BaseCommonUtil.getApp();
        Resources resources = context.getResources();
        String label;
        String tmp = resources.getString(R.string.reward_success_money_label);

        // The template takes two arguments: the remaining amount and then the cap, each followed
        // by 元.
        label = String.format(tmp, CommonUtils.formatDoubleDown(moneyLess) + "元", CommonUtils.formatDoubleDown(flag_balance) + "元");
        return label;
    }
}
