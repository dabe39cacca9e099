// Stand-in for the online score service's colours: the achievement list uses them for its accents.
package com.melverio.api.scoreclient.ui;

public class ColorScheme {
	public final int primary;
	public final int secondary;

	public ColorScheme(int primary, int secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
