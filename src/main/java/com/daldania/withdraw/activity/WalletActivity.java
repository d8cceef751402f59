/*
 * Keeps three pieces of state: the chosen type, the last WdRange given to loadWdInfo, and the
 * selected WdInfo. It redraws the option list from them whenever the type or the range changes.
 * The overridden hooks (loadWdInfo, getType, getSelectItem, getLimitItem, doSubmit,
 * showWdTipCoinDialog) are how BaseWalletActivity, which supplies binding and isPlayTip, reads and
 * feeds this page. Option rows carry their WdInfo as a tag, and selection is matched by identity
 * against those tags.
 */
package com.daldania.withdraw.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.ActivityWalletBinding;
import com.daldania.withdraw.dialog.WdTipDialog;
import com.daldania.withdraw.model.WdInfo;
import com.daldania.withdraw.model.WdRange;

import net.it.work.common.bean.SysInfo;
import net.it.work.common.router.ARouterUtils;
import net.it.work.common.sjifjskd.HomeMediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet: coins and balance, the withdrawal options of the chosen type (1 coins, 2 balance)
 * with the selected one and the single-withdrawal limit, the video box and the history.
 */
@Route(path = ARouterUtils.PATH_WALLET)
public class WalletActivity extends BaseWalletActivity<ActivityWalletBinding> {
    /**
     * 1 means coins and 2 means balance. It decides which list options() returns.
     */
    private int type = 1;
    /**
     * Stays null until loadWdInfo runs; options() then yields an empty list.
     */
    private WdRange wdRange;
    /**
     * Starts as a blank item so that showOptions can read selectItem.money before any choice is
     * made.
     */
    private WdInfo selectItem = new WdInfo();

