/*
 * Robolectric tests of the menu scene. They cover the switch from loading to the map, the drawn
 * map compared with its PNG art, the analytics hit and the ad banner, and the exit confirmation.
 * They also cover the help, sound, music, diamond and turret controls, the level buttons, dragging
 * the map, and the seven-day reward. The small helpers here open the map past the reward dialog,
 * read a pixel from an asset PNG, compare colours with a tolerance, and read the diamond count
 * shown in the top bar.
 */
package com.fenvonix.zuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.list.ListEntity;
import com.fenvonix.zuma.dialog.TurretSelectDialog;
import com.fenvonix.zuma.dialog.help.HelpPropDialog;
import com.fenvonix.zuma.dialog.help.HelpPropItem;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.layer.GameMainLayer;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.menu.entity.MushroomButton;
import com.fenvonix.zuma.menu.entity.bottom.MenuBottomGroup;
import com.fenvonix.zuma.menu.entity.bottom.MusicButtonGroup;
import com.fenvonix.zuma.menu.entity.bottom.SoundButtonGroup;
import com.fenvonix.zuma.menu.entity.top.MenuDiamondGroup;
import com.fenvonix.zuma.menu.layer.MenuMapLayer;
import com.fenvonix.zuma.menu.map.MapList;
import com.fenvonix.zuma.sevenday.SevenDaysDialog;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.OptionsAudioData;
import com.kk.entity.IEntity;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.res.MusicRes;
import com.kk.res.RegionRes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTestCase {
	private MenuScene map() throws Exception {
		skipSevenDayDialog();
		return startToMap();
	}

	private int art(String pPng, int pX, int pY) throws Exception {
		// Art is read from gfx/png/<name>.png in the assets, and the stream is closed by
		// try-with-resources.
		try (InputStream in = activity.getAssets().open("gfx/png/" + pPng + ".png")) {
			return BitmapFactory.decodeStream(in).getPixel(pX, pY);
		}
	}

	private static boolean near(int pA, int pB) {
		// Alpha is ignored, and the summed RGB difference must be under 12. For example,
		// (100,100,100) and (104,104,103) differ by 11 and count as near.
		return Math.abs(Color.red(pA) - Color.red(pB)) + Math.abs(Color.green(pA) - Color.green(pB)) + Math.abs(Color.blue(pA) - Color.blue(pB)) < 12;
	}

	private String diamonds(MenuScene pMenu) throws Exception {
		String shown = "";
		// Each digit sprite's tile index is the digit it shows, so concatenating them in child
		// order gives the number, for example "40".
		for (AnimatedSprite digit : findAll((IEntity) getField(find(pMenu, MenuDiamondGroup.class), "numDiamond"), AnimatedSprite.class)) {
			shown += digit.getCurrentTileIndex();
		}
		return shown;
	}

	@Test
	public void startLeavesTheLoadingScreenForTheMapDrawnFromItsArt() throws Exception {
		MenuScene menu = map();
		// After start the scene stack holds only the map; the loading art has been released, so
		// looking up its region throws.
		assertEquals(Collections.singletonList(menu), getField(activity, "mScenes"));
		try {
			RegionRes.getRegion("loading_logo_b");
			throw new AssertionError("the loading scene did not finish");
		} catch (IllegalArgumentException expected) {
		}
		View view = activity.getRenderView();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// The scale maps camera coordinates to render view pixels, so each art pixel can be found
		// on the screen.
		float scale = view.getWidth() / activity.getCameraWidth();
		int mapColour = art("map_bg1", 320, 600);
		assertTrue(near(mapColour, screen.getPixel((int) (320 * scale), (int) (600 * scale))));
		int top = screen.getPixel((int) (20 * scale), (int) (40 * scale));
		assertFalse(near(mapColour, top));
		assertTrue(near(art("home_bg01", 20, 40), top));
		// The bottom art is checked 15 units above the scene's bottom edge.
		assertTrue(near(art("home_bg02", 430, 150), screen.getPixel((int) (430 * scale), (int) ((menu.getHeight() - 15) * scale))));
		List<MushroomButton> levels = findAll(menu, MushroomButton.class);
		for (int i = 0; i < 2; i++) {
			float[] at = levels.get(i).convertLocalToSceneCoordinates(50, 80);
			// Level 1 is open and level 2 is closed. The sample x is 81 for i = 0 and 27 for i =
			// 1, so open mushrooms show the right tile of the sheet and closed ones the left.
			assertTrue(near(art("mushroom", 27 + 54 * (1 - i), 45), screen.getPixel((int) (at[0] * scale), (int) (at[1] * scale))));
		}
	}

	@Test
	public void startSendsTheAppViewAndTheBannerShowsOnTheMapOnly() throws Exception {
		MenuScene menu = map();
		List<Map<String, String>> hits = ((AnalyticsApp) activity.getApplication()).getDefaultTracker().getHits();
		// The first hit is an appview with screen name MainActivity.
		assertEquals("appview", hits.get(0).get("&t"));
		assertEquals("MainActivity", hits.get(0).get("&cd"));
		assertNotNull(activity.findViewById(R.id.adView));
		View banner = activity.findViewById(R.id.mAdMobView);
		GameScene game = startLevel(menu, 1);
		idle(20);
		// The banner is hidden while a level runs and shows again once the game scene finishes.
		assertEquals(View.GONE, banner.getVisibility());
		game.finish();
		idle(20);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void backOnTheMapAsksToExitConfirmFinishesCancelKeeps() throws Exception {
		map();
		// Negative is tried first and must leave the activity running; positive then finishes it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertFalse(activity.isFinishing());
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			idle(20);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Confirm to exit?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			idle(20);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpButtonListsTheFourItemsAndCloseClosesItAfterItsShrink() throws Exception {
		MenuScene menu = map();
		tap((IEntity) getField(find(menu, MenuBottomGroup.class), "btnHelp"));
		HelpPropDialog help = find(menu, HelpPropDialog.class);
		// The help dialog is modal: tapping the open level 1 behind it starts no game.
		tap(findAll(menu, MushroomButton.class).get(0));
		idle(50);
		assertTrue(help.isShowing() && activity.getTopScene() == menu);
		List<HelpPropItem> items = findAll(find(help, ListEntity.class), HelpPropItem.class);
		assertEquals(4, items.size());
		for (int i = 1; i < 4; i++) {
			// The four items are stacked with a 10 unit gap between one item's bottom and the next
			// item's top.
			assertEquals(items.get(i - 1).getBottomY() + 10, items.get(i).getY(), 0.01);
		}
		idle(600);
		tap((IEntity) getField(getField(help, "mHelpPropGroup"), "btnCancel"));
		// Close starts a shrink first, so the dialog still reports showing until about 400 ms
		// later.
		assertTrue(help.isShowing());
		idle(400);
		assertFalse(help.isShowing());
	}

	@Test
	public void soundAndMusicButtonsSwitchTheirSavedSettingAndTile() throws Exception {
		// Music is stored as off first, so the tiles start as sound on (tile 0) and music off
		// (tile 1); tile 0 means on for both buttons.
		OptionsAudioData.setMusicOn(RuntimeEnvironment.getApplication(), false);
		MenuScene menu = map();
		AnimatedSprite sound = getField(find(menu, SoundButtonGroup.class), "btn_sound");
		AnimatedSprite music = getField(find(menu, MusicButtonGroup.class), "btn_music");
		assertEquals(0, sound.getCurrentTileIndex());
		assertEquals(1, music.getCurrentTileIndex());
		tap(sound);
		tap(music);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(OptionsAudioData.isSoundOn(activity));
		assertEquals(0, music.getCurrentTileIndex());
		assertTrue(OptionsAudioData.isMusicOn(activity));
		// Turning music on must start playback, and turning it off must stop it.
		assertTrue(MusicRes.isPlaying());
		tap(sound);
		tap(music);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(OptionsAudioData.isSoundOn(activity));
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(OptionsAudioData.isMusicOn(activity));
		assertFalse(MusicRes.isPlaying());
	}

	@Test
	public void diamondCountShowsTheRewardToast() throws Exception {
		MenuScene menu = map();
		tap(find(find(menu, MenuDiamondGroup.class), PackerButton.class));
		assertEquals("Pass the level will receive a reward!", toast());
	}

	@Test
	public void turretDialogArrowsExchangeAndUseChooseTheTurretALevelStartsWith() throws Exception {
		MenuScene menu = map();
		tap((IEntity) getField(find(menu, MenuBottomGroup.class), "btnTurret"));
		idle(700);
		TurretSelectDialog dialog = find(menu, TurretSelectDialog.class);
		IEntity point = getField(dialog, "point");
		IEntity exchange = getField(dialog, "btnDuihuan");
		IEntity use = getField(dialog, "btnUse");
		tap((IEntity) getField(dialog, "btnLeft"));
		idle(300);
		// The left arrow moves the marker to 295.5 and shows Exchange for a turret not yet owned.
		assertEquals(295.5f, point.getX(), 0.01);
		assertTrue(exchange.isVisible());
		DataUtil.setDiamondNum(activity, 19);
		tap(exchange);
		// With 19 diamonds the exchange is refused and nothing is spent; from 60 it leaves 40, so
		// the price is 20.
		assertEquals("Diamond is insufficient", toast());
		assertEquals(19, DataUtil.getDiamondNum(activity));
		assertFalse(use.isVisible());
		DataUtil.setDiamondNum(activity, 60);
		tap(exchange);
		assertEquals("40", diamonds(menu));
		assertTrue(use.isVisible());
		tap(use);
		// Use stores turret 1 as chosen and shows the already-selected mark.
		assertEquals(1, DataUtil.getTurret(activity));
		assertTrue(((IEntity) getField(dialog, "btnHasSelect")).isVisible());
		tap((IEntity) getField(dialog, "btnRight"));
		idle(300);
		assertEquals(240.5f, point.getX(), 0.01);
		// The right arrow moves to an owned turret that is not in use, so Use shows again.
		assertTrue(use.isVisible());
		tap((IEntity) getField(dialog, "btnCancel"));
		assertFalse(dialog.isShowing());
		List<String> regions = new ArrayList<String>();
		for (AnimatedSprite sprite : findAll((IEntity) getField(find(startLevel(menu, 1), GameMainLayer.class), "mTurretGroup"), AnimatedSprite.class)) {
			regions.add(sprite.getTextureRegionName());
		}
		// A level started after choosing turret 1 draws its turret from region turret2 and not
		// turret1.
		assertTrue(regions.toString(), regions.contains("turret2") && !regions.contains("turret1"));
	}

	@Test
	public void mapHas37LevelsOnlyTheFirstOpenAndTappingAnOpenOneStartsIt() throws Exception {
		MenuScene menu = map();
		List<MushroomButton> levels = findAll(menu, MushroomButton.class);
		assertEquals(37, levels.size());
		for (MushroomButton level : levels) {
			// Only level 1 shows tile 1, the open mushroom; every other level shows tile 0.
			assertEquals(level.getLevel() == 1 ? 1 : 0, ((AnimatedSprite) getField(level, "mushroom")).getCurrentTileIndex());
		}
		tap(levels.get(1));
		idle(50);
		// Tapping closed level 2 leaves the map on top.
		assertTrue(activity.getTopScene() == menu);
		tap(levels.get(0));
		idle(50);
		assertEquals(1, ((GameScene) activity.getTopScene()).getVo_PlayerData().getLevel());
	}

	@Test
	public void aLevelOpenedLaterStartsAfterUpdateOpenLevel() throws Exception {
		MenuScene menu = map();
		DataUtil.setLevelOpen(activity, 3);
		// The map reads the stored open level only when updateOpenLevel runs, so it must be called
		// after the store changes.
		menu.updateOpenLevel();
		tap(findAll(menu, MushroomButton.class).get(2));
		idle(50);
		assertEquals(3, ((GameScene) activity.getTopScene()).getVo_PlayerData().getLevel());
	}

	@Test
	public void draggingMovesTheMapAndPastAnEdgeItSpringsBack() throws Exception {
		MenuScene menu = map();
		MapList list = find(menu, MapList.class);
		float bottom = list.getY();
		// At rest the list's bottom lines up with the map layer's bottom.
		assertEquals(find(menu, MenuMapLayer.class).getBottomY(), list.getBottomY(), 0.01);
		drag(320, 800, 320, 400, 10);
		assertTrue(list.getY() < bottom);
		idle(1000);
		// Dragging up moves the list up past its lower edge, and within a second it springs back
		// to the rest position.
		assertEquals(bottom, list.getY(), 0.01);
		drag(320, 400, 320, 800, 10);
		// Dragging down from rest moves it by more than 300.
		assertTrue(list.getY() > bottom + 300);
		list.setY(0);
		drag(320, 400, 320, 800, 10);
		assertTrue(list.getY() > 0);
		idle(1000);
		// Starting at 0 and dragging down past the top edge springs back to exactly 0.
		assertEquals(0, list.getY(), 0.01);
	}

	@Test
	public void sevenDayDialogShowsOnTheDaysFirstStartAndPaysItsDiamondsOnce() throws Exception {
		// The seven-day dialog is not skipped here, so the first start of the day shows it.
		MenuScene menu = startToMap();
		SevenDaysDialog days = find(menu, SevenDaysDialog.class);
		assertTrue(days.isShowing());
		tap((IEntity) getField(days, "btnConfirm"));
		assertFalse(days.isShowing());
		// Confirming today's reward adds 2 to the default 60; a second start on the same day shows
		// no dialog, and 62 is stored.
		assertEquals("62", diamonds(menu));
		assertNull(find(startToMap(), SevenDaysDialog.class));
		assertEquals(62, DataUtil.getDiamondNum(activity));
	}
}
