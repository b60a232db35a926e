/*
 * Keeps the 10 by 10 play grid as an Actor: lays the cells out from the screen size, tests piece
 * and eraser drops against cell centres, commits pieces and clears full lines, notices when no
 * visible piece fits, and draws the grid with a fading game-over band. placePiece only marks a
 * preview, which clearLines later turns into filled cells; highlightAt marks a cell under the
 * eraser, which clearUnderEraser makes permanent. checkStuck sets over and starts the fade, and
 * act runs the callback when the fade ends. cellSize and score are static and read by other
 * classes.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Action;
import com.obvitor.studio.dont.pileup.d.Assets;

import java.util.ArrayList;

/**
 * 10 by 10 grid. A filled cell is skipped by findCell, treated as blocked by checkStuck, and full
 * lines are made of it. preview marks the preview of a piece being placed, and underEraser marks
 * the filled cell under the eraser.
 */
public final class Board2 extends Actor {
    /**
     * Set by every constructor call from the screen size; other classes read it as the cell edge
     * length.
     */
    public static float cellSize;
    private static final Color lightCell = Color.valueOf("EBEBEBFF");
    private static final Color darkCell = Color.valueOf("444444FF");
    /**
     * Indexed by a cell's colorIndex, copied from a shape's colorIndex. That value must stay within
     * both this array and PieceSlot.palette.
     */
    public static final Color[] pieceColors = new Color[]{
            Color.valueOf("98DC5566"),
            Color.valueOf("59CB8666"),
            Color.valueOf("7E8ED566"),
            Color.valueOf("FFC63E66"),
            Color.valueOf("ED954A66"),
            Color.valueOf("E76A8266"),
            Color.valueOf("DC655566"),
            Color.valueOf("4DD5B066"),
            Color.valueOf("5CBEE466"),
            Color.valueOf("C878D166"),
            Color.valueOf("7F8ED466"),
            Color.valueOf("fdf86566")};
    /**
     * Size of the game-over band across the middle of the screen; dialogWidth and dialogHeight
     * size the icon centred on it.
     */
    public static float bandHeight = 120f;
    public static float dialogWidth = 300f;
    public static float dialogHeight = 100f;
    /**
     * Shared total: clearLines adds to it, reset zeroes it, and Eraser.act reads it.
     */
    public static int score;

    private Action callback;
    private boolean over;
    private Color overlayColor = Color.valueOf("000000ff");
    private Color dialogColor = Color.valueOf("ffffffff");
    /**
     * Alpha of the game-over band and icon; checkStuck sets it to 1 and act lowers it while fading
     * is true.
     */
    private float fade;
    private boolean fading;
    private Rectangle dropRect = new Rectangle();
    private Rectangle boardBounds;
    private BlockState[][] cells;

    private ArrayList<Integer> fullRows = new ArrayList<Integer>();
    private ArrayList<Integer> fullColumns = new ArrayList<Integer>();

    public Board2(Action callback) {
        this.callback = callback;
        // Example for a 480 by 800 screen: boardSize is min(480, 400) = 400, cellSize is 40,
        // offsetX is (480 - 400) / 2 = 40 and offsetY is (800 - 400) / 2 = 200.
        float boardSize = Math.min(MainGame.screenWidth, MainGame.screenHeight / 2f);
        cellSize = boardSize / 10f;

        float offsetX = (MainGame.screenWidth - boardSize) / 2f;
        float offsetY = (MainGame.screenHeight - boardSize) / 2f;

        // Reaches half a cell further left and down but not right or up: with the numbers above it
        // spans x 20 to 440 and y 180 to 600, while the cells cover 40 to 440 and 200 to 600.
        boardBounds = new Rectangle(
                offsetX - cellSize / 2f,
                offsetY - cellSize / 2f,
                cellSize / 2f + boardSize,
                boardSize + cellSize / 2f);

        // cells[i][j] is row i, column j; row 0 is at the bottom, as y grows upwards.
        cells = new BlockState[10][10];
        for (int i = 0; i < 10; i++) {
            float row = offsetY + i * cellSize;
            for (int j = 0; j < 10; j++) {
                cells[i][j] = new BlockState();
                cells[i][j].posX = j * cellSize + offsetX;
                cells[i][j].posY = row;
                // The centre is the point every hit test uses.
                cells[i][j].centerX = cells[i][j].posX + cellSize / 2f;
                cells[i][j].centerY = cells[i][j].posY + cellSize / 2f;
            }
        }
    }

    /**
     * Scans rows bottom to top and each row left to right, returning the first unfilled cell whose
     * centre is in the rectangle, else null. Preview and eraser marks are ignored.
     */
    private BlockState findCell(Rectangle dropRect) {
        for (BlockState[] row : cells) {
            for (BlockState cell : row) {
                if (!cell.filled && dropRect.contains(cell.centerX, cell.centerY)) {
                    return cell;
                }
            }
        }
        return null;
    }

