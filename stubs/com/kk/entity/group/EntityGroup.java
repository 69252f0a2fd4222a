package com.kk.entity.group;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;

/**
 * Stand-in of the engine's group: an entity that belongs to a scene and holds children.
 */
public class EntityGroup extends Entity {
	private Scene mScene;

	public EntityGroup(Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}

	public EntityGroup(float pWidth, float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	protected void setScene(Scene pScene) {
		mScene = pScene;
	}

	public GameActivity getActivity() {
		return getScene().getActivity();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return getScene().getVertexBufferObjectManager();
	}

	/** Fits the group's size to the right and bottom edges of its children. */
	public void setWrapSize() {
		float width = 0;
		float height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			IEntity child = getChildByIndex(i);
			width = Math.max(width, child.getRightX());
			height = Math.max(height, child.getBottomY());
		}
		setSize(width, height);
	}
}
