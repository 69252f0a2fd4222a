/*
 * Tests of stored defaults and table-driven game rules. Most call static utilities directly with
 * the application context, so no scene is needed. The seven-day data, the pay product config,
 * level JSON parsing, the level band tables, Bezier path spacing and circle collision work this
 * way. Two tests start level 1 to get a GameScene, one for player data and score stars and one for
 * the win dialog's award logic, which is called by reflection over a table of cases.
 */
package com.fenvonix.zuma;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.fenvonix.zuma.dialog.WinDialog;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.game.entity.top.TopGroup;
import com.fenvonix.zuma.model.AnchorPoint;
import com.fenvonix.zuma.model.Point;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.pay.mm.TxtConfigurationUtil;
import com.fenvonix.zuma.sevenday.SevenDaysData;
import com.fenvonix.zuma.sevenday.Vo_SevenDays;
import com.fenvonix.zuma.sevenday.Vo_SevenDaysItem;
import com.fenvonix.zuma.util.Bezier;
import com.fenvonix.zuma.util.CollisionUtil;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.Util;
import com.fenvonix.zuma.vo.Vo_LevelData;
import com.fenvonix.zuma.vo.Vo_PlayerData;
import com.kk.entity.Entity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Rules the jobs rest on: stored defaults, seven-day cycle, pay config, level data, geometry, score and award tables. */
public class RulesTest extends GameTestCase {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void freshInstallDefaultsAndSeparateStarStore() {
		Context c = app();
		// On a fresh install there are 60 diamonds and level 1 is open. An unplayed level reads 1
		// star, turret 0 has state 0, and turrets 1 and 2 have state 2.
		assertEquals(60, DataUtil.getDiamondNum(c));
		assertEquals(1, DataUtil.getLevelOpen(c));
		assertEquals(1, DataUtil.getPassStar(c, 7));
		assertEquals(0, DataUtil.getTurret(c));
		assertEquals(0, DataUtil.getTurretState(c, 0));
		assertEquals(2, DataUtil.getTurretState(c, 1));
		assertEquals(2, DataUtil.getTurretState(c, 2));

		DataUtil.setPassStar(c, 5, 3);
		DataUtil.setTurretState(c, 2, 1);
		assertEquals(3, DataUtil.getPassStar(c, 5));
		assertEquals(1, DataUtil.getPassStar(c, 6));
		// Stars live in the separate zuma_star preferences under star_<level>, not in the zuma
		// preferences.
		assertEquals(3, c.getSharedPreferences("zuma_star", 0).getInt("star_5", -1));
		assertFalse(c.getSharedPreferences("zuma", 0).contains("star_5"));
		// Turret states are stored per turret, so setting turret 2 leaves turret 1 unchanged.
		assertEquals(1, DataUtil.getTurretState(c, 2));
		assertEquals(2, DataUtil.getTurretState(c, 1));
	}

	@Test
	public void sevenDaysMarksFromStoredIndexAndWrapsAfterDaySix() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		SevenDaysData.setDayIndex(a, 3);
		// The stored day index is read by initSevenDaysData, so it must be set before that call.
		SevenDaysData.initSevenDaysData(a);
		Vo_SevenDays days = SevenDaysData.getVoSevenDays();
		List<Vo_SevenDaysItem> items = days.getVoSevenDaysItems();
		assertEquals(7, items.size());
		for (int i = 0; i < 7; i++) {
			// With index 3, days 0 to 2 are claimed and day 3 is today.
			assertEquals("claimed " + i, i < 3, items.get(i).isIsAlready());
			assertEquals("today " + i, i == 3, items.get(i).isIsToday());
		}

		assertFalse(days.equalsLastDate());
		days.updateLastDate();
		assertTrue(days.equalsLastDate());
		// updateLastDate stamps today and advances the index from 3 to 4.
		assertEquals(4, days.getDayIndex());

		SevenDaysData.setDayIndex(a, 6);
		days.updateLastDate();
		// Advancing past day 6 wraps the stored index to 0.
		assertEquals(0, SevenDaysData.getDayIndex(a, -1));

