/** Stand-in of the 2D engine's region (texture atlas) registry: reads atlas XML files from assets and maps region names to their image and tile size. */
package com.kk.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kk.util.SAXUtils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.SAXParserFactory;

public class RegionRes {
	private static volatile Context mContext;
	/** Region name to region. */
	private static final ConcurrentHashMap<String, Region> mRegions = new ConcurrentHashMap<String, Region>();
	/** Region name to the atlas path that defined it last. */
	private static final ConcurrentHashMap<String, String> mOwners = new ConcurrentHashMap<String, String>();

	private RegionRes() {
	}

	public static void setContext(Context pContext) {
		mContext = pContext.getApplicationContext() != null ? pContext.getApplicationContext() : pContext;
	}

	private static Context requireContext() {
		if (mContext == null) {
			throw new IllegalStateException("RegionRes.setContext was not called");
		}
		return mContext;
	}

	public static void loadTexturesFromAssets(String... pPaths) {
		for (String path : pPaths) {
			loadTexturesFromAssets(path);
		}
	}

	public static void loadTexturesFromAssets(final String pPath) {
		try (InputStream in = requireContext().getAssets().open(pPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQName, Attributes pAttributes) {
					String tag = pLocalName == null || pLocalName.isEmpty() ? pQName : pLocalName;
					if (!"region".equals(tag)) {
						return;
					}
					String tiles = pAttributes.getValue("tiles");
					Region region = new Region(SAXUtils.getAttributeOrThrow(pAttributes, "name"),
							SAXUtils.getAttributeOrThrow(pAttributes, "image"),
							SAXUtils.getIntAttributeOrThrow(pAttributes, "width"),
							SAXUtils.getIntAttributeOrThrow(pAttributes, "height"),
							tiles == null ? 1 : Integer.parseInt(tiles.trim()));
					mRegions.put(region.name, region);
					mOwners.put(region.name, pPath);
				}
			});
		} catch (IOException e) {
			throw new RuntimeException("cannot load atlas " + pPath, e);
		} catch (Exception e) {
			throw new RuntimeException("cannot parse atlas " + pPath, e);
		}
	}

	/** Forgets the regions that pPath defined (unless another file redefined them since). */
	public static void unloadTexturesFromAssets(String pPath) {
		for (String name : mOwners.keySet()) {
			if (mOwners.remove(name, pPath)) {
				mRegions.remove(name);
			}
		}
	}

	/** {width, height} of one tile. */
	public static float[] getRegionSize(String pName) {
		Region region = getRegion(pName);
		return new float[] { region.width, region.height };
	}

	public static Region getRegion(String pName) {
		Region region = pName == null ? null : mRegions.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("region not loaded: " + pName);
		}
		return region;
	}

	public static class Region {
		public final String name;
		public final String image;
		public final float width;
		public final float height;
		public final int tileCount;
		private Bitmap mBitmap;

		public Region(String pName, String pImage, float pWidth, float pHeight, int pTileCount) {
			name = pName;
			image = pImage;
			width = pWidth;
			height = pHeight;
			tileCount = pTileCount;
		}

		/** The whole PNG (tileCount tiles left to right), decoded on first use. */
		public synchronized Bitmap getBitmap() {
			if (mBitmap == null) {
				try (InputStream in = requireContext().getAssets().open(image)) {
					mBitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					throw new RuntimeException("cannot load image " + image, e);
				}
			}
			return mBitmap;
		}
	}
}
