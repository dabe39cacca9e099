/*
 * Builds the game's texture catalogue as two parallel lists of TextureSpec entries, one for
 * normal-resolution screens and one for higher-resolution screens, and hands both to the inherited
 * setSpecs. Each entry names an image file together with two width and height pairs and a leading
 * flag of 0, 1 or -1. The two lists name the same files in the same order, so a position refers to
 * the same image in either list. BackgroundFader passes indices 0 to 4 together with this table,
 * and the first five entries of both lists are BG1.jpg to BG5.jpg.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.TextureSpec;
import com.melverio.game.opengl.TextureTable;

/**
 * Holds no fields of its own; everything it sets up is passed to the TextureTable base class in
 * the constructor.
 */
public class ImageTable extends TextureTable {

	/**
	 * Builds fresh arrays on every construction, so each ImageTable instance carries its own copy
	 * of both lists.
	 */
	public ImageTable() {
		// Normal-resolution entries: the first pair is the image's drawn size and the second is a
		// larger backing size. For example, a 480x320 background sits inside 512x512, and a 100x97
		// character frame sits inside 128x128. Most entries lead with 0. exit_yes2, pause1, pause2
		// and pausebg lead with -1 here and in the high list. rocket_door, tran_bg and tran_spbg
		// add a trailing false, and number_ingame adds a trailing 10. These use other TextureSpec
		// constructors, whose meaning is defined there.
		TextureSpec[] normalSize = new TextureSpec[] {

				/** backgrounds 0-4 */
				new TextureSpec(0, "BG1.jpg", 480, 320,
						512, 512), new TextureSpec(0,
						"BG2.jpg", 480, 320, 512, 512), new TextureSpec(
						0, "BG3.jpg", 480, 320, 512,
						512), new TextureSpec(0,
						"BG4.jpg", 480, 320, 512, 512), new TextureSpec(
						0, "BG5.jpg", 480, 320, 512, 512),

				/** buttons */
				new TextureSpec(0, "button_j01.png", 84,
						57, 128, 64), new TextureSpec(0,
						"button_j02.png", 84, 57, 128, 64), new TextureSpec(
						0, "button_pause.png", 60, 60,
						64, 64), new TextureSpec(0,
						"button_s01.png", 79, 57, 128, 64), new TextureSpec(
						0, "button_s02.png", 79, 57,
						128, 64), new TextureSpec(0,
						"button_table.png", 480, 69, 512, 128),

				/** character item */
				new TextureSpec(0, "cloth.png", 40, 40,
						64, 64), new TextureSpec(0,
						"cloth_bg.PNG", 17, 11, 32, 16),

				/** count down */
				new TextureSpec(0, "count_1.PNG", 242,
						145, 256, 256), new TextureSpec(
						0, "count_2.PNG", 242, 145, 256,
						256), new TextureSpec(0,
						"count_3.PNG", 242, 145, 256, 256),
				new TextureSpec(0, "count_go.PNG", 242,
						145, 256, 256),

				new TextureSpec(0, "dialogbox0.png", 50,
						45, 64, 64), new TextureSpec(0,
						"dialogbox1.png", 50, 45, 64, 64),
				new TextureSpec(0, "dialogbox2.png", 50,
						45, 64, 64), new TextureSpec(0,
						"dialogbox3.png", 50, 45, 64, 64),

				new TextureSpec(0, "die.png", 100, 97,
						128, 128), new TextureSpec(0,
						"drop1.png", 100, 97, 128, 128), new TextureSpec(
						0, "drop2.png", 100, 97, 128, 128),

				new TextureSpec(0, "energy.png", 9, 28,
						16, 32), new TextureSpec(0,
						"energy_table.png", 67, 33, 128, 64),
				new TextureSpec(0, "exit_retry.png", 89,
						36, 128, 64), new TextureSpec(
						0, "exit_menu.png", 89, 36, 128,
						64), new TextureSpec(0,
						"exit_table.png", 332, 229, 512, 256), new TextureSpec(
						0, "exit_resume.png", 89, 36,
						128, 64), new TextureSpec(
						-1, "exit_yes2.png", 118, 39,
						128, 64),

				new TextureSpec(0, "fire1.png", 112,
						125, 128, 128), new TextureSpec(
						0, "fire2.png", 112, 125, 128,
						128), new TextureSpec(0,
						"flee1.png", 100, 97, 128, 128), new TextureSpec(
						0, "flee2.png", 100, 97, 128,
						128), new TextureSpec(0,
						"flee_down.png", 100, 97, 128, 128),

				new TextureSpec(0, "food_star.png", 57,
						32, 64, 32), new TextureSpec(0,
						"glove.png", 40, 40, 64, 64), new TextureSpec(
						0, "goal.png", 352, 118, 512,
						128), new TextureSpec(0,
						"hat.png", 40, 40, 64, 64),
				new TextureSpec(0, "hint.png", 160, 64,
						256, 64),

				new TextureSpec(0,
						"index_infinite.png", 315, 18, 512, 32),
				new TextureSpec(0, "index_point.png", 26,
						32, 32, 32), new TextureSpec(0,
						"index_table.png", 315, 18, 512, 32),

				new TextureSpec(0, "jump1.png", 100, 97,
						128, 128), new TextureSpec(0,
						"jump2.png", 100, 97, 128, 128), new TextureSpec(
						0, "jump_star1.PNG", 68, 30,
						128, 32), new TextureSpec(0,
						"jump_star2.PNG", 68, 30, 128, 32), new TextureSpec(
						0, "jump_star3.PNG", 68, 30,
						128, 32), new TextureSpec(0,
						"jump_star4.PNG", 68, 30, 128, 32), new TextureSpec(
						0, "jump_star5.PNG", 68, 30,
						128, 32),

				new TextureSpec(0, "knock1.png", 100,
						97, 128, 128), new TextureSpec(
						0, "knock2.png", 100, 97, 128,
						128),

				new TextureSpec(0, "life.png", 23, 20,
						32, 32), new TextureSpec(0,
						"life1.png", 23, 20, 32, 32), new TextureSpec(
						0, "life_add.png", 121, 33, 128,
						64),
						new TextureSpec(0, "lv1_road.PNG", 98,
						78, 128, 128), new TextureSpec(
						0, "lv1_roadblock.png", 23, 32,
						32, 32), new TextureSpec(0,
						"lv1_wall.png", 65, 212, 128, 256),
				new TextureSpec(0, "lv2_road.png", 98, 78,
						128, 128), new TextureSpec(0,
						"lv2_wall.png", 94, 202, 128, 256),
				new TextureSpec(0, "lv3_road.png", 98, 78,
						128, 128), new TextureSpec(0,
						"lv3_wall.png", 110, 210, 128, 256),
				new TextureSpec(0, "lv4_road.PNG", 98, 78,
						128, 128), new TextureSpec(0,
						"lv4_wall.png", 123, 208, 128, 256),
				new TextureSpec(0, "lv5_road.png", 98, 78,
						128, 128), new TextureSpec(0,
						"lv5_wall.png", 101, 206, 128, 256),

				new TextureSpec(0, "m_power.png", 18,
						28, 32, 32), new TextureSpec(
						0, "number_ingame.png",
						140, 20, 256, 32, 10),

				new TextureSpec(-1, "pause1.png", 216,
						216, 256, 256), new TextureSpec(
						-1, "pause2.png", 216, 216,
						256, 256), new TextureSpec(-1,
						"pausebg.png", 600, 320, 1024, 512),

				new TextureSpec(0, "pre_slide.png", 100,
						97, 128, 128),

				new TextureSpec(0, "rocket.png", 113,
						184, 128, 256), new TextureSpec(
						0, "rocket2.png", 113, 184, 128,
						256), new TextureSpec(0,
						"rocket_door.png", 100, 25, 128, 32, false),
				new TextureSpec(0, "rocket_gear.png", 25,
						26, 32, 32), new TextureSpec(0,
						"rocket_laugh1.png", 113, 184, 128, 256),
				new TextureSpec(0, "rocket_laugh2.png",
						113, 184, 128, 256),

				new TextureSpec(0, "run1.png", 100, 97,
						128, 128), new TextureSpec(0,
						"run2.png", 100, 97, 128, 128),
				new TextureSpec(0, "run3.png", 100, 97,
						128, 128), new TextureSpec(0,
						"run4.png", 100, 97, 128, 128),

				new TextureSpec(0, "s_die.png", 100, 97,
						128, 128), new TextureSpec(0,
						"s_drop1.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_drop2.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_flee1.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_flee2.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_flee_down.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_jump1.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_jump2.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_knock1.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_knock2.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_power.png", 20, 29, 32,
						32), new TextureSpec(0,
						"s_pre_slide.png", 100, 97, 128, 128),
				new TextureSpec(0, "s_run1.png", 100, 97,
						128, 128), new TextureSpec(0,
						"s_run2.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_run3.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_run4.png", 100, 97, 128, 128), new TextureSpec(
						0, "s_slide1.png", 100, 97, 128,
						128), new TextureSpec(0,
						"s_slide2.png", 100, 97, 128, 128),

				new TextureSpec(0, "score_2000.png", 124,
						92, 128, 128),

				/** shields */
				new TextureSpec(0, "shield1.png", 83, 83,
						128, 128), new TextureSpec(0,
						"shield2.png", 83, 83, 128, 128), new TextureSpec(
						0, "shield3.png", 83, 83, 128,
						128), new TextureSpec(0,
						"shield4.png", 83, 83, 128, 128),

				new TextureSpec(0, "shoe.png", 40, 40, 64,
						64),

				/** slide */
				new TextureSpec(0, "slide1.png", 100, 97,
						128, 128), new TextureSpec(0,
						"slide2.png", 100, 97, 128, 128),

				new TextureSpec(0, "speed_up.png", 225,
						31, 256, 32), new TextureSpec(0,
						"sta_cloth.PNG", 18, 15, 32, 16), new TextureSpec(
						0, "sta_glove.PNG", 18, 15, 32,
						16), new TextureSpec(0,
						"sta_hat.PNG", 18, 15, 32, 16), new TextureSpec(
						0, "sta_shoe.PNG", 18, 15, 32,
						16), new TextureSpec(0,
						"status_table.png", 118, 52, 128, 64),
				new TextureSpec(0, "status_table2.png", 118,
						52, 128, 64), new TextureSpec(
						0, "status_table_c1.png", 118,
						52, 128, 64), new TextureSpec(
						0, "status_table_c2.png", 118,
						52, 128, 64), new TextureSpec(
						0, "status_table_c3.png", 118,
						52, 128, 64), new TextureSpec(
						0, "status_table_c4.png", 118,
						52, 128, 64), new TextureSpec(
						0, "status_table_c5.png", 118,
						52, 128, 64), new TextureSpec(
						0, "tran_bg.png", 480, 320, 512,
						512, false),

				new TextureSpec(0, "tran_face0.png",
						220, 100, 256, 128), new TextureSpec(
						0, "tran_face1.png", 220, 100,
						256, 128), new TextureSpec(0,
						"tran_spbg.png", 480, 100, 512, 128, false),
				new TextureSpec(0, "tran_spbg2.png",
						480, 100, 512, 128),

				new TextureSpec(0, "transbg.png", 64,
						64, 64, 64),

				/** menu begin */
				new TextureSpec(0, "achieveTable.png",
						226, 46, 256, 64),
				new TextureSpec(0, "dot.png", 16, 16, 16,
						16),
				new TextureSpec(0, "loading.png", 133,
						41, 256, 64),
				new TextureSpec(0, "rules.jpg", 480, 320,
						512, 512),
				new TextureSpec(0, "touchstart.png", 357,
						32, 512, 32),
				/** menu end */

				/** blocks */
				new TextureSpec(0, "block1_1.png", 23, 32,
						32, 32), new TextureSpec(0,
						"block1_2.png", 23, 32, 32, 32), new TextureSpec(
						0, "block1_3.png", 23, 32, 32,
						32), new TextureSpec(0,
						"block1_4.png", 23, 32, 32, 32), new TextureSpec(
						0, "block2.png", 23, 32, 32, 32),
				new TextureSpec(0, "block3.png", 23, 32,
						32, 32), new TextureSpec(0,
						"block4.png", 23, 32, 32, 32), new TextureSpec(
						0, "block5.png", 23, 32, 32, 32),

				new TextureSpec(0, "lv1_skyroad.png", 98,
						12, 128, 16), new TextureSpec(0,
						"lv2_skyroad.png", 98, 12, 128, 16),
				new TextureSpec(0, "lv3_skyroad.png", 98,
						12, 128, 16), new TextureSpec(0,
						"lv4_skyroad.png", 98, 12, 128, 16),
				new TextureSpec(0, "lv5_skyroad.png", 98,
						12, 128, 16),

				new TextureSpec(0, "gameover.jpg", 480,
						320, 512, 512),

				new TextureSpec(0, "gamecomplete.jpg",
						480, 320, 512, 512),
				new TextureSpec(0, "mis_comp.png", 208,
						24, 256, 32), new TextureSpec(0,
						"mis_fail.png", 208, 24, 256, 32),

				new TextureSpec(0, "lock.png", 15, 17, 16,
						32), new TextureSpec(0,
						"quickplay.jpg", 480, 320, 512, 512),
				new TextureSpec(0, "star_copper.png", 15,
						17, 16, 32), new TextureSpec(0,
						"star_gold.png", 15, 17, 16, 32), new TextureSpec(
						0, "star_silver.png", 15, 17, 16,
						32), new TextureSpec(0,
						"toucharea.png", 210, 150, 256, 256),
				new TextureSpec(0, "touchword1.png",
						189, 62, 256, 64), new TextureSpec(
						0, "touchword2.png", 189, 62,
						256, 64), new TextureSpec(0,
						"low_energy.png", 212, 38, 256, 64) };

		// High-resolution entries, in the same order as normalSize. Most sizes are about one and a
		// half times the normal ones: backgrounds go from 480x320 to 720x480, and character frames
		// go from 100x97 to 150x146. That ratio does not hold everywhere: count_1 goes from
		// 242x145 to 182x218, and rules.jpg goes from 480x320 to 800x480. Backing sizes here
		// include values such as 768, 192 and 96, and button_j01 uses a 112-wide backing equal to
		// its drawn width. Leading flags mix 0 and 1, with the same four -1 entries as the normal
		// list.
		TextureSpec[] highSize = new TextureSpec[] {

		new TextureSpec(0, "BG1.jpg", 720, 480, 768,
				768), new TextureSpec(0, "BG2.jpg", 720,
				480, 768, 768), new TextureSpec(0,
				"BG3.jpg", 720, 480, 768, 768), new TextureSpec(
				0, "BG4.jpg", 720, 480, 768, 768),
				new TextureSpec(0, "BG5.jpg", 720, 480, 768,
						768), new TextureSpec(1,
						"button_j01.png", 112, 90, 112, 128),
				new TextureSpec(1, "button_j02.png", 112, 90,
						112, 128), new TextureSpec(1,
						"button_pause.png", 72, 68, 128, 128),
				new TextureSpec(1, "button_s01.png", 112, 90,
						112, 128), new TextureSpec(1,
						"button_s02.png", 112, 90, 112, 128),
				new TextureSpec(1, "button_table.png", 720,
						104, 1024, 128), new TextureSpec(1,
						"cloth.png", 60, 60, 64, 64), new TextureSpec(
						0, "cloth_bg.PNG", 25, 16, 48, 24),
				new TextureSpec(1, "count_1.PNG", 182, 218,
						256, 256), new TextureSpec(1,
						"count_2.PNG", 182, 218, 256, 256), new TextureSpec(
						1, "count_3.PNG", 182, 218, 256, 256),
				new TextureSpec(1, "count_go.PNG", 446, 204,
						512, 256),

				new TextureSpec(0, "dialogbox0.png", 75,
						67, 96, 96), new TextureSpec(0,
						"dialogbox1.png", 75, 67, 96, 96),
				new TextureSpec(0, "dialogbox2.png", 75,
						67, 96, 96), new TextureSpec(0,
						"dialogbox3.png", 75, 67, 96, 96),

				new TextureSpec(1, "die.png", 150, 146, 256,
						256), new TextureSpec(1, "drop1.png",
						150, 146, 256, 256), new TextureSpec(
						1, "drop2.png", 150, 146, 256, 256),

				new TextureSpec(0, "energy.png", 13, 42,
						24, 48), new TextureSpec(1,
						"energy_table.png", 101, 50, 128, 64),
				new TextureSpec(1, "exit_retry.png", 132,
						56, 256, 64), new TextureSpec(1,
						"exit_menu.png", 132, 56, 256, 64), new TextureSpec(
						1, "exit_table.png", 494, 338, 512,
						512), new TextureSpec(1,
						"exit_resume.png", 132, 56, 256, 64), new TextureSpec(
						-1, "exit_yes2.png", 175, 58,
						256, 64),

				new TextureSpec(1, "fire1.png", 156, 156,
						256, 256), new TextureSpec(1,
						"fire2.png", 156, 156, 256, 256), new TextureSpec(
						1, "flee1.png", 150, 146, 256, 256),
				new TextureSpec(1, "flee2.png", 150, 146,
						256, 256), new TextureSpec(1,
						"flee_down.png", 150, 146, 256, 256),

				new TextureSpec(0, "food_star.png", 85,
						48, 96, 48), new TextureSpec(1,
						"glove.png", 60, 60, 64, 64), new TextureSpec(
						1, "goal.png", 528, 177, 1024, 256),
				new TextureSpec(1, "hat.png", 60, 60, 64, 64),
				new TextureSpec(0, "hint.png", 240, 96,
						384, 96),

				new TextureSpec(1, "index_infinite.png",
						326, 36, 512, 64), new TextureSpec(
						1, "index_point.png", 39, 48, 64, 64),
				new TextureSpec(1, "index_table.png", 472,
						27, 512, 32),

				new TextureSpec(1, "jump1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"jump2.png", 150, 146, 256, 256), new TextureSpec(
						1, "jump_star1.PNG", 102, 45, 128,
						64), new TextureSpec(1,
						"jump_star2.PNG", 102, 45, 128, 64), new TextureSpec(
						1, "jump_star3.PNG", 102, 45, 128,
						64), new TextureSpec(1,
						"jump_star4.PNG", 102, 45, 128, 64), new TextureSpec(
						1, "jump_star5.PNG", 102, 45, 128,
						64),

				new TextureSpec(1, "knock1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"knock2.png", 150, 146, 256, 256),

				new TextureSpec(1, "life.png", 35, 30, 64,
						32), new TextureSpec(1, "life1.png",
						35, 30, 64, 32), new TextureSpec(1,
						"life_add.png", 182, 50, 256, 64),

				new TextureSpec(0, "lv1_road.PNG", 147,
						117, 192, 192), new TextureSpec(
						1, "lv1_roadblock.png", 35, 48, 64,
						64), new TextureSpec(1,
						"lv1_wall.png", 98, 318, 128, 512),
				new TextureSpec(0, "lv2_road.png", 147,
						117, 192, 192), new TextureSpec(1,
						"lv2_wall.png", 141, 303, 256, 512),
				new TextureSpec(0, "lv3_road.png", 147,
						117, 192, 192), new TextureSpec(1,
						"lv3_wall.png", 165, 318, 256, 512),
				new TextureSpec(0, "lv4_road.PNG", 147,
						117, 192, 192), new TextureSpec(1,
						"lv4_wall.png", 185, 312, 256, 512),
				new TextureSpec(0, "lv5_road.png", 147,
						117, 192, 192), new TextureSpec(1,
						"lv5_wall.png", 152, 309, 256, 512),

				new TextureSpec(1, "m_power.png", 30, 44,
						32, 64), new TextureSpec(1,
						"number_ingame.png", 210, 30, 512, 64, 10),

				new TextureSpec(-1, "pause1.png", 327,
						324, 512, 512), new TextureSpec(
						-1, "pause2.png", 327, 324,
						512, 512), new TextureSpec(-1,
						"pausebg.png", 900, 480, 1536, 768),

				new TextureSpec(1, "pre_slide.png", 150,
						146, 256, 256),

				new TextureSpec(1, "rocket.png", 170, 276,
						256, 512), new TextureSpec(1,
						"rocket2.png", 170, 276, 256, 512), new TextureSpec(
						1, "rocket_door.png", 152, 35, 256,
						64, false),
				new TextureSpec(1, "rocket_gear.png", 38,
						39, 64, 64), new TextureSpec(1,
						"rocket_laugh1.png", 170, 276, 256, 512),
				new TextureSpec(1, "rocket_laugh2.png", 170,
						276, 256, 512),

				new TextureSpec(1, "run1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"run2.png", 150, 146, 256, 256), new TextureSpec(
						1, "run3.png", 150, 146, 256, 256),
				new TextureSpec(1, "run4.png", 150, 146,
						256, 256),

				new TextureSpec(1, "s_die.png", 150, 146,
						256, 256), new TextureSpec(1,
						"s_drop1.png", 150, 146, 256, 256), new TextureSpec(
						1, "s_drop2.png", 150, 146, 256, 256),
				new TextureSpec(1, "s_flee1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"s_flee2.png", 150, 146, 256, 256), new TextureSpec(
						1, "s_flee_down.png", 150, 146, 256,
						256), new TextureSpec(1,
						"s_jump1.png", 150, 146, 256, 256), new TextureSpec(
						1, "s_jump2.png", 150, 146, 256,
						256), new TextureSpec(1,
						"s_knock1.png", 150, 146, 256, 256), new TextureSpec(
						1, "s_knock2.png", 150, 146, 256,
						256), new TextureSpec(1,
						"s_power.PNG", 30, 44, 32, 64), new TextureSpec(
						1, "s_pre_slide.png", 150, 146, 256,
						256), new TextureSpec(1,
						"s_run1.png", 150, 146, 256, 256), new TextureSpec(
						1, "s_run2.png", 150, 146, 256, 256),
				new TextureSpec(1, "s_run3.png", 150, 146,
						256, 256), new TextureSpec(1,
						"s_run4.png", 150, 146, 256, 256),
				new TextureSpec(1, "s_slide1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"s_slide2.png", 150, 146, 256, 256),

				new TextureSpec(1, "score_2000.png", 186,
						138, 256, 256),

				/** shields */
				new TextureSpec(0, "shield1.png", 124,
						124, 192, 192), new TextureSpec(
						0, "shield2.png", 124, 124, 192,
						192), new TextureSpec(0,
						"shield3.png", 124, 124, 192, 192), new TextureSpec(
						0, "shield4.png", 124, 124, 192,
						192),

				new TextureSpec(1, "shoe.png", 60, 60, 64,
						64),

				/** slide */
				new TextureSpec(1, "slide1.png", 150, 146,
						256, 256), new TextureSpec(1,
						"slide2.png", 150, 146, 256, 256),

				new TextureSpec(1, "speed_up.png", 338, 51,
						512, 64), new TextureSpec(1,
						"sta_cloth.PNG", 27, 23, 32, 32), new TextureSpec(
						1, "sta_glove.PNG", 27, 23, 32, 32),
				new TextureSpec(1, "sta_hat.PNG", 27, 23,
						32, 32), new TextureSpec(1,
						"sta_shoe.PNG", 27, 23, 32, 32), new TextureSpec(
						0, "status_table.png", 177, 78,
						192, 96),new TextureSpec(0, "status_table2.png", 177, 78,
								192, 96), new TextureSpec(0,
						"status_table_c1.png", 177, 78, 192, 96),
				new TextureSpec(0,
						"status_table_c2.png", 177, 78, 192, 96),
				new TextureSpec(0,
						"status_table_c3.png", 177, 78, 192, 96),
				new TextureSpec(0,
						"status_table_c4.png", 177, 78, 192, 96),
				new TextureSpec(0,
						"status_table_c5.png", 177, 78, 192, 96),
				new TextureSpec(0, "tran_bg.png", 720,
						480, 768, 768, false),

				new TextureSpec(1, "tran_face0.png", 320,
						150, 512, 256),

				new TextureSpec(1, "tran_face1.png", 320,
						150, 512, 256),

				new TextureSpec(0, "tran_spbg.png", 720,
						150, 768, 192, false), new TextureSpec(
						0, "tran_spbg2.png", 720, 150,
						768, 192),

				new TextureSpec(0, "transbg.png", 96, 96,
						96, 96),

				/** menu section */
				new TextureSpec(1, "achieveTable.png", 339,
						69, 512, 128),
				new TextureSpec(0, "dot.png", 24, 24, 24,
						24),
				new TextureSpec(0, "loading.png", 199,
						61, 384, 96),
				new TextureSpec(1, "rules.jpg", 800, 480,
						1024, 512),
				new TextureSpec(0, "touchstart.png", 535,
						48, 768, 48),

				new TextureSpec(1, "block1_1.png", 35, 48,
						64, 64), new TextureSpec(1,
						"block1_2.png", 35, 48, 64, 64),
				new TextureSpec(1, "block1_3.png", 35, 48,
						64, 64), new TextureSpec(1,
						"block1_4.png", 35, 48, 64, 64),
				new TextureSpec(1, "block2.png", 35, 48, 64,
						64), new TextureSpec(1,
						"block3.png", 35, 48, 64, 64),
				new TextureSpec(1, "block4.png", 35, 48, 64,
						64), new TextureSpec(1,
						"block5.png", 35, 48, 64, 64),

				new TextureSpec(1, "lv1_skyroad.png", 147,
						18, 256, 32), new TextureSpec(1,
						"lv2_skyroad.png", 147, 18, 256, 32),
				new TextureSpec(1, "lv3_skyroad.png", 147,
						18, 256, 32), new TextureSpec(1,
						"lv4_skyroad.png", 147, 18, 256, 32),
				new TextureSpec(1, "lv5_skyroad.png", 147,
						18, 256, 32),

				new TextureSpec(0, "gameover.jpg", 720,
						480, 768, 768),

				new TextureSpec(0, "gamecomplete.jpg",
						720, 480, 768, 768),
				new TextureSpec(0, "mis_comp.png", 312,
						36, 384, 48), new TextureSpec(0,
						"mis_fail.png", 312, 36, 384, 48),

				new TextureSpec(1, "lock.png", 23, 24, 32,
						32), new TextureSpec(1,
						"quickplay.jpg", 720, 480, 1024, 512),
				new TextureSpec(1, "star_copper.png", 23,
						24, 32, 32), new TextureSpec(1,
						"star_gold.png", 23, 24, 32, 32), new TextureSpec(
						1, "star_silver.png", 23, 24, 32, 32),
				new TextureSpec(0, "toucharea.png", 315,
						225, 384, 384),
				new TextureSpec(0, "touchword1.png",
						283, 93, 384, 96), new TextureSpec(
						0, "touchword2.png", 283, 93, 384,
						96), new TextureSpec(0,
						"low_energy.png", 318, 57, 384, 96)

		};

		// Passes both lists to the base class with a null third argument; this class does not
		// choose between them. Lookups match entries by position, so a new image must be inserted
		// at the same place in both lists. Otherwise every later index shifts, including the 0 to
		// 4 background slots used by BackgroundFader.
		setSpecs(normalSize, highSize, null);
	}
}
