package com.kk.entity.scene;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;

/**
 * Stand-in of the engine's scene: the root of an entity tree, sized to the camera, kept on the
 * activity's scene stack. Its lifecycle calls come from the activity on the engine's thread.
 */
public class Scene extends EntityGroup {
	private GameActivity mActivity;
	private IEntityModifier mEnterEntityModifier;
	private IEntityModifier mExitEntityModifier;
	private IEntity mTouchedEntity;

	public Scene() {
		super(null);
		setScene(this);
	}

	/** Internal: called by the activity before onSceneCreate. */
	public void init(GameActivity pActivity) {
		mActivity = pActivity;
		setSize(pActivity.getCameraWidth(), pActivity.getCameraHeight());
	}

	@Override
	public GameActivity getActivity() {
		return mActivity;
	}

	@Override
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mActivity.getVertexBufferObjectManager();
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public void onSceneDestroy() {
	}

	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null);
	}

	/** May be called from any thread; the scene is made on the engine's thread. */
	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		mActivity.startScene(pSceneClass, pBundle, this);
	}

	/** Destroys this scene, on top or not, and resumes the scene that is then on top. */
	public void finish() {
		mActivity.finishScene(this);
	}

	/** The modifiers that the next scene started from this one enters with and this one exits with. */
	public void overridePendingTransition(IEntityModifier pEnterEntityModifier, IEntityModifier pExitEntityModifier) {
		mEnterEntityModifier = pEnterEntityModifier;
		mExitEntityModifier = pExitEntityModifier;
	}

	/**
	 * Gives a touch to the topmost visible entity under it that takes touches: children before
	 * their parent, later children first. The entity that takes a down gets that pointer's moves
	 * and release too.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mTouchedEntity = dispatchTouchEvent(this, pSceneTouchEvent);
			return mTouchedEntity != null;
		}
		IEntity touched = mTouchedEntity;
		if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			mTouchedEntity = null;
		}
		if (touched == null || !isInTree(touched)) {
			return dispatchTouchEvent(this, pSceneTouchEvent) != null;
		}
		float[] local = touched.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return touched.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	private boolean isInTree(IEntity pEntity) {
		for (IEntity entity = pEntity; entity != null; entity = entity.hasParent() ? entity.getParent() : null) {
			if (entity == this) {
				return true;
			}
		}
		return false;
	}

	private static IEntity dispatchTouchEvent(IEntity pEntity, TouchEvent pSceneTouchEvent) {
		if (!pEntity.isVisible()) {
			return null;
		}
		for (int i = pEntity.getChildCount() - 1; i >= 0; i--) {
			IEntity touched = dispatchTouchEvent(pEntity.getChildByIndex(i), pSceneTouchEvent);
			if (touched != null) {
				return touched;
			}
		}
		if (!pEntity.isIgnoreTouch()) {
			float[] local = pEntity.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (pEntity.contains(local[0], local[1]) && pEntity.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return pEntity;
			}
		}
		return null;
	}

	public IEntityModifier getEnterEntityModifier() {
		return mEnterEntityModifier;
	}

	public IEntityModifier getExitEntityModifier() {
		return mExitEntityModifier;
	}
}
