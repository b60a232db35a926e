/*
 * One offered piece. It holds a Shape and draws it at half cell size around its home point while
 * idle, or at full Board2.cellSize around posX/posY while DragListener has set dragging. setShape,
 * called by Board for each deal, starts a slide-in from off screen along the slot's direction. act
 * then moves the piece 10 pixels per call until the offset reaches zero.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 화면 아래쪽에 만들어졌다 사라졌다 하는 퍼즐 조각들
 */
public final class PieceSlot extends Actor {
    /**
     * Idle pieces are drawn at half the grid cell size.
     */
    public static final float halfCell = Board2.cellSize / 2f;

    // 퍼즐 조각 컬러들
    public static final Color[] palette = {
        Color.valueOf("98DC55FF"), Color.valueOf("59CB86FF"), Color.valueOf("7E8ED5FF"),
        Color.valueOf("FFC63EFF"), Color.valueOf("ED954AFF"), Color.valueOf("E76A82FF"),
        Color.valueOf("DC6555FF"), Color.valueOf("4DD5B0FF"), Color.valueOf("5CBEE4FF"),
        Color.valueOf("C878D1FF"), Color.valueOf("7F8ED4FF"), Color.valueOf("fdf865ff")
    };

    /**
     * Only homeY takes the initializer (40); the constructor sets homeX. A failed drop returns
     * posX/posY, the piece's horizontal centre and bottom edge, to these values.
     */
    float homeX, homeY = 20 + 20f;
    /**
     * Likewise only posY starts at 20. The constructor uses that 20 as the actor's bottom edge,
     * before setShape ever moves posY to homeY.
     */
    float posX, posY = 20f;
    /**
     * Slide-in displacement, added only in the idle drawing. Each slot changes just the axis of
     * its own direction, so the other offset stays 0.
     */
    private float offsetX, offsetY;

    /**
     * 조각이 들어오는 방향: 0=left, 1=down, 2=right
     */
    private int direction;
    public Shape shape;
    private boolean sliding; // 모양이 만들어 질때 움직임
    boolean locked; // 더 이상 안놓아질때(내 실력이 모자라)
    boolean dragging; // 드래그중

    public PieceSlot(float posX, final int direction, final Shape shape, final Board2 grid, final Callback callback) {
        this.direction = direction;
        this.shape = shape;

        homeX = posX;

        this.posX = posX;

        // These 200x200 bounds, centred on homeX, are the touch area for DragListener; they are
        // not moved while the piece is dragged.
        setPosition(posX - 100, posY);
        setSize(200, 200);

        addListener(new DragListener(this, grid, callback));
    }

    public void lock() {
        locked = true;
    }

    /**
     * 모양을 바꾼다
     */
    public void setShape(Shape shape) {
        dragging = false;
        this.shape = shape;

        posX = homeX;
        posY = homeY;
        sliding = true;

        switch (direction) {
            case 0:
                // Each offset starts the piece just off screen. The idle left edge is posX - w/2 +
                // offsetX, with w = columns × halfCell, so here it becomes -w (right edge at 0).
                // In case 2 it becomes screenWidth, and in case 1 the top edge lands at y 0.
                offsetX = -this.shape.cells[0].length * halfCell / 2 - posX;
                break;
            case 1:
                offsetY = -this.shape.cells.length * halfCell - posY;
                break;
            case 2:
                offsetX = this.shape.cells[0].length * halfCell / 2 + (MainGame.screenWidth - posX);
                break;
        }

        setVisible(true);
        // Clearing locked lets DragListener accept touches on this slot again.
        locked = false;
    }

    @Override
    public void act(float delta) {
        if (sliding) {
            switch (direction) {
                case 0:
                    // Moves 10 pixels per call and clamps at 0 so no overshoot is drawn; a start
                    // offset of -250 takes 25 calls.
                    offsetX += 10;
                    if (offsetX >= 0) {
                        offsetX = 0;
                        sliding = false;
                    }
                    break;
                case 1:
                    offsetY += 10;
                    if (offsetY >= 0) {
                        offsetY = 0;
                        sliding = false;
                    }
                    break;
                case 2:
                    offsetX -= 10;
                    if (offsetX <= 0) {
                        offsetX = 0;
                        sliding = false;
                    }
                    break;
                default:
                    break;
            }
        }

        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);


        // Row 0 is drawn at the bottom and rows stack upward. Width comes from cells[0], so all
        // rows must have the same length.
        for (int row = 0; row < shape.cells.length; row++) {
            for (int column = 0; column < shape.cells[0].length; column++) {
                if (!shape.cells[row][column]) continue;
                batch.setColor(palette[shape.colorIndex]);
                // A dragged piece ignores the slide offsets. It is drawn at grid size from the
                // same posX/posY passed to Board2.placePiece, centred horizontally with row 0 at
                // posY.
                if (dragging) {
                    TextureRegion tex = Assets.tileSquareRound ? Assets.tileSquare : Assets.tileRound;
                    batch.draw(tex, posX - shape.cells[0].length * Board2.cellSize / 2 + column * Board2.cellSize, posY + Board2.cellSize * row, Board2.cellSize, Board2.cellSize);
                } else {
                    TextureRegion tex = Assets.tileSquareRound ? Assets.tileSquareSmall : Assets.tileRoundSmall;
                    batch.draw(tex, posX - shape.cells[0].length * halfCell / 2 + column * halfCell + offsetX, posY + halfCell * row + offsetY, halfCell,
                        halfCell);
                }
            }
        }
    }
}
