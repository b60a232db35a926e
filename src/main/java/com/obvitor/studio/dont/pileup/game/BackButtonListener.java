/*
 * Click handler that plays the button sound and then closes the settings panel of the GameScreen
 * it was built with. Returning true marks the touch as handled.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class BackButtonListener extends ClickListener {
    final GameScreen screen;

    BackButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        this.screen.hideSettings();
        return true;
    }
}
