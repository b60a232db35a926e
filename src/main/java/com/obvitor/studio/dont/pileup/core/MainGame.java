/*
 * Holds the virtual screen size that every screen reads, and forwards ad, share and more-games
 * requests to the Callback given at construction. create fits the width to the device and opens
 * the logo screen.
 */
package com.obvitor.studio.dont.pileup.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.obvitor.studio.dont.pileup.d.Callback;

public final class MainGame
extends Game {
    public static byte moreGamesFlag;
    public static float screenWidth = 720.0f;
    private String appId;
    public static float screenHeight = 1280.0f;
    private Callback messenger;

    public MainGame(Callback messenger, String appId) {
        this.messenger = messenger;
        this.appId = appId;
    }

    public final void showPopAd() {
        // Handler event codes: 1 pop ad, 3 share with shareScore's argument, 2 more games.
        this.messenger.onEvent(1, 0, 0);
    }

    public final void shareScore(int score) {
        this.messenger.onEvent(3, score, 0);
    }

    public final void showMoreGames() {
        this.messenger.onEvent(2, 0, 0);
    }

    @Override
    public final void create() {
        // Only starts when running under the expected application id
        if ("com.obvitor.studio.newtetris".equals(this.appId)) {
            // Height stays 1280 and width follows the device aspect ratio. For example, a 1080 by
            // 1920 display gives 1280 * 1080 / 1920 = 720.
            MainGame.screenWidth = MainGame.screenHeight * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
            System.out.println("SCREEN_WIDTH:" + MainGame.screenWidth);
            this.setScreen(new LogoScreen(this));
        }
    }
}
