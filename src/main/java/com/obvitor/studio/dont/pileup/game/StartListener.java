package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * Attached only to the more-games button. It acts on press, not release: it plays the button
 * sound and calls showMoreGames on MainGame.
 */
final class StartListener extends ClickListener {
    final GameScreen screen;
    private final MainGame game;

    StartListener(GameScreen screen, MainGame game) {
        this.screen = screen;
        this.game = game;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        game.showMoreGames();
        return true;
    }
}
