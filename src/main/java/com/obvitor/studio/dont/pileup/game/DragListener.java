/*
 * Drives one PieceSlot through a drag. Each touch event turns the touch point into the slot's
 * posX/posY and passes it to Board2.placePiece. On release the piece either stays on the grid,
 * which clears lines and hides the slot, or returns home. Either way, the callback Board supplies
 * then runs.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 퍼즐조각의 드래그 리스너
 */
final class DragListener extends ClickListener {
    private final Board2 board;
    final PieceSlot tile;
    private final Callback callback;

    DragListener(PieceSlot tile, Board2 board, Callback callback) {
        this.tile = tile;
        this.board = board;
        this.callback = callback;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false declines the touch, so scene2d sends this listener no drag or release
        // events for a locked slot.
        if (tile.locked) return false;
        tile.dragging = true;
        // x and y are local to the slot actor, whose left edge is homeX - 100 and whose bottom is
        // 20. So posX is the touch's stage x, while posY sits 120 above the touch. Touching local
        // (100, 50) gives posX = homeX and posY = 190.
        tile.posX = x - 100 + tile.homeX;
        tile.posY = tile.homeY + y + 100;

        // The boolean result is ignored here; only touchUp acts on it.
        board.placePiece(tile.posX, tile.posY, tile);
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        tile.posX = x - 100 + tile.homeX;
        tile.posY = tile.homeY + y + 100;

        // 트랙에 올려 놓을때 반응하기 위함
        board.placePiece(tile.posX, tile.posY, tile);
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        tile.posX = x - 100 + tile.homeX;
        tile.posY = tile.homeY + y + 100;
        if (board.placePiece(tile.posX, tile.posY, tile)) {
            // Lines are cleared and the slot hidden before callback.run, so Board.run's all-hidden
            // test counts this piece.
            board.clearLines();
            tile.setVisible(false);

            Assets.playSound(Assets.matchSound);
        } else {
            tile.posX = tile.homeX;
            tile.posY = tile.homeY;

            Assets.playSound(Assets.mergeFailSound);
        }
        callback.run();
        tile.dragging = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
