package com.daldania.fastcleaner.common.model;

/**
 * The remote start config (Gson bean). Switches are 1 on / 0 off; key_is_nature is 1 (nature mode)
 * until the server says 0.
 */
public class StartInfo {
    public int outside_open;
    public int wall_paper_open;
    public int viscera;
    public int main_tab_baidu;
    public int key_is_nature = 1;
    /**
     * Comma list of the ticks the recall waits after a rewarded video, one per retry.
     */
    public String recall_bs_time;
    public int recall_label_open;
    public int recall_open;
    public boolean isStartPlayVideoShow;
    public boolean isStartIdiomHtmlModule;
    public boolean isCsjVideo;
    public int oppo_red_packet_close;
}
