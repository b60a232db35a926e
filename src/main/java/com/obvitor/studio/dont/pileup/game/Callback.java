/*
 * Callback with one method, run, that takes no arguments and returns nothing.
 */
package com.obvitor.studio.dont.pileup.game;

public interface Callback {
    void run();
}
