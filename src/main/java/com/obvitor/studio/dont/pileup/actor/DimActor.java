/*
 * Covers the whole screen with a tinted overlay whose color depends on Assets.dayNightMode, and
 * attaches DimTouchListener so that taps land on the overlay.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 全屏遮罩Actor， 半透明
 *
 */
public final class DimActor extends Actor
{
	private Color darkColor = Color.valueOf("00000099");
	private Color lightColor = Color.valueOf("00000044");

	public DimActor()
	{
		// 设置大小, 位置
		setPosition(0, 0);
		setSize(MainGame.screenWidth, MainGame.screenHeight);
		// 触摸事件
		addListener(new DimTouchListener(this));
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// 显示半透明效果
		batch.setColor(Assets.dayNightMode?darkColor:lightColor);
		// Tinting the white region fills the screen in the chosen color, and the batch keeps this
		// color until the next setColor.
		batch.draw(Assets.whiteRegion, 0, 0, MainGame.screenWidth, MainGame.screenHeight);
	}
}
