/*
 * Actor that slides a score badge down from the top of the screen to a fixed height and draws the
 * current Board2.score centred on it. show puts the badge back at the top, act moves it, and draw
 * applies the scale inherited from PileupActor to both the badge and the text.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.actor.PileupActor;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.core.MainGame;

public final class ScorePanel extends PileupActor {
    private float targetY;
    private float currentY;

    public ScorePanel() {
        // At the default height of 1280 the target is (1280 + 100) / 2 = 690.
        this.targetY = (MainGame.screenHeight + 200.0f - 100.0f) / 2.0f;
        this.setPosition((MainGame.screenWidth - 400.0f) / 2.0f, this.targetY);
        this.setSize(400.0f, 200.0f);
    }

    @Override
    public final void show() {
        super.show();
        // Each time the panel is shown, the slide starts again from the top edge.
        this.currentY = MainGame.screenHeight;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // Slide down from the top of the screen until the target height is reached
        if (this.currentY > this.targetY) {
            // The step is per frame, not scaled by delta. From 1280 the value reaches 700 after 29
            // frames and 680 on the 30th, and the next frame sets it to 690.
            this.currentY -= 20.0f;
        } else {
            this.currentY = this.targetY;
        }
    }

    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        super.draw(spriteBatch, parentAlpha);
        spriteBatch.setColor(Color.WHITE);
        // The origin (200, 100) is the centre of the 400 by 200 badge, so scaling grows it around
        // its middle.
        spriteBatch.draw(Assets.nowPointIcon, (MainGame.screenWidth - 400.0f) / 2.0f, this.currentY, 200.0f, 100.0f, 400.0f, 200.0f, this.scale, this.scale, 0.0f);
        Assets.font.setColor(Color.WHITE);
        Assets.font.setScale(this.scale);
        BitmapFont.TextBounds textBounds = Assets.font.getBounds(String.valueOf(Board2.score));
        // The score is centred horizontally, with its baseline 120 units above the badge's bottom
        // edge.
        Assets.font.draw(spriteBatch, String.valueOf(Board2.score), (MainGame.screenWidth - textBounds.width) / 2.0f, this.currentY + 100.0f + 20.0f);
    }
}
