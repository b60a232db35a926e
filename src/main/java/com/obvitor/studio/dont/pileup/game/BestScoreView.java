/*
 * Loads the stored best score, raises it during play whenever Board2.score passes it, and draws
 * both numbers under a reward icon near the top centre. bestScore is static and shared.
 * saveBestScore writes the larger of the two to the "new_tetris" preferences. The newRecord flag
 * limits the record sound to one play until markRecordPending turns it back on.
 */
package com.obvitor.studio.dont.pileup.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.dont.pileup.d.Assets;
import com.obvitor.studio.dont.pileup.core.MainGame;

public final class BestScoreView extends Actor {
    /**
     * Static, and reloaded from preferences each time a view is constructed, which replaces any
     * higher value that was not saved.
     */
    public static int bestScore;
    private Color titleColor = Color.valueOf("FFC63EFF");
    private Color scoreColor = Color.valueOf("5CBEE4FF");
    private Color bestColor = Color.valueOf("5CBEE4FF");
    private boolean newRecord;

    public BestScoreView() {
        bestScore = Gdx.app.getPreferences("new_tetris").getInteger("best_score", 0);
        this.newRecord = true;
    }

    public static void saveBestScore() {
        // Taking the larger value means a round that ends below the record never lowers it. flush
        // makes the write persist.
        int best = bestScore > Board2.score ? bestScore : Board2.score;
        Preferences preferences = Gdx.app.getPreferences("new_tetris");
        preferences.putInteger("best_score", best);
        preferences.flush();
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // The comparison is strict, so equalling the best score does not count as a record.
        if (bestScore < Board2.score) {
            bestScore = Board2.score;
            // Play the record sound only once per round
            if (this.newRecord) {
                Assets.playSound(Assets.newBestSound);
                this.newRecord = false;
            }
        }
    }

    public final void markRecordPending() {
        this.newRecord = true;
    }

    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        super.draw(spriteBatch, parentAlpha);
        spriteBatch.setColor(this.titleColor);
        spriteBatch.draw(Assets.rewardIcon, (MainGame.screenWidth - 100.0f) / 2.0f, 365.0f + MainGame.screenHeight / 2.0f, 100.0f, 100.0f);
        // The font is shared through Assets, so the scale and colours set here carry over to later
        // text unless another draw resets them.
        Assets.font.setScale(0.9f);
        Assets.font.setColor(this.titleColor);
        BitmapFont.TextBounds textBounds = Assets.font.getBounds(String.valueOf(Board2.score));
        // The current score is right-aligned 50 units left of centre and the best score is
        // left-aligned 50 units right of it. At height 1280 both baselines sit at 1040 plus the
        // text height, above the 100-unit icon drawn at y 1005.
        Assets.font.draw(spriteBatch, String.valueOf(Board2.score), MainGame.screenWidth / 2.0f - textBounds.width - 50.0f, textBounds.height + (MainGame.screenHeight / 2.0f + 400.0f));
        Assets.font.setColor(this.bestColor);
        BitmapFont.TextBounds bestBounds = Assets.font.getBounds(String.valueOf(bestScore));
        Assets.font.draw(spriteBatch, String.valueOf(bestScore), MainGame.screenWidth / 2.0f + 50.0f, bestBounds.height + (MainGame.screenHeight / 2.0f + 400.0f));
    }
}
