/*
 * Base class that a channel SDK adapter extends. The activity lifecycle hooks only log. The final
 * TALTEVEL entry points log their parameters, merge them into the static User fields, then call a
 * protected hook that subclasses may override. Login, logout, pay and exit are abstract, so each
 * subclass supplies them and reports back through the matching Listener callback.
 */
package com.taltevel.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevel.helper.model.CreateRoleParams;
import com.taltevel.helper.model.EnterGameParams;
import com.taltevel.helper.model.InitParams;
import com.taltevel.helper.model.LoginParams;
import com.taltevel.helper.model.PayParams;
import com.taltevel.helper.model.RoleUpdateParams;
import com.taltevel.helper.utils.Logger;
import com.taltevel.helper.utils.User;

/**
 * Base class for channel implementations. The lifecycle hooks only log by default, so overrides
 * need not call super. The TALTEVEL* entry points that fill User are final, so User is always updated
 * before the subclass hook runs.
 */
public abstract class BaseInterface {

    public void onCreate(Activity activity){
        Logger.d("Execute onCreate method. activity="+ activity);
    }

    public void onRestart(Activity activity) {
        Logger.d("Execute onRestart method. activity="+ activity);
    }

    public void onStart(Activity activity) {
        Logger.d("Execute onStart method. activity="+ activity);
    }

    public void onResume(Activity activity) {
        Logger.d("Execute onResume method. activity="+ activity);
    }

    public void onPause(Activity activity) {
        Logger.d("Execute onPause method. activity="+ activity);
    }

    public void onStop(Activity activity) {
        Logger.d("Execute onStop method. activity="+ activity);
    }

