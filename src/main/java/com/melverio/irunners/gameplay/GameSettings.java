/*
 * Holds one game's configuration as public mutable fields that callers set directly after
 * construction. The constructor fills defaults: empty strings, two lives, unit speed scale, a
 * single stage starting at 0, no shield, energy mode off, a 3×3 int layout and three target flags.
 */
package com.melverio.irunners.gameplay;

public class GameSettings {
	final MissionManager missionManager;
	public String title;
	public String subtitle;
	public String hint;
	public String prefix;
	public String suffix;

	public int[][] layout;
	public int targetCount;
	public boolean[] targetMet;

	public int[] values;
	public float goalDistance;
	public int lives;
	public float speedScale;
	public int spawnInterval;
	public int spawnOffset;
	public boolean hasShield;

	public int stageCount;
	public int startStage;
	public int speedUpInterval;
	public int difficulty;
	public boolean ended;

	public boolean energyMode;

	public GameSettings(MissionManager game) {
		this.missionManager = game;
		this.title = "";
		this.subtitle = "";
		this.hint = "";
		this.prefix = "";
		this.suffix = "";

        layout = new int[3][3];
		targetCount = 0;

		targetMet = new boolean[3];

		// Seven slots, of which the constructor gives only the first a non-zero default.
		values = new int[7];

		// At Float.MAX_VALUE the goal is never reached.
		goalDistance = Float.MAX_VALUE;
		lives = 2;
		speedScale = 1.0f;

		spawnInterval = 25;
		spawnOffset = 30;

		hasShield = false;

		stageCount = 1;
		startStage = 0;
		// Defaults to -1, unlike the other intervals, which are positive.
		speedUpInterval = -1;

		difficulty = 0;

		ended = false;

		energyMode = false;

		values[0] = 65;
		for (int i = 1; i < values.length; i++) {
			values[i] = 0;
		}

		// Only the first column of each of the three layout rows is written here.
		for (int i = 0; i < 3; i++) {
			layout[i][0] = 0;

		}
	}
}
