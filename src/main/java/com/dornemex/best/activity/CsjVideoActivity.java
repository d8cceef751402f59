/*
 * Opens a page that holds the draw widget built by DPHolder. onCreate builds the widget with
 * content type 1 and channel type 2 and adds its fragment to the activity's content view.
 * onDestroy destroys the widget after the activity's own teardown, and it relies on onCreate
 * having set the field.
 */
package com.dornemex.best.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.dornemex.best.manager.DPHolder;

/**
 * The feed video on a page of its own (route /csj/ac): the draw widget's fragment fills it.
 */
@Route(path = "/csj/ac")
public class CsjVideoActivity extends AppCompatActivity {
    private IDPWidget widget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widget = DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain().drawContentType(1).drawChannelType(2));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        widget.destroy();
    }
}
