/*
 * Robolectric tests that launch AppActivity and drive ChannelManager as the engine would. They
 * check what reaches the engine through the messages ShadowChannelManager records, and what the
 * stubbed SDKs log. Each test begins with start, which clears the recorded messages, resets the
 * billing stub to unpaid, clears Device's cached uuid and launches a fresh activity. Store answers
 * are posted to the main looper, so messages() idles it before reading.
 */
package com.veldavia.gcld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.vending.billing.IabHelper;
import com.veldavia.common.platform.Device;
import com.veldavia.common.platform.PlatformManager;
import com.veldavia.gcld.channel.ChannelManager;
import com.veldavia.gcld.channel.ShadowChannelManager;

import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private final ChannelManager channel = ChannelManager.getInstance();
	private AppActivity activity;

	@Before
	public void start()
	{
		ShadowChannelManager.messages.clear();
		// The paid flag is static, so without this reset a test that sets it would leak into later
		// tests.
		IabHelper.setPaid(false);
		// Device caches the UDID in a static field that outlives activities. Clearing it lets each
		// test, and a second start within a test, derive the UDID afresh.
		ReflectionHelpers.setStaticField(Device.class, "uuid", null);
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	private static boolean logged(String text)
	{
		// Searches every log line captured so far, including lines from earlier calls in the same
		// test.
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	private static String messages()
	{
		// Runs the posted store answers first; without this a purchase's result would not yet be
		// in the list.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowChannelManager.messages.toString();
	}

	private void setAndroidId(String id)
	{
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	private static String uuidOf(String id)
	{
		// A name-based UUID of the id's bytes, so the same id always yields the same expected
		// value.
		return UUID.nameUUIDFromBytes(id.getBytes()).toString();
	}

	private void answerLogin(int resultCode, String key)
	{
		// Answers the Facebook stub's login screen with user_id 42 and an extra named key holding
		// t. The access_token key gives success, any other key gives an error with text t, and
		// RESULT_CANCELED gives cancel.
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(login, resultCode, new Intent().putExtra("user_id", "42").putExtra(key, "t"));
	}

	@Test
	public void startSetsUpChannel()
	{
		assertSame(activity, PlatformManager.getInstance().getActivity());
		assertTrue(logged("billing setup: OK"));
		assertEquals("android_depgkc", channel.getChannelId());
	}

	@Test
	public void ownLoginAndDefaultHooksOnlyLog()
	{
		channel.loginWithSdkId(0);
		channel.firstEnterDoSomething();
		assertTrue(logged("@@@ user login"));
		assertTrue(logged("default firstEnterDoSomething"));
	}

	@Test
	public void facebookLoginReachesEngineAndLogsOut()
	{
		channel.loginWithSdkId(1);
		answerLogin(Activity.RESULT_OK, "access_token");
		assertEquals("[{method=fbLogin, result=success, userId=42, token=t}]", messages());
		channel.logout();
		// Prints the user of the current token, which the successful login above set to 42.
		assertTrue(logged("logOut 42"));
	}

	@Test
	public void facebookCancelAndErrorSendOneMessageEach()
	{
		channel.loginWithSdkId(1);
		answerLogin(Activity.RESULT_CANCELED, "access_token");
		// Sets isBind, so the next answer is tagged fbBind while the earlier cancel stays fbLogin.
		channel.bindWithSdkId(1);
		answerLogin(Activity.RESULT_OK, "error");
		assertEquals("[{method=fbLogin, result=cancel}, {method=fbBind, result=error, error=t}]", messages());
	}

	@Test
	public void shareAndInviteShowTheGivenValues()
	{
		channel.shareLink("n", "c", "d", "l", "p");
		channel.fbInvite("a", "i");
		assertTrue(logged("show title=n caption=c description=d url=l image=p"));
		assertTrue(logged("show applink=a preview=i"));
	}

	@Test
	public void levelUpsReachEveryTracker()
	{
		for (String level : new String[] { "10", "15", "30", "40" })
		{
			channel.updatePlayerInfo("u", "p", level, "n", "s", "{\"isUpLv\":1}");
		}
		// The first four are Adjust event tokens. The rest are what the AppsFlyer, Facebook app
		// events and Chartboost stubs log, so every tracker is checked.
		for (String sent : new String[] { "hkeccn", "qk1o7f", "vm8gxu", "9mch5p", "Level_15 {af_rating_value=15}", "logEvent Level_10",
				"logEvent Level_30", "Level_40 CHARACTER_LEVEL 40" })
		{
			assertTrue(sent, logged(sent));
		}
	}

	@Test
	public void levelUpsNeedFlagAndReportedLevel()
	{
		channel.updatePlayerInfo("u", "p", "10", "n", "s", "{\"isUpLv\":0}");
		channel.updatePlayerInfo("u", "p", "10", "n", "s", "bad");
		channel.updatePlayerInfo("u", "p", "11", "n", "s", "{\"isUpLv\":1}");
		// The flag 0, args that are not JSON, and level 11, which is not among the levels above,
		// each send no event.
		assertFalse(logged("trackEvent"));
	}

	@Test
	public void revenueIsCentsInEuro()
	{
		channel.sendEventWithIDAndArgs("r", "1999");
		channel.sendEventWithIDAndArgs("r", "19,99");
		assertTrue(logged("r revenue 19.99 EUR"));
		// 1999 cents gives 19.99 EUR, while the string 19,99 is expected to give 0.2 EUR rather
		// than 19.99.
		assertTrue(logged("r revenue 0.2 EUR"));
	}

	@Test
	public void unpaidPurchaseFails()
	{
		channel.pay("u", "p", "n", "s", "3");
		assertEquals("[{method=pay, response=1, message=User canceled.}]", messages());
		assertTrue(logged("trackEvent 5eujjv"));
	}

	@Test
	public void paidPurchaseIsSyncedUntilVerified()
	{
		IabHelper.setPaid(true);
		channel.pay("u", "p", "n", "s", "3");
		// The billing stub throws IllegalStateException if an operation starts while another is
		// pending, so each answer is run before the next call.
		messages();
		channel.paySync();
		messages();
		Map<String, Object> bought = ShadowChannelManager.messages.get(0);
		assertTrue(bought.get("purchaseData").toString().contains("\"productId\":\"3\""));
		assertEquals(bought, ShadowChannelManager.messages.get(1));
		channel.payResult((String) bought.get("purchaseData"), (String) bought.get("signature"));
		messages();
		channel.paySync();
		messages();
		// The purchase message and its resend by paySync are equal. After payResult consumes the
		// purchase, paySync finds nothing, so the count stays at two.
		assertEquals(2, ShadowChannelManager.messages.size());
	}

	@Test
	public void paySyncWhileBusyAsksToRetry()
	{
		channel.paySync();
		channel.paySync();
		// The first paySync's inventory query is still pending, so the second meets the busy stub,
		// and the test expects a retry toast instead.
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void udidComesFromAndroidIdOnceForTheProcess()
	{
		// Without phone-state permission no device id is read, so the Android ID decides.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		setAndroidId("a1");
		assertEquals(uuidOf("a1"), Device.getUDID());
		setAndroidId("a2");
		// The changed Android ID is ignored, because the first UDID stays cached until start
		// clears it.
		assertEquals(uuidOf("a1"), Device.getUDID(activity));
		start();
		assertEquals(uuidOf("a2"), Device.getUDID(activity));
	}

	@Test
	public void udidFallsBackToDeviceIdThenWifiMac()
	{
		// With neither an Android ID nor a device id, the wifi MAC 02:00:00:00:00:00 is used.
		assertEquals(uuidOf("02:00:00:00:00:00"), Device.getUDID());
		start();
		// This Android ID is expected to be skipped, so the device id d1 is used instead.
		setAndroidId("9774d56d682e549c");
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("d1");
		assertEquals(uuidOf("d1"), Device.getUDID(activity));
	}

	@Test
	public void systemVersionNamesLevelsUpTo23()
	{
		assertEquals("unkown", Device.getSystemVersion());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
		try
		{
			assertEquals("6.0", Device.getSystemVersion());
		}
		finally
		{
			// Restored in finally, so later tests see level 35 even if the assert fails.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}
}
