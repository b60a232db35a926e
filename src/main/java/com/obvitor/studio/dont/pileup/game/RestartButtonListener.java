package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class RestartButtonListener extends ClickListener {
    final GameScreen screen;

    RestartButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // Re-arms the record sound so a new best in the next round plays it again, and deals
        // three fresh pieces; the board resets last.
        this.screen.scoreBar.markRecordPending();
        Backdrop.reset();
        GameScreen.hideMainMenu(this.screen);
        this.screen.board.reset();
        return true;
    }
}
