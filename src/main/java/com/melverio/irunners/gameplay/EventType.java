/*
 * Lists the kinds of game event passed to achievement tracking.
 */
package com.melverio.irunners.gameplay;

public enum EventType {
	
	NoDieComplete,

	CollectAllItem,

	Energy,

	Translation,

	Gift,

	Bonus;

}
