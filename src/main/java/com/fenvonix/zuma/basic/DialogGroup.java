package com.fenvonix.zuma.basic;

import com.kk.entity.group.EntityGroup;
import com.kk.input.touch.TouchEvent;

/**
 * A full-screen modal group over a parent. While shown it takes every touch its buttons don't,
 * so nothing beneath reacts.
 */
public class DialogGroup extends PackerGroup {
	private final EntityGroup mParent;

	public DialogGroup(EntityGroup pParent) {
		super(pParent.getScene().getWidth(), pParent.getScene().getHeight(), pParent.getScene());
		mParent = pParent;
		setIgnoreTouch(false);
	}

	public void show() {
		if (!hasParent()) {
			mParent.attachChild(this);
		}
	}

	public void cancel() {
		detachSelf();
	}

	public boolean isShowing() {
		return hasParent();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return true;
	}
}
