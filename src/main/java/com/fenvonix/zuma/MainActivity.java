/*
 * Entry activity for the game engine. It sets up a fixed-portrait, pixel-perfect engine, loads the
 * loading-screen textures, and starts LoadingScene once loading finishes. onCreate initializes the
 * payment SDK, banner and interstitial ads, and an analytics tracker taken from the application.
 * onResume and onPause switch music and sound on and off and send tracker events when a tracker
 * exists. onDestroy shuts down the payment SDK and then kills the whole process.
 */
package com.fenvonix.zuma;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kk.engine.camera.ZoomCamera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.PixelPerfectMode;
import com.kk.engine.options.ScreenOrientation;
import com.kk.res.RegionRes;
import com.kk.ui.activity.GameActivity;
import com.fenvonix.zuma.ads.AdsManager;
import com.fenvonix.zuma.loading.LoadingScene;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.ConstantUtil;
import com.fenvonix.zuma.util.KLWDebug;

public class MainActivity extends GameActivity {
	/**
	 * <p>
	 * onCreatePixelPerfectEngineOptions.
	 * </p>
	 * 
	 * @return a {@link com.kk.engine.options.PixelPerfectEngineOptions} object.
	 */
	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		PixelPerfectEngineOptions pepo = new PixelPerfectEngineOptions(this, ZoomCamera.class);
		pepo.setDesiredSize(ConstantUtil.DESIRED_SIZE);
		pepo.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
		pepo.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);

		return pepo;
	}

	/** {@inheritDoc} */
	@Override
	protected void onLoadResources() {
		// Only the loading atlas is loaded at this stage, so LoadingScene, started in
		// onLoadComplete, can draw from it.
		RegionRes.loadTexturesFromAssets("gfx/loading.xml");
	}

	
	/** {@inheritDoc} */
	@Override
	protected void onLoadComplete() {
		startScene(LoadingScene.class);
	}
	/**
	 * Stays null when the application supplies no default tracker; every use below checks for
	 * null, so analytics is simply skipped in that case.
	 */
	private Tracker mTracker;
	/**
	 * <p>
	 * onCreate.
	 * </p>
	 * 
	 * @param pSavedInstanceState
	 *            a {@link android.os.Bundle} object.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		if (BuildConfig.DEBUG) {
			KLWDebug.i("MainActivity onCreate");
		}
		MMSDK.getInstance().initSDK(this);
		AdsManager.getInstance().addBannerViewByXML(this);
		AdsManager.getInstance().loadBanner();
		AdsManager.getInstance().loadInterstitial(this);
		
        // Obtain the shared Tracker instance.
        AnalyticsApp application = (AnalyticsApp) getApplication();
        // The cast on the line above requires the application class to be AnalyticsApp; any other
        // type throws ClassCastException during onCreate.
        mTracker = application.getDefaultTracker();
        if(mTracker!=null){
        	mTracker.setScreenName("MainActivity");
        	mTracker.send(new HitBuilders.AppViewBuilder().build());
        }
	}

	/**
	 * <p>
	 * onResume.
	 * </p>
	 */
	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (BuildConfig.DEBUG) {
			KLWDebug.i("MainActivity onResume");
		}
		// Runs on every resume and mirrors the off calls in onPause, so audio stops while the
		// activity is in the background.
		AudRes.onMusic();
		AudRes.onSound();
		
		if(mTracker!=null){
			mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("Action")
		        .setAction("MainActivity OnResume")
		        .build());
		}
	}

	/**
	 * <p>
	 * onPause.
	 * </p>
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (BuildConfig.DEBUG) {
			KLWDebug.i("MainActivity onPause");
		}
		AudRes.offMusic();
		AudRes.offSound();
		if(mTracker!=null){
			mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("Action")
		        .setAction("MainActivity onPause")
		        .build());
		}
	}

	/**
	 * <p>
	 * onDestroy.
	 * </p>
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (BuildConfig.DEBUG) {
			KLWDebug.i("MainActivity onDestroy");
		}
		MMSDK.getInstance().onDestroy();
		// Ends the process right after cleanup, so no static state, including the getInstance
		// singletons, carries over to the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
