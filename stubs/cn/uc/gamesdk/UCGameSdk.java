// Stand-in for the channel's game SDK, a sign-in and billing service that no registry serves.
// It keeps its receivers, checks each call's arguments and answers with events; pay answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final String[] ROLE_KEYS = {"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"};
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();
    private boolean inited;
    private boolean loggedIn;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Starts the SDK afresh, with no one logged in: event 1 for a game id above 0, else event 2. */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object gameParams = params.get("gameParams");
        inited = gameParams instanceof ParamInfo && ((ParamInfo) gameParams).getGameId() > 0;
        loggedIn = false;
        if (inited) {
            post(1, null);
        } else {
            post(2, "no valid game id in gameParams");
        }
    }

    public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        loggedIn = true;
        post(4, UUID.randomUUID().toString());
    }

    public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        Log.d(TAG, "pay " + params);
        post(8, new OrderInfo(params.get("cpOrderId"), params.get("amount")));
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        for (String key : ROLE_KEYS) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty()) {
                throw new IllegalArgumentException(key + " is missing");
            }
        }
        Log.d(TAG, "submitRoleData " + params);
    }

    public void logout(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        post(loggedIn ? 13 : 14, null);
        loggedIn = false;
    }

    public void exit(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        post(15, null);
    }

    private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
        if (!inited) {
            throw new AliNotInitException();
        }
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    /**
     * Posts event N on the main looper to each registered receiver's @Subscribe(event = N) methods.
     * Public so that a run can play what the SDK's own screens send, such as an account switch (23).
     */
    public void post(final int event, final Object arg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : receivers) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != event) {
                        continue;
                    }
                    method.setAccessible(true);
                    try {
                        method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[]{arg});
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
