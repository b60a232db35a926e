/*
 * Plays the game's rules through the actors' own input listeners and act calls, on a MainActivity
 * launched so that Gdx.app, its files and the "new_tetris" preferences exist. Board2, PieceSlot
 * and Eraser are built directly around one board, with callbacks that count drops and game overs.
 * The tests read the board's private cell array by reflection, fire synthetic InputEvents at the
 * first listener of each actor, and check scores, cell states, saved preferences and the switches.
 * Several values are static (Board2.score, BestScoreView.bestScore, MainGame.screenHeight, the
 * Assets flags), so a test that changes screenHeight restores it.
 */
package com.obvitor.studio.dont.pileup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obvitor.studio.dont.pileup.MainActivity;
import com.obvitor.studio.dont.pileup.actor.SoundButton;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * The game's rules on the 720x1280 screen, through the actors' own listeners: cells are 64 wide,
 * and cell (row, col) starts at x 40 + 64 col, y 320 + 64 row. These parts need no natives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest
{
	private MainActivity activity;
	private Preferences prefs;
	private Board2 board;
	/**
	 * drops counts the slot callback and gameOvers the board callback; JUnit builds a new test
	 * object for each test, so both start at 0.
	 */
	private int drops, gameOvers;

	@Before
	public void launch() throws Exception
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The store the eraser count, the best score and the switches are saved to, as the asserts
		// below read back.
		prefs = Gdx.app.getPreferences("new_tetris");
		Assets.mute();
		// The collision effect's emitters, as updateLoading hands them on (without their images).
		ParticleEffect collision = new ParticleEffect();
		collision.loadEmitters(Gdx.files.internal("data/particle/collsion"));
		Field emitters = Assets.class.getDeclaredField("emitters");
		emitters.setAccessible(true);
		// The field is static, hence the null target.
		emitters.set(null, collision.getEmitters());
		// The callback given to Board2 runs when a game ends; the stuck test counts it.
		board = new Board2(() -> gameOvers++);
		board.reset();
	}

	/**
	 * A rows by cols rectangle with every block set.
	 */
	private static Shape shape(int rows, int cols)
	{
		Shape shape = new Shape();
		shape.cells = new boolean[rows][cols];
		for (boolean[] row : shape.cells)
			Arrays.fill(row, true);
		return shape;
	}

	private PieceSlot slot(Shape shape)
	{
		// Each slot's home is at x 180, y 0, and its callback counts each release.
		return new PieceSlot(180, 0, shape, board, () -> drops++);
	}

	/** Drags the slot's piece so that its lower left block is let go over cell (row, col). */
	private static void drop(PieceSlot slot, int row, int col)
	{
		InputListener drag = (InputListener) slot.getListeners().first();
		// The grab is at (100, 100), so the release lands relative to it; for a 2x2 piece at row
		// 3, col 4, x is 40 + 256 + 64 - homeX + 100 = 460 - homeX, and y is 320 + 192 - 140 =
		// 372.
		float x = 40 + 64 * col + 32 * slot.shape.cells[0].length - slot.homeX + 100;
		drag.touchDown(new InputEvent(), 100, 100, 0, 0);
		drag.touchUp(new InputEvent(), x, 320 + 64 * row - 140, 0, 0);
	}

	/** Touches the eraser, and lets go with its target over cell (row, col) if the touch was taken. */
	private static void rub(Eraser eraser, int row, int col)
	{
		InputListener rub = (InputListener) eraser.getListeners().first();
		// libGDX sends touchUp only to a listener whose touchDown returned true, so a refused
		// touch ends here.
		if (rub.touchDown(new InputEvent(), 10, 10, 0, 0))
			rub.touchUp(new InputEvent(), 72 + 64 * col - Eraser.originX, 320 + 64 * row - Eraser.originY - 100, 0, 0);
	}

	private BlockState cell(int row, int col) throws Exception
	{
		// cells is private and indexed [row][col].
		Field cells = Board2.class.getDeclaredField("cells");
		cells.setAccessible(true);
		return ((BlockState[][]) cells.get(board))[row][col];
	}

	@Test
	public void aDroppedPieceFillsItsCellsForAPointEachAndLeavesTheTray() throws Exception
	{
		PieceSlot slot = slot(shape(2, 2));
		drop(slot, 3, 4);
		// The lower-left block sits at (3, 4), so the piece spreads upward to row 4 and right to
		// col 5; that is 4 blocks for 4 points.
		assertTrue(cell(3, 4).filled && cell(3, 5).filled && cell(4, 4).filled && cell(4, 5).filled);
		assertFalse(cell(2, 4).filled || cell(3, 6).filled);
		assertEquals(4, Board2.score);
		assertFalse(slot.isVisible());
		assertEquals(1, drops);
	}

	@Test
	public void aPieceThatDoesNotFitGoesHomeAndChangesNothing() throws Exception
	{
		// Fills (0, 9), so the 1x2 bar at (0, 8) would need a cell that is already taken.
		drop(slot(shape(1, 1)), 0, 9);
		PieceSlot bar = slot(shape(1, 2));
		drop(bar, 0, 8);
		assertFalse(cell(0, 8).filled);
		assertEquals(1, Board2.score);
		assertTrue(bar.isVisible());
		assertEquals(bar.homeX, bar.posX, 0);
		// The callback ran for both releases, including the one that was sent home.
		assertEquals(2, drops);
	}

	@Test
	public void aFullRowAndAFullColumnClearForTheirPoints() throws Exception
	{
		for (int col = 0; col < 9; col++)
			drop(slot(shape(1, 1)), 0, col);
		for (int row = 1; row < 10; row++)
			drop(slot(shape(1, 1)), row, 9);
		// Zeroed so that only the points from the last drop are counted.
		Board2.score = 0;
		drop(slot(shape(1, 1)), 0, 9);
		// one block, ten for the row, one a cell for the column
		assertEquals(1 + 10 + 10, Board2.score);
		for (int i = 0; i < 10; i++)
			assertFalse(cell(0, i).filled || cell(i, 9).filled);
	}

	@Test
	public void stuckWhenNoVisiblePieceFitsThenTheFadeEndsTheGameOnce() throws Exception
	{
		// Every cell filled but column 9: a vertical bar fits there, a flat one runs off the board.
		for (int row = 0; row < 10; row++)
			for (int col = 0; col < 9; col++)
				cell(row, col).filled = true;
		PieceSlot hidden = slot(shape(2, 1));
		hidden.setVisible(false);
		// Not stuck, because the vertical 2x1 fits in the empty column 9.
		assertFalse(board.checkStuck(new PieceSlot[] { slot(shape(1, 2)), slot(shape(2, 1)) }));
		assertFalse(board.isOver());

		// The hidden slot is ignored, and the flat bar fits nowhere, so the board is stuck and
		// over.
		assertTrue(board.checkStuck(new PieceSlot[] { slot(shape(1, 2)), hidden }));
		assertTrue(board.isOver());
		// act(0) passes no time, yet the fade ends between 150 and 250 calls, so it moves on with
		// each call rather than with delta time.
		for (int frame = 0; frame < 150; frame++)
			board.act(0);
		assertEquals(0, gameOvers);
		for (int frame = 0; frame < 100; frame++)
			board.act(0);
		assertEquals(1, gameOvers);
	}

	@Test
	public void aNewShapeSlidesInFromTheEdgeUnlocked() throws Exception
	{
		PieceSlot slot = slot(shape(1, 1));
		slot.lock();
		slot.setVisible(false);
		// setShape undoes lock() and setVisible(false).
		slot.setShape(shape(1, 3));
		assertFalse(slot.locked);
		assertTrue(slot.isVisible());
		Field offset = PieceSlot.class.getDeclaredField("offsetX");
		offset.setAccessible(true);
		// three half cells centred on x 180: its right edge starts at x 0
		assertEquals(-228, offset.getFloat(slot), 0);
		// From -228 the slide reaches 0 within 23 calls of act(0), so it also steps once per call.
		for (int frame = 0; frame < 23; frame++)
			slot.act(0);
		assertEquals(0, offset.getFloat(slot), 0);
	}

	@Test
	public void anEraserEmptiesAFilledCellForGoodAndSpendsOneUse() throws Exception
	{
		drop(slot(shape(1, 1)), 2, 3);
		Eraser eraser = new Eraser(board);
		rub(eraser, 2, 3);
		assertFalse(cell(2, 3).filled || cell(2, 3).underEraser);
		// The eraser starts with 2 uses (see the thousand-points test), so one rub leaves 1, which
		// is also saved under "eraser".
		assertEquals(1, eraser.count);
		assertEquals(1, prefs.getInteger("eraser", -1));

		// The next touch, on an empty cell, neither brings the block back nor spends a use.
		rub(eraser, 5, 5);
		assertFalse(cell(2, 3).filled);
		assertEquals(1, eraser.count);

		// With the last use spent, the eraser no longer empties a cell.
		drop(slot(shape(1, 1)), 4, 4);
		drop(slot(shape(1, 1)), 6, 6);
		rub(eraser, 4, 4);
		// The rub at (4, 4) spent the last use, so the rub at (6, 6) is refused and the block
		// stays.
		rub(eraser, 6, 6);
		assertFalse(cell(4, 4).filled);
		assertTrue(cell(6, 6).filled);
		assertEquals(0, eraser.count);
		assertEquals(0, prefs.getInteger("eraser", -1));
	}

	@Test
	public void onAScreenNarrowerThanHalfItsHeightTheBoardSpansTheWidth() throws Exception
	{
		float height = MainGame.screenHeight;
		// 1600 is more than twice the 720 width, so the board spans the full width: 720 / 10 = 72
		// per cell.
		MainGame.screenHeight = 1600;
		try
		{
			board = new Board2(() -> gameOvers++);
			// 720 wide and 1600 high: ten cells of 72, from x 0 to x 720
			assertEquals(0, cell(0, 0).posX, 0);
			assertEquals(720, cell(0, 9).posX + Board2.cellSize, 0);
		}
		finally
		{
			// Restored so that the other tests keep the 1280 screen.
			MainGame.screenHeight = height;
		}
	}

	@Test
	public void everyThousandPointsEarnsOneEraser()
	{
		Eraser eraser = new Eraser(board);
		Board2.score = 999;
		eraser.act(0);
		// At 999 nothing is earned, so the count stays at its starting 2.
		assertEquals(2, eraser.count);
		Board2.score = 1000;
		eraser.act(0);
		eraser.act(0);
		// The second act at 1000 adds nothing, so reaching the threshold earns one use, not one
		// use per frame.
		assertEquals(3, eraser.count);
		assertEquals(3, prefs.getInteger("eraser", -1));
	}

	@Test
	public void theBestClimbsWithTheScoreAndTheLargerIsSaved()
	{
		prefs.putInteger("best_score", 50);
		prefs.flush();
		BestScoreView view = new BestScoreView();
		Board2.score = 80;
		// The stored best is 50; act lifts bestScore to the current score of 80.
		view.act(0);
		assertEquals(80, BestScoreView.bestScore);
		Board2.score = 30;
		BestScoreView.saveBestScore();
		// Saving with the score back at 30 still keeps 80, the larger of the two.
		assertEquals(80, prefs.getInteger("best_score"));
	}

	@Test
	public void theSwitchesFlipAndTheNextStartReadsThemBack()
	{
		boolean day = Assets.dayNightMode, snow = Assets.snowSwitch, square = Assets.tileSquareRound;
		// These listeners run with a null argument; each touchDown flips one switch and saves it.
		new PauseListener(null).touchDown(new InputEvent(), 0, 0, 0, 0);
		new ResetButtonListener(null).touchDown(new InputEvent(), 0, 0, 0, 0);
		new HelpButtonListener(null).touchDown(new InputEvent(), 0, 0, 0, 0);
		SoundButton.toggleSound();
		assertEquals(!day, prefs.getBoolean("day_night_mode"));
		assertEquals(!snow, prefs.getBoolean("snow_switch"));
		assertEquals(!square, prefs.getBoolean("tile_square_round"));
		assertFalse(prefs.getBoolean("is_mute", true));

		// Reloading reads every switch back from the preferences.
		Assets.loadAssets();
		assertEquals(!day, Assets.dayNightMode);
		assertEquals(!snow, Assets.snowSwitch);
		assertEquals(!square, Assets.tileSquareRound);
		assertFalse(Assets.isMuted());
	}

	@Test
	public void shareSendsTheBestScore()
	{
		BestScoreView.bestScore = 321;
		// The confirm touch shares bestScore, not Board2.score.
		new ConfirmListener(null, (MainGame) activity.getApplicationListener()).touchDown(new InputEvent(), 0, 0, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 321 "));
	}
}
