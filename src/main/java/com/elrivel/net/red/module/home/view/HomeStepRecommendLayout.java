package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

import net.it.work.common.utils.CommonStepUtils;

/**
 * The recommended course plan: the steps recorded for today's course.
 */
public class HomeStepRecommendLayout extends AppCompatTextView {
    public HomeStepRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the course data; it comes from the step records, not from the page's view model.
     */
    public void getCourseData(HomeViewModel viewModel) {
        notifyData();
    }

    public void notifyData() {
        setText("课程计划：今日已记录" + CommonStepUtils.getInstance().getMCourseStep() + "步");
    }
}
