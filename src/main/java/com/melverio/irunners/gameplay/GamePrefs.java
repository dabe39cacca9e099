/*
 * Static getters and setters over the app's default SharedPreferences, each tied to a fixed key
 * string. The preferences object is fetched on the first call and cached in a static field, so
 * every method takes a Context and calls checkPrefs first. Each setter opens its own editor and
 * commits a single value synchronously. When a key is absent, the getters return defaults: 0 for
 * numbers, false for swapped controls, and true for background and music.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GamePrefs {

	/**
	 * Shared by all callers; only the context passed on the first call is used to obtain it.
	 */
	private static SharedPreferences prefs;

	private static void checkPrefs(Context context) {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static int getQuickPro(Context context) {
		checkPrefs(context);
		return prefs.getInt("quick_pro", 0);
	}

	/**
	 * Reads a long under any caller-chosen key, giving 0 when it is missing; pairs with
	 * setLongValue.
	 */
	public static long getLongValue(Context context, String key) {
		checkPrefs(context);
		return prefs.getLong(key, 0);
	}

	public static void setQuickPro(Context context, int value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("quick_pro", value);
		edit.commit();
	}

	/**
	 * Marks are stored under one key per index, formed by appending the index to the prefix, so
	 * index 3 writes quick_mark3; getQuickMark reads the same key.
	 */
	public static void setQuickMark(Context context, int index, int value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("quick_mark" + index, value);
		edit.commit();
	}

	public static void setLongValue(Context context, String key, long value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public static void setControlsSwapped(Context context, boolean value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("JSset", value);
		edit.commit();
	}

	public static int getUnlockProgress(Context context) {
		checkPrefs(context);
		return prefs.getInt("process_beta2", 0);
	}

	public static int getQuickMark(Context context, int index) {
		checkPrefs(context);
		return prefs.getInt("quick_mark" + index, 0);
	}

	public static void setBgShow(Context context, boolean value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("BGShow", value);
		edit.commit();
	}

	public static int getMission(Context context) {
		checkPrefs(context);
		return prefs.getInt("mission", 0);
	}

	/**
	 * Writes the same key that getUnlockProgress reads, so the two must keep the key string
	 * identical.
	 */
	public static void setUnlockProgress(Context context, int value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("process_beta2", value);
		edit.commit();
	}

	public static void setMusic(Context context, boolean value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("music", value);
		edit.commit();
	}

	public static void setMission(Context context, int value) {
		checkPrefs(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("mission", value);
		edit.commit();
	}

	public static boolean isControlsSwapped(Context context) {
		checkPrefs(context);
		return prefs.getBoolean("JSset", false);
	}

	/**
	 * Defaults to true, so the background shows until it is explicitly turned off.
	 */
	public static boolean isBgShow(Context context) {
		checkPrefs(context);
		return prefs.getBoolean("BGShow", true);
	}

	public static boolean isMusic(Context context) {
		checkPrefs(context);
		return prefs.getBoolean("music", true);
	}

}
