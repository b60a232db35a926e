/*
 * Confirms exit from the dialog: it asks the libgdx app to exit, then kills the current process at
 * once.
 */
package com.obvitor.studio.dont.pileup;

import android.view.View;

import com.badlogic.gdx.Gdx;

final class ExitClickListener implements View.OnClickListener
{
	final MainActivity activity;

	ExitClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Gdx.app.exit();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
};
