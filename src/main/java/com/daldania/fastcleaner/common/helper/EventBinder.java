package com.daldania.fastcleaner.common.helper;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.dialog.ReceiveGoldDialog;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.travel.manager.UmLoginManager;
import com.max.get.common.BazPreLoadHelper;

/**
 * Hands events of the pages to the app: each is posted on the EventBus, and the navigation codes
 * are carried out (4 + from: WeChat sign-in; 5 + ReceiveGold: show the gold received; 6: preload
 * the reward video for the model's position, then post 7 with it).
 */
public class EventBinder {
    private static final EventBinder instance = new EventBinder();

    public static EventBinder getInstance() {
        return instance;
    }

    public void navEvent(int code) {
        navEvent(new EventMessage<>(code));
    }

    public void navEvent(EventMessage<Object> event) {
        EventBusUtils.post(event);
        if (event.getCode() == 6) {
            BazPreLoadHelper.preload(((EventModel) event.getData()).position);
            EventBusUtils.post(new EventMessage<>(7, event.getData()));
        } else if (event.getCode() == 4) {
            UmLoginManager.Companion.getInstance().weChatLogin((String) event.getData());
        } else if (event.getCode() == 5) {
            new ReceiveGoldDialog(BaseCommonUtil.getTopActivity(), (ReceiveGold) event.getData()).show();
        }
    }
}