		SevenDaysData.setDayIndex(a, 9);
		// An out-of-range stored index such as 9 reads back as 0.
		assertEquals(0, days.getDayIndex());
	}

	@Test
	public void payConfigSkipsCommentsAndPricesAllProducts() throws Exception {
		List<String> lines = TxtConfigurationUtil.readTxtConfiguration(
				new ByteArrayInputStream("# c\n\na=1\nb\n#x=2\nc=3\n".getBytes("utf-8")));
		// Empty lines and lines starting with # are dropped; other lines are kept as they are,
		// even without an equals sign.
		assertEquals(Arrays.asList("a=1", "b", "c=3"), lines);
		// A missing asset gives null.
		assertNull(TxtConfigurationUtil.readTxtConfiguration(app(), "no_such.info"));
		// The map form needs an asset: one packed in a zip and added as an asset path.
		File apk = File.createTempFile("cfg", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(apk))) {
			z.putNextEntry(new ZipEntry("assets/cfg.txt"));
			z.write("#h\nk=v\n\nbare\n".getBytes("utf-8"));
		}
		final AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		Method add = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
		add.setAccessible(true);
		add.invoke(assets, apk.getPath());
		Map<String, String> map = TxtConfigurationUtil.readTxtConfiguration(new ContextWrapper(app()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		}, "cfg.txt");
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("k", "v");
		expected.put("bare", "");
		// Each key maps to the text after the equals sign, and a bare line maps to an empty
		// string.
		assertEquals(expected, map);

		// The map is cleared so every price checked comes from this MainActivity create.
		MMSDK.mVoPayMap.clear();
		Robolectric.buildActivity(MainActivity.class).create();
		String[][] prices = { { "101", "2" }, { "201", "4" }, { "202", "6" }, { "203", "10" }, { "204", "2" },
				{ "301", "0" } };
		for (String[] p : prices) {
			assertEquals(p[0], p[1], MMSDK.mVoPayMap.get(p[0]).getPrice());
		}
	}

	@Test
	public void levelDataReadsFirstSeriesAndKeepsValuesBeforeABrokenKey() throws Exception {
		Vo_LevelData d = new Vo_LevelData(new JSONObject("{\"series\":[{\"balls\":[{\"color\":3},{\"color\":1},{\"color\":2}],"
				+ "\"levelScore\":180,\"levelTime\":90,\"rollInBeginningSpeed\":4,\"ballSpeed\":2},"
				+ "{\"balls\":[{\"color\":5}],\"levelScore\":9}]}"));
		// Only the first series is read, so the second series' colour 5 and score 9 are ignored.
		assertEquals(Arrays.asList(3, 1, 2), d.getBallColors());
		assertEquals(180, d.getLevelScore());
		assertEquals(90, d.getLevelTime());
		assertEquals(4, d.getRollInBeginningSpeed());
		assertEquals(2, d.getBallSpeed());

		Vo_LevelData broken = new Vo_LevelData(new JSONObject("{\"series\":[{\"balls\":[{\"color\":4}],"
				+ "\"levelScore\":200,\"levelTime\":\"x\",\"rollInBeginningSpeed\":4,\"ballSpeed\":2}]}"));
		assertEquals(Arrays.asList(4), broken.getBallColors());
		assertEquals(200, broken.getLevelScore());
		// The bad levelTime value reads as 0, and ballSpeed, which comes after it, stays 0 too,
		// while levelScore before it keeps 200.
		assertEquals(0, broken.getLevelTime());
		assertEquals(0, broken.getBallSpeed());
	}

	@Test
	public void levelConstantBandBoundaries() {
		// Roll-in count is 20 up to level 4, 25 for levels 5 to 9, 30 for 10 to 14, 35 for 15 to
		// 24, and 40 from level 25.
		int[][] rollIn = { { 4, 20 }, { 5, 25 }, { 9, 25 }, { 10, 30 }, { 14, 30 }, { 15, 35 }, { 24, 35 }, { 25, 40 },
				{ 37, 40 } };
		for (int[] r : rollIn) {
			assertEquals("rollIn " + r[0], r[1], LevelConstant.getRollInNum(r[0]));
		}
		Object[][] holes = { { 1, "spr_hole" }, { 8, "spr_hole" }, { 9, "sum_hole" }, { 14, "sum_hole" },
				{ 15, "fall_hole" }, { 23, "fall_hole" }, { 24, "win_hole" }, { 29, "win_hole" }, { 30, "sum_hole" },
				{ 37, "sum_hole" } };
		for (Object[] h : holes) {
			assertEquals("hole " + h[0], h[1], LevelConstant.getHoleRegion((Integer) h[0]));
		}
		assertEquals("r01", LevelConstant.getBgRegion(1));
		assertEquals("r04", LevelConstant.getBgRegion(4));
		// Background names skip r05, so level 5 uses r06. A level outside the table, such as 99,
		// falls back to r01.
		assertEquals("r06", LevelConstant.getBgRegion(5));
		assertEquals("r72", LevelConstant.getBgRegion(36));
		assertEquals("r73", LevelConstant.getBgRegion(37));
		assertEquals("r01", LevelConstant.getBgRegion(99));
		assertEquals("spr_sakura03", LevelConstant.getEntryItemRegion(2));
		assertEquals("pine04", LevelConstant.getEntryItemRegion(35));
		assertEquals("", LevelConstant.getEntryItemRegion(1));
		assertEquals("", LevelConstant.getEntryItemRegion(3));
		assertEquals("", LevelConstant.getEntryItemRegion(37));
	}

	@Test
	public void bezierPointsEvenlySpacedAlongTangent() {
		Point p0 = new Point(0, 0), p1 = new Point(50, 100), p2 = new Point(100, 0);
		// init returns the number of steps along the curve, which must equal the arc length
		// rounded, measured here as the sum of 10000 chords.
		int n = Bezier.init(p0, p1, p2, 1);
		double length = 0;
		for (int i = 1; i <= 10000; i++) {
			double t0 = (i - 1) / 10000.0, t1 = i / 10000.0;
			length += Math.hypot(curve(p0.x, p1.x, p2.x, t1) - curve(p0.x, p1.x, p2.x, t0),
					curve(p0.y, p1.y, p2.y, t1) - curve(p0.y, p1.y, p2.y, t0));
		}
		assertEquals(Math.round(length), n);

		AnchorPoint first = Bezier.getAnchorPoint(0), last = Bezier.getAnchorPoint(n);
		assertEquals(0, first.x, 0.01);
		assertEquals(0, first.y, 0.01);
		assertEquals(100, last.x, 0.01);
		assertEquals(0, last.y, 0.01);
		// The start tangent points along (50, 100), about 63.4 degrees, and the end along (50,
		// -100), about -63.4; the midpoint is flat within 2 degrees.
		assertEquals(Math.toDegrees(Math.atan2(100, 50)), first.degrees, 0.1);
		assertEquals(Math.toDegrees(Math.atan2(-100, 50)), last.degrees, 0.1);
		assertEquals(0, Bezier.getAnchorPoint(n / 2).degrees, 2);
		AnchorPoint prev = first;
		for (int i = 1; i <= n; i++) {
			AnchorPoint p = Bezier.getAnchorPoint(i);
			// Consecutive anchors are spaced at length / n within 0.02, so the points are evenly
			// spaced by distance, not by t.
			assertEquals("gap " + i, length / n, Util.getDistance(prev.x, prev.y, p.x, p.y), 0.02);
			prev = p;
		}
		// A 3-4-5 triangle checks the distance helper.
		assertEquals(5f, Util.getDistance(1, 1, 4, 5), 1e-6);
	}

	private static double curve(float a, float b, float c, double t) {
		// This is the quadratic Bezier formula; for example, y at t = 0.5 with control values 0,
		// 100, 0 is 0.5 × 100 = 50.
		return (1 - t) * (1 - t) * a + 2 * (1 - t) * t * b + t * t * c;
	}

	@Test
	public void circleCollisionCountsTouching() {
		Entity a = new Entity(0, 0, 20, 40); // centre (10, 20), radius 10: half the width
		Entity b = new Entity(20, 15, 20, 10); // centre (30, 20), radius 10
		// Centres 20 apart with radii 10 and 10 touch exactly, which counts as a collision; moving
		// b to 20.5 puts them 20.5 apart, which does not.
		assertTrue(CollisionUtil.isEntityCollisionWithCircle(a, b));
		b.setX(20.5f);
		assertFalse(CollisionUtil.isEntityCollisionWithCircle(a, b));
		b.setPosition(0, 35); // centre (10, 40)
		assertTrue(CollisionUtil.isEntityCollisionWithCircle(a, b));
		// The same touching rule holds vertically: a centre distance of 20.5 misses.
		b.setY(35.5f);
		assertFalse(CollisionUtil.isEntityCollisionWithCircle(a, b));
	}

	/** Level 1: target 180, untimed. Star thresholds, then the player data of a timed and a two-digit level. */
	@Test
	public void scoreStarsAndPlayerDataOfARunningLevel() throws Exception {
		skipSevenDayDialog();
		GameScene game = startLevel(startToMap(), 1);
		Vo_PlayerData data = game.getVo_PlayerData();
		TopGroup top = game.getTopGroup();
		assertEquals(180, data.getTargetScore());
		assertEquals(0, data.getGameMode());
		// Stars step at 180, 270 and 360, which are one, one and a half, and two times the target.
		// Dropping the score to 100 afterwards keeps 3, so stars never fall back.
		int[][] steps = { { 179, 0 }, { 180, 1 }, { 269, 1 }, { 270, 2 }, { 359, 2 }, { 360, 3 }, { 100, 3 } };
		for (int[] s : steps) {
			top.updateScore(s[0]);
			assertEquals("score " + s[0], s[1], data.getLevelStar());
			assertEquals(s[0], data.getCurrentScore());
		}

		// The timed level 4 and the two-digit level 10 are built directly from the running scene,
		// which shows their mode, time, target and roll-in and run timer steps.
		Vo_PlayerData timed = new Vo_PlayerData(game, 4);
		assertEquals(1, timed.getGameMode());
		assertEquals(90, timed.getTimeSecond());
		assertEquals(0.595f / 4, timed.getRollin_timer_seconds(), 1e-6);
		assertEquals(0.24f, timed.getRun_timer_seconds(), 1e-6);
		Vo_PlayerData twoDigit = new Vo_PlayerData(game, 10);
		assertEquals(0, twoDigit.getGameMode());
		assertEquals(310, twoDigit.getTargetScore());
		assertEquals(0.595f / 6, twoDigit.getRollin_timer_seconds(), 1e-6);
		assertEquals(0.12f, twoDigit.getRun_timer_seconds(), 1e-6);
	}

	@Test
	public void winAwardTable() throws Exception {
		skipSevenDayDialog();
		GameScene game = startLevel(startToMap(), 1);
		WinDialog win = new WinDialog(game.getDialogLayer());
		Context c = app();
		// { open level before, level won, stars, award, open level after }
		int[][] cases = { { 1, 1, 3, 10, 2 }, { 2, 2, 2, 5, 3 }, { 3, 3, 1, 2, 4 }, { 4, 4, 0, 2, 5 },
				{ 5, 2, 3, 0, 5 }, { 37, 37, 3, 10, 38 } };
		for (int[] k : cases) {
			DataUtil.setLevelOpen(c, k[0]);
			// The private award method is called directly on one dialog for every case, and it
			// stores the stars given for the won level.
			invoke(win, "savePassStarAndOpenLevel", k[1], k[2]);
			String at = "level " + k[1] + " stars " + k[2];
			assertEquals(at, k[3], (int) getField(win, "diamondAwardNum"));
			assertEquals(at, k[4], DataUtil.getLevelOpen(c));
			assertEquals(at, k[2], DataUtil.getPassStar(c, k[1]));
		}
	}

}
