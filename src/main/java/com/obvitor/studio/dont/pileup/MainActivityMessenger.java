/*
 * Turns each game event into a Message for the activity's handler, with eventType as what, code as
 * arg1 and data as obj.
 */
package com.obvitor.studio.dont.pileup;

import com.obvitor.studio.dont.pileup.d.Callback;

final class MainActivityMessenger implements Callback
{
	final MainActivity activity;

	MainActivityMessenger (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onEvent(int eventType, int code, Object data)
	{
		activity.handler.obtainMessage(eventType, code, 0, data).sendToTarget();
	}
};
