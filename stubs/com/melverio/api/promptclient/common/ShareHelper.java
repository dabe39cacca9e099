// Stand-in for the share service: hands text and image on to Android's own share chooser.
package com.melverio.api.promptclient.common;

import android.app.Activity;
import android.content.Intent;

import com.melverio.api.promptclient.share.ShareProvider;

import java.io.File;

public final class ShareHelper {
	private ShareHelper() {
	}

	/** Shares text (may be null) and the image at imagePath (may be null) through a chooser. */
	public static void share(Activity activity, String text, String imagePath) {
		Intent send = new Intent(Intent.ACTION_SEND);
		if (text != null) {
			send.putExtra(Intent.EXTRA_TEXT, text);
		}
		if (imagePath != null) {
			send.setType("image/jpeg");
			send.putExtra(Intent.EXTRA_STREAM, ShareProvider.uriFor(activity, new File(imagePath)));
			send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			send.setType("text/plain");
		}
		activity.startActivity(Intent.createChooser(send, null));
	}
}
