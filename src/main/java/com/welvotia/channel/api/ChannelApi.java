/*
 * Connects the host framework's channel calls to UCGameSdk. init builds the game parameters from
 * the config file and starts the SDK, and the SDK's answers come back as events on eventReceiver.
 * That receiver is registered in applicationOnCreate and removed in onDestroy. The receiver sets
 * the inited and initFailed flags that login polls, and on login success it passes the sid to
 * implCallback, whose handler stores the returned openid as accountId. getOrderId keeps the sign
 * from the order response, and pay sends that sign and accountId, so login and getOrderId must
 * finish before pay. Most calls store their Activity in mActivity, which the receiver later uses
 * to finish the game or to log out.
 */
package com.welvotia.channel.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.SDKManager;
import com.welvotia.common.service.distribute.IApplication;
import com.welvotia.common.service.distribute.IChannel;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.common.service.distribute.ISecret;
import com.welvotia.utils.ConfigJsonCatchUtil;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.futils.LoggerUtil;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.welvotia.utils.httpdns.ResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * One object serves the channel, application-lifecycle and privacy hooks, so the SDK events it
 * registers for can update the same state that its channel methods read.
 */
public class ChannelApi implements IChannel, IApplication, ISecret {
    @Override
    public void initBeforeSDK(Activity mActivity, Callback1 callBack) {
        // Nothing has to be done before the SDK starts here, so success is reported at once.
        callBack.onCallBack(true);
    }

    /**
     * This is the framework listener from init; the receiver calls onInitSuccess and onLogout on
     * it.
     */
    private JHSDK.onSDKListener mBack;
    /**
     * This becomes true only after the init-success event and a further 500 ms delay; login waits
     * on it.
     */
    private boolean inited = false;
    /**
     * This is set by the init-failure event and reset at each init, so a repeated init lets login
     * wait again.
     */
    private boolean initFailed = false;
    /**
     * This bridge to the host's server handles login verification and order creation.
     */
    protected IPlatformCallback implCallback;
    /**
     * Holds the openid from the login verification response and stays null until that handler
     * runs; getOrderId and pay both send it.
     */
    private String accountId;
    /**
     * Holds the sign from the most recent getOrderId response; pay uses whatever value was stored
     * last.
     */
    private String sign;

