/*
 * Acts on press, not release: flips the day-night theme through Assets.toggleDayNight and plays
 * the button sound, and returning true claims the touch.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class PauseListener extends ClickListener {
    final GameScreen screen;

    PauseListener(GameScreen screen) {
        this.screen = screen;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.toggleDayNight();

        Assets.playSound(Assets.btnSound);
        return true;
    }
}
