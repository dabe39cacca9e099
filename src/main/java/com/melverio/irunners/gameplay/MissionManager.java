/*
 * Builds a fixed table of mission settings for a runner game, picks one entry from
 * GameConfig.mode, and tracks the player's progress toward that entry's targets during a run. Each
 * entry's layout rows pair a check kind with an id and a target. recordEvent adds to a count for
 * each id and runs the counted checks, while checkStateRequirements runs the state checks against
 * the unhurt and noItemMissed latches and the scene. Either path calls completeMission, which
 * flags the target, raises saved progress through GamePrefs and, on clearing, sets
 * GameConfig.gameComplete and may pull the scene's goal in. getRequirementText turns a target slot
 * back into display text, and all progress state starts fresh with each new instance.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;
import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.scale.UniformScaler;

/**
 * An instance owns the mission table, the event counts and the two latches, and reports progress
 * back to GamePrefs and the GameScene it was given.
 */
public class MissionManager {
	/**
	 * Short labels that line up with the mission indices built below: "1-1" sits at index 0 like
	 * "Mission 1-1", and each empty string falls on a Final entry (5, 15, 25, 35, 45) or on the
	 * closing entry 46. The rows hold 6, 10, 10, 10 and 11 entries, 47 in all, so 46 is the last
	 * valid index.
	 */
	public static String[] levelLabels = {
		"1-1", "1-2", "1-3", "1-4", "1-5", "",
		"2-1", "2-2", "2-3", "2-4", "2-5", "2-6", "2-7", "2-8", "2-9", "",
		"3-1", "3-2", "3-3", "3-4", "3-5", "3-6", "3-7", "3-8", "3-9", "",
		"4-1", "4-2", "4-3", "4-4", "4-5", "4-6", "4-7", "4-8", "4-9", "",
		"5-1", "5-2", "5-3", "5-4", "5-5", "5-6", "5-7", "5-8", "5-9", "", "" 
	};
	
	/**
	 * Index into missions of this run's entry, fixed by the constructor. getCurrentMission and
	 * every check read through it, so it must name a slot the constructor filled: 0 to 46 or 90 to
	 * 100.
	 */
	private int currentIndex = 0;
	/**
	 * Slots without a case in the constructor's switch stay null, so only 0 to 46 and 90 to 100
	 * hold settings. Each of those is built once per manager.
	 */
	private GameSettings[] missions = new GameSettings[200];
	/**
	 * Built by initChallenge before the table loop and stored at index 100 by that loop, so slot
	 * 100 and this field refer to the same object.
	 */
	private GameSettings challengeMission;
	/**
	 * Count for each event id, raised by recordEvent and compared by checkRequirements. An event
	 * id must lie in 0 to 29, or the array access throws. Slot 17 is never compared, because score
	 * targets read scene.score instead.
	 */
	private long[] counters = new long[30];
	
	/**
	 * Latch for state check 30. It starts true and recordHit clears it. Nothing here sets it back,
	 * so one hit rules that target out for the rest of this manager's life.
	 */
	private boolean unhurt = true;
	/**
	 * Latch for state check 31. recordMissedItem clears it and, as with unhurt, nothing in this
	 * instance restores it.
	 */
	private boolean noItemMissed = true;
	/**
	 * Read for score, distance, goal and power-up state, and written when a cleared mission pulls
	 * the goal in.
	 */
	private GameScene scene;
	/**
	 * Passed to every GamePrefs read and write.
	 */
	private Context context;
	/**
	 * 1.2 times UniformScaler's scaling of 480. completeMission moves the goal four of these past
	 * the current distance. If the scaler returned 480 unchanged, this would be 576 and the goal
	 * would land 2304 units ahead.
	 */
	private float baseDistance;
	