    @Override
    public void init(final Activity activity, JHInitParams initParam, JHSDK.onSDKListener callBack, IPlatformCallback implCallback) {
        this.mActivity = activity;
        this.mBack = callBack;
        this.implCallback = implCallback;
        initFailed = false;
        LoggerUtil.d("渠道初始化");

        ParamInfo paramInfo = new ParamInfo();  // 参数对象
        // The game id is read from the config key JIUYOU_GAME_ID and parsed to an int, which is
        // kept in appId.
        appId = Integer.parseInt(ConfigJsonCatchUtil.readConfigFromFile(activity, "JIUYOU_GAME_ID", ""));
        paramInfo.setGameId(appId);  // 游戏ID
        paramInfo.setOrientation(UCOrientation.PORTRAIT);  // 屏幕方向
        SDKParams initParams = new SDKParams();
        initParams.put("gameParams", paramInfo);
        initParams.put("game_had_request_permission", true);

        try {
            // The outcome of init is not returned here; it arrives later as the success or failure
            // event on eventReceiver.
            UCGameSdk.defaultSdk().initSdk(activity, initParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }


    private int appId;
    private Activity mActivity;

    @Override
    public void login(final Activity activity) {
        this.mActivity = activity;
        LoggerUtil.d("渠道登陆");
        // There are three cases: once init is done the SDK login opens, after an init failure the
        // attempt is only logged, and otherwise the call retries.
        if (inited) {
            try {
                UCGameSdk.defaultSdk().login(mActivity, null);
            } catch (AliNotInitException e) {
            } catch (AliLackActivityException e) {
            }
        } else if (initFailed) {
            LoggerUtil.d("初始化失败，无法登陆");
        } else {
            // 初始化尚未完成，稍后重试
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    login(activity);
                }
            }, 500);
        }
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void pay(Activity activity, JHOrder chargeInfo) {
        this.mActivity = activity;
        LoggerUtil.d("渠道支付");
        SDKParams params = new SDKParams();

        try {
            // If ext is not valid JSON, callbackInfo is left out and the payment is still sent.
            JSONObject ext = new JSONObject(chargeInfo.getExt());
            String callbackInfo = ext.optString("callbackInfo");
            params.put("callbackInfo", callbackInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The sign that getOrderId stored from the server's answer.
        params.put("sign", sign);

        // The amount in fen goes out in yuan with two decimals, e.g. "6.50" for 650.
        params.put("amount", BigDecimal.valueOf(chargeInfo.getAmount(), 2).toPlainString());
        params.put("cpOrderId", chargeInfo.getOrderId());
        params.put("accountId", accountId);
        // signType names the algorithm that the server used to produce sign.
        params.put("signType", "MD5");
        try {
            UCGameSdk.defaultSdk().pay(activity, params);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.d("charge failed - Exception: " + e.toString() + "\n");
        }
    }

    @Override
    public void getOrderId(JHOrder chargeInfo, Activity activity, final HttpsRequest.ResultInfoCallBack resultInfoCallBack) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        implCallback.getOrderId(userInfo, chargeInfo, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo resultInfo) {
                String data = resultInfo.data;

                try {
                    JSONObject respJson = new JSONObject(data);
                    // ext is read as a string and parsed again; optString also turns a nested
                    // object into its JSON text, so both forms parse.
                    JSONObject ext = new JSONObject(respJson.optString("ext"));
                    sign = ext.optString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The caller gets the result whether or not a sign was found.
                resultInfoCallBack.onFinish(resultInfo);
            }
        });
    }

