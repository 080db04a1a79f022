/*
 * Drives PluginInterface against a plain Activity and checks what reaches the game. One recorder
 * implements every listener and logs each callback as a line, so a test compares the whole
 * sequence at once. ChannelSdk's static fields expose the last role report and page, and its paid
 * flag sets the billing answer. Meta-data can be blanked before a repeated init, which makes
 * GlobalUtils read empty app ids.
 */
package com.taltevel.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.taltevel.helper.callback.AuthInfo;
import com.taltevel.helper.callback.InitInfo;
import com.taltevel.helper.callback.PayInfo;
import com.taltevel.helper.model.CreateRoleParams;
import com.taltevel.helper.model.EnterGameParams;
import com.taltevel.helper.model.InitParams;
import com.taltevel.helper.model.LoginParams;
import com.taltevel.helper.model.PayParams;
import com.taltevel.helper.model.RoleUpdateParams;
import com.taltevel.helper.utils.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import channelsdk.ChannelSdk;

@RunWith(RobolectricTestRunner.class)
public class PluginInterfaceTest {

    /**
     * PluginInterface is a shared singleton, so state such as the signed-in account carries over
     * between calls within a test.
     */
    private final PluginInterface plugin = PluginInterface.getInstance();
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final Calls listener = new Calls();
    private Activity game;

    /** Records every listener call as one line. */
    private class Calls implements Listener.InitListener, Listener.LoginListener, Listener.LogoutListener,
            Listener.PayListener, Listener.ExitListener {
        public void onInitSuccess(InitInfo info) { calls.add("initSuccess"); }
        public void onInitFailed(String message) { calls.add("initFailed"); }
        public void onSwitchAccountSuccess(AuthInfo info) { calls.add("switch " + info.getChannelUserId()); }
        public void onSwitchAccountFailed(String message) { calls.add("switchFailed"); }
        public void onLogoutSuccess() { calls.add("logout"); }
        public void onLoginSuccess(AuthInfo info) { calls.add("login " + info.getUserType() + " " + info.getChannelUserId()); }
        public void onloginFailed(String message) { calls.add("loginFailed"); }
        public void onLoginCancel() { calls.add("loginCancel"); }
        public void onPaySuccess(PayInfo info) { calls.add("paid " + info.getOrderId() + " " + info.getAmount() + " " + info.getProductId()); }
        public void onPayFailed(String message) { calls.add("payFailed"); }
        public void onPayCancel() { calls.add("payCancel"); }
        public void onExitSuccess() { calls.add("exit"); }
        public void onExitCancel() { calls.add("exitCancel"); }
    }

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each init passes the recorder as the init listener, which later logout and switch callbacks
     * reach.
     */
    private void init() {
        plugin.TALTEVELInit(game, new InitParams(), listener);
    }

    private void clearMetaData(String... keys) throws Exception {
        PackageManager pm = game.getPackageManager();
        for (String key : keys) {
            // Writes "" into the installed package's meta-data, so the next init reads that app id
            // as empty.
            shadowOf(pm).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData.putString(key, "");
        }
    }

    @Test
    public void initStartsThePlatformAndFailsWithoutAppIds() throws Exception {
        init();
        clearMetaData("QQ_APP_ID", "WX_APP_ID");
        init();
        // With both ids blank, ChannelSdk.start refuses, so the second init reports failure.
        assertEquals(List.of("initSuccess", "initFailed"), calls);
    }

    @Test
    public void loginSignsInPerTypeAndFailsWithoutAppId() throws Exception {
        init();
        plugin.TALTEVELLogin(game, new LoginParams(LoginParams.LoginType.WX), listener);
        // The overload with an extra boolean still signs in; the expected line is "login qq
        // qq_1101234567".
        plugin.TALTEVELLogin(game, true, new LoginParams(LoginParams.LoginType.QQ), listener);
        clearMetaData("QQ_APP_ID");
        init();
        // Only the QQ id is blank, so init still succeeds on the WX id while the QQ login fails.
        plugin.TALTEVELLogin(game, new LoginParams(LoginParams.LoginType.QQ), listener);
        assertEquals(List.of("initSuccess", "login weixin weixin_wx1234567890abcdef", "login qq qq_1101234567",
                "initSuccess", "loginFailed"), calls);
    }

