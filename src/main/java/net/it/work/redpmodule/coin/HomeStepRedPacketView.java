package net.it.work.redpmodule.coin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home page's floating red packet.
 */
public class HomeStepRedPacketView extends FrameLayout {
    public HomeStepRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A floating red packet's reward (event 20044): its title and the coins in it.
     */
    public static class FloatRedPacketData {
        public String title;
        public int coin;
    }
}
