/*
 * Raises the more-games banner from below the screen to a fixed y, 20 units per act call. The
 * banner is drawn 400x115, centered horizontally, and scales about its middle.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

public final class TitleBannerActor extends PileupActor {
	/** 目标Y */
	private float targetY;
	/** 当前Y */
	private float currentY;

	/** 构造函数 */
	public TitleBannerActor() {
		// 设置banner的目标位置
		targetY = (MainGame.screenHeight - 100) / 2 - 369;
		setPosition((MainGame.screenWidth - 400) / 2, targetY);
		setSize(400, 115);
	}

	@Override
	public final void show() {
		super.show();
		currentY = -269;
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// 向上移动的动画
		if (currentY < targetY) {
			// For a 1280-high screen targetY is 221: from -269, the 25th step gives 231, and the
			// next call snaps back to 221.
			currentY += 20;
		} else {
			currentY = targetY;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
		batch.draw(Assets.moreGameIcon, (MainGame.screenWidth - 400) / 2,
				currentY, 200, 57.5f, 400, 115, scale, scale, 0);
	}
}