    @Test
    public void roleCallsFillUserAndEnterGameReachesPlatform() {
        init();
        plugin.TALTEVELCreateRole(new CreateRoleParams("u1", "c1", "s1", "Server 1", "r1", "hero", "mage", 100L));
        EnterGameParams enter = new EnterGameParams("", "", "s2", "", "r1", "hero", 5, 2, 0);
        enter.setRoleCareer("warrior");
        plugin.TALTEVELEnterGame(enter);
        // The report is built from User: the server id "s2" comes from entering the game, and
        // "Server 1" is kept from role creation because the later name was empty.
        assertEquals("s2,Server 1,r1,hero,5", ChannelSdk.lastRoleReport);
        plugin.TALTEVELUpdateLevel(new RoleUpdateParams("", "", 6, 0, "guild", ""));
        assertEquals("u1", User.userId);
        assertEquals("mage", User.roleProfession);
        assertEquals("warrior", User.roleCareer);
        assertEquals(100L, User.createRoleTime);
        assertEquals("hero", User.roleName);
        assertEquals(6, User.roleLevel);
        // The VIP level 2 set on entry survives the update that passes 0.
        assertEquals(2, User.roleVip);
        assertEquals("guild", User.roleUnion);
    }

    @Test
    public void logoutReachesBothListeners() {
        init();
        plugin.TALTEVELLogout(game, "", listener);
        // The recorder is both the logout listener and the init listener, so the logout is logged
        // twice.
        assertEquals(List.of("initSuccess", "logout", "logout"), calls);
    }

    @Test
    public void payFailsUnpaidAndSucceedsPaid() {
        init();
        PayParams order = new PayParams("20000", "customInfo", "元宝", "item_2132123", "虚拟币", "200000");
        plugin.TALTEVELPay(game, order, listener);
        // paid is static and shared, so the finally block restores it even if the call throws.
        // Otherwise later tests would see paid orders.
        ChannelSdk.paid = true;
        try {
            plugin.TALTEVELPay(game, order, listener);
        } finally {
            ChannelSdk.paid = false;
        }
        // For the paid order, the expected line gives order id 200000, then amount 20000, then
        // product id item_2132123.
        assertEquals(List.of("initSuccess", "payFailed", "paid 200000 20000 item_2132123"), calls);
    }

    @Test
    public void exitAsksForConfirmation() {
        plugin.TALTEVELExit(game, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        plugin.TALTEVELExit(game, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Both clicks are queued on the main looper and idle() delivers them in order, which gives
        // "exit" and then "exitCancel".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit", "exitCancel"), calls);
    }

    @Test
    public void enterBBSOpensVplayerOnlyForVplayer() {
        plugin.TALTEVELEnterBBS(game, "vplayer");
        // Only the type "vplayer" opens the vplayer page, and any other type opens the forum.
        assertEquals(ChannelSdk.PAGE_VPLAYER, ChannelSdk.lastPage);
        plugin.TALTEVELEnterBBS(game, "forum");
        assertEquals(ChannelSdk.PAGE_FORUM, ChannelSdk.lastPage);
    }

    @Test
    public void wakeUpByAnotherAccountSwitches() {
        init();
        plugin.TALTEVELLogin(game, new LoginParams(LoginParams.LoginType.WX), listener);
        // An intent with no platform extra is ignored, and the "weixin" wake-up matches the
        // signed-in WX id, so neither adds a line.
        plugin.onNewIntent(new Intent());
        plugin.onNewIntent(new Intent().putExtra(ChannelSdk.EXTRA_PLATFORM, "weixin"));
        plugin.onNewIntent(new Intent().putExtra(ChannelSdk.EXTRA_PLATFORM, "qq"));
        // ChannelSdk has no app id for "facebook", so sign-in returns null and the switch fails.
        plugin.onNewIntent(new Intent().putExtra(ChannelSdk.EXTRA_PLATFORM, "facebook"));
        assertEquals(List.of("initSuccess", "login weixin weixin_wx1234567890abcdef", "switch qq_1101234567", "switchFailed"), calls);
    }
}
