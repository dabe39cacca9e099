/*
 * Holds spans that ObstacleSpawner pushes in track order; a reader inspects the oldest through the
 * current getters and drops it with pop.
 */
package com.melverio.irunners.gameplay;

// Ring buffer of typed spans (from, to) along the track.
public class SpawnQueue {
	
	private float[] fromPositions = new float[30];
	private float[] toPositions = new float[30];
	private int[] types = new int[30];
	private int writeIndex = 0;
	/**
	 * Starts one ahead of writeIndex because push increments before writing, so the first span
	 * lands where reading begins.
	 */
	private int readIndex = 1;
	
	public SpawnQueue(GameScene game) {
		for (int i = 0; i < 30; i++) {
			types[i] = 0;
		}
		toPositions[0] = 0;
	}
	
	public void pop() {
		types[readIndex] = 0;
		if (writeIndex != readIndex) {
			++readIndex;
			readIndex %= 30;
		}
	}
	
	public void push(float fromX, float toX, int type) {
		++writeIndex;
		writeIndex %= 30;
		fromPositions[writeIndex] = fromX;
		toPositions[writeIndex] = toX;
		types[writeIndex] = type;
	}
	
	public float currentFrom() {
		return fromPositions[readIndex];
	}
	
	public float currentTo() {
		return toPositions[readIndex];
	}
	
	public int currentType() {
		return types[readIndex];
	}

}
