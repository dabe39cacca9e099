/*
 * Runs the three-second start countdown: update picks a digit frame and queues one sound per whole
 * second of elapsed scene time, and draw renders pulsing flash, hint and caption overlays during
 * the first 2.5 seconds plus a centred digit that holds half size, then shrinks, within each
 * second. Both methods read the scene's elapsed time, so draw depends on update having set the
 * frame for the current second.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.AnimatedSprite;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.layout.Align;
import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class CountdownView {
    /**
     * Frame table for the digit sprite, indexed by whole seconds 0 to 3 through setFrame in
     * update.
     */
    private static final int[] digitIds = {15, 14, 13, 16};

    /**
     * Starts at -1 so the first update, at second 0, always differs, sets frame 0 and queues the
     * first sound.
     */
    private int lastSecond = -1;

    private AnimatedSprite countdownSprite;
    private Sprite flashSprite;
    private Sprite hintSprite;
    private Sprite captionSprite;

    private ImageTable textures;

    private float centerX;
    private float centerY;

    private float marginX;
    private float marginY;
    private float offsetX;
    private float offsetY;
    private float screenWidth;

    private GameScene gameState;

    public CountdownView(GameScene state, ImageTable textures) {
        gameState = state;

        this.textures = textures;

        countdownSprite = new AnimatedSprite(textures, digitIds, ScaleMode.KeepRatio, Align.Left, Align.Bottom);
        flashSprite = new Sprite(this.textures, 154, ScaleMode.FitScreen);
        hintSprite = new Sprite(this.textures, 155, ScaleMode.FitScreen);
        captionSprite = new Sprite(this.textures, 156, ScaleMode.FitScreen);

        UniformScaler ss = UniformScaler.instance;
        centerX = ss.scaleByWidth(480) / 2;
        centerY = ss.scale(320) / 2;

        marginX = ss.scaleByWidth(10);
        marginY = ss.scale(70);
        offsetX = ss.scaleByWidth(270);
        offsetY = ss.scale(0);
        screenWidth = ss.scaleByWidth(480);
    }

    public void update() {
        // Integer division gives the whole second, e.g. 1750 ms yields 1.
        int second = (int) (gameState.getElapsedTime() / 1000);

        // Acting only on a change of second makes each sound queue once, not once per frame.
        if (lastSecond != second) {
            lastSecond = second;
            countdownSprite.setFrame(lastSecond);
            switch (lastSecond) {
                case 0:
                    GameActivity.soundManager.queueEffect(SoundEffect.CountDown_3);
                    break;
                case 1:
                    GameActivity.soundManager.queueEffect(SoundEffect.CountDown_2);
                    break;
                case 2:
                    GameActivity.soundManager.queueEffect(SoundEffect.CountDown_1);
                    break;
                case 3:
                    GameActivity.soundManager.queueEffect(SoundEffect.CountDown_go);
                    break;
            }
        }
    }

    public void draw(GL10 gl) {

        if (gameState.getElapsedTime() < 2500) {
            gl.glPushMatrix();
            // Each channel pulses with f = |500 - t % 1000| / 500, which is 1 at each whole second
            // and 0 at half past; alpha uses /700, so it peaks near 0.71 and the flash never draws
            // fully opaque.
            gl.glColor4f((164 + 44 * Math.abs(500 - gameState.getElapsedTime() % 1000) / 500f) / 255, (77 + 100 * Math.abs(500 - gameState.getElapsedTime() % 1000) / 500f) / 255, (25 + 55 * Math.abs(500 - gameState.getElapsedTime() % 1000) / 500f) / 255, Math.abs(500 - gameState.getElapsedTime() % 1000) / 700f);

            flashSprite.draw(gl);
            // Translating by the screen width and then scaling x by -1 maps x to screenWidth - x,
            // so the second flash is a mirror image on the opposite side.
            gl.glTranslatef(screenWidth, 0, 0);
            gl.glScalef(-1, 1, 1);
            flashSprite.draw(gl);
            gl.glPopMatrix();


            gl.glPushMatrix();
            gl.glColor4f(1, 1, 1, Math.abs(500 - gameState.getElapsedTime() % 1000) / 500f);
            gl.glTranslatef(marginX, marginY, 0);
            hintSprite.draw(gl);


            // Translations accumulate inside the pushed matrix, so the caption sits offsetX to the
            // right of the hint, not of the screen edge.
            gl.glTranslatef(offsetX, offsetY, 0);

            captionSprite.draw(gl);

            // Colour is not saved by glPopMatrix, so it is reset to opaque white here by hand.
            gl.glColor4f(1, 1, 1, 1);
            gl.glPopMatrix();

        }
        gl.glPushMatrix();


        gl.glTranslatef(centerX, centerY, 0);

        if (gameState.getElapsedTime() % 1000 > 500) {
            // In the second half of each second the scale falls from about 0.5 towards 0, e.g. t %
            // 1000 = 750 gives 0.25, so the digit keeps the 0.5 of the first half and then shrinks
            // away.
            float timeScale = (1000L - gameState.getElapsedTime() % 1000) / 1000.0f;
            gl.glScalef(timeScale, timeScale, 1);

        } else {
            gl.glScalef(0.5f, 0.5f, 1);
        }

        // Applied after the scale, this half-size shift keeps the digit centred on the screen
        // centre at every scale.
        gl.glTranslatef(-countdownSprite.getWidth() / 2, -countdownSprite.getHeight() / 2, 0);
        countdownSprite.draw(gl);
        gl.glPopMatrix();

    }
}