    public final void reset() {
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                block.filled = false;
                block.preview = false;
            }
        }
        score = 0;
        over = false;
    }

    /**
     * Every call first turns any cell under the eraser back into a filled one, so at most one cell
     * is under it afterwards. Returns true when a filled cell's centre lies in the drop rectangle;
     * that cell goes under the eraser and stops counting as filled.
     */
    public final boolean highlightAt(float x, float y) {
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                if (block.underEraser) {
                    block.underEraser = false;
                    block.filled = true;
                }
            }
        }

        // Returns false without marking anything when the point is off the board, but the cell
        // under the eraser has already been restored by then.
        if (!boardBounds.contains(x, y)) return false;

        // Takes the size of Shape.unitBounds, centred horizontally on x with its bottom edge at y.
        dropRect.set(Shape.unitBounds);
        dropRect.x = x - cellSize / 2f;
        dropRect.y = y;

        BlockState cell = null;
        // Stops at the first filled match, in findCell's bottom-up, left-to-right order, so only
        // one cell goes under the eraser.
        outer:
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                if (block.filled && dropRect.contains(block.centerX, block.centerY)) {
                    cell = block;
                    break outer;
                }
            }
        }

        if (cell != null) {
            cell.underEraser = true;
            cell.filled = false;
            return true;
        }
        return false;
    }

    /**
     * Empties the cell under the eraser for good, once an eraser has been spent on it.
     */
    public final void clearUnderEraser() {
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                // highlightAt already cleared the cell's filled flag, so removing the mark leaves
                // it empty.
                block.underEraser = false;
            }
        }
    }

    /**
     * Clears every preview first, so a rejected or off-board call leaves none. Marks the preview
     * and returns true only when each true cell of shape.cells lands on an unfilled board cell.
     * shape.cells must be rectangular, since every row's width is taken from row 0.
     */
    public final boolean placePiece(float x, float y, PieceSlot slot) {
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                block.preview = false;
            }
        }

        if (!boardBounds.contains(x, y)) return false;

        Shape shape = slot.shape;
        shape.bounds.set(Shape.unitBounds);
        // Centres the shape's width on x: a shape three cells wide with cellSize 40 starts at x -
        // 60. Shape cell (sy, sx) then sits sx cells right and sy cells up.
        shape.bounds.x = x - shape.cells[0].length * cellSize / 2f;
        shape.bounds.y = y;

        boolean canPlace = true;
        // check if drop is possible
        outer:
        for (int sy = 0; sy < shape.cells.length; sy++) {
            for (int sx = 0; sx < shape.cells[0].length; sx++) {
                if (!shape.cells[sy][sx]) continue;
                dropRect.set(shape.bounds);
                dropRect.x += sx * cellSize;
                dropRect.y += sy * cellSize;
                BlockState hit = findCell(dropRect);
                if (hit == null) {
                    canPlace = false;
                    break outer;
                }
            }
        }

        // This second pass repeats the lookups; nothing was filled in between, so findCell returns
        // the same cells the first pass accepted.
        if (canPlace) {
            // drop piece
            for (int sy = 0; sy < shape.cells.length; sy++) {
                for (int sx = 0; sx < shape.cells[0].length; sx++) {
                    if (!shape.cells[sy][sx]) continue;
                    dropRect.set(shape.bounds);
                    dropRect.x += sx * cellSize;
                    dropRect.y += sy * cellSize;
                    BlockState cell = findCell(dropRect);
                    if (cell != null) {
                        cell.preview = true;
                        cell.colorIndex = shape.colorIndex;
                    }
                }
            }
        }
        return canPlace;
    }

    /**
     * Tries each visible slot's shape at every grid offset, shape cell (sy, sx) landing on row ty
     * + sy, column tx + sx, and returns false as soon as one placement is all inside the grid and
     * unfilled. Previewed cells count as free. Only when nothing fits, including when no slot is
     * visible, does it set over, play the lose sound, start the fade and return true.
     */
    public final boolean checkStuck(PieceSlot[] slots) {
        for (PieceSlot slot : slots) {
            if (slot.isVisible()) {
                for (int ty = 0; ty < cells.length; ty++) {
                    for (int tx = 0; tx < cells[0].length; tx++) {
                        boolean fit = true;
                        shapeCheck:
                        for (int sy = 0; sy < slot.shape.cells.length; sy++) {
                            for (int sx = 0; sx < slot.shape.cells[0].length; sx++) {
                                if (!slot.shape.cells[sy][sx]) continue;
                                int px = tx + sx;
                                int py = ty + sy;
                                // Offsets start at 0, so leaving the grid means passing index 9: a
                                // three-wide shape at tx 8 puts sx 2 on px 10.
                                if (px > 9 || py > 9) {
                                    fit = false;
                                    break shapeCheck;
                                }
                                BlockState cell = cells[py][px];
                                if (cell.filled) {
                                    fit = false;
                                    break shapeCheck;
                                }
                            }
                        }
                        if (fit) {
                            return false;
                        }
                    }
                }
            }
        }

        over = true;
        Assets.playSound(Assets.loseSound);
        fade = 1f;
        fading = true;
        return true;
    }

    /**
     * fade drops by a fixed 0.005 per call, not scaled by delta, so from 1 it ends after about 200
     * calls; then fading stops and the callback runs once.
     */
    public final void act(float delta) {
        if (fading) {
            fade = (float) (fade - 0.005);
            if (fade <= 0) {
                fade = 0;
                fading = false;
                callback.run();
            }
        }
        super.act(delta);
    }

    /**
     * Commits previews as filled at 1 point each, then records every full row and column before
     * clearing any, so a cell where a full row crosses a full column is cleared and bursts twice.
     * A row adds 10 and a column adds 1 per cell, also 10: a 4-cell piece completing one row and
     * one column scores 4 + 10 + 10 = 24.
     */
    public final void clearLines() {
        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                if (block.preview) {
                    block.filled = true;
                    block.preview = false;
                    score++;
                }
            }
        }

        fullRows.clear();
        fullColumns.clear();

        for (int y = 0; y < cells.length; y++) {
            boolean full = true;
            for (BlockState cell : cells[y]) {
                if (!cell.filled) {
                    full = false;
                    break;
                }
            }
            if (full) {
                fullRows.add(y);
            }
        }

        for (int x = 0; x < cells[0].length; x++) {
            boolean full = true;
            for (BlockState[] row : cells) {
                if (!row[x].filled) {
                    full = false;
                    break;
                }
            }
            if (full) {
                fullColumns.add(x);
            }
        }

        for (Integer row : fullRows) {
            for (int x = 0; x < cells[0].length; x++) {
                cells[row][x].filled = false;
                cells[row][x].preview = false;
                Assets.restartEmitter(
                        cells[row][x].posX + cellSize / 2f,
                        cells[row][x].posY + cellSize / 2f,
                        PieceSlot.palette[cells[row][x].colorIndex]);
            }
            score+=10;
        }

        for (BlockState[] row : cells) {
            for (Integer column : fullColumns) {
                row[column].filled = false;
                row[column].preview = false;
                Assets.restartEmitter(
                        row[column].posX + cellSize / 2f,
                        row[column].posY + cellSize / 2f,
                        PieceSlot.palette[row[column].colorIndex]);
                score++;
            }
        }

        if (!fullRows.isEmpty() || !fullColumns.isEmpty()) {
            Assets.playSound(Assets.clearSound);
        }

        fullRows.clear();
        fullColumns.clear();
    }

    public final boolean isOver() {
        return over;
    }

    /**
     * Picks each tile's colour by state, filled before preview: the opaque palette colour when
     * filled, the translucent pieceColors entry when previewed, else the theme's empty colour.
     * tileSquare is used when Assets.tileSquareRound is true, tileRound otherwise.
     */
    public final void draw(SpriteBatch batch, float delta) {
        super.draw(batch, delta);

        for (BlockState[] row : cells) {
            for (BlockState block : row) {
                if (block.filled) {
                    batch.setColor(PieceSlot.palette[block.colorIndex]);
                } else if (block.preview) {
                    batch.setColor(pieceColors[block.colorIndex]);
                } else if (block.underEraser) {
                    // A cell under the eraser is drawn like an empty one, so it looks already
                    // erased.
                    batch.setColor(Assets.dayNightMode ? lightCell : darkCell);
                } else {
                    batch.setColor(Assets.dayNightMode ? lightCell : darkCell);
                }
                batch.draw(Assets.tileSquareRound ? Assets.tileSquare : Assets.tileRound,
                        block.posX, block.posY, cellSize, cellSize);
            }
        }

        // Band and icon take their alpha from fade, so they start opaque and fade out as act
        // lowers it.
        if (over) {
            overlayColor.a = fade;
            batch.setColor(overlayColor);
            batch.draw(Assets.whiteRegion,
                    0, (MainGame.screenHeight - bandHeight) / 2f,
                    MainGame.screenWidth, bandHeight);

            dialogColor.a = fade;
            batch.setColor(dialogColor);
            batch.draw(Assets.gameOverIcon, (MainGame.screenWidth - dialogWidth) / 2f,
                    (MainGame.screenHeight - dialogHeight) / 2f,
                    dialogWidth, dialogHeight);
        }
    }
}
