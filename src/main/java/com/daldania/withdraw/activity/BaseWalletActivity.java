/*
 * Runs a withdrawal page. On creation it fetches the withdrawal range, stores the coin, balance
 * and certification figures from it, and hands the range to the subclass to render. A submit goes
 * through doWithdraw, which may route to login, checks coins locally for type 1, and then posts
 * the withdrawal. Every network reply lands in the shared responseListener, keyed by request id.
 * That reply can open a phone-binding dialog, build an insufficient-coin message, show a tip, or
 * show a success dialog after adjusting the locally stored step info. The phone and identity
 * dialogs send their clicks back through onClick to sendSmsCode, bindPhone and bindAuthId, and a
 * finished rewarded video posts a box claim whose reply refetches the range.
 */
package com.daldania.withdraw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.max.get.cache.ErvsAdCache;
import com.max.get.common.BazPreLoadHelper;
import com.max.get.listener.OnAggregationListener;
import com.max.get.model.AdData;
import com.max.get.model.CacheAdInfoChild;
import com.max.get.model.NetAdInfo;
import com.max.get.model.Parameters;
import com.max.get.network.ResponseHelper;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.base.BaseAdHelper;
import com.daldania.fastcleaner.common.base.BaseVisceraActivity;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.manager.InterstitialManager;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.CountDownTimerUtils;
import com.daldania.fastcleaner.common.utils.NoFastClickUtils;
import com.daldania.fastcleaner.common.utils.StringUtil;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.withdraw.R;
import com.daldania.withdraw.dialog.BindAuthenticateDialog;
import com.daldania.withdraw.dialog.BindPhoneDialog;
import com.daldania.withdraw.dialog.WdSuccessDialog;
import com.daldania.withdraw.dialog.WdTipDialog;
import com.daldania.withdraw.model.WdInfo;
import com.daldania.withdraw.model.WdRange;
import com.daldania.withdraw.model.WdResult;
import com.daldania.withdraw.network.WdRequest;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SysInfo;
import net.it.work.common.sjifjskd.HomeMediaPlayerManager;
import net.it.work.common.utils.LoadingUtils;

/**
 * Generic over the data binding type, and registers itself as the click listener for its own views
 * and for the phone and identity dialogs, so one onClick dispatches everything by view id.
 */
public abstract class BaseWalletActivity<VDB extends ViewDataBinding> extends BaseVisceraActivity<VDB> implements View.OnClickListener {
    /**
     * Coin count from the last range reply; getLocalMoney turns it into money by dividing by
     * 10000, and the shortfall message compares it in coin units.
     */
    public float localCoin;
    /**
     * Balance from the last range reply, used directly as money whenever the type is not 1.
     */
    public float localBalance = 0;
    public boolean isPlayTip = false;
    /**
     * Set from certify_status on each range reply, and set to 1 once an identity submission
     * succeeds.
     */
    private int authStatus = 0;//认证状态
    //是否正在获取广告
    private boolean adRequesting = false;
    /**
     * Each dialog field holds the latest instance created by its show method, and onDestroy
     * dismisses whatever is still held.
     */
    private WdSuccessDialog successDialog;
    private BindPhoneDialog phoneDialog;
    private BindAuthenticateDialog authDialog;//身份认证弹框
    /**
     * Stays null when the launching intent has no extras, because the resulting exception is
     * caught in onCreate; it is passed to tracking, the history page and the success dialog.
     */
    public String fromSource;//来源

    /**
     * Runs at the start of every doWithdraw call, before any check, so it also runs on calls that
     * later stop at the local coin checks.
     */
    public abstract void doSubmit();

    /**
     * Its money field is read directly by doWithdraw, the shortfall message and the withdraw reply
     * handlers, so it has to return an item whenever a withdrawal can be submitted or answered.
     */
    public abstract WdInfo getSelectItem();

    /**
     * Only 1 and 2 are branched on: 1 enables the local coin checks and coin-based messages, and 2
     * deducts from the balance on success and sends code 10001 to showWdTipCoinDialog.
     */
    public abstract int getType();//商品类型  1：金币 2：余额

    /**
     * The tip dialog's submit calls this before retrying doWithdraw(true), so the retry reads the
     * new selection.
     */
    public abstract void updateSelect(WdInfo item);//切换选中item

