package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.actor.SoundButton;

final class ContinueListener extends ClickListener {
    final GameScreen screen;

    ContinueListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only toggles the sound setting; toggleSound plays the click itself, before the
        // change.
        SoundButton.toggleSound();
        return true;
    }
}
