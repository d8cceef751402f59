package com.dornemex.best.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.elrivel.net.red.module.home.HomeStepFragment;

import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.R;

public class MainHelper {
    /**
     * A new list of the home page's base tabs: the step page, then the answer game and red packet
     * group pages (the latter unless its switch closes it), or in nature mode the guide book, water and meditation pages.
     */
    public static List<Fragment> getFragments() {
        Context app = BaseCommonUtil.getApp();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeStepFragment());
        if (CommonConfig.isNature()) {
            fragments.add(PlainPageFragment.newInstance(app.getString(R.string.str_step_tab_guide_book)));
            fragments.add(PlainPageFragment.newInstance(app.getString(R.string.str_step_tab_water)));
            fragments.add(PlainPageFragment.newInstance(app.getString(R.string.str_step_tab_meditation)));
        } else {
            fragments.add(PlainPageFragment.newInstance(app.getString(R.string.str_step_tab_answer)));
            if (!CommonConfig.isOppoRedPacketClose()) {
                fragments.add(PlainPageFragment.newInstance(app.getString(R.string.str_step_tab_red_group)));
            }
        }
        return fragments;
    }
}
