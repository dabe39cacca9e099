// Stand-in for the ad SDK's ad size; BANNER is the one size the game asks for.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
