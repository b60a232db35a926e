/*
 * Runs game requests on the handler's thread according to msg.what. A value of 1 may show a pop-up
 * ad, 2 opens the more-games list for adAppId, and 3 shares the score from arg1. Other values are
 * ignored.
 */
package com.obvitor.studio.dont.pileup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obvitor.studio.common.api.AppConnect;
import com.obvitor.studio.newtetris.R;

/**
 * 处理游戏发来的消息：弹出广告、更多游戏、分享
 * 
 */
final class ActivityHandler extends Handler
{
	final MainActivity activity;

	ActivityHandler(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage (Message msg)
	{
		super.handleMessage(msg);

		switch (msg.what)
		{
			case 1:
				// Shown only when the first flag byte is '1'.
				if (activity.adFlags[0] == '1')
					AppConnect.getInstance(activity).showPopAd(activity);
				break;
			case 2:
				AppConnect.getInstance(activity).showMore(activity, activity.adAppId);
				break;
			case 3:
				int score = msg.arg1;
				String shareTitle = activity.getString(R.string.share_title);
				String shareMessageStart = activity.getString(R.string.share_message_start);
				String shareMessageLast = activity.getString(R.string.share_message_last);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
				// A score of 1200 gives the start string, then "1200", then the last string,
				// joined with no added spaces.
				intent.putExtra(Intent.EXTRA_TEXT, shareMessageStart + score + shareMessageLast);
				activity.startActivity(Intent.createChooser(intent, shareTitle));
				break;
		}
	}

};
