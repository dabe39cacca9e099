// Stand-in for the share service's image lookup: the bundled asset's copy in the cache, copied if missing.
package com.melverio.api.promptclient.common;

import android.app.Activity;

import com.melverio.api.promptclient.share.ShareAssets;

import java.io.File;

public final class ShareImageHelper {
	private ShareImageHelper() {
	}

	public static String getImagePath(Activity activity, String name) {
		File file = new File(ShareAssets.shareDir(activity), new File(name).getName());
		return file.isFile() ? file.getPath() : ShareAssets.copyAsset(activity, name);
	}
}
