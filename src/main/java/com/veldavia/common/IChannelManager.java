/*
 * A channel implements these to start with the running activity and context, bring its SDK up and
 * down, sign users in and out, report player changes and take payments.
 */
package com.veldavia.common;

import android.app.Activity;
import android.content.Context;

/**
 * What the engine calls on a channel beside IChannelExtendClass's hooks.
 */
public interface IChannelManager {

	void initChannelManager(Activity a, Context c);

	String getChannelId();

	void initSDK();

	void login();

	void logout();

	void destorySDK();

	void updatePlayerInfo(String uid, String playerId, String level, String nickName, String serverId, String args);

	void pay(String uid, String playerId, String playerName, String serverId, String args);
}
