package com.kk.entity.modifier;

/**
 * Stand-in of the engine's fade-in: alpha from 0 to 1.
 */
public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(float pDuration) {
		super(pDuration, 0, 1);
	}
}
