/*
 * Click handler that switches the tile style in Assets between square and round, then plays the
 * button sound and returns true to claim the touch.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class HelpButtonListener extends ClickListener {
    final GameScreen screen;

    HelpButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.toggleTileSquareRound();
        Assets.playSound(Assets.btnSound);
        return true;
    }
}
