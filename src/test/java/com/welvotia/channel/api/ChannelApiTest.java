/*
 * Checks ChannelApi against UCGameSdk one behaviour per test, starting each from a fresh activity,
 * Host and ChannelApi built in setUp. Results are read from Host's events, from the lines
 * UCGameSdk and LoggerUtil log under their tags, and from the dialogs Robolectric records.
 * UCGameSdk and User are static singletons, so tearDown destroys the ChannelApi to keep it from
 * receiving events that later tests post.
 */
package com.welvotia.channel.api;

import static com.welvotia.channel.api.ChannelApiExample.ORDER;
import static com.welvotia.channel.api.ChannelApiExample.ROLE;
import static com.welvotia.channel.api.ChannelApiExample.idle;
import static com.welvotia.channel.api.ChannelApiExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.welvotia.aldgames.R;
import com.welvotia.channel.api.ChannelApiExample.Host;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.utils.httpdns.ResultInfo;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelApiTest {
    private Activity activity;
    private Host host;
    private ChannelApi api;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new Host();
        api = start(activity, host);
    }

    @After
    public void tearDown() {
        api.onDestroy(activity);
    }

    /**
     * Collects the messages logged under tag, oldest first, so get(0) is the first call's line.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void login() {
        api.login(activity);
        idle();
    }

    /**
     * Clicks on the most recently shown dialog and returns that dialog, so the caller can check
     * whether it closed.
     */
    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    @Test
    public void initReportsSuccessToTheGame() {
        assertEquals(Arrays.asList("init"), host.events);
    }

    @Test
    public void loginRetriesUntilInitIsReadyAndStopsWhenInitFailed() {
        // Rebuilds the channel without initBeforeSDK or idle, so login is called before the main
        // looper has run anything init queued.
        api.onDestroy(activity);
        api = new ChannelApi();
        host = new Host();
        api.applicationOnCreate(activity.getApplication());
        api.init(activity, new JHInitParams(), host, host);
        login();
        // Two events, init then login, show that login waited for init rather than failing.
        assertEquals(2, host.events.size());
        assertTrue(host.events.get(1).startsWith("login {\"sid\""));

        api.onDestroy(activity);
        api = new ChannelApi();
        api.applicationOnCreate(activity.getApplication());
        // Plays an init failure to a new instance that had no init call; the test expects
        // applicationOnCreate alone to let the event arrive.
        UCGameSdk.defaultSdk().post(2, "no valid game id");
        idle();
        api.login(activity);
        // ZERO as the next scheduled time means nothing is queued: after a failed init, login
        // schedules no retry.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        assertTrue(logs("JHSDK").contains("初始化失败：no valid game id"));
    }

    @Test
    public void loginKeepsTheOpenidAsAccountId() throws Exception {
        login();
        // getOrderId passes the login result on as userInfo, which Host keeps.
        api.getOrderId(ORDER, activity, result -> { });
        assertEquals("openid-42", host.orderUserInfo.getString("accountId"));
        assertEquals(User.getInstance().userId, api.getUserId());
    }

    @Test
    public void loginAnswerWithoutOpenidLeavesNoAccountId() {
        // The login answer becomes {} without openid.
        host.openid = null;
        login();
        api.getOrderId(ORDER, activity, result -> { });
        assertFalse(host.orderUserInfo.has("accountId"));
    }

    @Test
    public void getOrderIdHandsOnTheAnswerWithOrWithoutExt() {
        final List<ResultInfo> answers = new ArrayList<>();
        api.getOrderId(ORDER, activity, answers::add);
        // The second answer has no ext key and must still reach the callback.
        host.orderExt = null;
        api.getOrderId(ORDER, activity, answers::add);
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).data.contains("server-sign"));
    }

    @Test
    public void paySendsTheStoredSignAndYuanAndLogsTheUserLeaving() {
        login();
        // Stores the sign from Host's ext for the pay below.
        api.getOrderId(ORDER, activity, result -> { });
        api.pay(activity, ORDER);
        idle();
        String sent = logs("UCGameSdk").get(0);
        // 650 fen goes out as 6.50, with the stored sign and the callbackInfo taken from the
        // order's ext JSON.
        assertTrue(sent, sent.contains("sign=server-sign") && sent.contains("amount=6.50") && sent.contains("callbackInfo=cb-1"));
        // OrderInfo here has no pay way, so both pay-way fields log as null.
        assertTrue(logs("JHSDK").contains("'orderId':'order-1''orderAmount':'6.50''payWay':'null''payWayName':'null'"));

        // An ext that is not JSON still pays, only without callbackInfo; 600 fen gives 6.00, and
        // no idle is needed to check the sent parameters.
        api.pay(activity, new JHOrder("order-2", 600, "not json"));
        sent = logs("UCGameSdk").get(1);
        assertTrue(sent, sent.contains("cpOrderId=order-2") && sent.contains("amount=6.00") && !sent.contains("callbackInfo"));
    }

    @Test
    public void submitGameDataHandsOnTheRoleAndSkipsAnEmptyField() {
        api.submitGameData(activity, ROLE);
        String sent = logs("UCGameSdk").get(0);
        assertTrue(sent, sent.contains("roleId=role-1") && sent.contains("zoneId=zone-1") && sent.contains("roleCTime=1765843200"));
        // UCGameSdk throws on an empty field before logging, so the call must not throw and must
        // add no second log line.
        api.submitGameData(activity, new JHRoleData("role-1", "", "10", "1765843200", "zone-1", "Zone 1"));
        assertEquals(1, logs("UCGameSdk").size());
    }

    @Test
    public void logoutAndAccountSwitchReportTheLogout() {
        login();
        api.logout(activity);
        idle();
        login();
        // Event 23 plays an account switch made on the SDK's own screens.
        UCGameSdk.defaultSdk().post(23, "new-sid");
        idle();
        // Expected order: init, login, logout, login, logout.
        assertEquals(5, host.events.size());
        assertEquals("logout", host.events.get(2));
        assertEquals("logout", host.events.get(4));
    }

    @Test
    public void logoutWhenNotLoggedInReportsNothing() {
        // With no one logged in UCGameSdk answers event 14, which should log a failure line and
        // report nothing to the game.
        api.logout(activity);
        idle();
        assertEquals(Arrays.asList("init"), host.events);
        assertTrue(logs("JHSDK").contains("jiuyou-退出账号失败"));
    }

    @Test
    public void exitFinishesTheActivityOnceTheSdkCloses() {
        // True comes back at once, but finishing waits for UCGameSdk's exit event on the main
        // looper.
        assertTrue(api.showExitView(activity));
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userAgreementAnswersAgreeOrDeclineAndPrivacyOnlyCloses() {
        final List<Object> answers = new ArrayList<>();
        api.onUserAgreement(activity, answers::add);
        // Clicking agree must close the dialog.
        assertFalse(click(R.id.qxyx_dialog_action).isShowing());
        api.onUserAgreement(activity, answers::add);
        click(R.id.qxyx_dialog_cancel);
        // Agree answered true and cancel false, in click order.
        assertEquals(Arrays.asList(true, false), answers);

        api.showPrivacy(activity, answers::add);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The privacy dialog is the latest one, and its button closes it.
        assertSame(privacy, click(R.id.qxyx_dialog_action));
        assertFalse(privacy.isShowing());
        // Still two answers, because privacy never calls the callback.
        assertEquals(2, answers.size());
    }

    @Test
    public void destroyStopsTheSdkEvents() {
        // onDestroy runs here and again in tearDown, so a second call must not fail.
        api.onDestroy(activity);
        login();
        // After destroy no login event reaches the host.
        assertEquals(Arrays.asList("init"), host.events);
    }

    @Test
    public void channelFacts() {
        assertEquals("9game", api.getPlatformName());
        assertEquals("9.6.1.1", api.getPlatformVersion());
        assertTrue(api.hasExitView());
        assertTrue(api.isNeedChargeSign());
    }
}
