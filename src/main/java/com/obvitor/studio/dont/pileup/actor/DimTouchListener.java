/*
 * Listener for DimActor that claims every touch-down on it.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 
 * 添加touchDown，拦截触摸事件，不向下传递
 * 
 */
final class DimTouchListener extends ClickListener
{
	final DimActor owner;

	DimTouchListener(DimActor owner)
	{
		this.owner = owner;
	}

	/**
	 * Returns true without calling super, so ClickListener's own press tracking never starts.
	 */
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// 什么都不需要
		return true;
	}

};
