// Stand-in for the ad SDK's ad request: keeps the settings; no ads are fetched.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	boolean testing;
	final Set<String> keywords = new HashSet<String>();

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	/** Targeting keywords. */
	public void setKeywords(Set<String> keywords) {
		this.keywords.addAll(keywords);
	}
}
