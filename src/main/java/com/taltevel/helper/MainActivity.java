/*
 * Test activity that drives the plugin through a whole session. It forwards its lifecycle events
 * to the PluginInterface singleton and initializes it in onCreate. Public methods taking a View,
 * which matches Android's XML onClick signature, then run login, enter-game, pay, logout and exit.
 * Login success stores the channel user id in userId, and enterGame later sends that value, so
 * login has to succeed first.
 */
package com.taltevel.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevel.helper.callback.AuthInfo;
import com.taltevel.helper.callback.InitInfo;
import com.taltevel.helper.callback.PayInfo;
import com.taltevel.helper.model.EnterGameParams;
import com.taltevel.helper.model.InitParams;
import com.taltevel.helper.model.LoginParams;
import com.taltevel.helper.model.PayParams;
import com.taltevel.helper.utils.Logger;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Fetched in the constructor, so it is set before any lifecycle callback uses it.
     */
    PluginInterface mPluginInterface;

    /**
     * Null until a login callback succeeds; enterGame passes whatever is stored at that moment.
     */
    private String userId;

    public MainActivity() {
        mPluginInterface= PluginInterface.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime. getIdentifier returns 0 when no "test"
        // layout exists, and inflate then throws Resources.NotFoundException.
        View inflate = LayoutInflater.from(this).inflate(getResources().getIdentifier("test","layout",getPackageName()),null);
        setContentView(inflate);
        Logger.i("OKSDK初始化");
        // Forwarded before TALTEVELInit, so the plugin has seen onCreate first.
        mPluginInterface.onCreate(this);
        // Uses default InitParams. Only the logout event is handled; the other callbacks are
        // empty.
        mPluginInterface.TALTEVELInit(this, new InitParams(), new Listener.InitListener() {
            @Override
            public void onInitSuccess(InitInfo info) {

            }

            @Override
            public void onInitFailed(String message) {

            }

            @Override
            public void onSwitchAccountSuccess(AuthInfo authInfo) {

            }

            @Override
            public void onSwitchAccountFailed(String message) {

            }

            @Override
            public void onLogoutSuccess() {
                Logger.i("登出成功");
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public void loginWeChat(View view) {
        Logger.i("微信登录");
        mPluginInterface.TALTEVELLogin(this, new LoginParams(LoginParams.LoginType.WX), new Listener.LoginListener() {
            @Override
            public void onloginFailed(String s) {
                Logger.i("登录失败");
            }

            @Override
            public void onLoginSuccess(AuthInfo authInfo) {
                // The channel user id is what enterGame later sends as both user id and channel
                // user id.
                userId= authInfo.getChannelUserId();
                Logger.i("登录成功");
            }

            @Override
            public void onLoginCancel() {
                Logger.i("登录取消");
            }
        });
    }

    public void loginQQ(View view) {
        Logger.i("QQ登录");
        mPluginInterface.TALTEVELLogin(this, new LoginParams(LoginParams.LoginType.QQ), new Listener.LoginListener() {
            @Override
            public void onloginFailed(String s) {
                Logger.i("登录失败");
            }

            @Override
            public void onLoginSuccess(AuthInfo authInfo) {
                userId= authInfo.getChannelUserId();
                Logger.i("登录成功");
            }

            @Override
            public void onLoginCancel() {
                Logger.i("登录取消");
            }
        });
    }

    public void enterGame(View view) {
        Logger.i("进入游戏");
        // userId fills both the user id and the channel user id; the other arguments are fixed
        // test values.
        EnterGameParams enterGameParams = new EnterGameParams(userId, userId, "1", "测试服", "1234556",
                "daxia", 1, 1, 1);
        mPluginInterface.TALTEVELEnterGame(enterGameParams);
    }

    public void pay(View view) {
        Logger.i("支付");
        // Fixed test order values; none of them is derived from the logged-in user.
        PayParams payParams = new PayParams("20000","customInfo","元宝","item_2132123","虚拟币","200000");
        mPluginInterface.TALTEVELPay(this,payParams, new Listener.PayListener(){

            @Override
            public void onPaySuccess(PayInfo info) {

            }

            @Override
            public void onPayFailed(String message) {

            }

            @Override
            public void onPayCancel() {

            }
        });
    }

    public void logout(View view) {
        Logger.i("登出账号");
        // Sends an empty method string and ignores the logout result.
        mPluginInterface.TALTEVELLogout(this, "", new Listener.LogoutListener() {
            @Override
            public void onLogoutSuccess() {

            }
        });
    }

    public void exit(View view) {
        // Asks the platform to confirm, then closes the game screen.
        mPluginInterface.TALTEVELExit(this, new Listener.ExitListener() {
            @Override
            public void onExitSuccess() {
                finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override calls super first, then forwards the same event to the plugin.
        super.onRestart();
        mPluginInterface.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPluginInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPluginInterface.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPluginInterface.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPluginInterface.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPluginInterface.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result without filtering by requestCode, so the plugin decides which
        // results it handles.
        Logger.i("tencent onActivityResult ......");
        mPluginInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are only logged, never forwarded to the plugin.
        Logger.i("横竖："+newConfig.orientation);
    }
}
