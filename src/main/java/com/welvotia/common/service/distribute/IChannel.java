/*
 * The contract a channel implements for the aggregation SDK: start-up, login, ordering, payment,
 * role reports, logout, exit and fixed facts. The tests call initBeforeSDK first and init from its
 * callback. They call getOrderId before pay, so that pay can send the sign the server returned.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.httpdns.HttpsRequest;

public interface IChannel {
    void initBeforeSDK(Activity activity, Callback1 callBack);

    void init(Activity activity, JHInitParams initParam, JHSDK.onSDKListener callBack, IPlatformCallback implCallback);

    void login(Activity activity);

    void setDebug(boolean isDebug);

    void pay(Activity activity, JHOrder chargeInfo);

    void getOrderId(JHOrder chargeInfo, Activity activity, HttpsRequest.ResultInfoCallBack resultInfoCallBack);

    boolean hasExitView();

    /**
     * The tests expect true at once; the activity finishes only after the main looper runs the
     * exit event.
     */
    boolean showExitView(Activity activity);

    void submitGameData(Activity activity, JHRoleData roleData);

    void logout(Activity activity);

    String getUserId();

    void onDestroy(Activity context);

    String getPlatformName();

    String getPlatformVersion();

    boolean isNeedChargeSign();
}
