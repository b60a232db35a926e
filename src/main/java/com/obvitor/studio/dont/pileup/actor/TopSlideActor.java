/*
 * Slides the snow toggle icon, chosen by Assets.snowSwitch, from off the left edge to 200 units
 * left of center at a fixed height, moving 20 units per act call.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

public final class TopSlideActor extends PileupActor
{
	/** 目标值 */
	private float targetX, targetY;
	/** 当前值 */
	private float currentX;

	/** 构造函数 */
	public TopSlideActor()
	{
		// 设置初始化值
		targetX = MainGame.screenWidth / 2 - 200;
		targetY = (MainGame.screenHeight - 200 - 100) / 2 + 200;
		setPosition(targetX, targetY);
		setSize(200, 200);
	}

	@Override
	public final void show()
	{
		super.show();
		currentX = -200;
	}

	/** 图标向右移动 */
	@Override
	public final void act(float delta)
	{
		super.act(delta);
		// 未到目标位置时向右移动
		if (currentX < targetX)
		{
			// On a 720-wide screen targetX is 160, reached from -200 in exactly 18 calls, so no
			// overshoot occurs.
			currentX += 20;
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
		batch.draw(Assets.snowSwitch ? Assets.snowCloseIcon : Assets.snowOpenIcon, currentX, targetY, 100, 100, 200, 200, scale,
				scale, 0);
	}
}
