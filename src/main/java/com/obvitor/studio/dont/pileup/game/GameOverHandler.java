/*
 * Run by Board2 when its game-over fade ends; it saves the best score, reopens the main menu,
 * resets the backdrop and eraser bonus threshold, and calls showPopAd.
 */
package com.obvitor.studio.dont.pileup.game;

import com.obvitor.studio.dont.pileup.d.Action;

final class GameOverHandler implements Action {

    final GameScreen screen;

    GameOverHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        BestScoreView.saveBestScore();
        screen.showMainMenu();
        Backdrop.reset();
        screen.game.showPopAd();
        screen.eraser.resetNextBonus();
    }
}
