/*
 * Draws the 400 by 154 start image, centred horizontally, rising from just below the bottom edge
 * to its resting height after each show(), 20 pixels per act() call.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 슬라이드인 애니메이션 이미지 액터
 */
public final class TopBanner extends PileupActor {
    private float slideY;
    private float targetY;

    public TopBanner() {
        float yTop = (MainGame.screenHeight - 100) / 2f - 255;
        setPosition((MainGame.screenWidth - 400) / 2f, yTop);

        setSize(400, 77 * 2);
        // The target is one pixel above the y given to setPosition. For a screen height of 800 it
        // is 350 - 254 = 96, and a step that reaches 106 is clamped back to 96 on the next call.
        targetY = (MainGame.screenHeight - 100) / 2f - 254;
    }

    @Override
    public void show() {
        super.show();
        slideY = -154;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (slideY < targetY) {
            slideY += 20;
        } else {
            slideY = targetY;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        batch.draw(Assets.startIcon, (MainGame.screenWidth - 400) / 2f, slideY,
            200, 77, 400, 77 * 2, scale, scale, 0);
    }
}
