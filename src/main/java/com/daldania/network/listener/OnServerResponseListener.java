package com.daldania.network.listener;

import com.daldania.network.model.BaseResponse;

/**
 * Answer of a request, on the main thread: success when the server answered (whatever its code),
 * error when no answer came.
 */
public interface OnServerResponseListener<T> {
    void success(int requestId, BaseResponse<T> response);

    void error(int requestId, BaseResponse<T> response);
}
