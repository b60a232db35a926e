/*
 * Click handler that toggles the snow setting in Assets, then plays the button sound. It changes
 * no board or score state and returns true to claim the touch.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class ResetButtonListener extends ClickListener {
    final GameScreen screen;

    ResetButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.toggleSnow();
        Assets.playSound(Assets.btnSound);
        return true;
    }
}
