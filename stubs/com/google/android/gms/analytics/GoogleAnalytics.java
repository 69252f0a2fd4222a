// Stand-in of the Google analytics SDK: sends nothing and reads no configuration.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context pContext) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(int pConfigResId) {
		return new Tracker();
	}
}
