// Stand-in for the ad SDK's ad size; a is the one size the game asks for.
package com.google.ads;

public final class f {
	public static final f a = new f();

	private f() {
	}
}
