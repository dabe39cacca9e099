// Stand-in for the online score service's submit callback: told the name a score went in under.
package com.melverio.api.scoreclient.ui;

public interface SubmitCallback {
	void onSubmit(String name);
}
