/*
 * Shows today's step rank. The head gives the user's own place from HomeStepInfo.rank, and the
 * list below is rebuilt from rank items. After setHomeViewModel, a tap on the whole view fetches
 * the rank through HomeViewModel.getHomeRankInfo and redraws the list.
 */
package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivel.net.red.module.home.bean.RankItem;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

import net.it.work.common.bean.HomeStepInfo;

import java.util.List;

import kotlin.Unit;

/**
 * Today's step rank: the user's own place, then one line per ranked user. A tap on it loads the
 * rank again.
 */
public class HomeStepTodayRankView extends LinearLayout {
    private final TextView tvHead;
    private final LinearLayout llItems;

    public HomeStepTodayRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.daldania.fastcleaner.R.layout.home_step_today_rank_view, this);
        tvHead = findViewById(com.daldania.fastcleaner.R.id.tv_rank_head);
        llItems = findViewById(com.daldania.fastcleaner.R.id.ll_rank_items);
    }

    public void setData(List<? extends RankItem> items) {
        // Old lines are cleared first, so a reload replaces the list; an empty list leaves it
        // blank. Numbering starts at 1: index 0 with 8000 steps reads "1. name  8000步".
        llItems.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView line = new TextView(getContext());
            line.setText((i + 1) + ". " + items.get(i).nick_name + "  " + items.get(i).step + "步");
            llItems.addView(line);
        }
    }

    public void setHeadData(HomeStepInfo info) {
        // A rank of 0 or below counts as not ranked. Rank 3 reads "我的排名：第3名".
        tvHead.setText(info.rank > 0 ? "我的排名：第" + info.rank + "名" : "我今天还未上榜");
    }

    public void setHomeViewModel(HomeViewModel viewModel) {
        setOnClickListener(v -> viewModel.getHomeRankInfo(getContext(), items -> {
            // A failed load gives null, and then the lines already shown stay. Unit.INSTANCE is
            // returned because the callback is a Kotlin function type returning Unit.
            if (items != null) {
                setData(items);
            }
            return Unit.INSTANCE;
        }));
    }
}