    public void onNewIntent(Intent intent) {
        Logger.d("Execute onNewIntent method. intent="+ intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("Execute onActivityResult method. requestCode="+ requestCode+", resultCode="+resultCode+", data="+data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d("Execute onRequestPermissionsResult method. requestCode="+ requestCode+", permissions="+permissions+", grantResults="+grantResults);

    }

    public void onDestroy(Activity activity){
        Logger.d("Execute onDestroy method. activity="+ activity);
    }

    /**
     * Calls params.toString() while logging, so a null params throws NullPointerException before
     * onInit runs; a null listener only prints as "null".
     */
    public final void TALTEVELInit(Activity activity, InitParams params, Listener.InitListener listener) {
        Logger.d("call init method ->" + " params: " + params.toString() + ",  listener: " + listener);
        onInit(activity, params, listener);
    }

    /**
     * Subclasses perform channel initialization here and report the outcome through listener.
     */
    protected abstract void onInit(Activity activity, InitParams params, Listener.InitListener listener);

    /**
     * Only non-empty strings and a non-zero time overwrite User, so this call cannot clear a
     * field. For example, a createRoleTime of 0 keeps whatever an earlier createRole or enterGame
     * stored.
     */
    public final void TALTEVELCreateRole(CreateRoleParams params) {
        Logger.d("call createRole method ->" + " params: " + params.toString());
        // fill user info
        if (!TextUtils.isEmpty(params.getUserId())) {
            User.userId = params.getUserId();
        }
        if (!TextUtils.isEmpty(params.getChannelUserId())) {
            User.channelUserId = params.getChannelUserId();
        }
        if (!TextUtils.isEmpty(params.getServerId())) {
            User.serverId = params.getServerId();
        }
        if (!TextUtils.isEmpty(params.getServerName())) {
            User.serverName = params.getServerName();
        }
        if (!TextUtils.isEmpty(params.getRoleId())) {
            User.roleId = params.getRoleId();
        }
        if (!TextUtils.isEmpty(params.getRoleName())) {
            User.roleName = params.getRoleName();
        }
        if (params.getCreateRoleTime() != 0) {
            User.createRoleTime = params.getCreateRoleTime();
        }
        // Career goes into User.roleProfession here, while TALTEVELEnterGame writes User.roleCareer.
        // Readers must pick the field that matches the call that set it.
        if(!TextUtils.isEmpty(params.getRoleCareer())) {
            User.roleProfession = params.getRoleCareer();
        }
        // Runs after every User write above, so an override can read the merged values from User
        // rather than from params.
        createRole();
    }


    /**
     * The default does nothing, so channels with no role-creation report can leave it alone.
     */
    protected void createRole(){

    }

    /**
     * The log uses string concatenation, so a null params is logged as "null" and then fails at
     * the first getter. The same empty-or-zero skip rule as createRole applies, over a larger set
     * of fields.
     */
    public final void TALTEVELEnterGame(EnterGameParams params) {
        Logger.d("call enterGame method -> params: " + params);
        // fill user info
        if (!TextUtils.isEmpty(params.getUserId())) {
            User.userId = params.getUserId();
        }
        if (!TextUtils.isEmpty(params.getChannelUserId())) {
            User.channelUserId = params.getChannelUserId();
        }
        if (!TextUtils.isEmpty(params.getServerId())) {
            User.serverId = params.getServerId();
        }
        if (!TextUtils.isEmpty(params.getServerName())) {
            User.serverName = params.getServerName();
        }
        if (!TextUtils.isEmpty(params.getRoleId())) {
            User.roleId = params.getRoleId();
        }
        if (!TextUtils.isEmpty(params.getRoleName())) {
            User.roleName = params.getRoleName();
        }
        // A level of 0 counts as "not supplied", so a real level 0 is never written to
        // User.roleLevel.
        if (params.getRoleLevel() != 0) {
            User.roleLevel = params.getRoleLevel();
        }
        // The VIP level is stored in User.roleVip, the same field that TALTEVELUpdateLevel writes.
        if (params.getVipLevel() != 0) {
            User.roleVip = params.getVipLevel();
        }
        if (!TextUtils.isEmpty(params.getRoleUnion())) {
            User.roleUnion = params.getRoleUnion();
        }
        if (!TextUtils.isEmpty(params.getRoleBalance())) {
            User.roleBalance = params.getRoleBalance();
        }
        if(!TextUtils.isEmpty(params.getRoleCareer())) {
            User.roleCareer = params.getRoleCareer();
        }
        if(!TextUtils.isEmpty(params.getRoleGender())) {
            User.roleGender = params.getRoleGender();
        }
        if(!TextUtils.isEmpty(params.getRoleFaction())) {
            User.roleFaction = params.getRoleFaction();
        }
        if(params.getCreateRoleTime() != 0) {
            User.createRoleTime = params.getCreateRoleTime();
        }
        // Called only after all User fields are merged, so an override sees the complete role
        // state.
        enterGame();
    }


    protected void enterGame(){
    }

    /**
     * Touches role identity and progress only. The user and server fields in User keep whatever
     * createRole or enterGame last stored.
     */
    public final void TALTEVELUpdateLevel(RoleUpdateParams params) {
        Logger.d("call UpdateLevel -> params: " + params.toString());
        if (!TextUtils.isEmpty(params.getRoleId())) {
            User.roleId = params.getRoleId();
        }
        if (!TextUtils.isEmpty(params.getRoleName())) {
            User.roleName = params.getRoleName();
        }
        if (params.getRoleLevel() != 0) {
            User.roleLevel = params.getRoleLevel();
        }
        if (params.getVipLevel() != 0) {
            User.roleVip = params.getVipLevel();
        }
        if (!TextUtils.isEmpty(params.getRoleUnion())) {
            User.roleUnion = params.getRoleUnion();
        }
        if (!TextUtils.isEmpty(params.getRoleBalance())) {
            User.roleBalance = params.getRoleBalance();
        }
        updatelevel();
    }

    /**
     * Empty default hook; it runs after the role fields above are merged.
     */
    protected void updatelevel(){
    }

    /**
     * Overload with an explicit autoLogin flag; the overload below leaves that choice to the
     * subclass.
     */
    public abstract void TALTEVELLogin(Activity activity,boolean autoLogin, LoginParams params, Listener.LoginListener listener);

    public abstract void TALTEVELLogin(Activity activity,LoginParams params, Listener.LoginListener listener);

    /**
     * Only logs by default, so channels without a user center need no override.
     */
    public void TALTEVELUserCenter(Activity activity, String method) {
       Logger.d("call userCenter method -> params: " + method);
    }

    /**
     * Only logs by default, like TALTEVELUserCenter.
     */
    public void TALTEVELEnterBBS(Activity activity, String method) {
        Logger.d("call enterBBS method -> params: " + method);
    }

    public abstract void TALTEVELLogout(Activity activity, String method, Listener.LogoutListener listener);

    public abstract void TALTEVELPay(Activity activity, PayParams params, Listener.PayListener listener);

    public abstract void TALTEVELExit(Activity activity, Listener.ExitListener listener);
}
