/*
 * Dismisses a ScalePopupActor on any touch-down inside it. It plays the button sound, then calls
 * reset, which switches the popup to shrinking, and returning true claims the touch.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 点击后播放音效并让弹出框缩小消失
 * 
 */
final class PopupTouchListener extends ClickListener
{
	final ScalePopupActor owner;

	PopupTouchListener(ScalePopupActor owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		Assets.playSound(Assets.btnSound);
		owner.reset();
		return true;
	}
};
