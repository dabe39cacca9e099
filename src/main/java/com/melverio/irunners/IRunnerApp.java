/*
 * Sets up the score client once per process, before any activity runs: two mode names, leaderboard
 * size 50, a colour scheme and the achievement list. Later screens, such as the achievements list
 * and score views opened from the cover and game screens, use these preferences.
 */
package com.melverio.irunners;

import android.app.Application;
import android.graphics.Color;

import com.melverio.api.scoreclient.ui.ColorScheme;
import com.melverio.api.scoreclient.ui.ScoreClientConfig;
import com.melverio.api.scoreclient.ui.ScorePreferences;

public class IRunnerApp extends Application {

	/**
	 * The order fixes each name's position in the mode list handed to the score client.
	 */
	static final String[] modeNames = { "Challenge", "Quick-10" };

	@Override
	public void onCreate() {
		super.onCreate();
		ScorePreferences preferences = ScoreClientConfig.getPreferences(this);
		preferences.setModeNames(modeNames);
		// Score lists show at most 50 entries.
		preferences.setListSize(50);
		// The same colour is passed for both slots of the scheme.
		preferences.setColorScheme(new ColorScheme(Color.rgb(0x55,
				0x8f, 0xfd), Color.rgb(0x55, 0x8f, 0xfd)));

		// Ids 16 to 20 are the five mission achievements, with final arguments 0 to 4 in mission
		// order.
		preferences.addAchievement(16, "解锁奖杯和快速模式",
				"完成任务 1", null,
				null, 0);
		preferences.addAchievement(17, "Learn running",
				"完成任务 2", null,
				null, 1);
		preferences.addAchievement(18, "我的方式",
				"完成任务 3", null,
				null, 2);
		preferences.addAchievement(19, "Almost there",
				"完成任务 4", null,
				null, 3);
		preferences.addAchievement(20, "Champion",
				"完成任务 5", null,
				null, 4);
		// From here the final argument equals the achievement id, for ids 8 to 15.
		preferences.addAchievement(8, "开始挑战",
				"获得 30000 积分在挑战模式中", null, null,
				8);
		preferences.addAchievement(9, "Running Dancer",
				"获得 60000 积分在挑战模式中", null, null,
				9);
		preferences.addAchievement(10, "iRunner",
				"获得 90000 积分在挑战模式中", null, null,
				10);
		preferences.addAchievement(11, "Ultra iRunner",
				"获得 120000 积分在挑战模式中", null,
				null, 11);
		preferences.addAchievement(12, "I am the magician",
				"电池充满１０次在挑战模式中", null, null,
				12);
		preferences.addAchievement(13, "I like battery",
				"收集 100000 个电池", null, null, 13);
		preferences.addAchievement(14, "Santa Claus",
				"收集 2000 礼物", null, null, 14);
		preferences.addAchievement(15, "Naughty iRunner Master",
				"Power up 150 times in history", null, null, 15);

	}
}
