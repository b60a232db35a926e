package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.core.MainGame;

final class ConfirmListener extends ClickListener {
    final GameScreen screen;
    private final MainGame game;

    ConfirmListener(GameScreen gameScreen, MainGame mainGame) {
        this.screen = gameScreen;
        this.game = mainGame;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // Passes the best score, not the current one, as the score to share, so BestScoreView
        // must have loaded it.
        this.game.shareScore(BestScoreView.bestScore);
        return true;
    }
}
