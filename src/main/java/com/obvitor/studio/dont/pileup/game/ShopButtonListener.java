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
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.btnSound);
        // The click sound plays first, then the help pops up; nothing else changes.
        this.screen.helpPopup.show();
        return true;
    }
}
