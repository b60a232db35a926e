/*
 * Hosts the libgdx game in an Android activity and connects it to AppConnect. onCreate sets up the
 * SDK, starts MainGame with a messenger that posts game events to ActivityHandler, and records the
 * shorter and longer screen sides. It then prepares the exit dialog and reads the ad config. The
 * flag bytes read here are later checked by ActivityHandler and onKeyDown, and one of them is
 * copied into MainGame.moreGamesFlag.
 */
package com.obvitor.studio.dont.pileup;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.obvitor.studio.common.api.AppConnect;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Callback;
import com.obvitor.studio.newtetris.R;

public class MainActivity extends AndroidApplication
{
	/** 广告MESSAGER */
	private Callback messenger = new MainActivityMessenger(this);

	/**
	 * The shorter and longer display sides in pixels, set in onCreate; ExitDialog reads screenMin
	 * to size its window.
	 */
	public static int screenMin, screenMax;
	/** 退出框 */
	public ExitDialog exitDialog;
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppConnect.getInstance(this);
		// 关闭崩溃报告
		AppConnect.getInstance(this).setCrashReport(false);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		initialize(new MainGame(messenger, getPackageName()), cfg);

		Display d = getWindowManager().getDefaultDisplay();
		// For a 480x800 display in either orientation, screenMax is 800 and screenMin is 480.
		screenMax = d.getWidth()> d.getHeight()? d.getWidth():  d.getHeight();
		screenMin = d.getWidth() < d.getHeight()? d.getWidth() : d.getHeight();

		// The handler is built in onCreate on the main thread, so messages posted by
		// MainActivityMessenger are handled on that thread.
		handler = new ActivityHandler(this);

		// 设置dialog
		exitDialog = new ExitDialog(this);
		exitDialog.loadQuestion();
		exitDialog.setOkListener(new ExitClickListener(this));

		// 设置广告
		// 初始化应用调用
		AppConnect.getInstance(this).initPopAd(this);
		AppConnect.getInstance(this).setPopAdBack(true);
		// 获取运行的参数
		adAppId = AppConnect.getInstance(this).getConfig("AD_APP_ID", "YOUR_AD_APP_ID");
		// A null or empty config value falls back to the same text used as the request default.
		if ((adAppId == null) || (adAppId.equals("")))
			adAppId = "YOUR_AD_APP_ID";

		String adFlagText = AppConnect.getInstance(this).getConfig("new_ad_api1", "2222");
		if ((adFlagText == null) || (adFlagText.length() < 3))
			adFlagText = "2222";
		// Read as raw bytes and compared with '1'. Index 0 gates the pop ad, index 1 the banner,
		// and index 2 the more-games button. A value of under three characters takes the default.
		adFlags = adFlagText.getBytes();
		// Prints byte values, not characters: a flag of '1' shows as 49 and the default '2' shows
		// as 50.
		System.out.println("ad1=" + adFlags[0] + ", ad2=" + adFlags[1]);

		// 设置游戏状态值
		MainGame.moreGamesFlag = adFlags[2];

		// 如果广告flag设置打开, banner条显示
		if (adFlags[1] == '1')
		{
			// 设置layout
			LayoutInflater inflater = LayoutInflater.from(this);
			View adView = inflater.inflate(R.layout.main, null);
			// 给主Activity
			addContentView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// 得到布局
			LinearLayout ll = (LinearLayout) adView.findViewById(R.id.ad);
			// 显示banner广告
			AppConnect.getInstance(this).showBannerAd(this, ll);
		}
	}
	// ad api
	String adAppId;
	byte[] adFlags;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && exitDialog != null)
		{
			exitDialog.show();
			if (adFlags[0] == '1')
				AppConnect.getInstance(this).showPopAd(this);
			System.out.println("adShowFlag=" + adFlags[0]);
			// The dialog takes the back key, so the superclass does not finish the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
