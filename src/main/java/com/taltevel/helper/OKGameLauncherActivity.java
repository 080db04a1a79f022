/*
 * Starts the game's entry activity: it either passes a relaunch intent straight to the game's main
 * activity, or shows an optional splash image and then opens the entry activity named by a string
 * resource. next, called from onCreate, picks the path. switch2View or switchCMCCView then fills
 * the shared localIntent and activityName, and only after that may startActivity or
 * checkAndRequestPermission run. On API 23 and later, the permissions listed in
 * assets/ok_config.cfg are requested first, and onRequestPermissionsResult either starts the game
 * or sends the user to this app's settings page.
 */
package com.taltevel.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taltevel.helper.utils.Define;
import com.taltevel.helper.utils.Logger;
import com.taltevel.helper.utils.SplashView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class OKGameLauncherActivity extends Activity {
	
	/**
	 * Intent that startActivity launches. It is rebuilt by switch2View or switchCMCCView and stays
	 * null until one of them runs, which is why the permission paths test it.
	 */
	private Intent localIntent;
	/**
	 * Class name read from a string resource; startActivity pairs it with this app's package name.
	 */
	private String activityName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		next();
	}
	
	private void switch2View() {
		
		activityName = getString(getResources().getIdentifier(new String(Define.gameClassName), "string", getPackageName()));
		localIntent = getIntent();

		String data = localIntent.getDataString();
		
		// Only data starting with this prefix is carried over, copied into both "uc_data" and
		// "data" extras. Any other incoming data and all incoming extras are dropped, because a
		// new empty intent replaces the received one.
		if (data != null && data.startsWith("aligames://gamecenter/startapp")) {
			Logger.d("test", "data=" + data);
			localIntent = new Intent();
			localIntent.putExtra("uc_data", data);
			localIntent.putExtra("data", data);
		}else{
			localIntent = new Intent();
		}
		
		Logger.i("开始检测手机版本");
		// From API 23 the launch may wait for the user's answer in onRequestPermissionsResult;
		// below that it starts at once.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			Logger.i("开始申请权限");
			checkAndRequestPermission();
		}else {
			startActivity();
		}
	}

	/**
	 * Same as switch2View, but the class comes from the cmccEnterName resource and the intent is
	 * always empty, so link data is never forwarded.
	 */
	private void switchCMCCView() {

		activityName = getString(getResources().getIdentifier(new String(Define.cmccEnterName), "string", getPackageName()));
		localIntent = new Intent();

		Logger.i("开始检测手机版本");
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			Logger.i("开始申请权限");
			checkAndRequestPermission();
		}else {
			startActivity();
		}
	}

	/**
	 * Requires localIntent and activityName to be set; finishing keeps this launcher off the back
	 * stack.
	 */
	private void startActivity() {
		localIntent.setClassName(getPackageName(), activityName);
		Logger.i("游戏主页：" + activityName);
		this.startActivity(localIntent);
		finish();
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewIntent: " + intent);
    }
	
	/**
	 * Looks up a string resource whose name is decoded from the given bytes. It returns 0 when no
	 * such resource exists, and next uses that 0 to choose branches.
	 */
	private int getResId(byte[] tagbyte) {
	 	return getResources().getIdentifier(new String(tagbyte), "string", getPackageName());
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission(){
	    List<String> lackedPermission = new ArrayList<String>();
	    Properties prop = new Properties();
		String result="";
		try (InputStream in = this.getAssets().open("ok_config.cfg")) {
			prop.load(in);
			result=prop.getProperty("permissions");
		} catch (IOException e) {
			Logger.e("not find ok_config.cfg file or permissions param!");
			e.printStackTrace();
		}
		Logger.i(" 敏感权限："+result);
		// Covers both a missing key (getProperty returns null) and an unreadable file; either way
		// nothing is requested and the game starts.
		if(!TextUtils.isEmpty(result)){
			String[] permissions = result.split(",");
			for (String permission : permissions) {
			    if (!(checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
			        lackedPermission.add(permission);
			    }
			}
		}

	  // 权限都已经有了，直接启动游戏主页
	    if (lackedPermission.size() == 0) {
	        if(localIntent != null && !TextUtils.isEmpty(activityName)) {
				startActivity();
			}
	    } else {
	    	// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
	        Logger.i("缺少权限");
	    	String[] requestPermissions = new String[lackedPermission.size()];
	    	lackedPermission.toArray(requestPermissions);
	        // Request code 1024 must match the check in onRequestPermissionsResult.
	        requestPermissions(requestPermissions, 1024);
	    }
	}
	
	@SuppressLint("WrongConstant")
	private void next() {
		
		Intent intent = getIntent();
		
		Logger.d("OKGameLauncherActivity intent="+intent);
		Logger.d("intent.getFlags="+intent.getFlags() + "   intent.getExtras="+intent.getExtras());
		Bundle bundle = intent.getExtras();

		// The flags must equal NEW_TASK|SINGLE_TOP exactly and extras must be present. An intent
		// that also carries, for example, CLEAR_TOP fails this test and goes through the splash
		// path.
		if((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP) == intent.getFlags() && bundle != null){
			if(getResId(Define.gameMainName) != 0) {
				String gameMainClass = getString(getResId(Define.gameMainName));
				if(!TextUtils.isEmpty(gameMainClass)){
					intent.setClassName(this, gameMainClass);
					// setFlags replaces all flags, so the forwarded intent only brings an existing
					// game activity to the front; no splash or permission check runs.
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					this.startActivity(intent);
					Logger.d("startActivity: " + gameMainClass);
				}else {
					Logger.e( "Please configured GameMainActivity tag in the config.xml !");
				}
			}else {
				Logger.e( "Need GameMainActivity tag in the config.xml template !");
			}
			finish();
			return;
		}

		// Follows the orientation of the activity underneath until the splash image decides its
		// own.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		SplashView splashView = new SplashView(this);
		int orientation = loadSplashView(this, splashView);
		
		// -1000 is loadSplashView's marker for no splash image, so launching happens at once;
		// otherwise the splash stays up for 2000 ms.
		if(orientation == -1000) {
			// If the cmccEnterName resource exists, that entry is used instead of the game class.
			if(getResId(Define.cmccEnterName) == 0){
				switch2View();
			}else{
				switchCMCCView();
			}
		}else {
			setRequestedOrientation(orientation);
			setContentView(splashView);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(getResId(Define.cmccEnterName) == 0){
						switch2View();
					}else{
						switchCMCCView();
					}
				}
			}, 2000);
		}
		
	}

	/**
	 * Puts assets/channel_splash.png behind the view and derives orientation from its size. For
	 * example, 1920x1080 gives landscape, while 720x1280 or a square image gives portrait; returns
	 * -1000 if the asset cannot be opened.
	 */
	private int loadSplashView(Context context, View view) {
		int res = -1000;
		InputStream in = null;
		
		try {
			in = context.getAssets().open("channel_splash.png");
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			view.setBackground(bd);
			res = options.outWidth > options.outHeight ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//0横屏 1竖屏
		} catch (IOException e) {
			Logger.w("IOException: not find channel_splash.png image");
		}
		return res;
	}
	
	/**
	 * Any single denial gives false; an empty array gives true.
	 */
	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Logger.i("权限检测");
        
        // A different request code or any denial shows a toast, opens this app's details page in
        // Settings and finishes without starting the game.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			Logger.i("权限已授予");
        	// 获得了权限才启动游戏主页
			if(localIntent != null && !TextUtils.isEmpty(activityName)) {
				startActivity();
			}
        } else {
        	
        	Toast.makeText(OKGameLauncherActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        	
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
        
        }
    }

}
