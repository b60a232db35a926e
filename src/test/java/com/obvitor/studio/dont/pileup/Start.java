package com.obvitor.studio.dont.pileup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.game.GameScreen;

import standin.NullGL;

/**
 * The start: Robolectric hosts MainActivity, and this run does the GL thread's part, frame after
 * frame with real time passing, until the logo screen has loaded the assets and GameScreen is the
 * current screen. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		String arch = System.getProperty("os.arch");
		if (!arch.equals("amd64") && !arch.equals("x86_64"))
			throw new IllegalStateException("libGDX 0.9.9 ships desktop natives for x86_64 only; the start can't run on " + arch);
		new SharedLibraryLoader().load("gdx");

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
		GL10 gl = NullGL.create();
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		graphics.onSurfaceChanged(gl, 720, 1280);

		Game game = (Game) activity.getApplicationListener();
		long end = System.currentTimeMillis() + 30000;
		while (!(game.getScreen() instanceof GameScreen) && System.currentTimeMillis() < end)
		{
			graphics.onDrawFrame(gl);
			Thread.sleep(16);
		}
		assertTrue("GameScreen after the logo screen", game.getScreen() instanceof GameScreen);
		// Every region, the font, the sounds and both effects were loaded from data/.
		assertTrue(Assets.updateLoading());
		for (Field field : Assets.class.getFields())
			if (!field.getType().isPrimitive())
				assertNotNull(field.getName(), field.get(null));
		assertEquals(20, Assets.collisionEffect.getEmitters().size);
		System.out.println("Started: " + game.getScreen().getClass().getSimpleName());
	}
}
