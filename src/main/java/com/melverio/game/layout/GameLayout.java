/*
 * Builds the in-game screen as stacked layers: an OpenGL game view filling the root, then a
 * full-screen game-over panel, a mission panel and a target-table panel, and finally a quick
 * description label on top. Only the mission panel starts visible; the game-over and target-table
 * panels start GONE. Each panel is attached to the root first and then filled by its own build
 * method. Their placements are in HVGA landscape pixels and are converted to ScreenSize.current
 * when the object is built.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverio.api.scoreclient.widget.UsernameEdit;
import com.melverio.game.opengl.GL2DView;
import com.melverio.irunners.R;

public class GameLayout extends BaseLayout {

    Placement background = new Placement(new ViewSpec(ScreenSize.HVGA, -1, -1, 480, 320));
    Placement missionPanel = new Placement(new ViewSpec(ScreenSize.HVGA, -1, 0, 480, 320));
    /**
     * Centred horizontally and 120 pixels down. The table rows below are given relative to this
     * 300 by 100 box.
     */
    Placement targetTablePanel = new Placement(new ViewSpec(ScreenSize.HVGA, -1, 120, 300, 100));

    /**
     * Retry and next share one box, as do menu and score. Of each pair, the view added later in
     * buildGameOver draws on top while both are visible.
     */
    Placement retryButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 20, 146, 66));
    Placement nextButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 20, 146, 66));
    Placement menuButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 100, 146, 66));
    Placement scoreImage = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 100, 146, 66));
    Placement endMoreButton = new Placement(new ViewSpec(ScreenSize.HVGA, -2, 180, 146, 66));

    Placement nameEditBox = new Placement(new ViewSpec(ScreenSize.HVGA, 132, 34, 150, 28));
    Placement nameLabel = new Placement(new ViewSpec(ScreenSize.HVGA, 50, 32, 100, 31));
    Placement yourScoreLabel = new Placement(new ViewSpec(ScreenSize.HVGA, 135, 76, 180, 28));


    Placement shareButton = new Placement(new ViewSpec(ScreenSize.HVGA, -3, -2, 75, 75));
    Placement achievementButton = new Placement(new ViewSpec(ScreenSize.HVGA, -3, 160, 45, 45));

    Placement submitButton = new Placement(new ViewSpec(ScreenSize.HVGA, 265, 155, 70, 70));

    /**
     * The seven-argument form gives a reference box of 480 by 320, so left and top are scaled as
     * fractions of the free space in that box. For titleText, left 50 is half of the 480 - 380 =
     * 100 free pixels.
     */
    Placement titleText = new Placement(new ViewSpec(ScreenSize.HVGA, 50, 40, 380, 50, 480, 320));
    Placement describeText = new Placement(new ViewSpec(ScreenSize.HVGA, 40, 100, 410, 80, 480, 320));
    Placement target1Text = new Placement(new ViewSpec(ScreenSize.HVGA, 70, 170, 350, 80, 480, 320));
    Placement tgtFlag1 = new Placement(new ViewSpec(ScreenSize.HVGA, 40, 170, 24, 20, 480, 320));
    Placement target2Text = new Placement(new ViewSpec(ScreenSize.HVGA, 70, 200, 350, 80, 480, 320));
    Placement tgtFlag2 = new Placement(new ViewSpec(ScreenSize.HVGA, 40, 200, 24, 20, 480, 320));
    Placement target3Text = new Placement(new ViewSpec(ScreenSize.HVGA, 70, 230, 350, 80, 480, 320));
    Placement tgtFlag3 = new Placement(new ViewSpec(ScreenSize.HVGA, 40, 230, 24, 20, 480, 320));

    Placement loadingBar = new Placement(new ViewSpec(ScreenSize.HVGA, 310, 265, 200, 80, 480, 320));

    /**
     * Coordinates inside the target-table panel. With a 300 by 100 reference, left 50 for a
     * 250-wide box uses all 50 free pixels, so after scaling the text still ends at the panel's
     * right edge.
     */
    Placement tableTgt1Text = new Placement(new ViewSpec(ScreenSize.HVGA, 50, 15, 250, 60, 300, 100));
    Placement tableTgtFlag1 = new Placement(new ViewSpec(ScreenSize.HVGA, 20, 12, 24, 20, 300, 100));
    Placement tableTgt2Text = new Placement(new ViewSpec(ScreenSize.HVGA, 50, 40, 250, 60, 300, 100));
    Placement tableTgtFlag2 = new Placement(new ViewSpec(ScreenSize.HVGA, 20, 37, 24, 20, 300, 100));
    Placement tableTgt3Text = new Placement(new ViewSpec(ScreenSize.HVGA, 50, 65, 250, 60, 300, 100));
    Placement tableTgtFlag3 = new Placement(new ViewSpec(ScreenSize.HVGA, 20, 62, 24, 20, 300, 100));


    Placement quickDesText = new Placement(new ViewSpec(ScreenSize.HVGA, 80, 30, 300, 60));


    public GameLayout(Activity activity) {
        super(activity);
    }

    /**
     * Negative markers on these placements are resolved against the whole screen, which matches
     * this panel because it is placed full screen.
     */
    private void buildGameOver(RelativeLayout layout) {
        layout.setBackgroundResource(R.color.transparent);

        TextView scoreText = new TextView(context);
        addLightText(layout, scoreText, yourScoreLabel, R.id.your_score);

        TextView nameText = new TextView(context);
        addLightText(layout, nameText, nameLabel, R.id.name_view);
        nameText.setText("Name :");

        // UsernameEdit gets the same light styling as the labels, including single-line text sized
        // from its 28-pixel box.
        UsernameEdit username = new UsernameEdit(context);
        addLightText(layout, username, nameEditBox, R.id.your_name);

        ImageView menu = (ImageView) addImageWithState(R.drawable.menu, R.drawable.menu1, layout, menuButton);
        menu.setId(R.id.menu);

        ImageView retry = (ImageView) addImageWithState(R.drawable.retry, R.drawable.retry1, layout, retryButton);
        retry.setId(R.id.retry);

        ImageView score = (ImageView) addImageWithState(R.drawable.score, R.drawable.score1, layout, scoreImage);
        score.setId(R.id.end_score);

        ImageView next = (ImageView) addImageWithState(R.drawable.next, R.drawable.next1, layout, nextButton);
        next.setId(R.id.next);

        ImageView submit = (ImageView) addImageWithState(R.drawable.submit, R.drawable.submit1, layout, submitButton);
        submit.setId(R.id.submit);

        ImageView endMore = (ImageView) addImageWithState(R.drawable.end_more, R.drawable.end_more1, layout, endMoreButton);
        endMore.setId(R.id.end_more);

        ImageView achievement = (ImageView) addImageWithState(R.drawable.achieve, R.drawable.achieve01, layout, achievementButton);
        achievement.setId(R.id.achievement);

        ImageView share = (ImageView) addImage(R.drawable.end_share, layout, shareButton);
        share.setId(R.id.share);

        addAdBanner(layout, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * Rows sit 30 reference pixels apart (170, 200, 230), with each flag 30 pixels left of its
     * text at the same top.
     */
    private void buildMission(RelativeLayout layout) {
        TextView titleText = new TextView(context);
        addDarkText(layout, titleText, this.titleText, R.id.title);

        TextView describe = new TextView(context);
        addSmallDarkText(layout, describe, describeText, R.id.describe);

        TextView tgt1Text = new TextView(context);
        addSmallDarkText(layout, tgt1Text, target1Text, R.id.target1);

        ImageView flag1 = (ImageView) addImage(R.drawable.target_no, layout, tgtFlag1);
        flag1.setId(R.id.tgtflag1);

        TextView tgt2Text = new TextView(context);
        addSmallDarkText(layout, tgt2Text, target2Text, R.id.target2);

        ImageView flag2 = (ImageView) addImage(R.drawable.target_no, layout, tgtFlag2);
        flag2.setId(R.id.tgtflag2);

        TextView tgt3Text = new TextView(context);
        addSmallDarkText(layout, tgt3Text, target3Text, R.id.target3);

        ImageView flag3 = (ImageView) addImage(R.drawable.target_no, layout, tgtFlag3);
        flag3.setId(R.id.tgtflag3);


        TextView lbar = new TextView(context);
        addSmallDarkText(layout, lbar, loadingBar, R.id.loading_bar);
    }

    /**
     * The same three rows as the mission panel, in light text, using coordinates of the smaller
     * table box so they move with it.
     */
    private void buildTargetTable(RelativeLayout layout) {
        TextView tgt1Text = new TextView(context);
        addSmallLightText(layout, tgt1Text, tableTgt1Text, R.id.tabletgt1);

        ImageView flag1 = (ImageView) addImage(R.drawable.target_no, layout, tableTgtFlag1);
        flag1.setId(R.id.tabletgtflag1);

        TextView tgt2Text = new TextView(context);
        addSmallLightText(layout, tgt2Text, tableTgt2Text, R.id.tabletgt2);

        ImageView flag2 = (ImageView) addImage(R.drawable.target_no, layout, tableTgtFlag2);
        flag2.setId(R.id.tabletgtflag2);

        TextView tgt3Text = new TextView(context);
        addSmallLightText(layout, tgt3Text, tableTgt3Text, R.id.tabletgt3);

        ImageView flag3 = (ImageView) addImage(R.drawable.target_no, layout, tableTgtFlag3);
        flag3.setId(R.id.tabletgtflag3);
    }

    @Override
    public void buildLayout(RelativeLayout layout) {
        // Added first and without a Placement, so it fills the root and sits beneath every panel
        // added after it.
        GL2DView view = new GL2DView(context);
        view.setId(R.id.game_view);
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        RelativeLayout gameOver = new RelativeLayout(context);
        gameOver.setBackgroundResource(R.drawable.gameover);
        gameOver.setId(R.id.game_over);
        gameOver.setVisibility(View.GONE);
        // Placement.fullScreen sizes the panel to the current screen at this moment instead of
        // converting an HVGA spec.
        addPositioned(layout, gameOver, Placement.fullScreen());

        RelativeLayout missionView = new RelativeLayout(context);
        missionView.setId(R.id.mission);
        missionView.setVisibility(View.VISIBLE);
        addPositioned(layout, missionView, missionPanel);

        RelativeLayout targetTable = new RelativeLayout(context);
        targetTable.setId(R.id.target_table);
        targetTable.setVisibility(View.GONE);
        addPositioned(layout, targetTable, targetTablePanel);

        // Added directly to the root after the panels, so it draws above all of them, whichever is
        // visible.
        TextView flash = new TextView(context);
        addSmallDarkText(layout, flash, quickDesText, R.id.quick_des);

        // Panels are filled only after being attached. Their children are sized from their own
        // placements, not from the panel's parameters.
        buildMission(missionView);
        buildGameOver(gameOver);
        buildTargetTable(targetTable);
    }

}
