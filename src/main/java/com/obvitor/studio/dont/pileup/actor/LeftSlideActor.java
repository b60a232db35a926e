/*
 * Slides the day or night icon, chosen by Assets.dayNightMode, in from the right edge to the
 * screen center. It moves 20 units per act call regardless of delta and scales through
 * PileupActor's scale field.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 从屏幕右侧向左滑入的图标
 * 
 */
public final class LeftSlideActor extends PileupActor
{
	/** 目标x值 */
	private float targetX;
	/** 当前x值 */
	private float currentX;

	/** 构造函数 */
	public LeftSlideActor()
	{
		// 设置初始化值
		setPosition(MainGame.screenWidth / 2, (MainGame.screenHeight - 200 - 100) / 2);
		setSize(200, 200);
		targetX = MainGame.screenWidth / 2;
	}

	@Override
	public final void show()
	{
		super.show();
		// 取得屏幕的宽度
		currentX = MainGame.screenWidth;
	}

	/** 图标向左移动 */
	@Override
	public final void act(float delta)
	{
		super.act(delta);
		// 未到目标位置时向左移动
		if (currentX > targetX)
		{
			// On a 720-wide screen currentX goes from 720 to 360 in 18 calls. A gap not divisible
			// by 20 overshoots once, and the next call snaps it back.
			currentX -= 20;
		}
		// 到达后固定在目标位置
		else
		{
			currentX = targetX;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
		batch.draw(Assets.dayNightMode ? Assets.dayIcon : Assets.nightIcon, currentX, (MainGame.screenHeight - 200 - 100) / 2, 100, 100, 200, 200, scale,
				scale, 0);
	}
}
