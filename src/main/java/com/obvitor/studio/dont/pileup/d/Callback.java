/*
 * Listener that takes two int codes and an untyped payload.
 */
package com.obvitor.studio.dont.pileup.d;

public interface Callback {
	void onEvent(int type, int what, Object data);
}
