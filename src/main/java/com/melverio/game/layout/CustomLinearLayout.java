/*
 * A LinearLayout that, each time it is measured in landscape, feeds its measured size into
 * ScreenSize.current so that scaling follows the space actually available.
 */
package com.melverio.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }
    
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		// Portrait and square measurements are ignored, so the stored size keeps its landscape
		// shape.
		if (width > height) {
			ScreenSize.current.resize(width, height);
		}
	}

}
