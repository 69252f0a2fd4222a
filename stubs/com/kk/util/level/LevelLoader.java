/** Stand-in of the 2D engine's level loader: SAX-parses a level XML from assets and hands each element to its registered loader. */
package com.kk.util.level;

import android.content.res.AssetManager;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class LevelLoader {
	private String mAssetBasePath = "";
	private final HashMap<String, IEntityLoader> mLoaders = new HashMap<String, IEntityLoader>();

	public void setAssetBasePath(String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath == null ? "" : pAssetBasePath;
	}

	public void registerEntityLoader(String pEntityName, IEntityLoader pLoader) {
		mLoaders.put(pEntityName, pLoader);
	}

	/** Returns the entity built for the root element (null if none). */
	public IEntity loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		final IEntity[] root = new IEntity[1];
		// One slot per open element: the entity it produced, or null.
		final ArrayDeque<IEntity[]> stack = new ArrayDeque<IEntity[]>();
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQName, Attributes pAttributes) {
					String name = pLocalName == null || pLocalName.isEmpty() ? pQName : pLocalName;
					IEntityLoader loader = mLoaders.get(name);
					IEntity entity = loader == null ? null : loader.onLoadEntity(name, pAttributes);
					if (entity != null) {
						IEntity parent = stack.isEmpty() ? null : stack.peek()[0];
						if (parent instanceof EntityGroup) {
							parent.attachChild(entity);
						}
						if (stack.isEmpty()) {
							root[0] = entity;
						}
					}
					stack.push(new IEntity[] { entity });
				}

				@Override
				public void endElement(String pUri, String pLocalName, String pQName) {
					stack.pop();
				}
			});
		} catch (SAXException | ParserConfigurationException e) {
			throw new IOException("cannot parse level " + mAssetBasePath + pAssetPath, e);
		}
		return root[0];
	}
}