	/**
	 * Result of the latest completeMission evaluation. Each call overwrites it, so it tells
	 * whether the mission counted as cleared the last time a target was met.
	 */
	private boolean stageCleared = false;
	
	
	/**
	 * Stores context and scene, builds the challenge entry, picks currentIndex, then fills the
	 * table and resets the chosen entry's flags. currentIndex is chosen before the loop but read
	 * only after it, so any slot number is accepted here even though only filled slots work later.
	 * With mode 2 and GameConfig.stage 0 the index is 90, titled "Quick Mission 1".
	 */
	public MissionManager(Context context,GameScene scene) {
		
		// Every event id starts the run at a count of 0.
		for(int i = 0; i < counters.length; i++) {
			counters[i] = 0;
		}
		this.context = context;
		this.scene = scene;
		
		// Computed once here, so a later change to UniformScaler.instance does not move it.
		baseDistance = UniformScaler.instance.scale(480.0F) * 1.2f;
		
		// Must run before the loop below, because case 100 stores challengeMission as it stands at
		// that point. Without this call, slot 100 would be null.
		initChallenge();

		// Mode 1 resumes from the saved mission index, so the value stored by completeMission's
		// setMission call decides where the next mode 1 run starts.
		if (GameConfig.mode == 1){
			currentIndex = GamePrefs.getMission(context);
		}else if (GameConfig.mode == 3){
			// Slot 100 is the challenge entry built by initChallenge.
			currentIndex = 100;
		}else{
			// Quick entries start at 90, and completeMission subtracts 90 again to key the saved
			// mark, so stage 3 gives index 93 and mark slot 3.
			currentIndex = 90 + GameConfig.stage;
		}
		
		// Each layout entry is {kind, id, target}: kind 1 counts an item (id 17 is the score)
		// up to target, kind 2 is a state check that ignores the target.
		for(int id = 0; id < missions.length; id++) {
			
			// Each case fills one fixed index. Indices with no case, 47 to 89 and 101 to 199, stay
			// null.
			switch(id) {
			
			case 90:
				
				// Entries 90 to 98 all put state check 33 in layout slot 0. In mode 2
				// completeMission treats slot 0 as the only slot that decides clearing, and the
				// other two slots only raise the stored mark.
				missions[id] = new GameSettings(this);
				// id - 89 numbers the quick entries from 1, so 90 becomes "Quick Mission 1" and 98
				// becomes "Quick Mission 9".
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 30, 0};
				// A counted row on id 10, which getRequirementText labels "Yellow battery". Slot 2
				// therefore shows as "Yellow battery: n/1150" rather than the suffix.
				missions[id].layout[2] = new int[]{1, 10, 1150};
				missions[id].targetCount = 3;

				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.05f;
				
				missions[id].values[1] = 800;
				missions[id].values[2] = 200;
				// ended is set on the last entry of each group (5, 15, 25, 35, 45), on entry 46,
				// and on every quick entry from 90 to 98.
				missions[id].ended = true;
				break;
				
			case 91:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 30, 0};
				missions[id].layout[2] = new int[]{1, 10, 1380};
				missions[id].targetCount = 3;

				missions[id].startStage = 1;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.15f;
				
				missions[id].values[1] = 400;
				missions[id].values[2] = 200;
				missions[id].values[3] = 200;
				missions[id].values[4] = 200;
				missions[id].ended = true;
				break;
			case 92:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "收集所有的东西在这一关中";
				// All three rows here are state checks, so getRequirementText shows hint, prefix
				// and suffix by slot. The suffix set above is the text for slot 2, check 31, which
				// passes only while noItemMissed still holds.
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 30, 0};
				missions[id].layout[2] = new int[]{2, 31, 0};

				missions[id].targetCount = 3;

				missions[id].startStage = 1;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.2f;
				
