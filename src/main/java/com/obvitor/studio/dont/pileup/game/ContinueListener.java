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
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int n, int n2) {
        // Only toggles the sound setting; toggleSound plays the click itself, before the
        // change.
        SoundButton.toggleSound();
        return true;
    }
}
