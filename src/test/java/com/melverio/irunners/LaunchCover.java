/*
 * Starts the cover activity on a 480x320 landscape mdpi configuration with native graphics, so
 * drawing produces real pixels. It lays the content out by hand, prints the tree of views that
 * have ids and renders the content to a PNG.
 */
package com.melverio.irunners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of the README: opens the launcher screen, prints its views and writes
 * target/cover.png. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchCover extends AppHost {

	@Test
	public void launch() throws Exception {
		CoverActivity cover = start(CoverActivity.class);
		// android.R.id.content is the activity's content root, so the dump and the image leave out
		// the window decor.
		View root = cover.findViewById(android.R.id.content);
		// frames are not scheduled under this host (AppHost), so the screen is laid out here
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 320);
		print(root, "");
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the laid-out tree into an ARGB bitmap of the root's size, which is 480x320 after
		// layout.
		root.draw(new Canvas(screen));
		File file = new File("target/cover.png");
		// The path is relative to the working directory, and the target folder must already exist
		// for the stream to open.
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// Views without an id are not printed and add no indent, so their children appear at the
		// parent's level.
		if (view.getId() != View.NO_ID) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			// Prints the resource entry name, a TextView's text, and isShown, which is true only
			// when the view and all its ancestors are visible.
			System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + text
					+ (view.isShown() ? " shown" : " hidden"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), view.getId() != View.NO_ID ? indent + "  " : indent);
			}
		}
	}
}
