/** Stand-in of the 2D engine's level-loader callback: builds an entity (or null) for one XML element. */
package com.kk.util.level;

import com.kk.entity.IEntity;

import org.xml.sax.Attributes;

public interface IEntityLoader {
	IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
