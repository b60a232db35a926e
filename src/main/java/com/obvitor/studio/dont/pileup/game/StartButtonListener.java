/*
 * Click handler that always plays the button sound and opens the settings panel through
 * GameScreen.showSettings, but only while the board reports that the game is not over.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class StartButtonListener extends ClickListener {
    final GameScreen screen;

    StartButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        if (!this.screen.board.isOver()) {
            GameScreen.showSettings(this.screen);
        }
        return true;
    }
}
