/*
 * Drags the eraser over the board: each touch event moves the eraser to the touch point lifted 100
 * units and asks Board2.highlightAt to mark the filled cell there. On release the last highlight
 * decides the outcome, spending one eraser and saving the count on success, and the eraser then
 * snaps back home.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.d.Prefs;

final class EraserDragListener extends ClickListener {
    private final Board2 board;
    final Eraser eraser;

    EraserDragListener(Eraser eraser, final Board2 board) {
        this.eraser = eraser;
        this.board = board;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // With no eraser left the touch is not taken, so no drag or release follows.
        if (eraser.count <= 0) return false;
        // The actor sits at originX, originY, so adding the actor-local touch point gives a stage
        // position; the extra 100 keeps the icon above the finger.
        eraser.posX = Eraser.originX + x;
        eraser.posY = Eraser.originY + y + 100f;
        board.highlightAt(eraser.posX, eraser.posY);
        return true;
    }

    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        eraser.posX = Eraser.originX + x;
        eraser.posY = Eraser.originY + y + 100f;
        board.highlightAt(eraser.posX, eraser.posY);
        super.touchDragged(event, x, y, pointer);
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        eraser.posX = Eraser.originX + x;
        eraser.posY = Eraser.originY + y + 100f;
        if (board.highlightAt(eraser.posX, eraser.posY)) {
            board.clearUnderEraser();
            Assets.playSound(Assets.matchSound);
            eraser.count--;
            Prefs.setEraser(eraser.count);
        } else {
            Assets.playSound(Assets.mergeFailSound);
        }
        eraser.posX = Eraser.originX;
        eraser.posY = Eraser.originY;
        super.touchUp(event, x, y, pointer, button);
    }
}
