package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The bottom layer of the game screen. While phase is 0, showing the screen pops up the help.
 */
public final class Backdrop extends Actor {
    public static int phase;

    /**
     * Back to phase 0, after a game over or a restart.
     */
    public static void reset() {
        phase = 0;
    }
}
