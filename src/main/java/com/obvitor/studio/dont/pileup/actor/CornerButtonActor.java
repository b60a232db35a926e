/*
 * Draws the settings icon as an 80x80 square at the right edge, above the vertical middle of the
 * screen.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 屏幕右侧角落的图标按钮
 * 
 */
public final class CornerButtonActor extends Actor
{
	private Color buttonColor = Color.valueOf("5CBEE4FF");

	public CornerButtonActor()
	{
		setPosition(MainGame.screenWidth - 80, MainGame.screenHeight / 2 + 365);
		setSize(80, 80);
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
		// Draws at fixed coordinates that match the constructor's bounds; for a 720x1280 screen
		// that is x 640, y 1005.
		batch.draw(Assets.settingIcon, MainGame.screenWidth - 80, 365 + MainGame.screenHeight / 2, 80, 80);
	}
}
