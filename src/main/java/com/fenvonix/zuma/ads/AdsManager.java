/*
 * A lazily created singleton keeps the activity, the inflated banner layout with its AdView, and
 * one interstitial. Each public call wraps its view work in runOnUi, so nothing happens until
 * addBannerViewByXML or loadInterstitial has stored an activity. The banner is added, then loaded,
 * then shown or hidden by visibility. The interstitial is rebuilt and loaded on each
 * loadInterstitial and shown only once it has loaded.
 */
package com.fenvonix.zuma.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.fenvonix.zuma.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/** Banner and interstitial; view work runs on the UI thread, since the engine may call from elsewhere. */
public class AdsManager {
	private static AdsManager instance;
	private Activity mActivity;
	private View mAdMobView;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	private AdsManager() {
	}

	public static synchronized AdsManager getInstance() {
		if (instance == null) {
			instance = new AdsManager();
		}
		return instance;
	}

	/** Adds the banner from ad_view_layout over the game's view. */
	public void addBannerViewByXML(final Activity pActivity) {
		// Stored before runOnUi, which reads it to reach the UI thread.
		mActivity = pActivity;
		runOnUi(() -> {
			mAdMobView = pActivity.getLayoutInflater().inflate(R.layout.ad_view_layout, null);
			mAdView = mAdMobView.findViewById(R.id.adView);
			pActivity.addContentView(mAdMobView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		});
	}

	public void loadBanner() {
		runOnUi(() -> {
			if (mAdView != null) {
				mAdView.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void showBanner() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int pVisibility) {
		runOnUi(() -> {
			if (mAdMobView != null) {
				mAdMobView.setVisibility(pVisibility);
			}
		});
	}

	public void loadInterstitial(final Activity pActivity) {
		mActivity = pActivity;
		runOnUi(() -> {
			// Each call replaces the previous interstitial, loaded or not.
			mInterstitialAd = new InterstitialAd(pActivity);
			mInterstitialAd.setAdUnitId(pActivity.getString(R.string.interstitial_ad_unit_id));
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		});
	}

	public void showInterstitial() {
		runOnUi(() -> {
			// An ad that is still loading is skipped, not queued.
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		});
	}

	private void runOnUi(Runnable pRunnable) {
		// Until an activity is stored, the runnable is dropped.
		if (mActivity != null) {
			mActivity.runOnUiThread(pRunnable);
		}
	}
}
