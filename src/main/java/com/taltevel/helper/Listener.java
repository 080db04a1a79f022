/*
 * Groups the callback interfaces the SDK operations report through. InitListener also carries the
 * later account-switch and logout events, so a caller keeps it to hear about changes made outside
 * its own calls.
 */
package com.taltevel.helper;

import com.taltevel.helper.callback.AuthInfo;
import com.taltevel.helper.callback.InitInfo;
import com.taltevel.helper.callback.PayInfo;

public class Listener {
    public interface InitListener{
        void onInitSuccess(InitInfo info);
        void onInitFailed(String message);
        /**
         * Delivers account switches as events on the init listener; LoginListener does not receive
         * them.
         */
        void onSwitchAccountSuccess(AuthInfo info);
        void onSwitchAccountFailed(String message);
        void onLogoutSuccess();
    }

    public interface LoginListener{
        void onLoginSuccess(AuthInfo info);
        void onloginFailed(String message);
        void onLoginCancel();
    }

    public interface LogoutListener{
        void onLogoutSuccess ();
    }

    public interface PayListener{
        void onPaySuccess(PayInfo info);
        void onPayFailed(String message);
        void onPayCancel();
    }

    public interface ExitListener{
        void onExitSuccess();
        void onExitCancel();
    }

}
