/*
 * Builds the play screen as one scene2d Stage holding the backdrop, board, score bar, eraser and
 * the menu and settings buttons, each with its listener. It installs itself as the input
 * processor, forwards touches to the stage and ignores keys, mouse moves and scrolling. Each frame
 * clears to the day or night background, acts and draws the stage, then draws particle effects
 * above it. Menu layouts are switched by pairing showMainMenu with hideMainMenu and hideSettings
 * with showSettings.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obvitor.studio.dont.pileup.actor.CornerButtonActor;
import com.obvitor.studio.dont.pileup.actor.DimActor;
import com.obvitor.studio.dont.pileup.actor.LeftSlideActor;
import com.obvitor.studio.dont.pileup.actor.Mascot;
import com.obvitor.studio.dont.pileup.actor.PanelActor;
import com.obvitor.studio.dont.pileup.actor.RightSlideActor;
import com.obvitor.studio.dont.pileup.actor.ScalePopupActor;
import com.obvitor.studio.dont.pileup.actor.SoundButton;
import com.obvitor.studio.dont.pileup.actor.TitleBannerActor;
import com.obvitor.studio.dont.pileup.actor.TopBanner;
import com.obvitor.studio.dont.pileup.actor.TopSlideActor;
import com.obvitor.studio.dont.pileup.core.MainGame;
import com.obvitor.studio.dont.pileup.d.Action;
import com.obvitor.studio.dont.pileup.d.Assets;

public final class GameScreen implements InputProcessor, Screen {

    /**
     * Clear colours picked in render from Assets.dayNightMode.
     */
    private static final Color lightBackground = Color.valueOf("FFFFFFFF");
    private static final Color darkBackground = Color.valueOf("232323FF");

    private Stage stage;

    ScoreBar scoreBar;
    Board2 board;
    MainGame game;

    /**
     * Field initialisers run before the constructor body, so this handler already exists when the
     * board is built.
     */
    private Action gameOverHandler = new GameOverHandler(this);

    // actors
    Backdrop backdrop;
    Eraser eraser;
    DimActor dimLayer;
    ScorePanel scorePanel;
    RightSlideActor shareButton;
    SoundButton soundButton;
    TopSlideActor snowButton;
    Mascot tileShapeButton;
    PanelActor restartButton;
    TopBanner startButton;
    TitleBannerActor moreGamesButton;
    LeftSlideActor dayNightButton;
    ScalePopupActor helpPopup;

    public GameScreen(MainGame game) {
        this.game = game;

        // A stage the size of the screen; the third argument keeps the aspect ratio.
        stage = new Stage(MainGame.screenWidth, MainGame.screenHeight, true);

        // Actors draw in the order added and the last added is hit first, so the backdrop lies at
        // the bottom and the help popup on top.
        backdrop = new Backdrop();
        stage.addActor(backdrop);

        // Must come before the Eraser, because Eraser's static sizes read Board2.cellSize, which
        // this constructor sets. The board reports game over through gameOverHandler.
        board = new Board2(gameOverHandler);
        stage.addActor(board);

        scoreBar = new ScoreBar(stage, board);
        eraser = new Eraser(board);
        stage.addActor(eraser);

        CornerButtonActor settingsButton = new CornerButtonActor();
        settingsButton.addListener(new StartButtonListener(this));
        stage.addActor(settingsButton);

        // Added after the board, eraser and settings button, so when visible it covers them, while
        // buttons added after it stay above.
        dimLayer = new DimActor();
        stage.addActor(dimLayer);

        scorePanel = new ScorePanel();
        scorePanel.addListener(new ShopButtonListener(this));
        stage.addActor(scorePanel);

        shareButton = new RightSlideActor();
        shareButton.addListener(new ConfirmListener(this, game));
        stage.addActor(shareButton);

        soundButton = new SoundButton();
        soundButton.addListener(new ContinueListener(this));
        stage.addActor(soundButton);

        snowButton = new TopSlideActor();
        snowButton.addListener(new ResetButtonListener(this));
        stage.addActor(snowButton);

        tileShapeButton = new Mascot();
        tileShapeButton.addListener(new HelpButtonListener(this));
        stage.addActor(tileShapeButton);

        restartButton = new PanelActor();
        restartButton.addListener(new RestartButtonListener(this));
        stage.addActor(restartButton);

        startButton = new TopBanner();
        startButton.addListener(new BackButtonListener(this));
        stage.addActor(startButton);

        moreGamesButton = new TitleBannerActor();
        // The button gets its listener and joins the stage only when its flag is '1'. Otherwise it
        // exists but is never drawn, so the show and hide calls on it have no visible effect.
        if (MainGame.moreGamesFlag == '1') {
            moreGamesButton.addListener(new StartListener(this, game));
            stage.addActor(moreGamesButton);
        }

        dayNightButton = new LeftSlideActor();
        dayNightButton.addListener(new PauseListener(this));
        stage.addActor(dayNightButton);

        helpPopup = new ScalePopupActor();
        stage.addActor(helpPopup);
    }

    /**
     * Hides the settings buttons; showSettings brings them back.
     */
    final void hideSettings() {
        dimLayer.setVisible(false);
        soundButton.reset();
        dayNightButton.reset();
        startButton.reset();
        snowButton.reset();
        tileShapeButton.reset();
    }

    /**
     * Shows the main menu set; hideMainMenu undoes it.
     */
    final void showMainMenu() {
        dimLayer.setVisible(true);
        scorePanel.show();
        soundButton.show();
        shareButton.show();
        restartButton.show();
        moreGamesButton.show();
    }

    // shows the buttons hidden by hideSettings, unless the main menu or the settings are open
    static void showSettings(GameScreen screen) {
        // scorePanel's visibility stands for the main menu and dayNightButton's for the settings;
        // a repeated call while either is up changes nothing.
        if (!screen.scorePanel.isVisible() && !screen.dayNightButton.isVisible()) {
            screen.dimLayer.setVisible(true);
            screen.soundButton.show();
            screen.dayNightButton.show();
            screen.startButton.show();
            screen.snowButton.show();
            screen.tileShapeButton.show();
        }
    }

    // hides the buttons shown by showMainMenu
    static void hideMainMenu(GameScreen screen) {
        screen.dimLayer.setVisible(false);
        screen.scorePanel.reset();
        screen.soundButton.reset();
        screen.shareButton.reset();
        screen.restartButton.reset();
        screen.moreGamesButton.reset();
    }

    /**
     * Key, mouse-move and scroll events are all ignored by returning false.
     */
    public final boolean keyDown(int keycode) {
        return false;
    }

    public final boolean keyTyped(char character) {
        return false;
    }

    public final boolean keyUp(int keycode) {
        return false;
    }

    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public final boolean scrolled(int amount) {
        return false;
    }

    /**
     * Touches go straight to the stage; touchDown reports the event as handled, while drag and
     * release return false.
     */
    public final boolean touchDown(int x, int y, int pointer, int button) {
        stage.touchDown(x, y, pointer, button);
        return true;
    }

    public final boolean touchDragged(int x, int y, int pointer) {
        stage.touchDragged(x, y, pointer);
        return false;
    }

    public final boolean touchUp(int x, int y, int pointer, int button) {
        stage.touchUp(x, y, pointer, button);
        return false;
    }

    public final void show() {
        // Makes this screen the input processor, so every touch reaches the stage through the
        // forwarding methods.
        Gdx.input.setInputProcessor(this);

        // Hides the settings buttons before showing the main menu, so entering the screen always
        // starts from the menu layout.
        hideSettings();
        showMainMenu();

        if (Backdrop.phase == 0) {
            // The help pops up only when Backdrop.phase is 0.
            helpPopup.show();
        }
    }

    public final void render(float delta) {
        if (Assets.dayNightMode) {
            Gdx.gl.glClearColor(lightBackground.r, lightBackground.g, lightBackground.b, lightBackground.a);
        } else {
            Gdx.gl.glClearColor(darkBackground.r, darkBackground.g, darkBackground.b, darkBackground.a);
        }
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // act runs before draw, so actors are drawn in this frame's state; with no argument it
        // takes the frame time from Gdx.graphics.
        stage.act();
        stage.draw();

        // Effects get their own begin and end after the stage has drawn, so they appear above
        // every actor; circleEffect is skipped while Assets.snowSwitch is set.
        if (!Assets.snowSwitch) {
            stage.getSpriteBatch().begin();
            Assets.circleEffect.draw(stage.getSpriteBatch(), delta);
            stage.getSpriteBatch().end();
        }

        stage.getSpriteBatch().begin();
        Assets.collisionEffect.draw(stage.getSpriteBatch(), delta);
        stage.getSpriteBatch().end();
    }

    public final void resize(int width, int height) {

    }

    public final void pause() {

    }

    public final void resume() {

    }

    public final void hide() {

    }

    public final void dispose() {
        // Disposing the stage also releases the sprite batch it created and render uses.
        stage.dispose();
    }
}
