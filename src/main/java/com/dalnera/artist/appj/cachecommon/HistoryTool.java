/*
 * Empty hooks: writing a history tag does nothing, and reading always returns null.
 */
package com.dalnera.artist.appj.cachecommon;

import org.json.JSONObject;

public class HistoryTool {

    public static void writeHistoryTag(String jsonStr) {
	
    }

    public static JSONObject readHistoryTag() {
	return null;

    }
}
