/*
 * Builds the options screen on the option_bg background. The sound and background toggles and the
 * two control images are plain images, and the swap button is the only one with a pressed image.
 * Placements are HVGA landscape coordinates converted to the current screen when the object is
 * built.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverio.irunners.R;

public class OptionLayout extends BaseLayout {

    Placement soundButton = new Placement(new ViewSpec(ScreenSize.HVGA, 270, 56, 50, 50));
    Placement swapButton = new Placement(new ViewSpec(ScreenSize.HVGA, 270, 207, 95, 60));
    Placement bgButton = new Placement(new ViewSpec(ScreenSize.HVGA, 125, 128, 50, 50));
    Placement leftButton = new Placement(new ViewSpec(ScreenSize.HVGA, 25, 240, 70, 50));
    Placement rightButton = new Placement(new ViewSpec(ScreenSize.HVGA, 380, 240, 70, 50));


    public OptionLayout(Activity activity) {
        super(activity);
    }

    @Override
    public void buildLayout(RelativeLayout layout) {
        layout.setBackgroundResource( R.drawable.option_bg);

        ImageView soundOn = (ImageView) addImage(R.drawable.sound_on, layout, soundButton);
        soundOn.setId(R.id.music_toggle);

        ImageView bg = (ImageView) addImage(R.drawable.bg_on, layout, bgButton);
        bg.setId(R.id.bg_btn);

        // The slide image goes in the right-hand box with id right_btn, and the jump image goes in
        // the left-hand box with id left_btn.
        ImageView slide = (ImageView) addImage(R.drawable.slide, layout, rightButton);
        slide.setId(R.id.right_btn);

        ImageView jump = (ImageView) addImage(R.drawable.jump, layout, leftButton);
        jump.setId(R.id.left_btn);

        ImageView swap = (ImageView) addImageWithState(R.drawable.swap, R.drawable.swap1, layout, swapButton);
        swap.setId(R.id.swap_btn);
    }

}
