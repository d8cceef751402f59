package net.it.work.answer.viewmodel;

import androidx.lifecycle.ViewModel;

import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.max.get.network.ResponseHelper;

import java.util.Collections;
import java.util.List;

/**
 * The answer game's data that the home page shows.
 */
public class AnswerGameViewModel extends ViewModel {
    public interface OnDanMuListener {
        void onDanMu(List<String> danMu);
    }

    /**
     * Fetches the danmu, the server's latest lines about the gold users received; the listener
     * hears only of a list that came.
     */
    public void getDanMuList(OnDanMuListener listener) {
        NetClient.post("answer/danmu", Collections.emptyMap(), new TypeToken<List<String>>() {}.getType(), 0,
                new OnServerResponseListener<List<String>>() {
                    @Override
                    public void success(int requestId, BaseResponse<List<String>> response) {
                        if (ResponseHelper.isQualifedData(response)) {
                            listener.onDanMu(response.getData());
                        }
                    }

                    @Override
                    public void error(int requestId, BaseResponse<List<String>> response) {
                    }
                });
    }
}
