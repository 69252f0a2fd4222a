/*
 * Builds the level-select menu scene and drives its lifecycle around a single MenuLayer child.
 * onSceneCreate creates that layer, loads the seven-day data, schedules a 0.6 s timer that may
 * open a pay dialog, and reports a screen view to the analytics tracker. Resume and pause switch
 * updates, the map music and the banner ad on and off together. The back key opens an exit
 * confirmation on the Android UI thread and requests an interstitial.
 */
package com.fenvonix.zuma.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kk.content.SceneBundle;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.fenvonix.zuma.AnalyticsApp;
import com.fenvonix.zuma.ads.AdsManager;
import com.fenvonix.zuma.basic.PackerScene;
import com.fenvonix.zuma.menu.layer.MenuLayer;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.sevenday.SevenDaysData;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.KLWDebug;

public class MenuScene extends PackerScene{
	/**
	 * Set only in initView, so getMenuLayer returns null, and updateOpenLevel and updateDiamond
	 * would throw, until onSceneCreate has run.
	 */
	private MenuLayer mMenuLayer;
	
	public MenuLayer getMenuLayer() {
		return mMenuLayer;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		KLWDebug.d("MenuScene onSceneCreate = " + hashCode());
		initView();
		
		// Must run before the timer below is registered, because its callback reads
		// SevenDaysData.getVoSevenDays().
		SevenDaysData.initSevenDaysData(getActivity());
		
		registerUpdateHandler(new TimerHandler(0.6f, showSevenDayDialogTimerCallback));

		// Get tracker.
		AnalyticsApp application = (AnalyticsApp) this.getActivity().getApplication();
		Tracker mTracker = application.getDefaultTracker();
		// With no tracker available the screen view is skipped and the scene still starts.
		if (mTracker != null) {
			mTracker.setScreenName("MenuScene");
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	private void initView() {
		mMenuLayer = new MenuLayer(this);
		attachChild(mMenuLayer);
	}
	

	public void updateOpenLevel(){
		mMenuLayer.updateOpenLevel();
	}

	@Override
	public void onSceneResume() {
		super.onSceneResume();
		// Pairs with setIgnoreUpdate(true) in onScenePause, so registered handlers such as the
		// seven-day timer only advance while the scene is resumed.
		setIgnoreUpdate(false);
		KLWDebug.d("MenuScene onSceneResume = " + hashCode());
		
		// Re-read from stored data on every resume, so a diamond count changed in another scene
		// shows on return.
		updateDiamond();
		
		AudRes.playMusic("mfx/Map.mp3");
		AdsManager.getInstance().showBanner();
	}

	public void updateDiamond() {
		mMenuLayer.updateDiamond(DataUtil.getDiamondNum(getActivity()));
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		setIgnoreUpdate(true);
		KLWDebug.d("MenuScene onScenePause = " + hashCode());
		AudRes.pauseMusic("mfx/Map.mp3");
		AdsManager.getInstance().hideBanner();
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		KLWDebug.d("MenuScene onSceneDestroy = " + hashCode());
	}
	
	private ITimerCallback showSevenDayDialogTimerCallback = new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// The pay dialog, with code "301", opens on mMenuLayer only when equalsLastDate()
			// returns false.
			if(!SevenDaysData.getVoSevenDays().equalsLastDate()){
				MMSDK.getInstance().showPayDialog(mMenuLayer, "301");
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean isKeyHandle = false;
		switch (pKeyCode) {
		// Back is always consumed and never reaches the superclass; every other key is delegated
		// and its result returned.
		case KeyEvent.KEYCODE_BACK:
			showExitDialog();
			isKeyHandle = true;
			break;
		default:
			isKeyHandle = super.onKeyDown(pKeyCode, pEvent);
			break;
		}
		return isKeyHandle;
	}
	

	public void showExitDialog(){
		// The AlertDialog is built and shown inside runOnUiThread, and the interstitial is
		// requested right after it.
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				exitDialog();
				AdsManager.getInstance().showInterstitial();
			}
		});
	}
	
	private void exitDialog(){
		// Because it is not cancelable, only the two buttons close it: Confirm finishes the
		// activity and Cancel just dismisses.
		new AlertDialog.Builder(getActivity())
		.setTitle("Exit")
		.setMessage("Confirm to exit?")
		.setPositiveButton("Confirm",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
					}
				})
		.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setCancelable(false).show();
	}
}
