// Stand-in for the share service's dialog: hands the image on to Android's own share chooser.
package com.melverio.api.promptclient.share;

import android.app.Activity;

import com.melverio.api.promptclient.common.ShareHelper;

public final class ShareDialog {
	private ShareDialog() {
	}

	public static void show(Activity activity, String imagePath) {
		ShareHelper.share(activity, null, imagePath);
	}
}
