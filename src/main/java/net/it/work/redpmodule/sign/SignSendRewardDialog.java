package net.it.work.redpmodule.sign;

import android.content.Context;
import android.view.View;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.JsonObject;
import com.max.get.network.ResponseHelper;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.bean.SendRewardTypeKt;
import net.it.work.common.dialog.CommonBaseDialog;
import net.it.work.redpmodule.R;
import net.it.work.redpmodule.databinding.DialogSignSendRewardBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Claims the reward of a SendRewardType from the server when first shown, then shows what was
 * granted (coins and/or cash), or why nothing was, with a close button. Granted coins and cash are
 * added to the stored HomeStepInfo, and the home page reloads its data (20005) and, after the home
 * countdown red packet, that packet (20002).
 */
public class SignSendRewardDialog extends CommonBaseDialog<DialogSignSendRewardBinding> {
    private final int num;
    private final int rewardType;

    /**
     * num: the sign day for a sign reward, else what the caller counts (it goes to the server).
     */
    public SignSendRewardDialog(Context context, int num, int rewardType) {
        super(context, 0.8f, false);
        this.num = num;
        this.rewardType = rewardType;
        binding.tvClose.setOnClickListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_sign_send_reward;
    }

    @Override
    public void onCreate() {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", SendRewardTypeKt.getSceneInfo(rewardType, num, false));
        params.put("num", num);
        NetClient.post("reward/claim", params, JsonObject.class, 0, new OnServerResponseListener<JsonObject>() {
            @Override
            public void success(int requestId, BaseResponse<JsonObject> response) {
                if (ResponseHelper.isQualifedData(response)) {
                    showGranted(response.getData().get("reward_num").getAsInt(),
                            response.getData().get("reward_bonus").getAsDouble());
                } else {
                    binding.tvTitle.setText(response.getMessage());
                }
            }

            @Override
            public void error(int requestId, BaseResponse<JsonObject> response) {
                binding.tvTitle.setText(response.getMessage());
            }
        });
    }

    private void showGranted(int coins, double cash) {
        HomeStepInfo data = new HomeStepInfo().getData();
        data.setIntegral(data.getIntegral() + coins);
        data.setBalance(data.getBalance() + cash);
        data.addData();
        EventBusUtils.post(new EventMessage<>(20005));
        if (rewardType == SendRewardType.home_count_down_red_packet.getType()) {
            EventBusUtils.post(new EventMessage<>(20002));
        }
        binding.tvTitle.setText(R.string.sign_send_reward_title);
        if (coins > 0) {
            binding.tvCoin.setText(mContext.getString(R.string.sign_send_reward_coin, coins));
            binding.tvCoin.setVisibility(View.VISIBLE);
        }
        if (cash > 0) {
            binding.tvCash.setText(mContext.getString(R.string.sign_send_reward_cash,
                    CommonUtils.formatDoubleDown(cash)));
            binding.tvCash.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
