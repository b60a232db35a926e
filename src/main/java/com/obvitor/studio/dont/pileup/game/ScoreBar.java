package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Puts the score view and the tray of three pieces on the stage.
 */
final class ScoreBar {
    private final BestScoreView scoreView;
    private final Board tray;

    ScoreBar(Stage stage, Board2 board) {
        scoreView = new BestScoreView();
        stage.addActor(scoreView);
        tray = new Board(stage, board);
    }

    /**
     * Re-arms the new-best sound and deals three fresh, unlocked pieces for the next game.
     */
    final void markRecordPending() {
        scoreView.markRecordPending();
        tray.newRound();
    }
}
