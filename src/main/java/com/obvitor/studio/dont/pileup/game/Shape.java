/*
 * Plain data for one piece: its [row][column] cell grid, a PieceSlot.palette index, and
 * rectangles.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.math.Rectangle;

/**
 * 퍼즐 조각 모양들
 */
public final class Shape {
    public boolean[][] cells;
    public int colorIndex;
    public Rectangle bounds = new Rectangle();
    public static final Rectangle unitBounds = new Rectangle(0,0, Board2.cellSize, Board2.cellSize);

}
