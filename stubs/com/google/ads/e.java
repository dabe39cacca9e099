// Stand-in for the ad SDK's ad request: keeps the settings; no ads are fetched.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class e {
	boolean testing;
	final Set<String> keywords = new HashSet<String>();

	/** Test-ad setting. */
	public void a(boolean testing) {
		this.testing = testing;
	}

	/** Targeting keywords. */
	public void a(Set<String> keywords) {
		this.keywords.addAll(keywords);
	}
}