    /**
     * Called after localCoin, localBalance, authStatus and the shared receive count have been
     * updated, so implementations can read those fields.
     */
    public abstract void loadWdInfo(WdRange wdRange);

    /**
     * For type 1, any selected item worth more than this item's money is redirected to the tip
     * dialog instead of being posted.
     */
    public abstract WdInfo getLimitItem();

    /**
     * Called after each box-claim reply that changes the shared receive count.
     */
    public abstract void refreshGetCoins();

    public abstract void showWdTipCoinDialog(String msg);

    /**
     * With the one-second tick below, the SMS button counts down through 60 steps.
     */
    public static final int SEND_PHONE_CODE_TIME_OUT = 60 * 1000;
    public static final int SEND_PHONE_CODE_CHAGE_TIME = 1000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getExtras can be null; the catch then leaves fromSource null and the page still
            // loads.
            fromSource = getIntent().getExtras().getString("from_source");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //页面来源统计
        TrackingCategory.onWalletEvent("WalletPageShow", fromSource);
        // The reply to this range request is handled as request id 1 in responseListener.
        WdRequest.getInstance().getWdInfo(BaseWalletActivity.this, responseListener);
        if (ErvsAdCache.isCanShow(2)) {
            UnionTracking.adPageShow(2, 2);//广告数据上报
        }
        // Prepares an interstitial on entry under the f_wd tag; doExit prepares a second one under
        // f_wd_b.
        InterstitialManager.getInstance().render("f_wd", this);//预加载 插屏广告

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each dialog is dismissed inside its own try, so a failure on one dialog still lets
            // the others close.
            if (successDialog != null) {
                successDialog.dismiss();
                successDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (phoneDialog != null) {
                phoneDialog.dismiss();
                phoneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (authDialog != null) {
                authDialog.dismiss();
                authDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            case 7:  //视频播放完成回调
                // The cached preload for the scene is looked up before rendering, and the claim
                // posted inside onComplete uses that captured value.
                EventModel eventModel = (EventModel) event.getData();
                int position = eventModel.position;
                String from = eventModel.from;
                int scene = eventModel.scene;
                // Clearing the flag here and setting it in onComplete means only the first
                // onComplete after each event is acted on; any later callback for the same event
                // returns early.
                adRequesting = false;
                CacheAdInfoChild info = BazPreLoadHelper.findNewPreload(scene);
                BaseAdHelper.getInstance().renderAd(position, scene, new OnAggregationListener() {
                    @Override
                    public void onComplete(Parameters parameters, AdData adInfo) {
                        if (adRequesting) {
                            return;
                        }
                        adRequesting = true;
                        // A claim is posted only when the position counts as rewarded, and it
                        // carries the cached net ad info; its reply comes back as request id 7.
                        if (BazPreLoadHelper.isReward(position)) {
                            //预加载获取
                            NetAdInfo netAdInfo = BazPreLoadHelper.getCacheNetAdInfo(position);
                            WdRequest.getInstance().postReceiveBox(BaseWalletActivity.this, info, netAdInfo, responseListener);
                        } else {
                            CommonToastUtils.showToast("视频观看完才可领取");
                        }
                    }
                });
                break;


            case 20004: //登录成功  提现
                String data = (String) event.getData();
                // f_wd is the same tag doWithdraw attaches to the login navigation event, so a
                // login started from this page resumes the withdrawal with the login check
                // skipped.
                if (TextUtils.equals(data, "f_wd")) {
                    doWithdraw(false);
                }
                break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and doExit then releases the tip audio and schedules
        // the leaving interstitial.
        super.onBackPressed();
        doExit();
    }

    /**
     * The delayed runnable fires 500 ms later on the shared handler, after finishing has begun,
     * and still passes this activity to render.
     */
    public void doExit() {
        HomeMediaPlayerManager.getInstance().releaseWdTip();

        //离开页面时 预加载一次插屏广告
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ErvsAdCache.isCanShow(2)) {
                    UnionTracking.adPageShow(2, 2);//广告数据上报
                }
                InterstitialManager.getInstance().render("f_wd_b", BaseWalletActivity.this);

            }
        }, 500);

    }

    /**
     * A call ends in one of four ways: a login redirect, a local dialog, a fast-click toast, or a
     * withdraw post whose reply arrives as request id 2. The fast-click guard runs only after the
     * local checks have passed.
     */
    public void doWithdraw(boolean isSubClick) {

        // Button presses and the tip dialog's retry pass true; the resume after login passes false
        // and skips this check.
        if (isSubClick) {
            // When the user is not logged in or is flagged as logged out, the click is tracked,
            // page music starts, and event 4 tagged f_wd is sent; nothing is posted.
            if (!CommonUtils.isLogin() || CommonUtils.isLogout()) {
                //上报点击未登录
                TrackingCategory.onWalletEvent("GetCash", getType(), fromSource, "no login", localCoin);
                HomeMediaPlayerManager.getInstance().startToPageWdMusic();
                EventMessage<Object> eventMsg = new EventMessage(4);
                eventMsg.setData("f_wd");
                EventBinder.getInstance().navEvent(eventMsg);
                return;
            }
        }

        doSubmit();
        int type = getType();

        WdInfo item = getSelectItem();
        WdInfo limitItem = getLimitItem();

        // Example with localCoin 2500, which getLocalMoney makes about 0.25. Selecting 0.3 shows
        // the insufficient dialog with a shortfall of 500 coins. Selecting 0.2 while the limit
        // item is 0.1 opens the tip dialog offering 0.1.
        if (type == 1) {
            float localMoney = getLocalMoney();

            if (item.money > localMoney) {
                String msg = getInsufficientCoinMessage();
                // Passes 62009, the same code that the server's insufficient-coin reply is handled
                // under, and showSuccessDialog also refetches the range.
                showSuccessDialog(item.money, msg, 62009, 0);
                return;
            } else if (item.money > limitItem.money) {
                showTipDialog(limitItem);
                return;
            }

        }

        if (NoFastClickUtils.isFastClick()) {
            LoadingUtils.INSTANCE.showViewToast("操作频繁，请重试");
            return;
        }
        //上报点击提现按钮
        TrackingCategory.onWalletEvent("GetCash", getType(), fromSource, item.money + "", localCoin);

        //提交提现
        WdRequest.getInstance().postWithdraw(this, getType(), item.money, responseListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Calls doExit itself because finish does not go through onBackPressed.
        if (id == R.id.btn_back) {
            finish();
            doExit();

        } else if (id == R.id.ll_withdraw_history || id == R.id.ll_titleBar_right_text) {
            HistoryActivity.start(this, fromSource);
        } else if (id == R.id.tv_withdrawal_submit) {
            doWithdraw(true);
        } else if (id == R.id.tv_send_phone_code) {
            // The SMS and commit clicks act only while the phone dialog exists and is showing;
            // otherwise they are ignored.
            if (phoneDialog != null && phoneDialog.isShowing()) {
                String phone = phoneDialog.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                } else if (phone.length() < 11) {
                    LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                } else {
                    sendSmsCode(v, phone);
                }

            }
        } else if (id == R.id.tv_bind_phone_commit) {
            if (phoneDialog != null && phoneDialog.isShowing()) {
                String phone = phoneDialog.getPhone();
                String code = phoneDialog.getCode();
                if (TextUtils.isEmpty(phone)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                } else if (phone.length() < 11) {
                    LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入验证码");
                } else {
                    // A non-numeric code throws inside the try and leaves codeInt at 0, so both it
                    // and a literal 0 end at the error toast.
                    int codeInt = 0;
                    try {
                        codeInt = Integer.parseInt(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (codeInt == 0) {
                        LoadingUtils.INSTANCE.showViewToast("验证码错误");
                        return;
                    }
                    bindPhone(v, phone, codeInt);
                }

            }
        } else if (id == R.id.tv_bind_auth_commit) {
            //提交用户身份信息
            if (authDialog != null && authDialog.isShowing()) {
                // Name, then presence of the ID, then the ID's format via StringUtil.isIDCard are
                // checked in that order, and only the first failure is shown in the dialog.
                String authName = authDialog.getAuthName();
                String authIdCard = authDialog.getAuthIdCard();
                if (TextUtils.isEmpty(authName)) {
                    authDialog.setErrorTip("请填写姓名",true);
                }else if (TextUtils.isEmpty(authIdCard)) {
                    authDialog.setErrorTip("请填写身份证信息",true);
                } else if(!StringUtil.isIDCard(authIdCard)){
                    authDialog.setErrorTip("请正确填写身份证信息",true);
                }
                else {
                    //身份证验证通过 清空提示文字，错误x提示关闭
                    authDialog.setErrorTip("",false);

                    // The error tip is cleared before the request is sent.
                    bindAuthId(v, authName, authIdCard);
                }

            }
        }


    }

    // 网络回调
    private OnServerResponseListener responseListener = new OnServerResponseListener() {
        // requestId picks the branch, and each case's existing label names the request kind it
        // answers.
        @Override
        public void success(int requestId, BaseResponse baseResponse) {
            switch (requestId) {
                case 1: //提现列表
                    // Fields are updated only when the reply qualifies and carries data; otherwise
                    // the server message is toasted and the stored values are kept.
                    if (ResponseHelper.isQualifedData(baseResponse)) {
                        WdRange wdRange = (WdRange) baseResponse.getData();
                        //更新领取次数信息
                        CommonConfig.gold_receive_count = wdRange.gold_receive_count;
                        //更新金币金额信息
                        localCoin = wdRange.integral;
                        localBalance = wdRange.balance;
                        authStatus = wdRange.certify_status;
                        //更新ui
                        loadWdInfo(wdRange);
                    } else {
                        LoadingUtils.INSTANCE.showViewToast("" + baseResponse.getMessage());
                    }

                    break;

                case 2: { //提现信息
                    // The selection is read again when the reply arrives, so the tracked and
                    // deducted money follow the current selection.
                    WdInfo wdInfo = getSelectItem();
                    double money = wdInfo.money;

                    int code = baseResponse.getCode();
                    switch (code) {
                        // 62034 only opens the phone-binding dialog; after binding succeeds the
                        // user is told to withdraw again, and nothing is resubmitted.
                        case 62034:
                            showPhoneDialog();
                            break;
                        case 62009:
                            // For type 1 the server message is replaced with the locally built
                            // shortfall text before the dialog is shown.
                            if (getType() == 1) {
                                baseResponse.setMessage(getInsufficientCoinMessage());
                                showSuccessDialog(money, baseResponse.getMessage(), baseResponse.getCode(), 0);

                            } else {
                                LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                                //上报提现失败
                                TrackingCategory.onWalletEvent("GetCashFailed", fromSource, money + "", baseResponse.getCode() + "", baseResponse.getMessage());


                            }
                            break;
                        //单次提现超限
                        case 10001:
                            if (getType() == 2) {
                                showWdTipCoinDialog(baseResponse.getMessage());
                            } else {
                                LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                                //上报提现失败
                                TrackingCategory.onWalletEvent("GetCashFailed", fromSource, money + "", baseResponse.getCode() + "", baseResponse.getMessage());
                            }
                            break;
                        // Both codes show the success dialog, but only 62014 reports wdSuccess and
                        // reads give_gold from WdResult, so giveCoins stays 0 for 62015.
                        case 62014:
                        case 62015:
                            int giveCoins = 0;
                            if (baseResponse.getCode() == 62014) {
                                UnionTracking.wdSuccess(money);
                                try {
                                    WdResult wdResult = (WdResult) baseResponse.getData();
                                    if (wdResult != null) {
                                        giveCoins = wdResult.give_gold;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // Example for type 1: money 0.5, stored integral 8000 and
                                // give_gold 100 give coin 5000, oldIntegral 3000 and a stored
                                // integral of 3100. For type 2, the balance minus the money
                                // becomes both oldBalance and the stored balance. An exception
                                // skips this update but not the tracking and dialog below.
                                HomeStepInfo stepInfo = new HomeStepInfo().getData();

                                if (getType() == 1) {
                                    int coin = (int) (wdInfo.money * 10000);
                                    int newIntegral = stepInfo.getIntegral() - coin;
                                    CommonConfig.oldIntegral = newIntegral;
                                    stepInfo.setIntegral(newIntegral + giveCoins);
                                } else if (getType() == 2) {
                                    CommonConfig.oldBalance = stepInfo.getBalance() - wdInfo.money;
                                    stepInfo.setBalance(CommonConfig.oldBalance);
                                }
                                stepInfo.addData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //上报提现成功
                            TrackingCategory.onWalletEvent("GetCashSusses", getType(), fromSource, money + "", localCoin);
                            // showSuccessDialog refetches the range, which refreshes localCoin and
                            // the list.
                            showSuccessDialog(money, baseResponse.getMessage(), baseResponse.getCode(), giveCoins);
                            break;
                        default:
                            LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                            //上报提现失败
                            TrackingCategory.onWalletEvent("GetCashFailed", fromSource, money + "", baseResponse.getCode() + "", baseResponse.getMessage());
                            break;
                    }

                    break;
                }
                case 4: //发送验证码信息
                    try {
                        // Re-enables the send button before anything else, undoing the disable in
                        // sendSmsCode whatever the outcome.
                        phoneDialog.getCodeText().setEnabled(true);
                        if (ResponseHelper.isQualifed(baseResponse)) {
                            //发送成功
                            if (phoneDialog != null && phoneDialog.isShowing()) {
                                // The countdown starts only if the dialog is still showing when
                                // the reply arrives.
                                CountDownTimerUtils timerUtils = new CountDownTimerUtils(phoneDialog.getCodeText(),
                                        SEND_PHONE_CODE_TIME_OUT, SEND_PHONE_CODE_CHAGE_TIME);
                                timerUtils.start();
                            }
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5: //绑定手机号
                    try {
                        if (ResponseHelper.isQualifed(baseResponse)) {
                            // The submit control is re-enabled in both branches; on success the
                            // dialog is also dismissed and its field cleared.
                            phoneDialog.setSubmitEnabled(true);
                            dismissPhoneDialog();
                            LoadingUtils.INSTANCE.showViewToast("手机号绑定成功，请重新操作提现");
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                            phoneDialog.setSubmitEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case 6:
                    //提交身份证与姓名返回
                    try {
                        if (ResponseHelper.isQualifed(baseResponse)) {
                            // After the identity submission succeeds, the withdrawal is posted
                            // straight away with the current selection, bypassing doWithdraw's
                            // login, coin and fast-click checks.
                            authStatus = 1;
                            authDialog.setSubmitEnabled(true);
                            dismissAuthDialog();
                            LoadingUtils.INSTANCE.showViewToast("身份信息提交成功");
                            WdInfo wdInfo = getSelectItem();
                            //上报确认提现
                            TrackingCategory.onWalletEvent("GetCash", getType(), fromSource, wdInfo.money + "", localCoin);
                            //提交提现
                            WdRequest.getInstance().postWithdraw(BaseWalletActivity.this, getType(), wdInfo.money, responseListener);
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                            authDialog.setSubmitEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 7: //领取金币
                    // The claimed gold is tagged f_wd, position 4 and scene 3, then forwarded as
                    // event 5; the receive count is updated, the range refetched and the subclass
                    // refreshed.
                    if (ResponseHelper.isQualifedData(baseResponse)) {
                        ReceiveGold receiveGold = (ReceiveGold) baseResponse.getData();
                        receiveGold.from = "f_wd";
                        receiveGold.ad_position = 4;
                        receiveGold.scene = 3;
                        EventMessage<Object> eventMsg = new EventMessage(5);
                        eventMsg.setData(receiveGold);
                        EventBinder.getInstance().navEvent(eventMsg);
                        CommonConfig.gold_receive_count = receiveGold.receive_count;
                        WdRequest.getInstance().getWdInfo(BaseWalletActivity.this, responseListener);
                        refreshGetCoins();
                    } else {
                        // On 60009 the count is set to SysInfo's withdrawal gold maximum and the
                        // subclass is refreshed before the message is toasted.
                        if (baseResponse.getCode() == 60009) {
                            CommonConfig.gold_receive_count = new SysInfo().getData().getWithdrawal_gold_max();
                            refreshGetCoins();
                        }
                        LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                    }
                    break;
            }
        }

        // For the SMS, bind and identity requests only the control disabled before sending is
        // re-enabled; a withdraw error is tracked and toasted; range and claim errors fall through
        // with no handling.
        @Override
        public void error(int requestId, BaseResponse baseResponse) {
            switch (requestId) {
                case 4:
                    try {
                        phoneDialog.getCodeText().setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        phoneDialog.setSubmitEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 6:
                    try {
                        authDialog.setSubmitEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        WdInfo wdInfo = getSelectItem();
                        double money = wdInfo.money;
                        TrackingCategory.onWalletEvent("GetCashFailed", fromSource, money + "", baseResponse.getCode() + "", baseResponse.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoadingUtils.INSTANCE.showViewToast(baseResponse.getMessage());
                    break;
            }
        }
    };

    /**
     * Offline sends show a toast without disabling anything; otherwise the clicked view is
     * disabled until the matching reply or error handler re-enables the dialog's control.
     */
    private void sendSmsCode(final View view, String phone) {
        if (!CommonUtils.isNetWorkConnected(BaseWalletActivity.this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        view.setEnabled(false);
        WdRequest.getInstance().postUserSmsCode(BaseWalletActivity.this, phone, responseListener);
    }

    private void bindPhone(final View view, String phone, int code) {
        if (!CommonUtils.isNetWorkConnected(BaseWalletActivity.this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        view.setEnabled(false);
        WdRequest.getInstance().phoneBind(BaseWalletActivity.this, phone, code, responseListener);
    }

    private void bindAuthId(final View view, String authName, String authIdCard) {
        if (!CommonUtils.isNetWorkConnected(BaseWalletActivity.this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        view.setEnabled(false);
        WdRequest.getInstance().AuthIdBind(BaseWalletActivity.this, authName, authIdCard, responseListener);
    }

    /**
     * Example: selected money 0.5 needs 5000 coins. With localCoin 3200 the diff is 1800, its
     * offset from the rounded value is 0, and it shows as 1800. With 3200.5 the diff is 1799.5 and
     * it shows as 1799.5.
     */
    private String getInsufficientCoinMessage() {

        float needCoins = (float) (getSelectItem().money * 10000);

        float diff = needCoins - localCoin;
        String diffDisplay;
        double diffOffset = (double) Math.round(diff) - diff;

        //整数差额不显示小数位
        if (diffOffset == 0.0) {
            diffDisplay = String.valueOf((long) diff);
        } else {
            diffDisplay = String.valueOf(diff);
        }

        return "您的金币余额不足 距提现还差" + diffDisplay + "金币";

    }

    /**
     * For type 1, for example, 12345 coins become 1.2345 before CommonUtils.formatDoubleDownNum
     * and the float cast; any other type returns localBalance as is.
     */
    private float getLocalMoney() {
        float money = 0;
        if (getType() == 1) {
            double moneyDouble = localCoin / 10000.0;

            money = (float) CommonUtils.formatDoubleDownNum(moneyDouble);
        } else {
            money = localBalance;

        }
        return money;
    }

    /**
     * Creates a fresh dialog on each call and replaces the field reference; the dialog's clicks go
     * to onClick.
     */
    private void showPhoneDialog() {
        phoneDialog = new BindPhoneDialog(this);
        phoneDialog.setOnClickListener(BaseWalletActivity.this);

        phoneDialog.show();

    }

    /**
     * The field is cleared only when the dialog is showing, so a hidden dialog stays referenced
     * until onDestroy dismisses it.
     */
    private void dismissPhoneDialog() {
        if (phoneDialog == null) return;
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
    }

    /**
     * Follows the same pattern as showPhoneDialog for the identity dialog, whose clicks also reach
     * onClick.
     */
    private void showAuthDialog() {
        authDialog = new BindAuthenticateDialog(this);
        authDialog.setOnClickListener(BaseWalletActivity.this);

        authDialog.show();
    }

    private void dismissAuthDialog() {
        if (authDialog == null) return;
        if (authDialog != null && authDialog.isShowing()) {
            authDialog.dismiss();
            authDialog = null;
        }
    }


    /**
     * Serves both the success and insufficient-coin outcomes, passing code and giveCoins through
     * to the dialog; every call also refetches the range.
     */
    private void showSuccessDialog(double money, String tips, int code, int giveCoins) {
        successDialog = new WdSuccessDialog(this, money, tips, code, giveCoins, fromSource);
        successDialog.show();
        //刷新提现信息
        WdRequest.getInstance().getWdInfo(BaseWalletActivity.this, responseListener);

    }

    /**
     * The tip dialog is held only locally; its submit updates the selection and reruns
     * doWithdraw(true), which repeats the login and local checks with the new item.
     */
    private void showTipDialog(WdInfo item) {
        WdTipDialog tipDialog = new WdTipDialog(this, item);
        tipDialog.setOnSubmitListener(new WdTipDialog.OnSubmitListener() {
            @Override
            public void onSubmit(WdInfo wdInfo) {
                updateSelect(wdInfo);
                doWithdraw(true);
            }
        });
        tipDialog.show();

    }
}
