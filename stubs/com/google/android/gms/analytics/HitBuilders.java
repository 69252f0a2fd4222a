// Stand-in of the Google analytics SDK: sends nothing, builds plain maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class HitBuilder {
		protected final Map<String, String> mMap = new HashMap<>();

		HitBuilder(String pType) {
			mMap.put("&t", pType);
		}

		public Map<String, String> build() {
			return new HashMap<>(mMap);
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			super("appview");
		}
	}

	public static class ScreenViewBuilder extends HitBuilder {
		public ScreenViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String pCategory) {
			mMap.put("&ec", pCategory);
			return this;
		}

		public EventBuilder setAction(String pAction) {
			mMap.put("&ea", pAction);
			return this;
		}
	}
}
