/*
 * Produces a device identifier and a readable OS version string. The identifier is built once and
 * cached in a static field that both getUDID overloads share. The first call that succeeds fixes
 * the value that every later call returns, whichever overload made it. getSystemVersion is
 * independent and reads only the build's API level.
 */
package com.veldavia.common.platform;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

public class Device {

	/**获取设备的唯一标识符***/
	private static String uuid = null;

	/**
	 * Resolves the activity through PlatformManager, so that manager must already hold an
	 * activity. The source is chosen in order: ANDROID_ID, then the telephony device id, then the
	 * Wi-Fi MAC address. The chosen string is hashed into a name-based (MD5, version 3) UUID, so
	 * the same source string always yields the same identifier.
	 */
	public static String getUDID()
	{
		Log.e("GCLD", "======= UDID ========");
		if( uuid == null)
		{
			synchronized(Device.class)  
	        {  
	            final TelephonyManager tm = (TelephonyManager) PlatformManager.getInstance().getActivity().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);  
	            String deviceid = null;
	            final String androidId = Settings.Secure.getString(PlatformManager.getInstance().getActivity().getContentResolver(),  Settings.Secure.ANDROID_ID);    
	            UUID deviceUuid;
	            // Any exception, including one from a null MAC address, leaves uuid null, so this
	            // call returns null and the next call tries again.
	            try {  
	            	// skip the android id value shared by many devices
	            	if(androidId != null && !"9774d56d682e549c".equals(androidId))
	                	{ 
	            		Log.e("GCLD", "use android id");
	            		deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));  
	                	}
	                else if((deviceid = tm.getDeviceId()) != null)
	                	{
	                	Log.e("GCLD", "use device id");
	                	deviceUuid = UUID.nameUUIDFromBytes(deviceid.getBytes("utf8"));  
	                	}
	                else
	                {
	                	Log.e("GCLD", "use mac address");
	                     WifiManager wifi = (WifiManager) PlatformManager.getInstance().getActivity().getSystemService(Context.WIFI_SERVICE);   
	                 	WifiInfo info = wifi.getConnectionInfo();
	                 	deviceUuid = UUID.nameUUIDFromBytes(info.getMacAddress().getBytes("utf8"));  
	                }
	                
	                // toString gives the 36-character hyphenated form, grouped 8-4-4-4-12 hex
	                // digits.
	                uuid = deviceUuid.toString();
	            } catch (Exception e) {  
	            }
	        }  
		}
		return uuid;

	}
	
	

	/**
	 * Same source order and hashing as the other overload, but the services are taken from the
	 * given activity instead of PlatformManager.
	 */
	public static String getUDID(Activity activity)
	{
		Log.e("GCLD a","======= UDID ========");
		if( uuid == null)
		{
			synchronized(Device.class)  
	        {  
	            final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);  
	            String deviceid = null;
	            final String androidId = Settings.Secure.getString(activity.getContentResolver(),  Settings.Secure.ANDROID_ID);    
	            UUID deviceUuid;
	            try {  
	            	// skip the android id value shared by many devices
	            	if(androidId != null && !"9774d56d682e549c".equals(androidId))
	                {  
	            		Log.e("GCLD", "use android id");
	                	deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));  
	                }
	                else if((deviceid = tm.getDeviceId()) != null)
	                {
	                	Log.e("GCLD", "use device id");
	                	deviceUuid = UUID.nameUUIDFromBytes(deviceid.getBytes("utf8"));  
	                }
	                else
	                {
	                	Log.e("GCLD", "use mac address");
	                     WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);   
	                 	WifiInfo info = wifi.getConnectionInfo();
	                 	deviceUuid = UUID.nameUUIDFromBytes(info.getMacAddress().getBytes("utf8"));  
	                }
	                uuid = deviceUuid.toString();
	            } catch (Exception e) {  
	            }
	        }  
		}
		
		return uuid;

	}
	
	/**
	 * Maps the API level to a release version string, and several levels share one string: 19 and
	 * 20 both give "4.4", while any level not listed, such as 24, gives "unkown".
	 */
	public static String getSystemVersion(){
		String sysVersion = "unkown";
		int currentapiVersion=Build.VERSION.SDK_INT;
		switch(currentapiVersion){
		case 1:
			sysVersion = "1.0";
			break;
		case 2:
			sysVersion = "1.1";
			break;
		case 3:
			sysVersion = "1.5";
			break;
		case 4:
			sysVersion = "1.6";
			break;
		case 5:
		case 6:
			sysVersion = "2.0";
			break;
		case 7:
			sysVersion = "2.1";
			break;
		case 8:
			sysVersion = "2.2";
			break;
		case 9:
		case 10:
			sysVersion = "2.3";
			break;
		case 11:
			sysVersion = "3.0";
			break;
		case 12:
			sysVersion = "3.1";
			break;
		case 13:
			sysVersion = "3.2";
			break;
		case 14:
		case 15:
			sysVersion = "4.0";
			break;
		case 16:
			sysVersion = "4.1";
			break;
		case 17:
			sysVersion = "4.2";
			break;
		case 18:
			sysVersion = "4.3";
			break;
		case 19:
		case 20:
			sysVersion = "4.4";
			break;
		case 21:
			sysVersion = "5.0";
			break;
		case 22:
			sysVersion = "5.1";
			break;
		case 23:
			sysVersion = "6.0";
			break;
		default:
			sysVersion = "unkown";
			break;
		}
		
		try{
	           Integer.valueOf(sysVersion);
	       }catch(Exception e) {
	           e.printStackTrace();
	           Log.e("ERROR","You may eed to add further version above!");
	       }  
		return sysVersion;
	}

}
