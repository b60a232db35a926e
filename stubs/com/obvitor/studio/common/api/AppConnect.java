package com.obvitor.studio.common.api;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's ad and online-config service, which can't be had here. It shows no ad:
 * each show call only leaves a trace that a test can read. getConfig answers the default unless a
 * test's own call to setConfig has set the key.
 */
public final class AppConnect
{
	private static AppConnect instance;

	private final Map<String, String> config = new HashMap<String, String>();
	/** How many pop ads were asked for. */
	public int popAdCount;
	/** The app id of the last "more games" call. */
	public String moreAppId;
	/** The layout the banner was asked into. */
	public LinearLayout bannerLayout;

	public static AppConnect getInstance(Context context)
	{
		if (instance == null)
			instance = new AppConnect();
		return instance;
	}

	/** For tests: forget every setting and trace, as on a fresh start. */
	public static void reset()
	{
		instance = null;
	}

	/** For tests: the value getConfig answers for key. */
	public void setConfig(String key, String value)
	{
		config.put(key, value);
	}

	public void setCrashReport(boolean report)
	{
	}

	public void initPopAd(Context context)
	{
	}

	public void setPopAdBack(boolean back)
	{
	}

	public String getConfig(String key, String defaultValue)
	{
		return config.containsKey(key) ? config.get(key) : defaultValue;
	}

	public void showPopAd(Context context)
	{
		popAdCount++;
	}

	public void showMore(Context context, String appId)
	{
		moreAppId = appId;
	}

	public void showBannerAd(Context context, LinearLayout layout)
	{
		bannerLayout = layout;
	}
}
