package com.obvitor.studio.dont.pileup.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.obvitor.studio.dont.pileup.d.Callback;

public final class MainGame
extends Game {
    public static byte state;
    /**
     * Default for 720 wide; create() recomputes it from the display's aspect ratio while height
     * stays 1280.
     */
    public static float screenWidth = 720.0f;
    private String appId;
    public static float screenHeight = 1280.0f;
    private Callback navigator;

    public MainGame(Callback callback, String string) {
        this.navigator = callback;
        this.appId = string;
    }

    public final void openMenu() {
        // Handler event codes: 1 menu, 3 with openLevel's argument, 2 game over.
        this.navigator.onEvent(1, 0, 0);
    }

    public final void openLevel(int n) {
        this.navigator.onEvent(3, n, 0);
    }

    public final void openGameOver() {
        this.navigator.onEvent(2, 0, 0);
    }

    @Override
    public final void create() {
        // Only starts when running under the expected application id
        if ("com.obvitor.studio.newtetris".equals(this.appId)) {
            // Height stays 1280 and width follows the aspect ratio: a 1080x1920 display gives 720.
            MainGame.screenWidth = MainGame.screenHeight * (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();
            System.out.println("SCREEN_WIDTH:" + MainGame.screenWidth);
            this.setScreen(new LogoScreen(this));
        }
    }
}
