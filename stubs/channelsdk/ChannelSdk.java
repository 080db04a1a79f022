// Stand-in for the channel platform's sign-in and billing SDK, which can't be had here.
package channelsdk;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the channel platform's sign-in and billing SDK. It signs in with the app id it was
 * started with for each platform, keeps the last role report and the last page opened, and its
 * billing answers every order unpaid.
 */
public class ChannelSdk {

    public static final String PLATFORM_WX = "weixin";
    public static final String PLATFORM_QQ = "qq";
    public static final String PAGE_FORUM = "forum";
    public static final String PAGE_VPLAYER = "vplayer";

    /**
     * Extra of a wake-up intent: the platform whose account opened the game.
     */
    public static final String EXTRA_PLATFORM = "channelsdk.platform";

    /**
     * The billing answer. Unpaid here.
     */
    public static boolean paid = false;

    public static String lastRoleReport;
    public static String lastPage;

    private static String qqAppId = "";
    private static String wxAppId = "";

    public static class Account {
        public final String id;
        public final String token;

        Account(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    /**
     * Refuses when neither app id is set.
     */
    public static boolean start(String qqAppId, String wxAppId) {
        ChannelSdk.qqAppId = qqAppId;
        ChannelSdk.wxAppId = wxAppId;
        return !(qqAppId.isEmpty() && wxAppId.isEmpty());
    }

    /**
     * Returns null when the platform has no app id.
     */
    public static Account signIn(String platform) {
        String appId = PLATFORM_WX.equals(platform) ? wxAppId : PLATFORM_QQ.equals(platform) ? qqAppId : "";
        if (appId.isEmpty()) {
            return null;
        }
        String id = platform + "_" + appId;
        return new Account(id, UUID.nameUUIDFromBytes(id.getBytes()).toString());
    }

    /**
     * The stand-in keeps no session, so there is nothing to end.
     */
    public static void signOut() {
    }

    public static void reportRole(String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        lastRoleReport = serverId + "," + serverName + "," + roleId + "," + roleName + "," + roleLevel;
    }

    public static boolean pay(String orderId, String amount, String productId, String productName) {
        return paid;
    }

    public static void openPage(Activity activity, String page) {
        lastPage = page;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Returns the platform whose account woke the game, or null when the intent carries none.
     */
    public static String onNewIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_PLATFORM);
    }
}
