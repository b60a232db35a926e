/*
 * Builds a fixed table of 25 piece shapes, places three PieceSlot actors along the bottom of the
 * stage, and serves as the Callback that DragListener runs after every drop. After a drop, run()
 * deals three fresh shapes once every slot is hidden. It then asks Board2.checkStuck whether any
 * offered piece still fits, and locks all slots if none does. Shape grids are indexed
 * [row][column], with row 0 drawn lowest, and colorIndex selects an entry of PieceSlot.palette.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 3개의 퍼즐조각이 나오는 공간
 */
public final class Board implements Callback {
    /**
     * Exactly three slots: left, middle and right. run() reads indices 0 to 2 directly, so the
     * count cannot change without editing it.
     */
    private PieceSlot[] slots;

    // 퍼즐 조각 모양들
    private Shape[] shapes;

    /**
     * The grid the pieces drop onto; it is handed to every PieceSlot and queried by run() for the
     * stuck check.
     */
    private Board2 board;

    // 빈 모양이 생길때 새롭게 만들 조각 모양
    private int[] chosen = new int[3];

    public Board(Stage stage, Board2 board) {
        this.board = board;
        // newRound relies on this order: indices 0 to 13 are the small pieces offered to every
        // slot, and 14 to 24 are the large ones only the middle slot can get after a re-roll.
        shapes = new Shape[25];

        // Index 0 is a full 2x2 square. Cells left unassigned stay false by Java default, so the
        // explicit false lines below only spell out each pattern.
        shapes[0] = new Shape();
        shapes[0].colorIndex = 0;
        shapes[0].cells = new boolean[2][2];
        shapes[0].cells[0][0] = true;
        shapes[0].cells[0][1] = true;
        shapes[0].cells[1][0] = true;
        shapes[0].cells[1][1] = true;

        // Indices 1 to 4 share a colour. Each is a 2x2 block with a different cell left empty,
        // giving all four turns of a three-cell corner.
        shapes[1] = new Shape();
        shapes[1].colorIndex = 1;
        shapes[1].cells = new boolean[2][2];
        shapes[1].cells[0][0] = true;
        shapes[1].cells[0][1] = false;
        shapes[1].cells[1][0] = true;
        shapes[1].cells[1][1] = true;

        shapes[2] = new Shape();
        shapes[2].colorIndex = 1;
        shapes[2].cells = new boolean[2][2];
        shapes[2].cells[0][0] = false;
        shapes[2].cells[0][1] = true;
        shapes[2].cells[1][0] = true;
        shapes[2].cells[1][1] = true;

        shapes[3] = new Shape();
        shapes[3].colorIndex = 1;
        shapes[3].cells = new boolean[2][2];
        shapes[3].cells[0][0] = true;
        shapes[3].cells[0][1] = true;
        shapes[3].cells[1][0] = false;
        shapes[3].cells[1][1] = true;

        shapes[4] = new Shape();
        shapes[4].colorIndex = 1;
        shapes[4].cells = new boolean[2][2];
        shapes[4].cells[0][0] = true;
        shapes[4].cells[0][1] = true;
        shapes[4].cells[1][0] = true;
        shapes[4].cells[1][1] = false;

        // Index 5 is a single cell. Straight pieces then come in same-coloured pairs: a [1][n]
        // grid is one horizontal row and an [n][1] grid one vertical column, with lengths 2 (6,
        // 7), 3 (8, 9), 4 (10, 11) and 5 (12, 13).
        shapes[5] = new Shape();
        shapes[5].colorIndex = 2;
        shapes[5].cells = new boolean[1][1];
        shapes[5].cells[0][0] = true;

        shapes[6] = new Shape();
        shapes[6].colorIndex = 3;
        shapes[6].cells = new boolean[1][2];
        shapes[6].cells[0][0] = true;
        shapes[6].cells[0][1] = true;

        shapes[7] = new Shape();
        shapes[7].colorIndex = 3;
        shapes[7].cells = new boolean[2][1];
        shapes[7].cells[0][0] = true;
        shapes[7].cells[1][0] = true;

        shapes[8] = new Shape();
        shapes[8].colorIndex = 4;
        shapes[8].cells = new boolean[1][3];
        shapes[8].cells[0][0] = true;
        shapes[8].cells[0][1] = true;
        shapes[8].cells[0][2] = true;

        shapes[9] = new Shape();
        shapes[9].colorIndex = 4;
        shapes[9].cells = new boolean[3][1];
        shapes[9].cells[0][0] = true;
        shapes[9].cells[1][0] = true;
        shapes[9].cells[2][0] = true;

        shapes[10] = new Shape();
        shapes[10].colorIndex = 5;
        shapes[10].cells = new boolean[1][4];
        shapes[10].cells[0][0] = true;
        shapes[10].cells[0][1] = true;
        shapes[10].cells[0][2] = true;
        shapes[10].cells[0][3] = true;

        shapes[11] = new Shape();
        shapes[11].colorIndex = 5;
        shapes[11].cells = new boolean[4][1];
        shapes[11].cells[0][0] = true;
        shapes[11].cells[1][0] = true;
        shapes[11].cells[2][0] = true;
        shapes[11].cells[3][0] = true;

        shapes[12] = new Shape();
        shapes[12].colorIndex = 6;
        shapes[12].cells = new boolean[1][5];
        shapes[12].cells[0][0] = true;
        shapes[12].cells[0][1] = true;
        shapes[12].cells[0][2] = true;
        shapes[12].cells[0][3] = true;
        shapes[12].cells[0][4] = true;

        shapes[13] = new Shape();
        shapes[13].colorIndex = 6;
        shapes[13].cells = new boolean[5][1];

        shapes[13].cells[0][0] = true;
        shapes[13].cells[1][0] = true;
        shapes[13].cells[2][0] = true;
        shapes[13].cells[3][0] = true;
        shapes[13].cells[4][0] = true;

        // Index 14 is the first of the large pieces, a full 3x3 block.
        shapes[14] = new Shape();
        shapes[14].colorIndex = 7;
        shapes[14].cells = new boolean[3][3];
        shapes[14].cells[0][0] = true;
        shapes[14].cells[0][1] = true;
        shapes[14].cells[0][2] = true;
        shapes[14].cells[1][0] = true;
        shapes[14].cells[1][1] = true;
        shapes[14].cells[1][2] = true;
        shapes[14].cells[2][0] = true;
        shapes[14].cells[2][1] = true;
        shapes[14].cells[2][2] = true;

        // Indices 15 to 18 are five-cell corners, each filling one full row and one full column of
        // the 3x3 grid. Because row 0 is drawn lowest, 15 covers the left column and top row, 16
        // the right column and top row, 17 the bottom row and right column, and 18 the bottom row
        // and left column.
        shapes[15] = new Shape();
        shapes[15].colorIndex = 8;
        shapes[15].cells = new boolean[3][3];
        shapes[15].cells[0][0] = true;
        shapes[15].cells[0][1] = false;
        shapes[15].cells[0][2] = false;
        shapes[15].cells[1][0] = true;
        shapes[15].cells[1][1] = false;
        shapes[15].cells[1][2] = false;
        shapes[15].cells[2][0] = true;
        shapes[15].cells[2][1] = true;
        shapes[15].cells[2][2] = true;

        shapes[16] = new Shape();
        shapes[16].colorIndex = 8;
        shapes[16].cells = new boolean[3][3];
        shapes[16].cells[0][0] = false;
        shapes[16].cells[0][1] = false;
        shapes[16].cells[0][2] = true;
        shapes[16].cells[1][0] = false;
        shapes[16].cells[1][1] = false;
        shapes[16].cells[1][2] = true;
        shapes[16].cells[2][0] = true;
        shapes[16].cells[2][1] = true;
        shapes[16].cells[2][2] = true;

        shapes[17] = new Shape();
        shapes[17].colorIndex = 8;
        shapes[17].cells = new boolean[3][3];
        shapes[17].cells[0][0] = true;
        shapes[17].cells[0][1] = true;
        shapes[17].cells[0][2] = true;
        shapes[17].cells[1][0] = false;
        shapes[17].cells[1][1] = false;
        shapes[17].cells[1][2] = true;
        shapes[17].cells[2][0] = false;
        shapes[17].cells[2][1] = false;
        shapes[17].cells[2][2] = true;

        shapes[18] = new Shape();
        shapes[18].colorIndex = 8;
        shapes[18].cells = new boolean[3][3];
        shapes[18].cells[0][0] = true;
        shapes[18].cells[0][1] = true;
        shapes[18].cells[0][2] = true;
        shapes[18].cells[1][0] = true;
        shapes[18].cells[1][1] = false;
        shapes[18].cells[1][2] = false;
        shapes[18].cells[2][0] = true;
        shapes[18].cells[2][1] = false;
        shapes[18].cells[2][2] = false;

        // Indices 19 to 22 are five-cell T shapes: a full edge of the 3x3 grid plus the middle
        // line through it. The edges are, in turn, the right column, bottom row, left column and
        // top row.
        shapes[19] = new Shape();
        shapes[19].colorIndex = 9;
        shapes[19].cells = new boolean[3][3];
        shapes[19].cells[0][0] = false;
        shapes[19].cells[0][1] = false;
        shapes[19].cells[0][2] = true;
        shapes[19].cells[1][0] = true;
        shapes[19].cells[1][1] = true;
        shapes[19].cells[1][2] = true;
        shapes[19].cells[2][0] = false;
        shapes[19].cells[2][1] = false;
        shapes[19].cells[2][2] = true;

        shapes[20] = new Shape();
        shapes[20].colorIndex = 9;
        shapes[20].cells = new boolean[3][3];
        shapes[20].cells[0][0] = true;
        shapes[20].cells[0][1] = true;
        shapes[20].cells[0][2] = true;
        shapes[20].cells[1][0] = false;
        shapes[20].cells[1][1] = true;
        shapes[20].cells[1][2] = false;
        shapes[20].cells[2][0] = false;
        shapes[20].cells[2][1] = true;
        shapes[20].cells[2][2] = false;

        shapes[21] = new Shape();
        shapes[21].colorIndex = 9;
        shapes[21].cells = new boolean[3][3];
        shapes[21].cells[0][0] = true;
        shapes[21].cells[0][1] = false;
        shapes[21].cells[0][2] = false;
        shapes[21].cells[1][0] = true;
        shapes[21].cells[1][1] = true;
        shapes[21].cells[1][2] = true;
        shapes[21].cells[2][0] = true;
        shapes[21].cells[2][1] = false;
        shapes[21].cells[2][2] = false;

        shapes[22] = new Shape();
        shapes[22].colorIndex = 9;
        shapes[22].cells = new boolean[3][3];
        shapes[22].cells[0][0] = false;
        shapes[22].cells[0][1] = true;
        shapes[22].cells[0][2] = false;
        shapes[22].cells[1][0] = false;
        shapes[22].cells[1][1] = true;
        shapes[22].cells[1][2] = false;
        shapes[22].cells[2][0] = true;
        shapes[22].cells[2][1] = true;
        shapes[22].cells[2][2] = true;

        // Index 23 is a plus sign: the middle row and the middle column.
        shapes[23] = new Shape();
        shapes[23].colorIndex = 10;
        shapes[23].cells = new boolean[3][3];
        shapes[23].cells[0][0] = false;
        shapes[23].cells[0][1] = true;
        shapes[23].cells[0][2] = false;
        shapes[23].cells[1][0] = true;
        shapes[23].cells[1][1] = true;
        shapes[23].cells[1][2] = true;
        shapes[23].cells[2][0] = false;
        shapes[23].cells[2][1] = true;
        shapes[23].cells[2][2] = false;

        // Index 24 is the eight border cells of the 3x3 grid with the centre empty; colour 11 is
        // the last palette entry.
        shapes[24] = new Shape();
        shapes[24].colorIndex = 11;
        shapes[24].cells = new boolean[3][3];
        shapes[24].cells[0][0] = true;
        shapes[24].cells[0][1] = true;
        shapes[24].cells[0][2] = true;
        shapes[24].cells[1][0] = true;
        shapes[24].cells[1][1] = false;
        shapes[24].cells[1][2] = true;
        shapes[24].cells[2][0] = true;
        shapes[24].cells[2][1] = true;
        shapes[24].cells[2][2] = true;

        // 퍼즐 조각들 최초 생성
        slots = new PieceSlot[3];
        // Slot centres sit at one, two and three quarters of the screen width; for a 480-pixel
        // screen that is x 120, 240 and 360.
        float quarter = MainGame.screenWidth / 4f;
        // directions ends up as {0, 1, 2}. The left slot slides in from the left, the middle
        // from below, and the right from the right.
        int[] directions = new int[3];
        directions[1] = 1;
        directions[2] = 2;
        for (int i = 0; i < slots.length; i++) {
            // The first deal draws from all 25 shapes for every slot, unlike newRound. The
            // PieceSlot constructor does not start a slide, so these pieces appear already in
            // place.
            slots[i] = new PieceSlot((i + 1) * quarter, directions[i], shapes[MathUtils.random(0, shapes.length - 1)], board, this);
            stage.addActor(slots[i]);
        }
    }