				missions[id].values[1] = 570;
				missions[id].values[2] = 200;
				missions[id].values[3] = 200;
				missions[id].values[4] = 30;
				missions[id].ended = true;
				break;
			case 93:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "Need for speed? try to survive!";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 30, 0};
				missions[id].layout[2] = new int[]{1, 10, 1370};
				missions[id].targetCount = 3;

				missions[id].startStage = 2;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 5;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.2f;
				
				missions[id].values[1] = 300;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 200;
				missions[id].ended = true;
				break;
			case 94:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "Gain 29000 points";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 30, 0};
				// A score row: checkRequirements compares scene.score with 29000.
				// getRequirementText has no label for id 17, so slot 2 shows the suffix "Gain
				// 29000 points".
				missions[id].layout[2] = new int[]{1, 17, 29000};

				missions[id].targetCount = 3;

				missions[id].startStage = 2;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 45000.0f;
				// hasShield is set only here and on entry 25.
				missions[id].hasShield = true;
				missions[id].ended = true;
				missions[id].speedScale = 1.3f;
				
				missions[id].values[1] = 250;
				missions[id].values[2] = 250;
				missions[id].values[3] = 200;
				missions[id].values[4] = 300;
				break;
			case 95:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "Caution! Keep away from items! \n Greedy means death!";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				// Here the counted row sits in slot 1 and check 30 in slot 2. The battery count is
				// shown on the middle line, and this row never decides clearing in mode 2.
				missions[id].layout[1] = new int[]{1, 10, 1300};
				missions[id].layout[2] = new int[]{2, 30, 0};
				missions[id].targetCount = 3;

				missions[id].startStage = 3;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 50000.0f;
				missions[id].speedScale = 1.35f;
				
				missions[id].values[1] = 400;
				// This entry and entry 30 are the only ones that write values[6].
				missions[id].values[2] = 0;
				missions[id].values[3] = 0;
				missions[id].values[4] = 100;
				missions[id].values[5] = 100;
				missions[id].values[6] = 400;
				missions[id].ended = true;
				break;

			case 96:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "Complete the stage without death";
				missions[id].layout[0] = new int[]{2, 33, 0};
				// Check 32 reads scene.poweredUp at the moment checkStateRequirements runs.
				missions[id].layout[1] = new int[]{2, 32, 0};
				missions[id].layout[2] = new int[]{2, 30, 0};

				missions[id].targetCount = 3;

				missions[id].startStage = 3;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 50000.0f;
				missions[id].ended = true;
				missions[id].speedScale = 1.4f;
				missions[id].values[0] = 20;
				missions[id].values[1] = 250;
				missions[id].values[2] = 100;
				missions[id].values[3] = 150;
				missions[id].values[4] = 400;
				missions[id].values[5] = 100;
				break;
			
			case 97:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "Complete the stage without death";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 32, 0};
				missions[id].layout[2] = new int[]{2, 30, 0};

				missions[id].targetCount = 3;

				missions[id].startStage = 4;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 40000.0f;
				missions[id].ended = true;
				missions[id].speedScale = 1.45f;
				missions[id].values[0] = 20;
				missions[id].values[1] = 200;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 500;
				missions[id].values[5] = 100;

				break;
				
			case 98:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "Wind speed!Can you survive?";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].suffix= "Complete the stage without death";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{2, 32, 0};
				missions[id].layout[2] = new int[]{2, 30, 0};

				missions[id].targetCount = 3;

				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].ended = true;
				// Only entries 98, 45 and 46 use a speedScale of 2.0.
				missions[id].speedScale = 2.0f;
				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 500;
				missions[id].values[5] = 150;
				break;
			
			case 99:
				
				missions[id] = new GameSettings(this);
				missions[id].title = "Quick Mission " + (id - 89);
				missions[id].subtitle = "Energy runs out as time goes by.\n Keep running and collecting batteries to survive! You are unbeatable!";
				missions[id].prefix = "";
				missions[id].startStage = 4;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.2f;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 20;
				missions[id].difficulty = 50;
				// energyMode is set on this entry only. Unlike the other quick entries, it sets no
				// layout rows or targetCount here.
				missions[id].energyMode = true;
				missions[id].speedUpInterval = 30;

				missions[id].values[1] = 500;
				missions[id].values[2] = 400;
				missions[id].values[3] = 100;
				missions[id].values[4] = 0;
				missions[id].values[5] = -100;
				break;
				
			
			case 100:
				
				// Shares the object built by initChallenge instead of building a new one, so
				// changes made through either reference show through both.
				missions[id] = challengeMission;
				break;
			case 0:
				// Entries 0 to 46 follow levelLabels index for index. Clearing one in mode 1
				// stores currentIndex + 1, so they are played in array order.
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-1";
				missions[id].subtitle = "Learn to Jump & Slide.\n" +
						"Tap Jump twice to jump higher.\n" +
						"Battery gives you energy.";
				missions[id].hint ="";
				
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				// Mode 1 needs both rows met. Slot 0 passes the first time checkStateRequirements
				// runs, and slot 1 passes once recordEvent has counted 300 events of id 10.
				missions[id].layout[1] = new int[]{1, 10, 300};
				
				missions[id].targetCount = 2;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].goalDistance = 15000.0f;
				missions[id].speedScale = 1;
				missions[id].values[0] = 70;
				missions[id].values[1] = 1000;
				
				break;
			case 1:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-2";
				missions[id].subtitle = "通过跳跃或滑行来穿越障碍.\n" +
						"绿电池能带来更多能量.\n" +
						"电量充满 = 加命 和　积分";
				missions[id].hint ="";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				// Id 11 is labelled "Green battery", so this slot shows "Green battery: n/5".
				missions[id].layout[1] = new int[]{1, 11, 5};
				
				missions[id].targetCount = 2;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 30;
				missions[id].goalDistance = 15000.0f;
				missions[id].speedScale = 1;
				missions[id].values[1] = 600;
				missions[id].values[2] = 400;
				break;
			case 2:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-3";
				missions[id].subtitle = "Get all gifts suit to Power Up." + 
						" In this mode, scores you gained are doubled." +
						" And you run faster than before.";
				missions[id].hint ="Gain 10000 points";
				missions[id].prefix = "";
				
				// A score row in slot 0 shows the hint text, while the id 18 row in slot 1 shows
				// as "Power Up: n/1".
				missions[id].layout[0] = new int[]{1, 17, 10000};
				missions[id].layout[1] = new int[]{1, 18, 1};
				
				missions[id].targetCount = 2;
				missions[id].spawnInterval = 40;
				missions[id].spawnOffset = 20;
				missions[id].speedScale = 1.05f;

				missions[id].values[1] = 600;
				missions[id].values[2] = 400;
				break;
				
			case 3:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-4";
				missions[id].subtitle = "As time goes by, you run faster and faster.";
				missions[id].hint ="";				
				missions[id].layout[0] = new int[]{1, 10, 700};
				
				// With one target, the mission clears the first time counters[10] reaches 700
				// during a recordEvent call.
				missions[id].targetCount = 1;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 20;
				missions[id].speedScale = 1.05f;

				missions[id].values[1] = 700;
				missions[id].values[2] = 300;
				break;
			case 4:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-5";
				missions[id].subtitle = "As a qualified recruit, you should cherish your life.";
				missions[id].hint ="";				
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				// lives is also set to 1 on entries 33 and 34, and to 2 on entry 10.
				missions[id].lives = 1;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.05f;
				missions[id].values[0] = 40;
				missions[id].values[1] = 700;
				missions[id].values[2] = 300;
				break;
		
			case 5:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 1-Final";
				missions[id].subtitle = "尽可能多的收集电池~";
				missions[id].hint ="";				
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				missions[id].layout[1] = new int[]{1, 10, 1000};
				
				missions[id].targetCount = 2;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 0;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.05f;
				
				missions[id].values[1] = 800;
				missions[id].values[2] = 200;
				missions[id].ended = true;
				break;
			case 6:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-1";
				missions[id].subtitle = "";
				missions[id].hint ="Gain 15000 points ";				
				missions[id].layout[0] = new int[]{1, 17, 15000};

				missions[id].targetCount = 1;
				// startStage follows the group: 1 for entries 6 to 15, 2 for 16 to 25, 3 for 26 to
				// 35, and 4 for 36 to 46. The quick entries reuse the same values.
				missions[id].startStage = 1;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.1f;

				missions[id].values[1] = 600;
				missions[id].values[2] = 100;
				missions[id].values[3] = 300;
				break;
				
			case 7:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-2";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 11, 10};

				missions[id].targetCount = 1;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.1f;

				missions[id].values[1] = 500;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				break;
			case 8:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-3";
				missions[id].subtitle = " ";
				missions[id].hint ="";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 12, 10};
				missions[id].layout[1] = new int[]{1, 17, 18000};

				missions[id].targetCount = 2;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.1f;

				missions[id].values[1] = 550;
				missions[id].values[2] = 150;
				missions[id].values[3] = 300;
				break;
			case 9:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-4";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 10, 1100};

				missions[id].targetCount = 1;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.1f;

				missions[id].values[1] = 550;
				missions[id].values[2] = 150;
				missions[id].values[3] = 300;
				break;
			case 10:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-5";
				missions[id].subtitle = "Tip: If you just slide down the cliff, jump immediately to make you safe.";
				missions[id].hint ="Complete the stage.";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].lives = 2;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.15f;

				missions[id].values[1] = 500;
				missions[id].values[2] = 200;
				missions[id].values[3] = 200;
				missions[id].values[4] = 100;
				break;
			case 11:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-6";
				missions[id].subtitle = "";
				missions[id].hint = "";
				missions[id].prefix = "";
				// Id 16 maps to an empty label in getRequirementText, so slot 0 falls through to
				// the hint, which is empty here. Slot 1 shows "Glove: n/3".
				missions[id].layout[0] = new int[]{1, 16, 3};
				missions[id].layout[1] = new int[]{1, 14, 3};

				missions[id].targetCount = 2;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 10;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.15f;

				missions[id].values[1] = 400;
				missions[id].values[2] = 300;
				missions[id].values[3] = 200;
				missions[id].values[4] = 100;
				break;
			case 12:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-7";
				missions[id].subtitle = " ";
				missions[id].hint = "Gain 20000 points";
				missions[id].layout[0] = new int[]{1, 17, 20000};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 10;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.15f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 300;
				missions[id].values[3] = 250;
				missions[id].values[4] = 100;
				break;
			case 13:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-8";
				missions[id].subtitle = " ";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 11, 18};

				missions[id].targetCount = 1;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.15f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 300;
				missions[id].values[3] = 200;
				missions[id].values[4] = 150;
				break;
			case 14:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-9";
				missions[id].subtitle = " ";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 10, 900};
				missions[id].layout[1] = new int[]{2, 32, 0};

				missions[id].targetCount = 2;
				missions[id].goalDistance = 30000.0f;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 10;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.15f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 300;
				missions[id].values[3] = 200;
				missions[id].values[4] = 150;
				break;
			case 15:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 2-Final";
				missions[id].subtitle = " ";
				missions[id].hint ="Cross goal in Power up mode";
				// Check 32 passes only if scene.poweredUp is true at the moment
				// checkStateRequirements runs.
				missions[id].layout[0] = new int[]{2, 32, 0};

				missions[id].targetCount = 1;
				missions[id].startStage = 1;
				missions[id].spawnInterval = 35;
				missions[id].spawnOffset = 20;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.2f;

				missions[id].values[1] = 600;
				missions[id].values[2] = 200;
				missions[id].values[3] = 170;
				missions[id].values[4] = 30;
				missions[id].ended = true;
				break;
			case 16:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-1";
				missions[id].subtitle = " ";
				missions[id].hint ="";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 15, 3};
				missions[id].layout[1] = new int[]{1, 11, 20};

				missions[id].targetCount = 2;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.2f;

				missions[id].values[1] = 400;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 100;
				break;
			case 17:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-2";
				missions[id].subtitle = " ";
				missions[id].hint = "Gain 23000 points";
				missions[id].layout[0] = new int[]{1, 17, 23000};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.2f;

				missions[id].values[1] = 390;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 110;
				break;
			case 18:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-3";
				missions[id].subtitle = " ";
				missions[id].hint ="";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 10, 1000};
				missions[id].layout[1] = new int[]{2, 33, 0};

				missions[id].targetCount = 2;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 40000.0f;
				missions[id].speedScale = 1.2f;

				missions[id].values[1] = 450;
				missions[id].values[2] = 300;
				missions[id].values[3] = 200;
				missions[id].values[4] = 50;
				break;
			case 19:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-4";
				missions[id].subtitle = " ";
				missions[id].hint ="Gain 5 coats ";
				missions[id].layout[0] = new int[]{1, 13, 5};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.2f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 150;
				break;
			case 20:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-5";
				missions[id].subtitle = "Need for speed? Try to survive! ";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 0;
				// A speedUpInterval of 5 is used here and on entry 93, the shortest in the table.
				// speedScale stays at 1.0.
				missions[id].speedUpInterval = 5;
				missions[id].goalDistance = 30000.0f;
				missions[id].speedScale = 1.0f;

				missions[id].values[1] = 400;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 100;
				break;
				
			case 21:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-6";
				missions[id].subtitle = "";
				missions[id].hint = "Gain 25000 points";
				missions[id].layout[0] = new int[]{1, 17, 25000};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 10;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.25f;

				missions[id].values[1] = 300;
				missions[id].values[2] = 200;
				missions[id].values[3] = 300;
				missions[id].values[4] = 200;
				break;
				
			case 22:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-7";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 10, 1500};

				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 15;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.25f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 200;
				missions[id].values[3] = 290;
				missions[id].values[4] = 160;
				break;
			case 23:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-8";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 12, 25};

				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.25f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 200;
				missions[id].values[3] = 270;
				missions[id].values[4] = 180;
				break;
			case 24:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-9";
				missions[id].subtitle = "Some times, items lead you to wrong way";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 40000.0f;
				missions[id].speedScale = 1.25f;

				missions[id].values[1] = 350;
				missions[id].values[2] = 200;
				missions[id].values[3] = 170;
				missions[id].values[4] = 180;
				missions[id].values[5] = 100;
				break;
			case 25:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 3-Final";
				missions[id].subtitle = "";
				missions[id].hint ="Gain 20000 points";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 17, 20000};
				missions[id].layout[1] = new int[]{2, 33, 0};

				missions[id].targetCount = 2;
				missions[id].startStage = 2;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 0;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 50000.0f;
				// The second and last entry with hasShield. Mode 1 clears it only after both the
				// score row and check 33 are met.
				missions[id].hasShield = true;
				missions[id].ended = true;
				missions[id].speedScale = 1.35f;

				missions[id].values[1] = 450;
				missions[id].values[2] = 150;
				missions[id].values[3] = 200;
				missions[id].values[4] = 200;
				break;
				
			case 26:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-1";
				missions[id].subtitle = "";
				missions[id].hint = "Gain 26000 points";
				missions[id].layout[0] = new int[]{1, 17, 26000};

				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.3f;

				missions[id].values[1] = 300;
				missions[id].values[2] = 150;
				missions[id].values[3] = 250;
				missions[id].values[4] = 250;
				missions[id].values[5] = 50;
				break;
			case 27:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-2";
				missions[id].subtitle = "";
				missions[id].hint = "";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 12, 25};
				missions[id].layout[1] = new int[]{1, 10, 1400};

				missions[id].targetCount = 2;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 35;
				missions[id].spawnOffset = 10;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.3f;

				missions[id].values[1] = 290;
				missions[id].values[2] = 150;
				missions[id].values[3] = 200;
				missions[id].values[4] = 310;
				missions[id].values[5] = 50;
				break;
			case 28:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-3";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 11, 30};

				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 35;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.3f;

				missions[id].values[1] = 320;
				missions[id].values[2] = 150;
				missions[id].values[3] = 150;
				missions[id].values[4] = 330;
				missions[id].values[5] = 50;
				break;
			case 29:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-4";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].prefix = "";
				missions[id].layout[0] = new int[]{1, 13, 5};
				missions[id].layout[1] = new int[]{1, 15, 5};

				missions[id].targetCount = 2;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.3f;

				missions[id].values[1] = 250;
				missions[id].values[2] = 150;
				missions[id].values[3] = 150;
				missions[id].values[4] = 400;
				missions[id].values[5] = 50;
				break;
			case 30:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-5";
				missions[id].subtitle = "Caution! Keep away from items! \n Greedy means death!";
				missions[id].hint = "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 50000.0f;
				missions[id].speedScale = 1.35f;

				missions[id].values[1] = 300;
				missions[id].values[2] = 100;
				// As on entry 95, values[6] is written and a lower slot is set to 0.
				missions[id].values[3] = 0;
				missions[id].values[4] = 100;
				missions[id].values[5] = 100;
				missions[id].values[6] = 400;
				break;
			case 31:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-6";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.35f;

				missions[id].values[0] = 60;
				missions[id].values[1] = 250;
				missions[id].values[2] = 130;
				missions[id].values[3] = 150;
				missions[id].values[4] = 370;
				missions[id].values[5] = 100;
				break;
			case 32:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-7";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 25;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.35f;

				missions[id].values[0] = 57;
				missions[id].values[1] = 250;
				missions[id].values[2] = 130;
				missions[id].values[3] = 140;
				missions[id].values[4] = 380;
				missions[id].values[5] = 100;
				break;
			case 33:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-8";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].lives = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 20;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.35f;

				missions[id].values[0] = 54;
				missions[id].values[1] = 250;
				missions[id].values[2] = 100;
				missions[id].values[3] = 150;
				missions[id].values[4] = 400;
				missions[id].values[5] = 100;
				break;
			case 34:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-9";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].lives = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 10;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.35f;

				missions[id].values[0] = 51;
				missions[id].values[1] = 300;
				missions[id].values[2] = 100;
				missions[id].values[3] = 150;
				missions[id].values[4] = 350;
				missions[id].values[5] = 100;
				break;
			case 35:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 4-Final";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 3;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 40000.0f;
				missions[id].ended = true;
				missions[id].speedScale = 1.4f;

				missions[id].values[0] = 30;
				missions[id].values[1] = 250;
				missions[id].values[2] = 100;
				missions[id].values[3] = 150;
				missions[id].values[4] = 400;
				missions[id].values[5] = 100;
				break;
			case 36:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-1";
				missions[id].subtitle = "";
				missions[id].hint ="Gain 34000 points";
				missions[id].layout[0] = new int[]{1, 17, 34000};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.4f;

				missions[id].values[1] = 250;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 450;
				missions[id].values[5] = 100;
				break;
			case 37:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-2";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 10, 1600};

				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 30;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.4f;

				missions[id].values[1] = 240;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 460;
				missions[id].values[5] = 100;
				break;
			case 38:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-3";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 12, 35};

				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 35;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.4f;

				missions[id].values[1] = 220;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 480;
				missions[id].values[5] = 100;
				break;
			case 39:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-4";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{1, 11, 40};

				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 10;
				missions[id].spawnOffset = 35;
				missions[id].speedUpInterval = 30;
				missions[id].speedScale = 1.4f;

				missions[id].values[1] = 200;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 500;
				missions[id].values[5] = 100;
				break;
			case 40:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-5";
				missions[id].subtitle = "";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 0;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.45f;

				missions[id].values[0] = 10;
				missions[id].values[1] = 200;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 500;
				missions[id].values[5] = 100;
				break;
			case 41:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-6";
				// The subtitles of entries 41 to 44 state the speedScale each one sets, rising
				// 1.5, 1.6, 1.7 and 1.8.
				missions[id].subtitle = "Speed * 1.5";
				missions[id].hint = "";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.5f;

				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 550;
				missions[id].values[5] = 100;
				break;
			case 42:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-7";
				missions[id].subtitle = "Speed * 1.6";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.6f;

				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 550;
				missions[id].values[5] = 100;
				break;
			case 43:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-8";
				missions[id].subtitle = "Speed * 1.7";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.7f;

				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 550;
				missions[id].values[5] = 100;
				break;
			case 44:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-9";
				missions[id].subtitle = "Speed * 1.8";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 20;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].speedScale = 1.8f;

				missions[id].values[1] = 100;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 600;
				missions[id].values[5] = 100;
				break;
			case 45:
				missions[id] = new GameSettings(this);
				missions[id].title = "Mission 5-Final";
				missions[id].subtitle = "Wind speed!Can you survive?";
				missions[id].hint ="";
				missions[id].layout[0] = new int[]{2, 33, 0};
				
				missions[id].targetCount = 1;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 40;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 35000.0f;
				missions[id].ended = true;
				missions[id].speedScale = 2.0f;

				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 550;
				missions[id].values[5] = 100;
				break;
			case 46:
				missions[id] = new GameSettings(this);
				missions[id].title = "Congratulations!";
				missions[id].subtitle = "You have clear all stages.\n Try to get all gold medal in Quick play mode";
				missions[id].hint = "";
				// With targetCount 0, no check loop visits a slot, so completeMission is never
				// called for this entry and the reset loop below does nothing.
				missions[id].targetCount = 0;
				missions[id].startStage = 4;
				missions[id].spawnInterval = 25;
				missions[id].spawnOffset = 30;
				missions[id].speedUpInterval = 30;
				missions[id].goalDistance = 50000.0f;
				missions[id].ended = true;
				missions[id].speedScale = 2.0f;

				missions[id].values[1] = 150;
				missions[id].values[2] = 100;
				missions[id].values[3] = 100;
				missions[id].values[4] = 500;
				missions[id].values[5] = 150;
				break;
			}
		}
		
		// Clears the met flags of the chosen entry only, up to its targetCount. For slot 100 this
		// is the shared challenge object.
		for(int i = 0; i < missions[currentIndex].targetCount; i++) {
			missions[currentIndex].targetMet[i] = false;
		}
		
	}
	
	/**
	 * Marks target slot id as met and re-evaluates clearing. Mode 1 needs every slot up to
	 * targetCount met, mode 2 needs slot 0, and any other mode clears as soon as the entry has at
	 * least one target. On clearing outside mode 3, the goal may be pulled in. In mode 1 the next
	 * index is saved, with extra progress stored at every fifth index.
	 */
	private void completeMission(int id) {
		
		// getCurrentMission is read again on each use, so this writes the same entry that every
		// check reads.
		getCurrentMission().targetMet[id] = true;

		if (GameConfig.mode == 2) {
			// Keyed by currentIndex - 90. The mark is only raised, to one past the slot just met:
			// meeting slot 2 first stores 3, and a later slot 0 leaves it at 3.
			if(GamePrefs.getQuickMark(context, currentIndex - 90) < id + 1)
				GamePrefs.setQuickMark(context, currentIndex - 90, id + 1);
		}
		
		// An entry with no targets never clears through this method.
		boolean issuccess = getCurrentMission().targetCount != 0;
		
		// Every slot must be met. For mission 0 that means check 33 plus 300 events of id 10, in
		// either order.
		if (GameConfig.mode == 1){
			for(int i = 0; i < getCurrentMission().targetCount; i++) 
			{
				if(!getCurrentMission().targetMet[i]) {
					issuccess = false;
				}
			}
		}
		else if (GameConfig.mode == 2)
		{
			// Only slot 0 decides, and in entries 90 to 98 that slot is check 33.
			if (!getCurrentMission().targetMet[0]) 
			{
				issuccess = false;
			}
		}
		
		stageCleared = issuccess;
		
		if(stageCleared) {
			// Set in every mode, including mode 3, before the mode 3 exclusion below.
			GameConfig.gameComplete = true;

			if (GameConfig.mode != 3){
				
				// an unreachable goal is pulled in so the run ends shortly after clearing
				if (scene.goalDistance > 1000000){
					// With distance 20000 and baseDistance 576, the goal becomes 20000 + 2304 =
					// 22304.
					scene.goalDistance = scene.distance + baseDistance * 4;
					scene.resetGame();
				}
				
				
				if (GameConfig.mode == 1){
					if (currentIndex == 5){
						// Progress is only raised to 2. A stored value already at 2 or above is
						// left alone.
						if (GamePrefs.getUnlockProgress(context) < 2){
							GamePrefs.setUnlockProgress(context, 2);
						}
						// Achievements 16 to 20 unlock on the Final entries 5, 15, 25, 35 and 45.
						// At each multiple of five from 5 to 45, setQuickPro stores currentIndex /
						// 5, so 5 gives 1 and 45 gives 9.
						scene.achievements.unlock(16);
						GamePrefs.setQuickPro(context, 1);
					}
					// Index 10 and the other multiples of five that are not Final entries store
					// progress without unlocking an achievement.
					if (currentIndex == 10){
						GamePrefs.setQuickPro(context, 2);
					}
					if (currentIndex == 15){
						scene.achievements.unlock(17);
						GamePrefs.setQuickPro(context, 3);
					}
					if (currentIndex == 20){
						GamePrefs.setQuickPro(context, 4);
					}
					if (currentIndex == 25){
						scene.achievements.unlock(18);
						GamePrefs.setQuickPro(context, 5);
					}
					if (currentIndex == 30){
						GamePrefs.setQuickPro(context, 6);
					}
					if (currentIndex == 35){
						scene.achievements.unlock(19);
						GamePrefs.setQuickPro(context, 7);
					}
					if (currentIndex == 40){
						GamePrefs.setQuickPro(context, 8);
					}
					if (currentIndex == 45){
						scene.achievements.unlock(20);
						GamePrefs.setQuickPro(context, 9);
					}
					// Saved on each clearing call in mode 1, so the next mode 1 constructor starts
					// at the following index. Clearing 45 stores 46, the closing entry, which has
					// no targets and so never reaches this line.
					GamePrefs.setMission(context, currentIndex + 1);
				}
			}
		}
	}
	
	/**
	 * Builds the entry used at index 100, which mode 3 selects. It runs from the constructor
	 * before the table loop, and it sets no layout rows or targetCount here.
	 */
	private void initChallenge(){
		challengeMission = new GameSettings(this);

		challengeMission.title = "Challenge Mission";
		challengeMission.subtitle = "";
		challengeMission.hint = "persevere as long as you can";
		challengeMission.startStage = 4;
		challengeMission.speedUpInterval = 30;
		challengeMission.speedScale = 1.2f;
		// difficulty 50, values[4] of 0 and values[5] of -100 are shared with entry 99. No other
		// entry in the table sets difficulty or a negative value.
		challengeMission.difficulty = 50;
		challengeMission.values[1] = 550;
		challengeMission.values[2] = 400;
		challengeMission.values[3] = 150;
		challengeMission.values[4] = 0;
		challengeMission.values[5] = -100;

	}
	
	/**
	 * Runs the counted rows (kind 1) on slots not yet met, in slot order. Score rows are tested
	 * only here, so a score target is rechecked only when recordEvent runs. completeMission can
	 * run several times in one pass if several counts cross their targets together.
	 */
	private void checkRequirements() {
		for(int i = 0; i < getCurrentMission().targetCount; i++) {
			if(getCurrentMission().targetMet[i])
				continue;
			// Kind 2 rows are left to checkStateRequirements.
			if(getCurrentMission().layout[i][0] != 1)
				continue;
			
			// id 17 is the score, every other id is a counted event
			if(getCurrentMission().layout[i][1] == 17) {
				if(scene.score >= getCurrentMission().layout[i][2])
					completeMission(i);
			} else {
				// The id indexes counters directly, so it must be below 30. With counters[12] at
				// 25, a {1, 12, 25} row is met.
				if(counters[getCurrentMission().layout[i][1]] >= getCurrentMission().layout[i][2]) {
					completeMission(i);
				}
			}
		}
	}
		
	
	/**
	 * Returns the entry at currentIndex, which is null if that slot was never built.
	 */
	public GameSettings getCurrentMission() {
		return missions[currentIndex];
	}

	/**
	 * Builds the display line for target slot i. A counted row with a known label gives "label
	 * count/target", for example "Yellow battery: 120/300" for {1, 10, 300} with counters[10] at
	 * 120. Any other row, including score rows, id 16 and state checks, falls back to a text field
	 * chosen by slot: 0 gives hint, 1 prefix, 2 suffix, and any higher slot null.
	 */
	public String getRequirementText(int i) {
		String ret = null;
		if(getCurrentMission().layout[i][0] == 1) {
			
			// Starting from "" lets isEmpty below run without a null, and ids with no case keep
			// the label empty.
			ret = "";
			switch(getCurrentMission().layout[i][1]) {
				case 10:
					ret = "Yellow battery: ";
					break;
				case 11:
					ret = "Green battery: ";
					break;
				case 12:
					ret = "Gift: ";
					break;
				case 13:
					ret = "Coat: ";
					break;
				case 14:
					ret = "Glove: ";
					break;
				case 15:
					ret = "Shoe: ";
					break;
				case 16:
					// Id 16 has no label, so its slot shows the text field instead of a count.
					ret = "";
					break;
				case 18:
					ret = "Power Up: ";
					break;
				default:
					break;
			}
			// A non-empty label means a count line. An empty one drops through to the slot text
			// below.
			if (!ret.isEmpty()) {
				return ret + counters[getCurrentMission().layout[i][1]] + "/" + getCurrentMission().layout[i][2];
			}
		}
		
		// The text field follows the slot number, not the row's id, so a row moved to another slot
		// shows a different field.
		switch(i) {
		case 0:
			ret = getCurrentMission().hint;break;
		case 1:
			ret = getCurrentMission().prefix;break;
		case 2:
			ret = getCurrentMission().suffix;break;
		default:
			ret = null;break;
		}
		
		return ret;
	}

	/**
	 * Rules out check 30 for the rest of the run. Nothing is re-evaluated here; the effect shows
	 * at the next checkStateRequirements.
	 */
	public void recordHit() {
		unhurt = false;
	}
	
	/**
	 * Rules out check 31 for the rest of the run, in the same way recordHit does for check 30.
	 */
	public void recordMissedItem() {
		noItemMissed = false;
	}
	
	/**
	 * Counts one event of the given id, which must be 0 to 29, then rechecks the counted and score
	 * rows at once. Counting continues after a row is met, so getRequirementText can show a count
	 * past its target, such as 12/10.
	 */
	public void recordEvent(int event) {
		counters[event]++;
		checkRequirements();
	}
	
	/**
	 * Runs the state checks (kind 2) on unmet slots, in slot order. Check 30 needs unhurt, 31
	 * needs noItemMissed, 32 needs scene.poweredUp at the moment of the call, and 33 always
	 * passes; an unknown id passes nothing. A met slot is skipped on later calls, so each slot
	 * completes at most once even if this is called again.
	 */
	public void checkStateRequirements() {
		for (int i = 0; i < getCurrentMission().targetCount; i++) {
			if (getCurrentMission().targetMet[i])
				continue;
			if (getCurrentMission().layout[i][0] != 2)
				continue;


			int reqType = getCurrentMission().layout[i][1];

			switch (reqType) {
			case 30:
				if (unhurt)
					completeMission(i);
				break;
			case 31:
				if (noItemMissed)
					completeMission(i);
				break;
			case 32:
				// Read live from the scene, so the outcome depends on when the caller runs this
				// check.
				if (scene.poweredUp) {
					completeMission(i);
				}
				break;
			case 33: {
				// met as soon as it is checked
				completeMission(i);
				break;
			}
			default:
				break;
			}
		}
	}

}
