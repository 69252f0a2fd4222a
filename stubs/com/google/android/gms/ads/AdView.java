// Stand-in of the Google ads SDK: an empty banner view that loads nothing from a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void loadAd(AdRequest pAdRequest) {
	}
}
