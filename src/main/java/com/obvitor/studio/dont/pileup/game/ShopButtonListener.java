package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.dont.pileup.d.Assets;

final class ShopButtonListener extends ClickListener {
    final GameScreen screen;

    ShopButtonListener(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int n, int n2) {
        Assets.playSound(Assets.btnSound);
        // The click sound plays first, then the help pops up; nothing else changes.
        this.screen.helpPopup.show();
        return true;
    }
}
