/*
 * On creation the activity registers itself as the process's activity and hands itself to the
 * channel singleton. Every activity result then passes on to the channel, which is where a login
 * screen's answer comes back.
 */
package com.veldavia.gcld;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldavia.common.platform.PlatformManager;
import com.veldavia.gcld.channel.ChannelManager;

/**
 * The launcher activity; the engine's own view is not part of this layer.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PlatformManager.getInstance().setActivity(this);
		ChannelManager.getInstance().initChannelManager(this, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ChannelManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
