package com.taltevel.helper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher from the launcher
 * intent, the splash time, the permission granted by the user, then the activity the launcher
 * asked for, left on screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.taltevel.helper");
        OKGameLauncherActivity launcher = Robolectric.buildActivity(OKGameLauncherActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        String[] permissions = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        launcher.onRequestPermissionsResult(1024, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(target, next).setup().visible().get();
        System.out.println("On screen: " + game.getComponentName().getClassName() + ", launcher finished: " + launcher.isFinishing());
    }
}
