/*
 * Builds the title screen. It has a cover background, three large stacked buttons against the
 * right edge (play, more games, scores), small achievement and option buttons on the left, a share
 * image in the top-left corner, an ad banner at the bottom left, and a small badge. All positions
 * are given in HVGA landscape pixels and are converted to the current screen when the layout
 * object is built, so ScreenSize.current has to be set before constructing it.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melverio.irunners.R;

public class CoverLayout extends BaseLayout {

    /**
     * -2 puts the button against the right edge: on a 480-wide screen it sits 480 - 146 = 334
     * pixels from the left.
     */
    Placement playButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 35, 146, 66));
    Placement moreGamesButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 125, 146, 66));
    Placement moreNewButton = new Placement(new ViewSpec(ScreenSize.HVGA, 325, 120, 58, 39));
    Placement scoreButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 215, 146, 66));
    Placement shareButton = new Placement(new ViewSpec(ScreenSize.HVGA, -3, -3, 75, 75));
    Placement optionButton = new Placement(new ViewSpec(ScreenSize.HVGA, 8, 215, 45, 45));
    Placement achievementButton = new Placement(new ViewSpec(ScreenSize.HVGA, 8, 160, 45, 45));

    public CoverLayout(Activity activity) {
        super(activity);
    }

    @Override
    public void buildLayout(RelativeLayout layout) {
        layout.setBackgroundResource(R.drawable.cover);

        LinearLayout.LayoutParams fvp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        fvp.setMargins(0, 0, 0, 0);

        // Added first, so it lies under every button. Because it is a CustomLinearLayout filling
        // the root, it reports the measured landscape size to ScreenSize.current. That happens at
        // measure time, after this method has computed its margins, so only placements computed
        // later see the new size.
        CustomLinearLayout overShareLayout = new CustomLinearLayout(context);
        overShareLayout.setPadding(0, 0, 0, 0);
        overShareLayout.setLayoutParams(fvp);
        layout.addView(overShareLayout);

        final View playBtn = addImageWithState(R.drawable.play, R.drawable.play1, layout, this.playButton);
        playBtn.setId(R.id.play_game);

        final View moreBtn = addImageWithState(R.drawable.more, R.drawable.more1, layout, moreGamesButton);
        moreBtn.setId(R.id.more_games);

        final View scoreBtn = addImageWithState(R.drawable.cover_score, R.drawable.cover_score1, layout, scoreButton);
        scoreBtn.setId(R.id.score);

        ImageView share = (ImageView) addImage(R.drawable.share, layout, shareButton);
        share.setId(R.id.share);

        ImageView achieve = (ImageView) addImageWithState(R.drawable.achieve, R.drawable.achieve01, layout, achievementButton);
        achieve.setId(R.id.achievement);

        ImageView option = (ImageView) addImageWithState(R.drawable.option, R.drawable.option1, layout, optionButton);
        option.setId(R.id.option_btn);

        addAdBanner(layout, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Added last, so it draws over the more-games button. At HVGA their boxes overlap between
        // x 334 and 383 and between y 125 and 159.
        ImageView moreNew = (ImageView) addImage(R.drawable.i_new, layout, moreNewButton);
        moreNew.setId(R.id.more_new);
    }

}
