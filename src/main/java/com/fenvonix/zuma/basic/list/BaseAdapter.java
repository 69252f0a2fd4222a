package com.fenvonix.zuma.basic.list;

import com.kk.entity.Entity;

/**
 * Supplies the entities of a ListEntity, one per position.
 */
public abstract class BaseAdapter {
	public abstract int getCount();

	/** The entity of pPosition; pConvertEntity is an old one that may be reused, or null. */
	public abstract Entity getEntity(int pPosition, Entity pConvertEntity);
}
