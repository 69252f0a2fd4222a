package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.IModifier;

/**
 * Stand-in of the engine's entity modifier, with its start and finish listener.
 */
public interface IEntityModifier extends IModifier<IEntity> {
	void addModifierListener(IEntityModifierListener pListener);

	/** An independent copy with the same settings and listeners, not yet started. */
	IEntityModifier deepCopy();

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
