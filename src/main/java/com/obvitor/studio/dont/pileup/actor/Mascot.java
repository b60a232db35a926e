/*
 * Draws the shape-style icon (square or round, per Assets.tileSquareRound) sliding in from the
 * right edge to the screen's horizontal centre after each show(), 20 pixels per act() call.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 모양바꾸기 이미지 액터
 */
public final class Mascot extends PileupActor {
    private float slideX;
    private float targetX;
    private float y;

    public Mascot() {
        targetX = MainGame.screenWidth / 2f;
        // Sits 200 pixels above the row SoundButton uses; for a screen height of 800 this is 250 +
        // 200 = 450.
        y = (MainGame.screenHeight - 200 - 100) / 2f + 200;
        setPosition(targetX, y);
        setSize(200, 200);
    }

    @Override
    public void show() {
        super.show();
        slideX = MainGame.screenWidth;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (slideX > targetX) {
            slideX -= 20;
        } else {
            slideX = targetX;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        // The icon is drawn at slideX rather than getX, so the actor bounds stay at the target
        // while the picture slides. Origin (100, 100) makes scale act about the centre.
        batch.draw(Assets.tileSquareRound ? Assets.changeSquareIcon : Assets.changeRoundIcon, slideX, y,
            100, 100, 200, 200, scale, scale, 0);
    }
}
