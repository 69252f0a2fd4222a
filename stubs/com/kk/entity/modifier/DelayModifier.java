package com.kk.entity.modifier;

/**
 * Stand-in of the engine's delay: changes nothing for its duration.
 */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration).withListenersOf(this);
	}
}
