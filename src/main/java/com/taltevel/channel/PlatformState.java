/*
 * Connects the game's account, role, billing and page calls to ChannelSdk and reports each result
 * through the listener the caller passes in. One shared instance holds two pieces of state: the
 * init listener, which logout and account switching also report to, and the account last signed
 * in, which wake-ups are compared against. init must run first, because it loads the app ids
 * through GlobalUtils, starts the platform with them and stores the init listener. Login and
 * wake-up both go through signIn, which turns a platform account into an AuthInfo tagged with its
 * user type.
 */
package com.taltevel.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.taltevel.helper.GlobalUtils;
import com.taltevel.helper.Listener;
import com.taltevel.helper.callback.AuthInfo;
import com.taltevel.helper.callback.InitInfo;
import com.taltevel.helper.callback.PayInfo;
import com.taltevel.helper.model.LoginParams;
import com.taltevel.helper.model.PayParams;
import com.taltevel.helper.utils.Logger;
import com.taltevel.helper.utils.User;

import channelsdk.ChannelSdk;

/**
 * The channel's side of every SDK call: talks to the platform's sign-in and billing SDK and keeps
 * the init listener and the signed-in account.
 */
public class PlatformState {

    private static final PlatformState INSTANCE = new PlatformState();

    /**
     * Set by init and called by logout and onNewIntent, so both of those need init to have run
     * first.
     */
    private Listener.InitListener initListener;
    /**
     * Null before any login and after logout; any non-null account makes onNewIntent ignore
     * wake-ups by that same user id.
     */
    private AuthInfo account;

    private PlatformState() {
    }

    public static PlatformState getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Listener.InitListener listener) {
        GlobalUtils.init(activity);
        initListener = listener;
        // start receives the ids that GlobalUtils.init has just read, so these two calls must stay
        // in this order. ChannelSdk refuses only when both ids are empty, so one id is enough for
        // success.
        if (ChannelSdk.start(GlobalUtils.QQ_APP_ID, GlobalUtils.WX_APP_ID)) {
            listener.onInitSuccess(new InitInfo());
        } else {
            listener.onInitFailed("QQ_APP_ID and WX_APP_ID are both empty");
        }
    }

    public void login(Activity activity, LoginParams loginParams, Listener.LoginListener listener) {
        // Every login type other than WX maps to the QQ user type.
        String userType = loginParams.getLoginType() == LoginParams.LoginType.WX ? AuthInfo.UserType.TYPE_WX : AuthInfo.UserType.TYPE_QQ;
        AuthInfo info = signIn(userType);
        // A null result leaves the stored account as it was. For example, after init with an empty
        // QQ id, a QQ login fails here while a WX login still succeeds.
        if (info == null) {
            listener.onloginFailed("no app id for " + userType);
            return;
        }
        account = info;
        listener.onLoginSuccess(info);
    }

    /**
     * Returns null when ChannelSdk signs in no account for this type. Otherwise it builds the
     * AuthInfo from the platform id and token and tags it with userType, so callers can tell the
     * platforms apart.
     */
    private AuthInfo signIn(String userType) {
        ChannelSdk.Account platformAccount = ChannelSdk.signIn(userType);
        if (platformAccount == null) {
            return null;
        }
        AuthInfo info = new AuthInfo(platformAccount.id, platformAccount.token);
        info.setUserType(userType);
        return info;
    }

    public void enterGame() {
        // The role comes from the static User fields, so these must be filled before this call.
        ChannelSdk.reportRole(User.serverId, User.serverName, User.roleId, User.roleName, User.roleLevel);
    }

    public void logout(Activity activity, Listener.LogoutListener listener) {
        ChannelSdk.signOut();
        account = null;
        listener.onLogoutSuccess();
        // Both the caller's listener and the init listener hear of the logout. If they are the
        // same object, it is called twice.
        initListener.onLogoutSuccess();
    }

    public void enterBBS(Activity activity, String type) {
        ChannelSdk.openPage(activity, ChannelSdk.PAGE_FORUM);
    }

    public void enterVplayer(Activity activity, String type) {
        ChannelSdk.openPage(activity, ChannelSdk.PAGE_VPLAYER);
    }

    public void pay(Activity activity, PayParams payParams, Listener.PayListener listener) {
        // A false answer from the platform becomes onPayFailed naming the order id. On success,
        // the PayInfo repeats the order's own fields, with null as its last argument.
        if (ChannelSdk.pay(payParams.getOrderId(), payParams.getAmount(), payParams.getProductId(), payParams.getProductName())) {
            listener.onPaySuccess(new PayInfo(payParams.getAmount(), payParams.getAttach(), payParams.getProductId(),
                    payParams.getProductName(), payParams.getOrderId(), null));
        } else {
            listener.onPayFailed("order " + payParams.getOrderId() + " not paid");
        }
    }

    /**
     * The dialog's two buttons call onExitSuccess or onExitCancel. This method ends nothing
     * itself.
     */
    public void exit(Activity activity, final Listener.ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitSuccess();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitCancel();
                    }
                })
                .show();
    }

    public void onCreate(Activity activity) {
        ChannelSdk.onCreate(activity);
    }

    /**
     * A wake-up by another account than the signed-in one switches to it.
     */
    public void onNewIntent(Intent intent) {
        // ChannelSdk returns the platform named in the intent's extra, or null when there is none,
        // and null makes this a no-op.
        String userType = ChannelSdk.onNewIntent(intent);
        if (userType == null) {
            return;
        }
        AuthInfo info = signIn(userType);
        if (info == null) {
            initListener.onSwitchAccountFailed("no app id for " + userType);
        } else if (account == null || !info.getChannelUserId().equals(account.getChannelUserId())) {
            account = info;
            Logger.i("switch account: " + info);
            initListener.onSwitchAccountSuccess(info);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ChannelSdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        ChannelSdk.onDestroy(activity);
    }
}
