/*
 * Holds the game's shared assets and settings in static fields. loadAssets queues an atlas, a
 * font, two particle effects and eight sounds on an AssetManager and reads four saved flags.
 * updateLoading is then polled until the queue finishes, and it fills the fields once. Other code
 * reads the fields directly and plays sounds through playSound so the mute flag applies;
 * restartEmitter reuses the collision effect's emitters. The mute, day-night, snow and tile-shape
 * flags are stored in the "new_tetris" preferences, so each change is saved at once and restored
 * by the next loadAssets.
 */
package com.obvitor.studio.dont.pileup.d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class Assets {
	/**
	 * Emitters of the collision effect, reused as a pool by restartEmitter; null until
	 * updateLoading has finished.
	 */
	private static Array<ParticleEmitter> emitters;
	/**
	 * Private so changes go through mute and unmute, which also save the value.
	 */
	private static boolean muted;
	/**
	 * These three flags are restored in loadAssets and flipped and saved by their toggle methods.
	 */
	public static boolean tileSquareRound;
	public static boolean snowSwitch;
	public static boolean dayNightMode;
	public static TextureRegion whiteRegion;
	public static TextureRegion tileSquare;
	public static TextureRegion tileSquareSmall;
	public static TextureRegion tileRoundShadow;
	public static TextureRegion tileRound;
	public static TextureRegion tileRoundSmall;
	public static TextureRegion rewardIcon;
	public static TextureRegion nowPointIcon;
	public static TextureRegion voiceNormalIcon;
	public static TextureRegion voiceMuteIcon;
	public static TextureRegion shareIcon;
	public static TextureRegion refreshIcon;
	public static TextureRegion dayIcon;
	public static TextureRegion nightIcon;
	public static TextureRegion startIcon;
	public static TextureRegion settingIcon;
	public static TextureRegion eraserIcon;
	public static TextureRegion helpIcon;
	public static TextureRegion gameOverIcon;
	public static TextureRegion changeSquareIcon;
	public static TextureRegion changeRoundIcon;
	public static TextureRegion snowCloseIcon;
	public static TextureRegion snowOpenIcon;
	public static TextureRegion moreGameIcon;
	
	public static BitmapFont font;
	public static Sound btnSound;
	public static Sound newBestSound;
	public static Sound mergeFailSound;
	public static Sound popupSound;
	public static Sound matchSound;
	public static Sound clearSound;
	public static Sound loseSound;
	public static Sound pointSound;
	public static ParticleEffect collisionEffect;
	public static ParticleEffect circleEffect;
	/**
	 * Created in loadAssets, which must run before the first updateLoading call.
	 */
	private static AssetManager assetManager;
	/**
	 * Guards the one-time copy of loaded assets into the fields, so later updateLoading calls
	 * return true without fetching again.
	 */
	private static boolean loaded = false;
	
	public static void loadAssets() {
		// Each call makes a new manager and queues everything again; loading only advances when
		// updateLoading is called.
		assetManager = new AssetManager();
		// Allows textures whose sides are not powers of two, such as the 100 by 100 white texture
		// built in updateLoading.
		Texture.setEnforcePotImages(false);
		assetManager.load("data/update", TextureAtlas.class);
		assetManager.load("data/font/1010.fnt", BitmapFont.class);
		assetManager.load("data/particle/circle.p", ParticleEffect.class);
		assetManager.load("data/particle/collsion", ParticleEffect.class);
		assetManager.load("data/sound/btn.mp3", Sound.class);
		assetManager.load("data/sound/newbest.mp3", Sound.class);
		assetManager.load("data/sound/merge_fail.ogg", Sound.class);
		assetManager.load("data/sound/popup.wav", Sound.class);
		assetManager.load("data/sound/match.mp3", Sound.class);
		assetManager.load("data/sound/clear.ogg", Sound.class);
		assetManager.load("data/sound/lose.ogg", Sound.class);
		assetManager.load("data/sound/point.ogg", Sound.class);
		
		// getBoolean yields false for a key that was never stored, so a first run starts unmuted
		// with every option off.
		muted = Gdx.app.getPreferences("new_tetris").getBoolean("is_mute");
		dayNightMode = Gdx.app.getPreferences("new_tetris").getBoolean("day_night_mode");
		snowSwitch = Gdx.app.getPreferences("new_tetris").getBoolean("snow_switch");
		tileSquareRound = Gdx.app.getPreferences("new_tetris").getBoolean("tile_square_round");
	}
	
	/**
	 * Requires updateLoading to have returned true, because emitters is null until then. Takes the
	 * first emitter that has finished, moves it to (x, y), restarts it and applies the given tint;
	 * if every emitter is still running, the call shows nothing.
	 */
	public static void restartEmitter(float x, float y, Color tint){
		System.out.println("----------------------");
		for(int i = 0, len = emitters.size; i < len; i++){
			ParticleEmitter emitter = emitters.get(i);
			if(emitter.isComplete()){
				emitter.setPosition(x, y);
				emitter.start();
				float[] tintColors = emitter.getTint().getColors();
				// Only the first RGB triple of the tint gradient is overwritten, so any later
				// gradient entries keep their values.
				tintColors[0] = tint.r; tintColors[1] = tint.g; tintColors[2] = tint.b;
				// Stops after one emitter so a single call starts a single burst.
				break;
			}
		}
	}
	
	/**
	 * When muted, the call returns without touching sound; otherwise sound must be non-null, which
	 * holds only after updateLoading has returned true.
	 */
	public static void playSound(Sound sound){
		if(!muted){
			sound.play();
		}
	}
	
	/**
	 * Meant to be polled, for example once per frame: each call lets the AssetManager do a step of
	 * loading and returns false until the queue is done. On the first call that sees it done, all
	 * queued assets are copied into the fields and loaded is set, so the copying happens once.
	 */
	public static boolean updateLoading() {
		// update() is evaluated before !loaded, so it still runs on every call after loading has
		// finished.
		if(assetManager.update() && !loaded){
			
			btnSound = assetManager.get("data/sound/btn.mp3", Sound.class);
			newBestSound = assetManager.get("data/sound/newbest.mp3", Sound.class);
			mergeFailSound = assetManager.get("data/sound/merge_fail.ogg", Sound.class);
			popupSound = assetManager.get("data/sound/popup.wav", Sound.class);
			matchSound = assetManager.get("data/sound/match.mp3", Sound.class);
			clearSound = assetManager.get("data/sound/clear.ogg", Sound.class);
			loseSound = assetManager.get("data/sound/lose.ogg", Sound.class);
			pointSound = assetManager.get("data/sound/point.ogg", Sound.class);
			
			circleEffect = assetManager.get("data/particle/circle.p", ParticleEffect.class);
			// Flips the effect vertically; (20, 20) is only its starting position.
			circleEffect.flipY();
			circleEffect.setPosition(20, 20);
			
			font = assetManager.get("data/font/1010.fnt", BitmapFont.class);
			// Linear filtering smooths the glyph texture when text is drawn scaled.
			font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			TextureAtlas updateAtlas= assetManager.get("data/update", TextureAtlas.class);
			
			// Builds a plain white 100 by 100 region in code, usable as a solid fill.
			Pixmap background = new Pixmap(100, 100, Format.RGBA8888);
			background.setColor(Color.WHITE);
			background.fillRectangle(0, 0, 100, 100);
			Texture backgroundTexture = new Texture(100, 100, Format.RGBA8888);
			backgroundTexture.draw(background, 0, 0);
			// The pixmap can be disposed once drawn, because the texture keeps its own copy of the
			// pixels.
			background.dispose();
			// The region spans the whole texture from (0, 0).
			whiteRegion = new TextureRegion(backgroundTexture, 100, 100);
			// createSprite returns a new Sprite, which is a TextureRegion, or null when the atlas
			// has no region of that name, in which case the next line throws. The filter is set on
			// the backing texture, so it applies to every region drawn from that texture.
			tileRound = updateAtlas.createSprite("tile_round");
			tileRound.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			tileRoundSmall = updateAtlas.createSprite("tile_round_small");
			tileRoundSmall.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			tileSquare = updateAtlas.createSprite("tile_square");
			tileSquare.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			tileSquareSmall = updateAtlas.createSprite("tile_square_small");
			tileSquareSmall.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			tileRoundShadow = updateAtlas.createSprite("tile_round_shadow");
			tileRoundShadow.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			rewardIcon = updateAtlas.createSprite("reward");
			rewardIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			nowPointIcon = updateAtlas.createSprite("now_point");
			nowPointIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			voiceNormalIcon = updateAtlas.createSprite("voice_normal");
			voiceNormalIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			voiceMuteIcon = updateAtlas.createSprite("voice_mute");
			voiceMuteIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			shareIcon = updateAtlas.createSprite("share");
			shareIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			refreshIcon = updateAtlas.createSprite("reflesh");
			refreshIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			dayIcon = updateAtlas.createSprite("day");
			dayIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			nightIcon = updateAtlas.createSprite("night");
			nightIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			startIcon = updateAtlas.createSprite("start");
			startIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			settingIcon = updateAtlas.createSprite("setting");
			settingIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			eraserIcon = updateAtlas.createSprite("eraser");
			eraserIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			helpIcon = updateAtlas.createSprite("help");
			helpIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gameOverIcon = updateAtlas.createSprite("game_over");
			gameOverIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			changeSquareIcon = updateAtlas.createSprite("change_square");
			changeSquareIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			changeRoundIcon = updateAtlas.createSprite("change_round");
			changeRoundIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			snowOpenIcon = updateAtlas.createSprite("snow_open");
			snowOpenIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			snowCloseIcon = updateAtlas.createSprite("snow_close");
			snowCloseIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			moreGameIcon = updateAtlas.createSprite("more_game");
			moreGameIcon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			collisionEffect = assetManager.get("data/particle/collsion", ParticleEffect.class);
			// Assigned last, so restartEmitter gets its pool only once the effect is loaded.
			emitters = collisionEffect.getEmitters();
			
			loaded = true;
		}
		
		return loaded;
	}
	
	/**
	 * Updates the flag that playSound checks and saves it under is_mute, the key loadAssets reads
	 * back.
	 */
	public static void mute(){
		muted = true;
		Prefs.setMute(muted);
	}
	public static void unmute(){
		muted = false;
		Prefs.setMute(muted);
	}
	public static boolean isMuted(){
		return muted;
	}

	/**
	 * Flips the flag in memory and writes it at once; flush commits it so it survives a restart,
	 * and the same pattern is used by the two toggles below.
	 */
	public static void toggleDayNight() {
		dayNightMode = !dayNightMode;
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("day_night_mode", dayNightMode);
		prefs.flush();
	}

	public static void toggleSnow() {
		snowSwitch = !snowSwitch;
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("snow_switch", snowSwitch);
		prefs.flush();
	}
	
	public static void toggleTileSquareRound() {
		tileSquareRound = !tileSquareRound;
		Preferences prefs = Gdx.app.getPreferences("new_tetris");
		prefs.putBoolean("tile_square_round", tileSquareRound);
		prefs.flush();
	}
}
