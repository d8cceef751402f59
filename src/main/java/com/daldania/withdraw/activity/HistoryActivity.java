/*
 * Records a page-show tracking event with the caller's source. It then asks WdRequest once, in
 * onCreate, for the withdrawal list and shows each entry as one text line in a plain ListView. If
 * ResponseHelper.isQualifedData rejects the response, or no answer comes, the response message is
 * shown as a toast and the list stays unset.
 */
package com.daldania.withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.withdraw.R;
import com.daldania.withdraw.model.WdHistory;
import com.daldania.withdraw.network.WdRequest;
import com.max.get.network.ResponseHelper;

import net.it.work.common.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawals as the server lists them, newest first.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * fromSource travels as the "from_source" extra and is used only for the tracking event.
     */
    public static void start(Context context, String fromSource) {
        context.startActivity(new Intent(context, HistoryActivity.class).putExtra("from_source", fromSource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wd_history);
        TrackingCategory.onWalletEvent("HistoryPageShow", getIntent().getStringExtra("from_source"));
        // The list loads once per activity creation; there is no refresh on return to the page.
        WdRequest.getInstance().getWdHistory(this, new OnServerResponseListener<List<WdHistory>>() {
            @Override
            public void success(int requestId, BaseResponse<List<WdHistory>> response) {
                if (!ResponseHelper.isQualifedData(response)) {
                    LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                    return;
                }
                List<String> lines = new ArrayList<>();
                for (WdHistory item : response.getData()) {
                    // Type 1 is labelled a coin withdrawal and every other value a balance
                    // withdrawal. The amount goes through CommonUtils.formatDoubleDown, and time
                    // and status are shown as the server sent them.
                    lines.add(item.time + "  " + (item.type == 1 ? "金币提现 " : "余额提现 ")
                            + CommonUtils.formatDoubleDown(item.money) + "元  " + item.status);
                }
                ((ListView) findViewById(R.id.lv_history)).setAdapter(
                        new ArrayAdapter<>(HistoryActivity.this, android.R.layout.simple_list_item_1, lines));
                // The empty-state text shows only for a qualified response with no entries; after
                // an error neither view is updated.
                findViewById(R.id.tv_history_empty).setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(int requestId, BaseResponse<List<WdHistory>> response) {
                // The toast shows the response message, whatever produced the failure.
                LoadingUtils.INSTANCE.showViewToast(response.getMessage());
            }
        });
    }
}
