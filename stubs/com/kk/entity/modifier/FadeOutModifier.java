package com.kk.entity.modifier;

/**
 * Stand-in of the engine's fade-out: alpha from 1 to 0.
 */
public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(float pDuration) {
		super(pDuration, 1, 0);
	}
}
