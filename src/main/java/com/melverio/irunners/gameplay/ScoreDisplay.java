/*
 * Shows the score as sprite digits centred on the current origin, or the scene's progress in
 * energy mode. update splits the value into a digit array for the number sprite, and draw recounts
 * the digits only to shift the sprite left by half its width.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.NumberSprite;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.util.NumberUtil;

import javax.microedition.khronos.opengles.GL10;

public class ScoreDisplay {

    private GameScene gameState;
    private NumberSprite digitSprite;
    private float digitWidth;

    public ScoreDisplay(GameScene state,ImageTable textures) {
        gameState = state;
        digitSprite = new NumberSprite(textures, 68, 10);
        digitWidth = UniformScaler.instance.scale(14);
    }

    private long score = 0;
    private float digitCount;

    /**
     * Ten slots cover every digit of the int the score is cast to.
     */
    private int[] digits = new int[10];
    private int digitLength;

    public void update() {
        if (gameState.getSaveData().energyMode) {
            score = (long) gameState.progress;
        } else {
            score = gameState.score;
        }
        // The returned start index marks where the significant digits begin; the copy moves them
        // to the front, and the digit count is 10 - start.
        int start = NumberUtil.splitDigits((int) score, digits);
        System.arraycopy(digits, start, digits, 0, digitLength = digits.length - start);
        digitSprite.setDigits(digits, digitLength);
    }

    public void draw(GL10 gl) {

        digitCount = 0;

        if (gameState.getSaveData().energyMode) {
            score = (long) gameState.progress;
        } else {
            score = gameState.score;
        }
        
        // Counts digits minus one, e.g. 1234 loops three times, giving a shift of 1.5 digit widths
        // that centres four digits; a single digit shifts by zero.
        while (score / 10 > 0) {
            digitCount += 1.0f;
            score /= 10;
        }
        gl.glPushMatrix();
        gl.glTranslatef(-digitCount * digitWidth / 2, 0, 0);
        digitSprite.draw(gl);
        gl.glPopMatrix();
    }

}