    /**
     * (게임오버인지 아닌지 판단하기 위해 퍼즐조각이 놓이고나서 실행됨)
     */
    @Override
    public void run() {
        // All three hidden means every piece of the round has been placed. newRound runs before
        // the stuck check so that the check sees the new shapes.
        if (!slots[0].isVisible() && !slots[1].isVisible() && !slots[2].isVisible()) {
            newRound();
        }

        // 만약 남은 퍼즐조각으로 도저히 놓을 곳이 없을때
        if (board.checkStuck(slots)) {
            // 사용했던 퍼즐조각 잠근다(놓을수 없다는 의미)
            for (PieceSlot s : slots) {
                // Locking makes DragListener refuse touches on every slot, hidden or not; only
                // setShape, through the next newRound, clears the flag again.
                s.lock();
            }
        }
    }

    /**
     * 새로운 3개의 모양을 생성한다
     */
    public void newRound() {
        // Plays once per deal, before the shapes change.
        Assets.playSound(Assets.popupSound);
        // 양옆 조각은 앞쪽 14개 모양에서만, 가운데 조각은 가끔 전체 모양에서 고른다
        chosen[0] = MathUtils.random(0, 13);
        // MathUtils.random(int, int) includes both bounds. Values 14 to 20 (7 of 21, one in three)
        // trigger a re-roll over the whole table, so the middle slot gets one of the 11 large
        // shapes with chance 1/3 × 11/25 = 11/75, about 15%. For example, a first roll of 17
        // followed by 22 gives a T piece.
        chosen[1] = MathUtils.random(0, 20);
        chosen[2] = MathUtils.random(0, 13);
        if (chosen[1] >= 14) {
            chosen[1] = MathUtils.random(0, shapes.length - 1);
        }

        for (int i = 0; i < slots.length; i++) {
            // setShape restarts each slot's slide-in, shows the slot and unlocks it.
            slots[i].setShape(shapes[chosen[i]]);
        }
    }
}
