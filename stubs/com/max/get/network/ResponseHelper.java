/*
 * Stand-in for the ad SDK's ResponseHelper (the SDK is not available): tells whether a server
 * answer is a success (code 0) and whether it also carries data.
 */
package com.max.get.network;

import com.daldania.network.model.BaseResponse;

public class ResponseHelper {
    public static boolean isQualifed(BaseResponse<?> response) {
        return response != null && response.getCode() == 0;
    }

    public static boolean isQualifedData(BaseResponse<?> response) {
        return isQualifed(response) && response.getData() != null;
    }
}
