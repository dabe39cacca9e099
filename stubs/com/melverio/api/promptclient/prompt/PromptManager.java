// Stand-in for the prompt service: there are no prompts to fetch, so nothing is shown.
package com.melverio.api.promptclient.prompt;

import android.app.Activity;

import com.melverio.api.promptclient.common.PromptType;

public final class PromptManager {
	private PromptManager() {
	}

	public static void showPrompt(Activity activity, boolean pending, PromptType type, String title,
			String message, Runnable onClose) {
		// PromptType.Empty, the only type, shows nothing; so this stand-in never shows a prompt.
	}
}
