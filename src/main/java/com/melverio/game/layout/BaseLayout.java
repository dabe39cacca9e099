/*
 * Shared base for the game's screens: it builds a full-screen RelativeLayout in code and places
 * image buttons, plain images, text labels and an ad banner on it at pixel positions taken from
 * Placement objects. The constructor loads three fonts and reads the display density once.
 * createView then makes the root and hands it to the subclass's buildLayout, which calls the add
 * helpers. Every helper except the banner goes through addPositioned, so a view's size is the
 * placement's width and height and its position is a left and top margin. Text helpers derive the
 * text size from the placement height, so labels scale with their box.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverio.game.util.BitmapLoader;
import com.melverio.game.util.FontFace;
import com.melverio.irunners.R;
import com.google.ads.AdView;

public abstract class BaseLayout {

    protected Context context;
    protected Activity activity;
    protected Resources resources;

    protected FontFace titleFont;
    protected FontFace textFont;
    protected FontFace bodyFont;

    /**
     * Display density. Text helpers divide pixel heights by it so that the value passed to
     * setTextSize, which is read in scaled pixels, matches the box on screen.
     */
    protected float density;

    public BaseLayout(Activity activity) {
        context = activity;
        this.activity = activity;

        resources = activity.getResources();

        titleFont = new FontFace();
        titleFont.load(activity, "nameStyle.ttf");

        bodyFont = new FontFace();
        bodyFont.load(activity, "hemihead.ttf");

        textFont = new FontFace();
        textFont.load(activity, "text.ttf");

        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        density = dm.density;
    }

    /**
     * Builds a drawable that shows the pressed bitmap while the view is pressed and the normal
     * bitmap otherwise.
     */
    protected StateListDrawable stateDrawable(int normalResId, int pressedResId) {
        StateListDrawable d = new StateListDrawable();

        Bitmap normal = BitmapLoader.load(resources, normalResId);
        Bitmap pressed = BitmapLoader.load(resources, pressedResId);

        // The pressed state must be added first. StateListDrawable uses the first entry that
        // matches, and the empty state set below matches every state, so adding it first would
        // hide the pressed image.
        d.addState(new int[] {android.R.attr.state_pressed}, new BitmapDrawable(pressed));
        d.addState(new int[]{}, new BitmapDrawable(normal));

        return d;
    }

    /**
     * Template step: creates a root that fills its parent, lets the subclass fill it, and returns
     * it.
     */
    public View createView() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        buildLayout(layout);
        return layout;
    }

    /**
     * The state drawable is set as the background, so it is stretched to the placement box rather
     * than scaled as image content.
     */
    protected View addImageWithState(int normalImage, int pressedImage, RelativeLayout layout, Placement placement) {
        ImageView image = new ImageView(context);
        StateListDrawable drawable = stateDrawable(normalImage, pressedImage);
        image.setBackgroundDrawable(drawable);

        addPositioned(layout, image, placement);

        return image;
    }

    /**
     * FIT_XY stretches the bitmap to exactly the placement width and height, ignoring its aspect
     * ratio.
     */
    protected View addImage(int resourceId, RelativeLayout layout, Placement placement) {
        return addScaledImage(resourceId, layout, placement, ImageView.ScaleType.FIT_XY);
    }

    protected View addScaledImage(int resourceId, RelativeLayout layout, Placement placement, ImageView.ScaleType scaleType) {
        Bitmap bitmap = BitmapLoader.load(resources, resourceId);
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        image.setScaleType(scaleType);
        addPositioned(layout, image, placement);

        return image;
    }

    /**
     * Only left and top margins are set and no alignment rules, so each positioned view is
     * measured from the parent's top-left corner. computeLeft and computeTop turn the -1, -2 and
     * -3 markers into pixel offsets at this point.
     */
    protected RelativeLayout.LayoutParams layoutParamsFor(Placement placement) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(placement.getWidth(), placement.getHeight());
        params.setMargins(placement.computeLeft(), placement.computeTop(), 0, 0);
        return params;
    }


    public abstract void buildLayout(RelativeLayout layout);

    /**
     * Unlike the other helpers, this uses RelativeLayout rule verbs, for example ALIGN_PARENT_LEFT
     * with ALIGN_PARENT_BOTTOM, and lets the banner size itself. Its id is always R.id.ad_area, so
     * two banners in one layout would share it.
     */
    protected void addAdBanner(RelativeLayout layout, int horizontalRule, int verticalRule) {
        AdView adView = new AdView(activity, com.google.ads.AdSize.BANNER, "YOUR_AD_UNIT_ID");
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(horizontalRule);
        adParams.addRule(verticalRule);
        adView.setLayoutParams(adParams);
        adView.setId(R.id.ad_area);
        layout.addView(adView);
    }

    /**
     * Params are set before addView so the parent uses them rather than generating default ones.
     */
    protected void addPositioned(RelativeLayout layout, View view, Placement placement) {
        view.setLayoutParams(layoutParamsFor(placement));
        layout.addView(view);
    }

    /**
     * Text fills the box height: the size is the height in pixels divided by density, then by 1.2,
     * so a 28-pixel box at density 1.0 gives about 23.3. The view is positioned first and styled
     * afterwards, and the caller's resourceId becomes the view id.
     */
    protected void addLightText(RelativeLayout layout, TextView textView, Placement placement, int resourceId) {
        addPositioned(layout, textView, placement);
        textView.setId(resourceId);
        textView.setBackgroundResource(R.color.transparent);
        textView.setPadding(0, 0, 0, 0);
        textView.setSingleLine();
        textView.setTextColor(Color.argb(255, 255, 255, 255));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize((placement.getHeight() / density) / 1.2f);
        titleFont.apply(textView);
    }

    /**
     * Same sizing as addLightText, but the text is dark purple, centred both ways, and set in the
     * body font.
     */
    protected void addDarkText(RelativeLayout layout, TextView textView, Placement placement, int resourceId) {
        addPositioned(layout, textView, placement);
        textView.setId(resourceId);
        textView.setBackgroundResource(R.color.transparent);
        textView.setPadding(0, 0, 0, 0);
        textView.setSingleLine();
        textView.setTextColor(Color.argb(255,70,20,88));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize((placement.getHeight() / density) / 1.2f);
        bodyFont.apply(textView);
    }

    /**
     * Divides by 4.2 rather than 1.2 and is not single-line, so the box holds several lines. An
     * 80-pixel box at density 1.0 gives text of about 19.
     */
    protected void addSmallDarkText(RelativeLayout layout, TextView textView, Placement placement, int resourceId) {
        addPositioned(layout, textView, placement);
        textView.setId(resourceId);
        textView.setBackgroundResource(R.color.transparent);
        textView.setPadding(0, 0, 0, 0);
        textView.setTextColor(Color.argb(255,70,20,88));
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize((placement.getHeight() / density) / 4.2f);
        bodyFont.apply(textView);
    }

    /**
     * White counterpart of addSmallDarkText, with the same 4.2 divisor and left gravity.
     */
    protected void addSmallLightText(RelativeLayout layout, TextView textView, Placement placement, int resourceId) {
        addPositioned(layout, textView, placement);
        textView.setId(resourceId);
        textView.setBackgroundResource(R.color.transparent);
        textView.setPadding(0, 0, 0, 0);
        textView.setTextColor(Color.argb(255, 255, 255, 255));
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize((placement.getHeight() / density) / 4.2f);
        bodyFont.apply(textView);
    }

    /**
     * Leaves the background as the caller set it, so an image set beforehand stays behind the
     * text. The 1.5 divisor makes the text a little smaller than with the 1.2 helpers: a 33-pixel
     * box at density 1.0 gives 22.
     */
    protected void addYellowText(RelativeLayout layout, TextView textView, Placement placement, int resourceId) {
        addPositioned(layout, textView, placement);
        textView.setId(resourceId);
        textView.setPadding(0, 0, 0, 0);
        textView.setTextColor(Color.argb(255, 255, 252, 167));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize((placement.getHeight() / density) / 1.5f);
        textFont.apply(textView);
    }
}
