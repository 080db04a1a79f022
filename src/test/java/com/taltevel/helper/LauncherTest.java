/*
 * Drives the launcher and the game's main activity under Robolectric. It checks the landscape
 * orientation, the permission prompt after the splash, where each permission answer leads, how a
 * relaunch is forwarded, and a full run through login, entering the game and exit.
 */
package com.taltevel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;

import com.taltevel.helper.utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * This helper is shared by both permission tests. It starts the launcher from the package's
     * launch intent and answers the phone-state request with the given result, and it checks that
     * the launcher finishes whatever the answer.
     */
    private OKGameLauncherActivity launchAndAnswer(int grant) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.taltevel.helper");
        OKGameLauncherActivity launcher = Robolectric.buildActivity(OKGameLauncherActivity.class, launch).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launcher.getRequestedOrientation());
        // Moves the main looper 2000 ms ahead, so the step scheduled after the splash runs and
        // asks for the permission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        String[] permissions = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_PHONE_STATE", permissions[0]);
        // The request code 1024 is the one this result is delivered under.
        launcher.onRequestPermissionsResult(1024, permissions, new int[]{grant});
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void grantedPermissionStartsTheGame() {
        Intent next = shadowOf(launchAndAnswer(PackageManager.PERMISSION_GRANTED)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOpensAppSettings() {
        Intent next = shadowOf(launchAndAnswer(PackageManager.PERMISSION_DENIED)).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:com.taltevel.helper", next.getDataString());
    }

    @Test
    public void relaunchGoesToGameMainActivity() {
        // A relaunch intent carries these flags instead of the launcher's action, and create()
        // alone is enough for the launcher to forward it.
        Intent relaunch = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("k", "v");
        OKGameLauncherActivity launcher = Robolectric.buildActivity(OKGameLauncherActivity.class, relaunch).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, MainActivity.class), next.getComponent());
        // The forwarded intent's flags must be exactly REORDER_TO_FRONT, so the existing game
        // activity is brought back, and the extra "k" must be copied across.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
        assertEquals("v", next.getStringExtra("k"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void mainActivityButtonsLogInEnterGameAndExit() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The main activity's content is one group of six buttons. The test addresses them by
        // position: 0 and 2 for login and entering the game, 5 for exit.
        assertEquals(6, buttons.getChildCount());
        ((Button) buttons.getChildAt(0)).performClick();
        ((Button) buttons.getChildAt(2)).performClick();
        // The expected user id is the id ChannelSdk gives a WX sign-in with the configured WX app
        // id.
        assertEquals("weixin_wx1234567890abcdef", User.userId);
        assertEquals("daxia", User.roleName);
        ((Button) buttons.getChildAt(5)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click is only queued on the main looper, so idle() runs it before
        // the test checks that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
