// Stand-in of the Google analytics SDK: sends nothing, keeps the hits it was given.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final List<Map<String, String>> mHits = new ArrayList<>();
	private String mScreenName;

	public void setScreenName(String pScreenName) {
		mScreenName = pScreenName;
	}

	/** Keeps the hit, with the screen name under "&cd". */
	public synchronized void send(Map<String, String> pHit) {
		Map<String, String> hit = new HashMap<>(pHit);
		hit.put("&cd", mScreenName);
		mHits.add(hit);
	}

	public synchronized List<Map<String, String>> getHits() {
		return new ArrayList<>(mHits);
	}
}
