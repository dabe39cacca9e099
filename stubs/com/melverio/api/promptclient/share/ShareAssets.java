// Stand-in for the share service's assets: copies a bundled asset into the cache for Android's share intent.
package com.melverio.api.promptclient.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShareAssets {
	private ShareAssets() {
	}

	/** The cache folder shared files live in; ShareProvider serves from it. */
	public static File shareDir(Context context) {
		return new File(context.getCacheDir(), "share");
	}

	/** Copies assetName into shareDir and returns the copy's path, or null when it cannot be copied. */
	public static String copyAsset(Activity activity, String assetName) {
		File file = new File(shareDir(activity), new File(assetName).getName());
		file.getParentFile().mkdirs();
		try {
			InputStream in = activity.getAssets().open(assetName);
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return file.getPath();
		} catch (IOException e) {
			Log.w("ShareAssets", "Cannot copy asset " + assetName, e);
			file.delete();
			return null;
		}
	}
}
