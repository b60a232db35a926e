/*
 * Shows a centred logo on a white background while the game's assets load, then switches to the
 * game screen. show queues the assets with Assets.loadAssets and builds a stage holding one image
 * sized to the virtual screen from MainGame. render adds frame time, draws the stage and polls the
 * loader every frame. hide disposes the stage and the logo texture that show created.
 */
package com.obvitor.studio.dont.pileup.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.game.GameScreen;

public final class LogoScreen
implements Screen {
    private TextureRegion logo;
    private Stage stage;
    private MainGame game;
    private float elapsed;

    public LogoScreen(MainGame mainGame) {
        this.game = mainGame;
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Time counts from show. The check below calls Assets.updateLoading before it tests the
        // time, so loading keeps advancing every frame even during the first 0.8 seconds.
        this.elapsed += delta;
        this.stage.act();
        this.stage.draw();
        // Switch once loading is done and the logo has been shown long enough
        if (Assets.updateLoading() && this.elapsed > 0.8f) {
            this.game.setScreen(new GameScreen(this.game));
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void show() {
        // Turned off before any texture is created, so the logo and textures made after it may
        // have sizes that are not powers of two.
        Texture.setEnforcePotImages(false);
        Assets.loadAssets();
        this.logo = new TextureRegion(new Texture(Gdx.files.internal("data/logo.png")));
        this.logo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The stage works in the virtual size from MainGame, so actor positions below are in that
        // space; true keeps the aspect ratio when the viewport is fitted.
        this.stage = new Stage(MainGame.screenWidth, MainGame.screenHeight, true);
        Image logoImage = new Image(this.logo);
        // The logo spans four fifths of the virtual width and keeps a 700 by 445 ratio. At 720
        // wide that gives 576 by about 366.2.
        float logoWidth = MainGame.screenWidth * 4.0f / 5.0f;
        float logoHeight = 445.0f * logoWidth / 700.0f;
        logoImage.setSize(logoWidth, logoHeight);
        logoImage.setPosition((MainGame.screenWidth - logoWidth) / 2.0f, (MainGame.screenHeight - logoHeight) / 2.0f);
        this.stage.addActor(logoImage);
    }

    @Override
    public final void hide() {
        // show builds both again if this screen comes back.
        this.stage.dispose();
        this.logo.getTexture().dispose();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }
}
