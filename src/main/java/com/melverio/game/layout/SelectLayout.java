/*
 * Builds the mode selection screen with three tall buttons side by side and a battery label over
 * the training button. The normal and challenge buttons get pressed images only once the stored
 * unlock progress exceeds 0 and 1 respectively. Otherwise a locked image without a pressed state
 * is shown under the same id.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverio.irunners.R;
import com.melverio.irunners.gameplay.GamePrefs;

public class SelectLayout extends BaseLayout {

    Placement trainingButton = new Placement(new ViewSpec(ScreenSize.HVGA, 17, 20, 137, 289));
    Placement normalButton = new Placement(new ViewSpec(ScreenSize.HVGA, 171, 20, 137, 289));
    Placement challengeButton = new Placement(new ViewSpec(ScreenSize.HVGA, 325, 20, 137, 289));
    /**
     * Sits at 45, 215, inside the training button's area of 17 to 154 by 20 to 309, and is added
     * after it so it draws on top.
     */
    Placement shortDesc = new Placement(new ViewSpec(ScreenSize.HVGA, 45, 215, 65, 33));

    public SelectLayout(Activity activity) {
        super(activity);
    }

    @Override
    public void buildLayout(RelativeLayout layout) {
        layout.setBackgroundResource(R.drawable.select);

        final View trainingBtn = addImageWithState(R.drawable.training, R.drawable.training1, layout, trainingButton);
        trainingBtn.setId(R.id.training);

        TextView battery = new TextView(context);
        battery.setBackgroundResource(R.drawable.battery);
        addYellowText(layout, battery, shortDesc, R.id.short_des);

        View normalBtn;
        // Progress is read separately for each button: a value of 1 unlocks normal only, while 2
        // or more unlocks both.
        if (GamePrefs.getUnlockProgress(context) > 0) {
            normalBtn = addImageWithState(R.drawable.normal, R.drawable.normal1, layout, normalButton);
        } else {
            normalBtn = addImage(R.drawable.normallock, layout, normalButton);
        }
        normalBtn.setId(R.id.normal);


        View challengeBtn;
        if (GamePrefs.getUnlockProgress(context) > 1) {
            challengeBtn = addImageWithState(R.drawable.challenge, R.drawable.challenge1, layout, challengeButton);
        } else {
            challengeBtn = addImage(R.drawable.challengelock, layout, challengeButton);
        }
        challengeBtn.setId(R.id.challenge);
    }

}
