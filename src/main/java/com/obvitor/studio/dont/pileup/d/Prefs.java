/*
 * Writes single settings into the "new_tetris" preferences and flushes after each write so it
 * persists at once; Assets.loadAssets reads is_mute back.
 */
package com.obvitor.studio.dont.pileup.d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Prefs {
	public static void setEraser(int value){
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putInteger("eraser", value);
		prefs.flush();
	}
	
	public static void setMute(boolean mute){
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("is_mute", mute);
		prefs.flush();
	}
}
