package com.obvitor.studio.dont.pileup;

import android.view.View;

final class DefaultCancelListener implements View.OnClickListener
{
	final ExitDialog dialog;

	DefaultCancelListener(ExitDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		// Closes the dialog and stays in the game.
		dialog.dismiss();
	}
};
