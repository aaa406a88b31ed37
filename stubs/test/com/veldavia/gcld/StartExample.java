package com.veldavia.gcld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldavia.common.platform.Device;
import com.veldavia.gcld.channel.ChannelManager;
import com.veldavia.gcld.channel.ShadowChannelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, playing the engine's part: launches AppActivity, buys one item and prints what came back.
 * Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start()
	{
		Robolectric.buildActivity(AppActivity.class).setup();
		ChannelManager channel = ChannelManager.getInstance();
		System.out.println("channel id: " + channel.getChannelId());
		System.out.println("device id: " + Device.getUDID());
		channel.pay("uid", "player", "name", "server", "1");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("engine received: " + ShadowChannelManager.messages);
	}
}
