/*
 * A full-screen touch area that shows the help image over a tinted backing. Both are drawn from
 * half the screen height and scaled about their center. show starts growth from scale 0, reset
 * starts shrinking from scale 1, and act runs this state machine in place of PileupActor's.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * Scale popup, 用于显示图片(scale的动画，显示和消失)
 * 
 */
public final class ScalePopupActor extends PileupActor
{
	/** 宽度 */
	private static float designWidth = 720;
	/** 高度 */
	private static float designHeight = 340;
	/** scale状态 */
	private ScaleState scaleState;
	/** 底色 */
	private Color overlayColor = Color.valueOf("6b6868ff");

	/** 构造函数 */
	public ScalePopupActor()
	{
		// 设置x,y,width,height值
		designHeight = (designWidth = MainGame.screenWidth)*340f/720f;
		// The static sizes are rewritten by each construction and keep the 720:340 ratio: a
		// 720-wide screen gives 340, and a 480-wide one gives about 226.7.
		setPosition(0, 0);
		setSize(MainGame.screenWidth, MainGame.screenHeight);
		// 触摸事件
		addListener(new PopupTouchListener(this));
		setVisible(false);
	}

	@Override
	public final void show()
	{
		// 显示此actor
		setVisible(true);
		// 设置状态为SCALE_LARGE
		scaleState = ScaleState.SCALE_LARGE;
		// 设置scale值为0
		scale = 0;
	}

	/**
	 * This does not call super.act, so the base shrink logic and any scene2d actions are skipped.
	 */
	@Override
	public final void act(float delta)
	{
		// 如果状态为SCALE_LARGE
		if (ScaleState.SCALE_LARGE == scaleState)
		{
			// 缓慢将scale扩大至1.0f
			scale += delta * 3f;

			// 如果scale值大于1， 则将状态设为EMPTY
			if (scale > 1.0f)
			{
				// EMPTY stops growth with scale slightly above 1, such as 1.04 after a 0.05 step
				// from 0.99.
				scaleState = ScaleState.EMPTY;
			}
		}
		// 否则，如果状态位SCALE_SMALL, 则将scale值快速缩小
		else if (ScaleState.SCALE_SMALL == scaleState)
		{
			scale -= delta * 3f;
			// 如果scale值小于0,隐藏此actor
			if (scale < 0)
			{
				setVisible(false);
			}
		}
	}

	@Override
	public final void reset()
	{
		// 设置状态
		scaleState = ScaleState.SCALE_SMALL;
		// 设置scale值为1.0f
		scale = 1f;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);

		// 底色
		batch.setColor(overlayColor);
		batch.draw(Assets.whiteRegion, 0, MainGame.screenHeight / 2, designWidth / 2, designHeight / 2, designWidth, designHeight, scale, scale, 0);

		// 显示图标
		batch.setColor(Color.WHITE);
		batch.draw(Assets.helpIcon, 0, MainGame.screenHeight / 2, designWidth / 2, designHeight / 2, designWidth, designHeight, scale, scale, 0);
	}
}
