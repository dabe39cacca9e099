// Stand-in for the prompt service's prompt kinds: Empty is the only one, and it shows nothing.
package com.melverio.api.promptclient.common;

public enum PromptType {
	Empty
}
