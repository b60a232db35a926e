/*
 * Slides the share icon leftward from the right edge to the screen center, 20 units per act call,
 * then holds it there. It scales through PileupActor's scale field.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

public final class RightSlideActor extends PileupActor
{
	/** 目标x值 */
	private float targetX;
	/** 当前x值 */
	private float currentX;

	/** 构造函数 */
	public RightSlideActor()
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
		currentX = MainGame.screenWidth;
	}

	@Override
	public final void act(float delta)
	{
		super.act(delta);
		// 未到目标位置时向左移动
		if (currentX > targetX)
		{
			// The steps ignore delta, so the slide speed follows the frame rate; on a 720-wide
			// screen the slide takes 18 calls.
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
		batch.draw(Assets.shareIcon, currentX, (MainGame.screenHeight - 200 - 100) / 2, 100, 100, 200, 200, scale,
				scale, 0);
	}
}
