/*
 * Singleton that maps the base interface's login, logout, pay, exit, forum and lifecycle calls
 * onto the PlatformState singleton. Lifecycle hooks run the base implementation first and then
 * forward. onResume, onPause, onStop and onRestart only call the base. Several calls drop
 * arguments on the way: initParams in onInit and direction in logout are never forwarded.
 */
package com.taltevel.helper;

import android.app.Activity;
import android.content.Intent;

import com.taltevel.channel.PlatformState;
import com.taltevel.helper.model.InitParams;
import com.taltevel.helper.model.LoginParams;
import com.taltevel.helper.model.PayParams;
import com.taltevel.helper.utils.Logger;

public class PluginInterface extends BaseInterface {

    /**
     * Private so that the holder class makes the only instance.
     */
    private PluginInterface() {
    }

    /**
     * Loaded on the first getInstance call; JVM class initialisation creates INSTANCE once even
     * under concurrent calls.
     */
    private static final class PluginInterfaceHolder {
        private static final PluginInterface INSTANCE = new PluginInterface();
    }

    public static final PluginInterface getInstance() {
        return PluginInterfaceHolder.INSTANCE;
    }

    @Override
    protected void onInit(Activity context, InitParams initParams, Listener.InitListener callbackListener) {
        // Only the activity and listener reach the platform; initParams is not used.
        PlatformState.getInstance().init(context, callbackListener);
    }

    @Override
    public void TALTEVELLogin(Activity activity, LoginParams loginParams, Listener.LoginListener callbackListener) {
        PlatformState.getInstance().login(activity, loginParams, callbackListener);
    }

    /**
     * Signs in as the shorter form does; autoLogin is not passed on.
     */
    @Override
    public void TALTEVELLogin(Activity activity, boolean autoLogin, LoginParams loginParams, Listener.LoginListener callbackListener) {
        TALTEVELLogin(activity, loginParams, callbackListener);
    }

    @Override
    protected void enterGame() {
        // Base handling runs before the platform is told the game was entered.
        super.enterGame();
        PlatformState.getInstance().enterGame();
    }

    @Override
    public void TALTEVELLogout(Activity activity, String direction, Listener.LogoutListener callbackListener) {
        // The direction argument is not passed on.
        PlatformState.getInstance().logout(activity, callbackListener);
    }

    @Override
    public void TALTEVELEnterBBS(Activity activity, String bbsType) {
        // Exact, case-sensitive match: only "vplayer" opens the vplayer entry, and any other value
        // goes to enterBBS with the same string.
        if (bbsType.equals("vplayer")) {
            Logger.d("into enterVplayer");
            PlatformState.getInstance().enterVplayer(activity, bbsType);
        } else {
            Logger.d("into bbs");
            PlatformState.getInstance().enterBBS(activity, bbsType);
        }
    }

    @Override
    public void TALTEVELPay(Activity activity, PayParams payParams, Listener.PayListener callbackListener) {
        PlatformState.getInstance().pay(activity, payParams, callbackListener);
    }

    @Override
    public void TALTEVELExit(Activity activity, Listener.ExitListener callbackListener) {
        PlatformState.getInstance().exit(activity, callbackListener);
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        PlatformState.getInstance().onCreate(activity);
    }

    /**
     * onResume, onPause, onStop and onRestart do not notify the platform.
     */
    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Base first, then the platform, in the same order as the other forwarded hooks.
        PlatformState.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformState.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        PlatformState.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }
}
