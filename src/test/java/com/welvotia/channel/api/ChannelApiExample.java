/*
 * Drives one ChannelApi through a whole session against UCGameSdk and prints what each step
 * produced. Host plays both the game and the server. It answers login through the given handler
 * and order requests through the callback, straight away. UCGameSdk delivers its events on the
 * main looper, so every step that waits on it is followed by idle(). ChannelApiTest reuses the
 * fixtures, idle and start.
 */
package com.welvotia.channel.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvotia.aldgames.R;
import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.welvotia.utils.httpdns.ResultInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the aggregation SDK that loads ChannelApi, under Robolectric:
 * {@code mvn -q test -Dtest=ChannelApiExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelApiExample {
    /** The game's listener and the aggregation SDK's server side; events records what reached them. */
    static class Host implements JHSDK.onSDKListener, IPlatformCallback {
        final List<String> events = new ArrayList<>();
        /**
         * The openid the login answer carries; null turns the answer into an empty JSON object.
         */
        String openid = "openid-42";
        /**
         * The ext string getOrderId answers with, holding the sign; null drops ext from the
         * answer.
         */
        String orderExt = "{\"sign\":\"server-sign\"}";
        /**
         * The userInfo of the last getOrderId call, kept so tests can read accountId from it.
         */
        JSONObject orderUserInfo;

        @Override
        public void onInitSuccess() {
            events.add("init");
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }

        @Override
        public void onLoginSuccess(String token, String uid, JSONObject userInfo, JSONObject ext, Handler handler) {
            events.add("login " + userInfo);
            // Needs a token of at least eight characters, else substring throws; the tests compare
            // getUserId with this value.
            User.getInstance().userId = "user-" + token.substring(0, 8);
            Message message = handler.obtainMessage();
            message.getData().putString("data", openid == null ? "{}" : "{\"openid\":\"" + openid + "\"}");
            // The answer is queued on the handler rather than handed back inline.
            handler.sendMessage(message);
        }

        @Override
        public void getOrderId(JSONObject userInfo, JHOrder order, HttpsRequest.ResultInfoCallBack callBack) {
            orderUserInfo = userInfo;
            ResultInfo result = new ResultInfo();
            // With the defaults this gives
            // {"orderId":"order-1","ext":"{\"sign\":\"server-sign\"}"}: quote makes ext a JSON
            // string that itself holds JSON, as the interface expects.
            result.data = "{\"orderId\":\"" + order.getOrderId() + "\"" + (orderExt == null ? "" : ",\"ext\":" + JSONObject.quote(orderExt)) + "}";
            // Answers synchronously, before getOrderId returns.
            callBack.onFinish(result);
        }
    }

    /**
     * 650 fen is expected to reach UCGameSdk as 6.50; ext carries the callbackInfo the tests look
     * for.
     */
    static final JHOrder ORDER = new JHOrder("order-1", 650, "{\"callbackInfo\":\"cb-1\"}");
    static final JHRoleData ROLE = new JHRoleData("role-1", "Hero", "10", "1765843200", "zone-1", "Zone 1");

    /** Runs the main looper's tasks due within a second, enough for ChannelApi's 500 ms delays. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the channel as the aggregation SDK does: application, initBeforeSDK, init. */
    static ChannelApi start(Activity activity, Host host) {
        final ChannelApi api = new ChannelApi();
        api.applicationOnCreate(activity.getApplication());
        // init runs only once initBeforeSDK calls back; the value the callback gets is ignored.
        api.initBeforeSDK(activity, ready -> api.init(activity, new JHInitParams(), host, host));
        idle();
        return api;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host();
        ChannelApi api = start(activity, host);
        System.out.println("init: " + host.events);
        api.login(activity);
        idle();
        System.out.println("login: " + host.events + ", userId " + api.getUserId());
        // Fetching the order id first stores the server's sign for the pay that follows.
        api.getOrderId(ORDER, activity, result -> System.out.println("getOrderId: " + result.data));
        api.pay(activity, ORDER);
        idle();
        api.submitGameData(activity, ROLE);
        api.onUserAgreement(activity, agreed -> System.out.println("onUserAgreement: " + agreed));
        // Clicks agree on the agreement dialog, which answers the callback with true.
        ShadowDialog.getLatestDialog().findViewById(R.id.qxyx_dialog_action).performClick();
        api.logout(activity);
        idle();
        System.out.println("logout: " + host.events);
        // Prints true at once; the activity finishes only when the next idle runs UCGameSdk's exit
        // event.
        System.out.println("showExitView: " + api.showExitView(activity));
        idle();
        System.out.println("activity finishing: " + activity.isFinishing());
        api.onDestroy(activity);
    }
}
