/*
 * A single operation that takes no arguments and returns nothing.
 */
package com.obvitor.studio.dont.pileup.d;

public interface Action {
	void run();
}
