/*
 * Draws the eraser power-up and its remaining count, and grants an extra eraser each time the
 * shared score reaches the next 1000-point threshold. The count starts from saved preferences,
 * defaulting to 2, and each change is written back through Prefs.setEraser. EraserDragListener
 * moves posX and posY while dragging, and homeX and homeY keep the count label fixed.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.d.Prefs;

public final class Eraser extends Actor {

    /**
     * Static, so computed once when the class loads, from whatever Board2.cellSize holds at that
     * moment.
     */
    public static final float eraserWidth = Board2.cellSize + 20;
    public static final float eraserHeight = Board2.cellSize + 20;
    static float originX = eraserWidth / 2 + 8;
    static float originY = MainGame.screenHeight / 2f + 365f;
    float posX;
    float posY;
    private float homeX;
    private float homeY;
    private Color tint = Color.valueOf("FFC63EFF");
    int count = Gdx.app.getPreferences("new_tetris").getInteger("eraser", 2);
    public int nextBonus;

    public final void resetNextBonus() {
        nextBonus = 1000;
    }

    public Eraser(final Board2 board) {
        setPosition(originX, originY);
        setSize(eraserWidth, eraserHeight);
        posX = originX;
        posY = originY;
        homeX = originX;
        homeY = originY;

        addListener(new EraserDragListener(this, board));
        nextBonus = 1000;
    }

    public final void act(float delta) {
        // True while score lies in [nextBonus, 2 * nextBonus): with score 1005 and nextBonus 1000
        // it grants one eraser and raises nextBonus to 2000, and the next frame gives 1005 / 2000
        // = 0, so no second grant.
        if (Board2.score / nextBonus == 1) {
            nextBonus += 1000;
            count++;
            Prefs.setEraser(count);
        }
        super.act(delta);
    }

    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(tint);
        batch.draw(Assets.eraserIcon, posX - eraserWidth / 2, posY, eraserWidth, eraserHeight);

        Assets.font.setScale(0.8f);
        Assets.font.setColor(tint);
        BitmapFont.TextBounds textBounds = Assets.font.getBounds("" + count);
        Assets.font.draw(batch, "" + count, homeX + 22 - eraserWidth / 2, homeY + textBounds.height + 114);
    }
}
