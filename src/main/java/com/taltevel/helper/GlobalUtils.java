/*
 * Holds configuration as public static strings, loaded by init from the bundled asset properties
 * file ok_config.cfg and from the application's manifest meta-data. The fields keep their declared
 * defaults until init runs, so readers must call it first, typically with any Context of the app.
 * getMetaDataByKey and getPropertyByKey look up one arbitrary key on demand without touching the
 * static fields. Each of them re-reads its source on every call.
 */
package com.taltevel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.taltevel.helper.utils.Logger;

import java.io.InputStream;
import java.util.Properties;

public class GlobalUtils {

    /**
     * Filled from ok_config.cfg by init. Properties.getProperty returns null for an absent key, so
     * after init these four fields can be null rather than "".
     */
    public static String LOGIN_AUTH_URL = "";
    public static String PREPAY_URL = "";
    public static String PAY_CALLBACK_URL = "";
    public static String PAY_PUBLICKEY = "";
    /**
     * Filled from manifest meta-data. A key that is missing leaves its field at the default shown
     * here.
     */
    public static String GAME_ID = "";
    public static String CHANNEL_ID = "";
    public static String CHANNEL_VERSION = "";
    /**
     * The only field with a non-empty default, used when the LK_Orientation meta-data key is
     * absent.
     */
    public static String LK_ORIENTATION = "landscape";// 默认横屏：landscape
    public static String SERVER_ID = "";
    public static String QQ_APP_ID = "";
    public static String WX_APP_ID = "";


    public static void init(Context ctx) {
        // Try-with-resources closes the asset stream. Any exception, including a missing file, is
        // caught, so these four fields stay unchanged.
        try (InputStream in = ctx.getAssets().open("ok_config.cfg")) {
            Properties properties = new Properties();
            properties.load(in);
            PREPAY_URL = properties.getProperty("pre_pay_url");
            PAY_CALLBACK_URL = properties.getProperty("callback_url");
            PAY_PUBLICKEY = properties.getProperty("publicKey");
            LOGIN_AUTH_URL = properties.getProperty("login_url");
            Logger.i("PREPAY_URL="+PREPAY_URL);
            Logger.i("LOGIN_AUTH_URL="+LOGIN_AUTH_URL);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("Not find in ok_config.");
        }

        // Sits outside the try, so the meta-data is still read when the asset file is missing or
        // malformed.
        initMetaData(ctx);
    }


    // 读取Manifest中的meta-data配置，值前缀"<a>"会被去掉
    private static void initMetaData(Context context) {
        try {
            // Meta-data values may be stored as non-string types, which is why each value below
            // goes through toString before the prefix check.
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries. Every field then
            // keeps its previous value and nothing is logged.
            if (appInfo.metaData != null) {
                Object gameId = appInfo.metaData.get("GameId");
                if (gameId != null) {
                    String name = gameId.toString();
                    // For example, "<a>12345" becomes "12345" because substring(3) drops exactly
                    // the three prefix characters. A value without the prefix is kept as is.
                    if (name.startsWith("<a>")) {
                        GAME_ID = name.substring(3);
                    } else {
                        GAME_ID = name;
                    }
                }

                Object channelVersion = appInfo.metaData.get("ChannelVersion");
                if (channelVersion != null) {
                    String name = channelVersion.toString();
                    if (name.startsWith("<a>")) {
                        CHANNEL_VERSION = name.substring(3);
                    } else {
                        CHANNEL_VERSION = name;
                    }
                }

                Object channelId = appInfo.metaData.get("ChannelId");
                if (channelId != null) {
                    String name = channelId.toString();
                    if (name.startsWith("<a>")) {
                        CHANNEL_ID = name.substring(3);
                    } else {
                        CHANNEL_ID = name;
                    }
                }

                Object serverId = appInfo.metaData.get("SERVER_ID");
                if (serverId != null) {
                    String name = serverId.toString();
                    if (name.startsWith("<a>")) {
                        SERVER_ID = name.substring(3);
                    } else {
                        SERVER_ID = name;
                    }
                }

                Object lkOrientation = appInfo.metaData.get("LK_Orientation");
                if (lkOrientation != null) {
                    String name = lkOrientation.toString();
                    if (name.startsWith("<a>")) {
                        LK_ORIENTATION = name.substring(3);
                    } else {
                        LK_ORIENTATION = name;
                    }
                }

                Object qqId = appInfo.metaData.get("QQ_APP_ID");
                if (qqId != null) {
                    String name = qqId.toString();
                    if (name.startsWith("<a>")) {
                        QQ_APP_ID = name.substring(3);
                    } else {
                        QQ_APP_ID = name;
                    }
                }

                Object wxId = appInfo.metaData.get("WX_APP_ID");
                if (wxId != null) {
                    String name = wxId.toString();
                    if (name.startsWith("<a>")) {
                        WX_APP_ID = name.substring(3);
                    } else {
                        WX_APP_ID = name;
                    }
                }
                Logger.i("GameId："+GAME_ID+
                        "，ChannelVersion："+CHANNEL_VERSION+
                        "，ChannelId："+CHANNEL_ID+
                        "，SERVER_ID："+SERVER_ID+ ",LK_Orientation:" + LK_ORIENTATION +
                        "，QQ_APP_ID："+QQ_APP_ID +
                        "，WX_APP_ID："+WX_APP_ID );
            }
        } catch (PackageManager.NameNotFoundException e) {
           // Thrown when the package lookup fails. Any field already assigned above keeps its new
           // value.
           Logger.i("Not find in manifest.");
        }
    }

    /**
     * Applies the same prefix stripping as initMetaData. It returns "" when the key is absent,
     * when there is no meta-data, or when the package lookup fails.
     */
    public static String getMetaDataByKey(Context context,String key) {
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Object value = appInfo.metaData.get(key);
                if (value != null) {
                    String name = value.toString();
                    if (name.startsWith("<a>")) {
                        return name.substring(3);
                    } else {
                        return name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.i("Not find in manifest.");
        }
        return "";
    }

    /**
     * Opens and parses the asset file again on every call. It returns null when the file loads but
     * lacks the key, and "" only when reading fails.
     */
    public static String getPropertyByKey(Context ctx,String key) {
        try (InputStream in = ctx.getAssets().open("ok_config.cfg")) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
