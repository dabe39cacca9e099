/*
 * Converts an int to decimal digits, filling an array from its end.
 */
package com.melverio.game.util;

public class NumberUtil {

	/**
	 * Writes the decimal digits of value at the tail of digits, last digit in the last slot, and
	 * returns the index of the first; 0 is the single digit 0.
	 */
	public static int splitDigits(int value, int[] digits) {
		int index = digits.length;
		do {
			digits[--index] = value % 10;
			value /= 10;
		} while (value > 0 && index > 0);
		return index;
	}
}
