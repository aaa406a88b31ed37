/*
 * Singleton channel layer between the game and third-party services. It logs users in through
 * Facebook, buys items through Google billing, and reports level milestones, purchase starts and
 * revenue to Adjust, AppsFlyer, Facebook app events and Chartboost. The Facebook helper exists
 * from construction, but billing is created only in initChannelManager, so that call must come
 * before onActivityResult, pay, paySync or payResult.
 */
package com.veldavia.gcld.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.facebook.appevents.AppEventsLogger;
import com.veldavia.common.IChannelExtendClass;
import com.veldavia.common.IChannelManager;
import com.veldavia.gcld.channel.sdk.FaceBook;
import com.veldavia.gcld.channel.sdk.GoogleBilling;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelManager extends IChannelExtendClass implements IChannelManager {

	/**
	 * Created eagerly at class load; getInstance always returns this object.
	 */
	private static final ChannelManager instance = new ChannelManager();
	private final String TAG = "ChannelManager";
	private Activity activity;
	private Context context;
	
	private FaceBook fbSdk;
	
	public GoogleBilling billing;
	
	public int channelId = 0;
	

	
	
	public ChannelManager()
	{
		Log.e(TAG, "gouzaohanshu ");
		fbSdk = new FaceBook();
	}
	
	public static ChannelManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Billing sees the result first, then the Facebook helper; if initChannelManager has not run,
	 * billing is null and this throws.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		billing.handleActivityResult(requestCode, resultCode, data);
		if(fbSdk.onActivityResult(requestCode, resultCode, data))
		{
			
		}
	}
	

	@Override
	public void initChannelManager(Activity a,  Context c)
	{
		// Stored before the SDKs start because the Facebook helper and billing are both
		// initialized with these references. Each call replaces billing with a fresh instance.
		context = c;
		activity = a;
		
		fbSdk.initSDK(activity, context);
		billing = new GoogleBilling();
		billing.init(activity, context);
	}
	
	@Override
	public String getChannelId() {
		return "android_depgkc";
		
	}

	/**
	 * 进行SDK初始化<br/>
	 */
	@Override
	public void initSDK() {

	}
	
	/**
	 * 用户登录<br/>
	 */
	@Override
	public void login() {
		Log.e(TAG, "@@@ user login ");
		
	}
	
	@Override
	public void loginWithSdkId(int sdkId)
	{
		// Id 0 uses this class's login, which only logs, and id 1 starts the Facebook login. Id 2
		// does nothing, and any other id fails the assert only when assertions are enabled;
		// otherwise it is ignored.
		switch (sdkId) {
		case 0:
			this.login();
			break;
		case 1:
			fbSdk.userLogin();
			break;
		case 2:

			break;
		default:
			assert false; // should not get here
			break;
		}
	}
	
	public void bindWithSdkId(int sdkId)
	{
		// Only id 1 does anything, binding through Facebook; the other ids follow the same pattern
		// as loginWithSdkId.
		switch (sdkId) {
		case 0:
			
			break;
		case 1:
			fbSdk.userBind();
			break;
		case 2:

			break;
		default:
			assert false; // should not get here
			break;
		}
	}

	/***
	 * 用户注销<br/>
	 */
	@Override
	public void logout() {
		fbSdk.logout();
	}
	
	@Override
	public void logoutWithSdkId(int sdkId)
	{
		switch (sdkId) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		default:
			assert false; // should not get here
			break;
		}
	}

	/***
	 * 结束SDK<br/>
	 */
	@Override
	public void destorySDK() {

	}

	/***
	 * 角色登录时更新信息
	 * uid 用户ID
	 * playerId 角色ID
	 * level 角色等级
	 * nickName 角色名称
	 * serverId 用户所在服务器
	 * args JSON 参数, isUpLv 非 0 表示升级
	 */
	@Override
	public void updatePlayerInfo(String uid, String playerId,
			String level, String nickName, String serverId, String args) {
		
		Log.e(TAG,uid + " " + playerId + " " + level + " " + nickName + " " + serverId);
		
		AppEventsLogger eventFB = AppEventsLogger.newLogger(context);
		
		// Stays 0 when args is not valid JSON or lacks an integer isUpLv, so the exception is
		// printed and no milestone is reported.
		int isUpLv = 0;		
		 try {
			JSONObject json = new JSONObject(args);
			isUpLv = json.getInt("isUpLv");
		} catch (JSONException e) {
			e.printStackTrace();
		}		 
		if(isUpLv != 0){
			Map<String, Object> eventAF = new HashMap<String, Object>();
			
			// Levels match only as exact strings, so "10" reports but "010" does not. Each of 10,
			// 15, 30 and 40 sends its Adjust token, an AppsFlyer event carrying the level and a
			// Chartboost level record; the Facebook event is logged only for 10 and 30.
			if(level.equals("10")){
				AdjustEvent adjustEvent = new AdjustEvent("hkeccn");
			    Adjust.trackEvent(adjustEvent);
			    //af
			    eventAF.put("af_rating_value",level);
			    AppsFlyerLib.trackEvent(context, "Level_10", eventAF);
			    //fb
			    eventFB.logEvent("Level_10");
			    //cb
			    CBAnalytics.trackLevelInfo("Level_10", CBAnalytics.CBLevelType.CHARACTER_LEVEL, 10, "");
			}else if(level.equals("15")){
				//15
				AdjustEvent adjustEvent = new AdjustEvent("qk1o7f");
			    Adjust.trackEvent(adjustEvent);
			    //af
			    eventAF.put("af_rating_value",level);
			    AppsFlyerLib.trackEvent(context, "Level_15", eventAF);
			    //cb
			    CBAnalytics.trackLevelInfo("Level_15", CBAnalytics.CBLevelType.CHARACTER_LEVEL, 15, "");
			}else if(level.equals("30")){
				//30
				AdjustEvent adjustEvent = new AdjustEvent("vm8gxu");
			    Adjust.trackEvent(adjustEvent);
			    // af
			    eventAF.put("af_rating_value",level);
			    AppsFlyerLib.trackEvent(context, "Level_30", eventAF);
			    //fb 
			    eventFB.logEvent("Level_30");
			    //cb 
			    CBAnalytics.trackLevelInfo("Level_30", CBAnalytics.CBLevelType.CHARACTER_LEVEL, 30, "");
			
			}else if(level.equals("40")){
				//40
				AdjustEvent adjustEvent = new AdjustEvent("9mch5p");
			    Adjust.trackEvent(adjustEvent);
			    //af
			    eventAF.put("af_rating_value",level);
			    AppsFlyerLib.trackEvent(context, "Level_40", eventAF);
			    //cb 
			    CBAnalytics.trackLevelInfo("Level_40", CBAnalytics.CBLevelType.CHARACTER_LEVEL, 40, "");
			}
		}
		
		  
	}

	/***
	 *事件上报
	 * event_id 事件ID
	 */
	@Override
	public void sendEventWithID(int event_id) {


	}
	
	/**
	 * event_id is the Adjust token; args is an amount in cents, e.g. "1999" or "19,99" becomes
	 * 19.99 or 0.20 EUR.
	 */
	public void sendEventWithIDAndArgs(String event_id, String args)
	{
		System.out.println("sendEventWithIDAndArgs  java1~");
		Log.e(TAG,event_id + ":" + args);

		AdjustEvent adjustevent = new AdjustEvent(event_id);
		DecimalFormat df = new DecimalFormat(".00");
		// Forcing '.' as the separator keeps the formatted text parseable by Double.parseDouble
		// under any default locale.
		DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
		dfs.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(dfs);
		// A null args throws NullPointerException and non-numeric text throws
		// NumberFormatException; neither is caught here.
		args = args.replace(',', '.');
		// The ".00" pattern rounds to two decimals and drops the leading zero, so 5 cents gives
		// ".05", which still parses to 0.05.
		String buf = df.format(Double.parseDouble(args)/100);
		System.out.println(buf);
		adjustevent.setRevenue(Double.parseDouble(buf), "EUR");
	    Adjust.trackEvent(adjustevent);
	}

	/***
	 *支付接口
	 * args 产品ID 也就是物品的ID
	 */
	@Override
	public void pay(String uid, String playerId, String playerName, String serverId, String args) {
		
		Log.i("---- getChannelId() ----",getChannelId());
		// Sends the purchase-start Adjust event, then asks billing to buy the product whose id is
		// args.
		if( getChannelId().equals("android_depgkc")){
			
			AdjustEvent adjustevent = new AdjustEvent("5eujjv");
		    Adjust.trackEvent(adjustevent);
		    
		    Log.e("---- 支付测试 ----","= ===支付测试====");
		   
		   Log.e("---- itemid ----",args);
			billing.pay(args);
		}else
		{
			System.out.println(getChannelId());
			System.out.println( "android_depgkc");
			System.out.println(getChannelId().equals("android_depgkc"));
			
			// Treats args as a number and passes it one lower, so "3" becomes 2.
			billing.pay(Integer.parseInt(args) - 1);
		}
		
	}
	public void paySync(){
		
		// An IllegalStateException from the inventory query becomes a short retry toast instead of
		// propagating.
		try {
			billing.queryInventoryAsync( );
		} catch (IllegalStateException e) {
			Toast.makeText(activity, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void payResult(String purchaseData, String dataSignature){
		billing.receiveServerVerifyResult( purchaseData,dataSignature);
	}

	//SDK functions
	
	@Override
	public void shareLink(String name, String caption, String description, String link, String picture)
	{

		fbSdk.shareLink(name, caption, description, link, picture);

	}
	
	@Override
	public void fbInvite(String appLinkUrl, String previewImageUrl)
	{
		fbSdk.fbInvite(appLinkUrl, previewImageUrl);
	}

	public void onStart() {

	}

	public void onStop() {

	}
	
	private void initServer(String serverid){

	}

	/**
	 * Bodies come from native code through JNI; calling any of these before a library that
	 * registers them is loaded throws UnsatisfiedLinkError.
	 */
	public native static void nativeMessageBegin();
	public native static void nativeMessageEnd();
	public native static void nativeAddInt(String key, int value);
	public native static void nativeAddFloat(String key, float value);
	public native static void nativeAddString(String key, String value);
	public native static void nativeAddBoolean(String key, boolean value);
}
