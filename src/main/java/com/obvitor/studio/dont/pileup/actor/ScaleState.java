/*
 * States for ScalePopupActor: growing, shrinking, or idle at full size.
 */
package com.obvitor.studio.dont.pileup.actor;

/**
 * 缩放的状态
 *
 */
public enum ScaleState
{
	SCALE_LARGE,
	SCALE_SMALL,
	EMPTY
}
