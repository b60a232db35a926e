/*
 * Raises the refresh icon panel from just below the bottom edge to its resting y, 20 units per act
 * call. The panel is drawn 400x154, centered horizontally, and scales about its middle.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 长方形的面板, 从下往上的移动效果
 * 
 */
public final class PanelActor extends PileupActor {
	/** 目标y值 */
	private float targetY;
	/** 当前y值 */
	private float currentY;

	/** 构造函数 */
	public PanelActor() {
		// 设置初始化值
		setPosition((MainGame.screenWidth - 400) / 2,
				(MainGame.screenHeight - 100) / 2 - 254);
		setSize(400, 154);
		targetY = (MainGame.screenHeight - 100) / 2 - 254;
	}

	@Override
	public final void show() {
		super.show();
		currentY = -154;
	}

	/** 面板向上移动 */
	@Override
	public final void act(float delta) {
		super.act(delta);
		// 未到目标位置时向上移动
		if (currentY < targetY) {
			// For a 1280-high screen targetY is 336: from -154, 24 steps reach 326, the 25th gives
			// 346, and the next call snaps back to 336.
			currentY += 20;
		}
		// 到达后固定在目标位置
		else {
			currentY = targetY;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
		batch.draw(Assets.refreshIcon, (MainGame.screenWidth - 400) / 2, currentY,
				200, 77, 400, 154, scale, scale, 0);
	}
}
