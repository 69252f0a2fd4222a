package com.kk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.kk.content.SceneBundle;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.PixelPerfectMode;
import com.kk.engine.options.ScreenOrientation;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;
import com.kk.util.DisplayUtils;

import java.util.ArrayList;

/**
 * Stand-in of the engine's activity. It shows one full-screen view that draws the scene on top,
 * drives the engine on the main looper about 60 times a second, keeps the scene stack and hands
 * touches (in camera coordinates) and keys to the scene on top.
 */
public abstract class GameActivity extends Activity {
	private static final long FRAME_MILLISECONDS = 16;

	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Scene> mScenes = new ArrayList<Scene>();
	private Handler mHandler;
	private float mCameraWidth;
	private float mCameraHeight;
	private RenderView mRenderView;
	private boolean mRunning;
	private long mLastUpdateMilliseconds;

	private final Runnable mFrameRunnable = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastUpdateMilliseconds) / 1000f;
			mLastUpdateMilliseconds = now;
			for (Scene scene : new ArrayList<Scene>(mScenes)) {
				if (mScenes.contains(scene)) {
					scene.onUpdate(seconds);
				}
			}
			mRenderView.invalidate();
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLISECONDS);
			}
		}
	};

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mHandler = new Handler(Looper.getMainLooper());
		RegionRes.setContext(this);
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		if (options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		int[] screenSize = DisplayUtils.getScreenSize(this);
		float desiredSize = options.getDesiredSize();
		if (options.getPixelPerfectMode() == PixelPerfectMode.CHANGE_HEIGHT) {
			mCameraWidth = desiredSize;
			mCameraHeight = desiredSize * screenSize[1] / screenSize[0];
		} else {
			mCameraHeight = desiredSize;
			mCameraWidth = desiredSize * screenSize[0] / screenSize[1];
		}
		mRenderView = new RenderView(this);
		setContentView(mRenderView);
		onLoadResources();
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Scene top = getTopScene();
		if (top != null) {
			top.onSceneResume();
		}
		mRunning = true;
		mLastUpdateMilliseconds = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mFrameRunnable);
		mHandler.postDelayed(mFrameRunnable, FRAME_MILLISECONDS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRunning = false;
		mHandler.removeCallbacks(mFrameRunnable);
		Scene top = getTopScene();
		if (top != null) {
			top.onScenePause();
		}
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public float getCameraWidth() {
		return mCameraWidth;
	}

	public float getCameraHeight() {
		return mCameraHeight;
	}

	public View getRenderView() {
		return mRenderView;
	}

	public Scene getTopScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null, getTopScene());
	}

	/** Makes the scene on the engine's thread; pFrom's pending transition runs on both. */
	public void startScene(final Class<? extends Scene> pSceneClass, final SceneBundle pBundle, final Scene pFrom) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Scene scene;
				try {
					scene = pSceneClass.newInstance();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				scene.init(GameActivity.this);
				scene.onSceneCreate(pBundle);
				if (pFrom != null) {
					IEntityModifier enter = pFrom.getEnterEntityModifier();
					IEntityModifier exit = pFrom.getExitEntityModifier();
					if (enter != null) {
						scene.registerEntityModifier(enter);
					}
					if (exit != null) {
						pFrom.registerEntityModifier(exit);
					}
				}
				Scene below = getTopScene();
				mScenes.add(scene);
				if (below != null) {
					below.onScenePause();
				}
				scene.onSceneResume();
			}
		});
	}

	/** Destroys the scene; if it was on top, the scene then on top resumes. */
	public void finishScene(final Scene pScene) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					finishScene(pScene);
				}
			});
			return;
		}
		boolean wasTop = pScene == getTopScene();
		if (!mScenes.remove(pScene)) {
			return;
		}
		if (wasTop) {
			pScene.onScenePause();
		}
		pScene.onSceneDestroy();
		Scene top = getTopScene();
		if (wasTop && top != null) {
			top.onSceneResume();
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && top.onKeyDown(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && top.onKeyUp(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyUp(pKeyCode, pEvent);
	}

	/** The view: draws the scene on top (over the one below while that one runs its exit). */
	private class RenderView extends View {
		RenderView(Context pContext) {
			super(pContext);
		}

		private float getCameraScale() {
			int width = getWidth() > 0 ? getWidth() : DisplayUtils.getScreenSize(GameActivity.this)[0];
			return width / mCameraWidth;
		}

		@Override
		protected void onDraw(Canvas pCanvas) {
			pCanvas.drawColor(Color.BLACK);
			pCanvas.scale(getCameraScale(), getCameraScale());
			int size = mScenes.size();
			if (size > 1) {
				IEntityModifier exit = mScenes.get(size - 2).getExitEntityModifier();
				if (exit != null && !exit.isFinished()) {
					mScenes.get(size - 2).onDraw(pCanvas, 1);
				}
			}
			if (size > 0) {
				mScenes.get(size - 1).onDraw(pCanvas, 1);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent pEvent) {
			Scene top = getTopScene();
			if (top == null) {
				return false;
			}
			int index = pEvent.getActionIndex();
			float scale = getCameraScale();
			top.onSceneTouchEvent(new TouchEvent(pEvent.getX(index) / scale, pEvent.getY(index) / scale, pEvent.getActionMasked(), pEvent.getPointerId(index), pEvent));
			return true;
		}
	}
}
