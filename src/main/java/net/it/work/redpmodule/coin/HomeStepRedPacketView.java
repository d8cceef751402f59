package net.it.work.redpmodule.coin;

/**
 * The home page's floating red packet; no layout shows it here, only its reward payload is used.
 */
public class HomeStepRedPacketView {
    /**
     * A floating red packet's reward (event 20044): its title and the coins in it.
     */
    public static class FloatRedPacketData {
        public String title;
        public int coin;
    }
}