    @Override
    public int initContentViewRes() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (View view : new View[]{binding.btnBack, binding.llTitleBarRightText, binding.llWithdrawHistory,
                binding.tvWithdrawalSubmit, binding.tvTypeCoin, binding.tvTypeBalance, binding.tvWalletBox}) {
            view.setOnClickListener(this);
        }
        // Coins is shown as selected before any range arrives, matching type 1.
        binding.tvTypeCoin.setSelected(true);
        // Fills the video box before server data loads; loadWdInfo refreshes it again.
        refreshGetCoins();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_type_coin || id == R.id.tv_type_balance) {
            // Switching type rebuilds the list and keeps the selected amount only if the new type
            // offers the same money.
            type = id == R.id.tv_type_coin ? 1 : 2;
            showOptions();
        } else if (id == R.id.tv_wallet_box) {
            // The video box: its reward video comes back as event 7, which receives the gold.
            EventModel model = new EventModel();
            model.from = "f_wd";
            model.position = 4;
            model.scene = 3;
            EventBinder.getInstance().navEvent(new EventMessage<>(6, model));
        } else if (v.getTag() instanceof WdInfo) {
            updateSelect((WdInfo) v.getTag());
        } else {
            // Back, title, history and submit clicks go to BaseWalletActivity.
            super.onClick(v);
        }
    }

    /**
     * The wallet tip voice stops once the user withdraws.
     */
    @Override
    public void doSubmit() {
        HomeMediaPlayerManager.getInstance().releaseWdTip();
    }

    @Override
    public WdInfo getSelectItem() {
        return selectItem;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void updateSelect(WdInfo item) {
        selectItem = item;
        for (int i = 0; i < binding.llWalletOptions.getChildCount(); i++) {
            View child = binding.llWalletOptions.getChildAt(i);
            // Identity comparison: only the row holding this exact object is highlighted. An
            // equal-valued copy would highlight nothing.
            child.setSelected(child.getTag() == item);
        }
    }

    @Override
    public void loadWdInfo(WdRange range) {
        wdRange = range;
        // Coins are shown with their cash value at 10000 coins per yuan; for example, 25000 coins
        // is shown as about 2.5 yuan after formatDoubleDown.
        binding.tvWalletCoin.setText("金币：" + range.integral + "（约" + CommonUtils.formatDoubleDown(range.integral / 10000.0) + "元）");
        binding.tvWalletBalance.setText("余额：" + CommonUtils.formatDoubleDown(range.balance) + "元");
        showOptions();
        refreshGetCoins();
        // The tip music starts only on the first range loaded while isPlayTip is still false.
        if (!isPlayTip) {
            isPlayTip = true;
            HomeMediaPlayerManager.getInstance().startWdMusic();
        }
    }

    /**
     * The largest option of the current type that one withdrawal may take.
     */
    @Override
    public WdInfo getLimitItem() {
        // A blank item is the fallback, returned when no option fits under the limit.
        WdInfo limit = new WdInfo();
        for (WdInfo item : options()) {
            // For example, options 1, 5 and 20 with single_limit 10 give 5. wdRange is read only
            // inside the loop, so with no range the blank item returns without touching it.
            if (item.money <= wdRange.single_limit && item.money > limit.money) {
                limit = item;
            }
        }
        return limit;
    }

    /**
     * The video box: today's count against the day's maximum, closed once it is reached.
     */
    @Override
    public void refreshGetCoins() {
        // A max of 0 or less means there is no daily cap.
        int max = new SysInfo().getData().getWithdrawal_gold_max();
        int count = CommonConfig.gold_receive_count;
        // With max 5 and count 3 the box shows "3/5"; without a cap it shows only today's count.
        binding.tvWalletBox.setText(max > 0 ? "看视频领金币（" + count + "/" + max + "）" : "看视频领金币（今日已领" + count + "次）");
        // Disabled only when a cap exists and the count has reached it; for example, 5 of 5.
        binding.tvWalletBox.setEnabled(max <= 0 || count < max);
    }

    /**
     * The server refused a balance withdrawal over the single limit: offers the limit item, which
     * accepting selects.
     */
    @Override
    public void showWdTipCoinDialog(String msg) {
        // The offered item comes from the current type's list, so the updateSelect that accepting
        // triggers can highlight its row.
        WdTipDialog tipDialog = new WdTipDialog(this, getLimitItem());
        tipDialog.setOnSubmitListener(this::updateSelect);
        tipDialog.show();
    }

    private List<WdInfo> options() {
        // A missing range or a missing list for the type gives a new empty list, so callers can
        // loop without null checks.
        List<WdInfo> list = wdRange == null ? null : type == 1 ? wdRange.integral_list : wdRange.balance_list;
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Lists the options of the current type, keeping the selected amount when it is among them.
     */
    private void showOptions() {
        binding.tvTypeCoin.setSelected(type == 1);
        binding.tvTypeBalance.setSelected(type == 2);
        // Rows are rebuilt from scratch, so old tags and listeners go with the removed views.
        binding.llWalletOptions.removeAllViews();
        List<WdInfo> options = options();
        WdInfo limit = getLimitItem();
        // Defaults to the first option, or to a blank item when there are none.
        WdInfo select = options.isEmpty() ? new WdInfo() : options.get(0);
        for (WdInfo item : options) {
            // The match is by amount, and the last matching option wins.
            if (item.money == selectItem.money) {
                select = item;
            }
            TextView view = new TextView(this);
            // The limit item is marked by identity; a blank limit never matches a row.
            view.setText(CommonUtils.formatDoubleDown(item.money) + "元" + (item == limit ? "（单次上限）" : ""));
            view.setGravity(Gravity.CENTER);
            // Padding and margin values are in pixels, because setPadding and topMargin take raw
            // pixels.
            view.setPadding(0, 24, 0, 24);
            view.setBackgroundResource(R.drawable.withdraw_option_bg);
            view.setTag(item);
            view.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 16;
            binding.llWalletOptions.addView(view, params);
        }
        // Selecting after all rows are added lets updateSelect find the matching row and highlight
        // it.
        updateSelect(select);
    }
}
