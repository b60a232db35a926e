/*
 * Base actor for the menu icons: show makes it visible at scale 1, and reset makes act shrink it
 * until it is hidden.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 基类Actor，scale是缩放的大小
 * 
 */
public class PileupActor extends Actor
{
	protected float scale;

	public PileupActor()
	{
		super();
		// 默认为false
		setVisible(false);
	}

	/** 设置scale值为1并显示对象 */
	public void show()
	{
		scale = 1;
		setVisible(true);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		// 如果对象已经显示且小于1，则进行scale缩放的动画
		if (scale < 1)
		{
			scale -= delta * 3f;
			if (scale < 0)
			{
				setVisible(false);
			}
		}
	}

	/** 重置actor对象的scale值，开始缩小消失 */
	public void reset()
	{
		// Set just below 1 so that the shrink check in act fires.
		scale = 0.99f;
	}
}