    @Override
    public boolean hasExitView() {
        // Returns true because the exit flow runs through showExitView.
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.mActivity = activity;
        try {
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
        return true;
    }

    @Override
    public void submitGameData(final Activity activity, JHRoleData roleData) {
        this.mActivity = activity;
        SDKParams sdkParams = new SDKParams();
        // The server id and name are sent to the SDK under the keys zoneId and zoneName.
        sdkParams.put("roleId", roleData.getRoleId());
        sdkParams.put("roleName", roleData.getRoleName());
        sdkParams.put("roleLevel", roleData.getRoleLevel());
        sdkParams.put("roleCTime", roleData.getRoleCTime());
        sdkParams.put("zoneId", roleData.getServceId());
        sdkParams.put("zoneName", roleData.getServceName());
        try {
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
        } catch (IllegalArgumentException e) {
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    @Override
    public void logout(final Activity activity) {
        this.mActivity = activity;
        try {
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared User singleton, not from accountId.
        return User.getInstance().userId;
    }

    @Override
    public void onDestroy(Activity context) {
        // This undoes the registration made in applicationOnCreate.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
    }

    @Override
    public void applicationOnCreate(Application application) {
        // Registering at application start lets the receiver catch the events that follow initSdk.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
    }

    @Override
    public String getPlatformName() {
        return "9game";
    }

    @Override
    public String getPlatformVersion() {
        return "9.6.1.1";
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    /**
     * 回调接收类，所有回调事件都通过该类返回。
     * <p>
     * 通过注解的方式指定事件的类型
     */
    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {

        // 初始化成功
        @Subscribe(event = 1)
        private void onInitSucc() {
            LoggerUtil.d("初始化成功");
            // Both the success callback and the inited flag are delayed by 500 ms; any login call
            // made in that window keeps retrying.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBack.onInitSuccess();
                    // inited is set only after onInitSuccess returns, so a login started inside
                    // that callback goes through the retry path once.
                    inited = true;
                }
            }, 500);
        }

        // 初始化失败
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            // Setting initFailed stops the login retry loop.
            initFailed = true;
            LoggerUtil.d("初始化失败：" + msg);
        }

        // 登录成功回调
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            JSONObject userInfo = new JSONObject();
            try {
                // The sid is sent with app_version 3 to the host for verification; the Handler
                // below receives the host's answer.
                userInfo.put("sid", sid);
                userInfo.put("app_version", 3);
                implCallback.onLoginSuccess(sid, "", userInfo, null, new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        String data = msg.getData().getString("data");
                        try {
                            JSONObject dataJson = new JSONObject(data);
                            // getString throws when openid is missing, which leaves accountId
                            // unchanged.
                            accountId = dataJson.getString("openid");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 登录失败
        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {

        }

        // 创建订单成功
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo oInfo) {
            // Only logs the order details.
            if (oInfo != null) {
                StringBuilder msg = new StringBuilder();
                msg.append(String.format("'orderId':'%s'", oInfo.getOrderId()));
                msg.append(String.format("'orderAmount':'%s'", oInfo.getOrderAmount()));
                msg.append(String.format("'payWay':'%s'", oInfo.getPayWay()));
                msg.append(String.format("'payWayName':'%s'", oInfo.getPayWayName()));
                LoggerUtil.d(msg.toString());
            }
        }

        // 用户退出支付流程
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo oInfo) {
            if (oInfo != null) {
                StringBuilder msg = new StringBuilder();
                msg.append(String.format("'orderId':'%s'", oInfo.getOrderId()));
                msg.append(String.format("'orderAmount':'%s'", oInfo.getOrderAmount()));
                msg.append(String.format("'payWay':'%s'", oInfo.getPayWay()));
                msg.append(String.format("'payWayName':'%s'", oInfo.getPayWayName()));
                LoggerUtil.d(msg.toString());
            }
        }

        // 退出登录成功
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            // This event is the one place that tells the framework about a logout, including one
            // started by an account switch.
            mBack.onLogout();
            LoggerUtil.d("jiuyou-退出账号成功");
        }

        // 退出登录失败
        @Subscribe(event = 14)
        private void onLogoutFailed() {
            LoggerUtil.d("jiuyou-退出账号失败");
        }

        // SDK页面关闭
        @Subscribe(event = 15)
        private void onExitSucc() {
            LoggerUtil.d("jiuyou-SDK退出");
            // Finishes the last Activity that was handed to any of the calls above.
            mActivity.finish();
        }

        // 放弃退出
        @Subscribe(event = 16)
        private void onExitCanceled() {
            LoggerUtil.d("jiuyou-放弃退出，继续游戏");
        }

        // 切换用户，此时需要重新登录
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(final String sid) {
            LoggerUtil.d("jiuyou-切换账号");
            // Handles the switch request by logging out; the logout event that follows then
            // notifies mBack.
            logout(mActivity);
        }
    };

    private void requestLogin() {
        // Opens the SDK login on mActivity without the init checks that login makes; SDK
        // exceptions are dropped.
        try {
            UCGameSdk.defaultSdk().login(mActivity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    @Override
    public boolean isNeedChargeSign() {
        // Returns true, which matches pay's use of the server sign.
        return true;
    }

    @Override
    public void onUserAgreement(Activity activity, final Callback1 callback1) {
        // Shows the shared privacy agreement view and passes its flag unchanged to callback1.
        SDKManager.getInstance().showCommonSecretAgreeView(activity, new Callback1() {
            @Override
            public void onCallBack(Object flag) {
                callback1.onCallBack(flag);
            }
        });
    }

    @Override
    public void showPrivacy(Activity activity, Callback1 callback1) {
        // Shows the same privacy view as onUserAgreement, using the form that takes no callback.
        SDKManager.getInstance().showCommonSecretAgreeView(activity);
    }
}
