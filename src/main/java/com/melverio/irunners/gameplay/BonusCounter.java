package com.melverio.irunners.gameplay;

import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

public class BonusCounter {
	
	public GameScene state;

	public BonusCounter(GameScene state) {
		this.state = state;
	}

	/**
	 * Energy mode drains 200 from bonusTimer per call, floored at 0. Otherwise each call takes one
	 * life, reports it and marks the run as not deathless.
	 */
	public void update() {
		if (state.getSaveData().energyMode) {
			state.bonusTimer -= 200;
			if (state.bonusTimer < 0) {
				state.bonusTimer = 0;
			}
		} else {
			state.lives--;
			state.achievements.onStat(EventType.NoDieComplete);
			state.saveManager.recordHit();
			// This matches only -1, so game over is flagged once. Jumping to -3 keeps later calls
			// from matching again.
			if(state.lives < 0 && state.lives > -2){
				state.gameOverPending = true;
				state.lives = -3;
			}
		}
	}

	public void addEnergy(int count) {
		state.bonusTimer += count;
		if (state.getSaveData().energyMode) {
			if (state.bonusTimer > 1000) {
				state.bonusTimer = 1000;
			}
		} else {
			// Passing 1000 resets the timer and grants a life. Past 2 lives the extra is taken
			// back and paid as 2000 score, or 4000 when powered up.
			if (state.bonusTimer > 1000) {
				state.bonusTimer = 0;
				state.lives ++;
				state.achievements.recordEvent(EventType.Bonus);
				GameActivity.soundManager.queueEffect(SoundEffect.Bonus);
				if(state.lives > 2){
					state.lives--;
					state.score += 2000;
	                if (state.poweredUp) {
	                    state.score += 2000;
	                }
					state.spawnEffect(0, 0, PopupEffects.BONUS_HINT);
				}else{
					state.spawnEffect(0, 0, PopupEffects.BONUS_TEXT);
				}
			}
		}
	}

}
