/** Stand-in of the 2D engine's scene argument bundle. */
package com.kk.content;

import java.util.HashMap;

public class SceneBundle {
	private final HashMap<String, Object> mExtras = new HashMap<String, Object>();

	public void putIntExtra(String pKey, int pValue) {
		mExtras.put(pKey, pValue);
	}

	public int getIntExtra(String pKey, int pDefault) {
		Object value = mExtras.get(pKey);
		return value instanceof Integer ? (Integer) value : pDefault;
	}

	public void putObjectExtra(String pKey, Object pValue) {
		mExtras.put(pKey, pValue);
	}

	public Object getObjectExtra(String pKey) {
		return mExtras.get(pKey);
	}
}
