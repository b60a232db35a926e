/*
 * Shows the mute toggle icon, muted or normal per Assets.isMuted() on each draw, so it follows
 * toggles without stored state. After each show() it slides from off the left edge to 200 pixels
 * left of centre, 20 pixels per act() call.
 */
package com.obvitor.studio.dont.pileup.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Assets;

/**
 * 사운드 버튼 이미지 액터
 */
public final class SoundButton extends PileupActor {
    private float slideX;
    private float targetX;

    public SoundButton() {
        setPosition(MainGame.screenWidth / 2f - 200, (MainGame.screenHeight - 200 - 100) / 2f);
        setSize(200, 200);
        targetX = MainGame.screenWidth / 2f - 200;
    }

    public static void toggleSound() {
        // The button sound is requested before the mute state flips.
        Assets.playSound(Assets.btnSound);
        if (Assets.isMuted()) {
            Assets.unmute();
        } else {
            Assets.mute();
        }
    }

    @Override
    public void show() {
        super.show();
        // Starting at -200, the icon's own width, puts it just off the left edge.
        slideX = -200;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (slideX < targetX) {
            // A step can pass targetX by less than 20; the next call snaps it back.
            slideX += 20;
        } else {
            slideX = targetX;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        batch.draw(Assets.isMuted() ? Assets.voiceMuteIcon : Assets.voiceNormalIcon, slideX, (MainGame.screenHeight - 200 - 100) / 2f,
            100, 100, 200, 200, scale, scale, 0);
    }
}
