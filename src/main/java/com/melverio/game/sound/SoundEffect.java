/*
 * Lists each sound effect with its raw resource id and holds the pool id assigned when the effect
 * is loaded.
 */
package com.melverio.game.sound;

import com.melverio.irunners.R;

public enum SoundEffect {
	
    Die(R.raw.die),
    Jump1(R.raw.jump1),
    Jump2(R.raw.jump2),
    Slide(R.raw.slide),
    Speedup(R.raw.speed_up),
    ClickButton(R.raw.button_click),
    Foodnor(R.raw.food_nor),
    Foodspe(R.raw.food_spe),
    Bonus(R.raw.bonus_live),
    GameComplete(R.raw.game_complete),
    GameOver(R.raw.game_over),
    RocketFire1(R.raw.rocket_fire),
    RocketFire2(R.raw.rocket_fire2),
    RocketLaugh(R.raw.rocket_laugh),
    TransformBG(R.raw.transform_bg),
    TransformDress(R.raw.transform_dressed),
    PressDown(R.raw.press_down),
    SoundOF(R.raw.sound_of),
    FireCrackers(R.raw.ogg_firecrackers),
    
    CountDown_3(R.raw.count_3),
    CountDown_2(R.raw.count_2),
    CountDown_1(R.raw.count_1),
    CountDown_go(R.raw.count_go),
    LowPower(R.raw.lowpower);
	
    private int resourceId;
    
    /**
     * SoundManager's constructor writes this handle from SoundPool.load, and it is 0 until then.
     * It lives on the shared constant, so it is global to the process.
     */
    private int soundId;

    private SoundEffect(int resId) {
    	
        this.resourceId = resId;
    }

    public int getResourceId() {
    	
        return resourceId;
    }
    
    public void setSoundId(int id) {
    	
        soundId = id;
    }
    
    public int getSoundId() {
    	
        return soundId;
    }
}
