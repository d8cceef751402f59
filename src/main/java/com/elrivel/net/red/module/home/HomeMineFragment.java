package com.elrivel.net.red.module.home;

import com.dornemex.best.helper.PlainPageFragment;

/**
 * The "mine" tab, always the last.
 */
public class HomeMineFragment extends PlainPageFragment {
    @Override
    public String getTitle() {
        return "我的";
    }
}
