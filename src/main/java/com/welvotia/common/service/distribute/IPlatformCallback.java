package com.welvotia.common.service.distribute;

import android.os.Handler;

import com.welvotia.common.model.JHOrder;
import com.welvotia.utils.httpdns.HttpsRequest;

import org.json.JSONObject;

/** The aggregation SDK's server side, handed in with init. */
public interface IPlatformCallback {
    /** Checks the channel's login; the answer reaches handler as a message whose "data" is JSON with "openid". */
    void onLoginSuccess(String token, String uid, JSONObject userInfo, JSONObject ext, Handler handler);

    /** Asks the server for an order id; the answer's data is JSON whose "ext" string holds the sign. */
    void getOrderId(JSONObject userInfo, JHOrder order, HttpsRequest.ResultInfoCallBack callBack);
}
