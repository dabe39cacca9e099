/*
 * Ten fixed stage markers, each built with base coordinates. layoutAll turns every base pair into
 * screen coordinates, scaling x by screen width and y by the uniform scale. It must run before
 * screenX and screenY are read, since they stay 0 until then. fromIndex maps 0–9 to the stages in
 * declaration order.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.scale.UniformScaler;

enum QuickPlayStage {
	quickplay1(71, 146), quickplay2(150, 146), quickplay3(150, 76), quickplay4(
			236, 76), quickplay5(236, 146), quickplay6(236, 216), quickplay7(
			321, 216), quickplay8(321, 108), quickplay9(409, 108), quickplay10(
			409, 178);

	private static final QuickPlayStage[] All = new QuickPlayStage[] {
		quickplay1, quickplay2, quickplay3, quickplay4, quickplay5, quickplay6, quickplay7, quickplay8, quickplay9, quickplay10};

	public float screenX;
	public float screenY;
	public float baseX;
	public float baseY;

	QuickPlayStage(float x, float y) {
		baseX = x;
		baseY = y;
	}

	public static QuickPlayStage fromIndex(int index) {
		return All[index];
	}

	public static void layoutAll() {
		UniformScaler scaler = UniformScaler.instance;

		for (QuickPlayStage p : QuickPlayStage.values()) {
			p.screenX = scaler.scaleByWidth(p.baseX);
			p.screenY = scaler.scale(p.baseY);
		}
	}
}
