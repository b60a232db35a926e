/*
 * Launches MainActivity under Robolectric with the ad service's "new_ad_api1" config set to a
 * string of flags, then checks the banner, the exit question on back, and the game's share,
 * more-games and pop-ad calls. The checks read the traces the shared AppConnect singleton keeps:
 * popAdCount, moreAppId and bannerLayout. Because that singleton is static, each test starts from
 * a reset one, and any config is set before the activity is built so that setup already sees it.
 */
package com.obvitor.studio.dont.pileup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvitor.studio.common.api.AppConnect;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.newtetris.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * AppConnect keeps one static instance, so without this its config and counters would carry
	 * over, and popAdCount would add up across tests.
	 */
	@Before
	public void freshAdService()
	{
		AppConnect.reset();
	}

	/**
	 * A null adFlags leaves the key unset, so getConfig answers whatever default the activity
	 * passes.
	 */
	private static MainActivity launch(String adFlags)
	{
		if (adFlags != null)
			AppConnect.getInstance(null).setConfig("new_ad_api1", adFlags);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * getInstance ignores its context and hands back the same object the activity used, so null
	 * works here.
	 */
	private static AppConnect ads()
	{
		return AppConnect.getInstance(null);
	}

	@Test
	public void startWithDefaultsHasDialogAndHandlerButNoBanner()
	{
		MainActivity activity = launch(null);
		assertTrue(activity.exitDialog != null);
		assertTrue(activity.handler instanceof ActivityHandler);
		assertNull(ads().bannerLayout);
		// With the default flags the game's moreGamesFlag is '2'; with "111" below it becomes '1'.
		assertEquals('2', MainGame.moreGamesFlag);

		// A value too short for the three flags counts as the default.
		AppConnect.reset();
		// Two characters, one short of the three flags.
		launch("11");
		assertNull(ads().bannerLayout);
		assertEquals('2', MainGame.moreGamesFlag);
	}

	@Test
	public void bannerFlagAddsTheBannerLayoutAndSetsTheMoreGamesFlag()
	{
		MainActivity activity = launch("111");
		View banner = ads().bannerLayout;
		// The layout passed to showBannerAd is the very view with id R.id.ad in the activity's
		// content.
		assertEquals(R.id.ad, banner.getId());
		assertSame(banner, activity.findViewById(R.id.ad));
		assertEquals('1', MainGame.moreGamesFlag);
	}

	@Test
	public void backAsksTheQuestionAndCancelClosesIt()
	{
		MainActivity activity = launch(null);
		// A whole press: the back key goes no further than the question.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		// getLatestDialog returns the dialog shown most recently, here the exit question.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.question), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		// Under the default flags, back shows the question but asks for no pop ad.
		assertEquals(0, ads().popAdCount);

		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backShowsAPopAdWhenFlagZeroIsOneAndOkLeaves()
	{
		// With "122" the first flag is '1', so one back key-down asks for exactly one pop ad.
		MainActivity activity = launch("122");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, ads().popAdCount);

		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// Runs the work queued on the main looper, so finishing and the process kill have happened
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void gameEventsShareOpenMoreGamesAndPopAds()
	{
		// Set before launch; showMoreGames passes this app id on to showMore.
		AppConnect.getInstance(null).setConfig("AD_APP_ID", "app-42");
		MainActivity activity = launch("122");
		MainGame game = (MainGame) activity.getApplicationListener();

		game.shareScore(120);
		game.showMoreGames();
		game.showPopAd();
		// Runs the work queued on the main looper, so the effects of the three calls have landed
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		// The share goes out as a chooser that wraps the actual share intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// With a score of 120 the text reads share_message_start, then "120", then
		// share_message_last.
		assertEquals(activity.getString(R.string.share_message_start) + 120 + activity.getString(R.string.share_message_last),
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("app-42", ads().moreAppId);
		assertEquals(1, ads().popAdCount);
	}

	@Test
	public void popAdEventShowsNothingWhenFlagZeroIsNotOne()
	{
		MainActivity activity = launch(null);
		((MainGame) activity.getApplicationListener()).showPopAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ads().popAdCount);
	}
}
