// Stand-in for the online score service's configuration: keeps its data on this device.
package com.melverio.api.scoreclient.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class ScoreClientConfig {
	private static Context appContext;
	private static final ScorePreferences preferences = new ScorePreferences();

	private ScoreClientConfig() {
	}

	/** Remembers the application context; every call returns the one shared configuration. */
	public static synchronized ScorePreferences getPreferences(Context context) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
		return preferences;
	}

	/** The configuration, once getPreferences has been called. */
	static synchronized ScorePreferences preferences() {
		if (appContext == null) {
			throw new IllegalStateException("ScoreClientConfig.getPreferences was not called");
		}
		return preferences;
	}

	/** The device store the stand-ins keep names, scores and achievements in. */
	public static SharedPreferences store(Context context) {
		return context.getSharedPreferences("scoreclient", Context.MODE_PRIVATE);
	}

	static SharedPreferences store() {
		preferences();
		return store(appContext);
	}
}
