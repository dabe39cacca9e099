/*
 * Keeps values shared across screens in static fields, so any activity, scene or controller reads
 * and writes them directly. They last for the whole process until code overwrites them, which is
 * why AppHost resets most of them before each test. The slots array starts with four false
 * entries.
 */
package com.melverio.game.core;

/**
 * Game state shared by the activities, the scene and the input; one static field per value.
 */
public class GameConfig {

	/** 1 training, 2 quick play, 3 challenge. */
	public static int mode;

	/** The quick-play stage map is showing. */
	public static boolean quickPlayActive;

	/** The quick stage: 0 on Normal, then the stage tapped; the mission is 90 + it. */
	public static int stage;

	/** The score shown and submitted at the end of a run. */
	public static long score;

	public static boolean gameComplete;
	public static boolean gameOver;
	public static boolean bgShow = true;
	public static boolean exitRequested;
	public static boolean promptPending;
	public static int effectId;

	/** Gift slots the runner starts a scene with. */
	public static boolean[] slots = new boolean[4];

	/** Makes FitScreen sprites keep their ratio too. */
	public static boolean uniformScale;
}
