// Stand-in for the online score service's achievement screen: lists the achievements kept on this device.
package com.melverio.api.scoreclient.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AchievementListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScorePreferences preferences = ScoreClientConfig.preferences();
		AchievementManager manager = ScoreClientProvider.getAchievementManager();
		ColorScheme colors = preferences.colorScheme();
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setPadding(24, 24, 24, 24);
		for (ScorePreferences.Achievement achievement : preferences.achievements()) {
			boolean unlocked = manager.isUnlocked(achievement.id);
			TextView title = addText(list, achievement.title, colors == null ? Color.WHITE : colors.primary, 20);
			title.setTypeface(Typeface.DEFAULT_BOLD);
			addText(list, manager.getDescription(achievement.id), Color.LTGRAY, 15);
			addText(list, unlocked ? "Unlocked" : "Locked",
					unlocked ? (colors == null ? Color.GREEN : colors.secondary) : Color.GRAY, 14)
					.setPadding(0, 0, 0, 24);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
		scroll.addView(list);
		setContentView(scroll);
	}

	private TextView addText(LinearLayout list, String text, int color, float size) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(size);
		list.addView(view);
		return view;
	}
}
