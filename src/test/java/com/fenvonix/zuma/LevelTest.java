/*
 * Robolectric tests that play real game levels from the map through the shared GameTestCase
 * helpers. Each test opens the map, starts a level, and waits until the chain has rolled in and
 * the turret may shoot. It then changes private game state by reflection, such as ball colours,
 * track positions, score or remaining ball count. After that it lets the game run for set spans
 * with idle and checks clears, losses, wins, props, pauses and the dialogs they open. The private
 * helpers at the end of the class hold the common steps: waiting for play, pushing the chain to
 * the hole, recolouring it for one final clear, and shooting at a point.
 */
package com.fenvonix.zuma;

import static org.junit.Assert.*;

import android.app.Instrumentation;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fenvonix.zuma.data.DataTool;
import com.fenvonix.zuma.dialog.FailedDialog;
import com.fenvonix.zuma.dialog.WinDialog;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.game.bg.LevelBg;
import com.fenvonix.zuma.game.entity.BallSprite;
import com.fenvonix.zuma.game.entity.IBall;
import com.fenvonix.zuma.game.entity.ShootBallGroup;
import com.fenvonix.zuma.game.entity.TurretGroup;
import com.fenvonix.zuma.game.entity.bottom.BottomGroup;
import com.fenvonix.zuma.game.entity.showEf.ReduceDiamond;
import com.fenvonix.zuma.game.entity.showEf.TargetPanel;
import com.fenvonix.zuma.game.layer.GameMainLayer;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.Vo_Pay;
import com.fenvonix.zuma.pay.dialog.FuHuoDialog;
import com.fenvonix.zuma.pay.dialog.PauseDialog;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.vo.Vo_PlayerData;
import com.kk.entity.IEntity;
import com.kk.entity.sprite.AnimatedSprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LevelTest extends GameTestCase {

	/**
	 * One menu is reused for every level; each game is finished and must hand control back to that
	 * same menu instance before the next level starts.
	 */
	@Test
	public void everyLevelBuildsAndItsChainRollsIn() throws Exception {
		skipSevenDayDialog();
		MenuScene menu = startToMap();
		for (int level = 1; level <= LevelConstant.LEVEL_COUNT; level++) {
			GameScene game = play(menu, level);
			String at = "level " + level;
			// The background's first three children must be the background, hole and skull sprites
			// in that order, so reordering them breaks these checks.
			LevelBg bg = find(game, LevelBg.class);
			assertEquals(at, LevelConstant.getBgRegion(level), ((AnimatedSprite) bg.getChildByIndex(0)).getTextureRegionName());
			assertEquals(at, LevelConstant.getHoleRegion(level), ((AnimatedSprite) bg.getChildByIndex(1)).getTextureRegionName());
			assertEquals(at, LevelConstant.getSkullRegion(level), ((AnimatedSprite) bg.getChildByIndex(2)).getTextureRegionName());
			assertNotNull(at, turret(game).getParent());
			assertTrue(at, (Boolean) getField(game.getGameMainLayer(), "canShoot"));
			List<IBall> balls = balls(game);
			// For example, level 4 rolls in 20 balls and level 37 rolls in 40, per the band table
			// checked in RulesTest.
			assertEquals(at, LevelConstant.getRollInNum(level), balls.size());
			for (int i = 1; i < balls.size(); i++) {
				// POS indexes points on the track and grows with list index, so the last ball is
				// the one nearest the hole; touching balls sit exactly 48 points apart.
				assertEquals(at, 48, balls.get(i).getPOS() - balls.get(i - 1).getPOS());
				assertSame(at, game.getGameMainLayer(), balls.get(i).getParent());
			}
			// the rolled-in chain stops short of the warning zone
			assertTrue(at, balls.get(balls.size() - 1).getPOS() < track(game) - 480);
			// Finishing the scene pops it off the stack; the short idle lets that take effect
			// before the top scene is checked.
			game.finish();
			idle(50);
			assertSame(at, menu, activity.getTopScene());
		}
	}

	@Test
	public void shotMakingThreeOfAColourClearsThemAndScores30() throws Exception {
		GameScene game = playLevel(1);
		List<IBall> balls = balls(game);
		int k = balls.size() / 2, n = balls.size();
		// Colours from k-1 become 1, 2, 2, 3, so shooting colour 2 between k and k+1 makes three
		// 2s in a row.
		paint(balls, k - 1, 1, 2, 2, 3);
		setField(BallSprite.class, getField(turret(game), "currentBall"), "colorIndex", 2);
		shootBetween(balls.get(k), balls.get(k + 1));
		assertEquals(30, game.getVo_PlayerData().getCurrentScore());
		// n balls plus the shot ball, minus the three cleared, leaves n-2; the 1 and the 3 now sit
		// at k-1 and k, and the 30 points are 10 for each cleared ball.
		assertEquals(n - 2, balls.size());
		assertEquals(1, balls.get(k - 1).getColorIndex());
		assertEquals(3, balls.get(k).getColorIndex());
	}

	@Test
	public void clearThatJoinsMatchingEndsPullsThemTogetherAndClearsAgain() throws Exception {
		GameScene game = playLevel(1);
		List<IBall> balls = balls(game);
		int k = balls.size() / 2, n = balls.size();
		// From k-2 the colours become 3, 1, 2, 2, 1, 1, 4. Clearing the three 2s leaves a 1 behind
		// the gap and two 1s ahead of it.
		paint(balls, k - 2, 3, 1, 2, 2, 1, 1, 4);
		setField(BallSprite.class, getField(turret(game), "currentBall"), "colorIndex", 2);
		shootBetween(balls.get(k), balls.get(k + 1));
		idle(2000);
		// The matching ends pull together and clear a second three, so the score is 30 + 30 and
		// n+1-6 = n-5 balls remain, with the 3 and the 4 now adjacent.
		assertEquals(60, game.getVo_PlayerData().getCurrentScore());
		assertEquals(n - 5, balls.size());
		assertEquals(3, balls.get(k - 2).getColorIndex());
		assertEquals(4, balls.get(k - 1).getColorIndex());
		assertTrue(turret(game).isCanShoot);
	}

	@Test
	public void chainReachingTheHoleLosesAndTheFailedDialogRetries() throws Exception {
		GameScene game = playLevel(1);
		// After the loss the toast reports the fall, the chain is emptied, and the revive offer
		// carries the product whose price RulesTest checks as 2.
		FuHuoDialog revive = rollIntoHole(game);
		assertEquals("The ball rolls into abyss！", toast());
		assertTrue(balls(game).isEmpty());
		assertEquals("101", ((Vo_Pay) getField(revive, "mVo_Pay")).getProductId());
		tap((IEntity) getField(revive, "btnCancel"));
		assertFalse(revive.isShowing());
		FailedDialog failed = find(game.getDialogLayer(), FailedDialog.class);
		idle(700);
		tap((IEntity) getField(failed, "btnAgain"));
		idle(50);
		// Retry builds a new GameScene for the same level rather than reusing the lost one.
		GameScene again = (GameScene) activity.getTopScene();
		assertNotSame(game, again);
		assertEquals(1, again.getVo_PlayerData().getLevel());
	}

	@Test
	public void reviveOfferBuysARestartAndFailedDialogCloseGoesHome() throws Exception {
		skipSevenDayDialog();
		MenuScene menu = startToMap();
		GameScene game = play(menu, 1);
		tap((IEntity) getField(rollIntoHole(game), "btnRevive"));
		idle(50);
		GameScene again = (GameScene) activity.getTopScene();
		assertNotSame(game, again);
		// The revived scene has its own chain and turret, so it must be waited on again before it
		// can be pushed into the hole.
		play(again);
		tap((IEntity) getField(rollIntoHole(again), "btnCancel"));
		idle(700);
		tap((IEntity) getField(find(again.getDialogLayer(), FailedDialog.class), "btnCancel"));
		idle(50);
		assertSame(menu, activity.getTopScene());
	}

	@Test
	public void clearingEveryBallWinsSavesStarsOpensAndContinuesToTheNextLevel() throws Exception {
		GameScene game = playLevel(1);
		// The score is set to 200 just before the final clear; with 3 stars, winning level 1 from
		// open level 1 pays 10 diamonds, so the default 60 becomes 70 and level 2 opens.
		clearAll(game, 200);
		WinDialog win = find(game.getDialogLayer(), WinDialog.class);
		assertEquals(3, DataUtil.getPassStar(activity, 1));
		assertEquals(2, DataUtil.getLevelOpen(activity));
		tap((IEntity) getField(win, "btnContinue"));
		idle(50);
		GameScene next = (GameScene) activity.getTopScene();
		assertNotSame(game, next);
		assertEquals(2, next.getVo_PlayerData().getLevel());
		assertEquals(70, DataUtil.getDiamondNum(activity));
	}

	@Test
	public void winningTheLastLevelSaysThereAreNoMoreAndPaysItsFirstClearOnce() throws Exception {
		skipSevenDayDialog();
		DataUtil.setLevelOpen(RuntimeEnvironment.getApplication(), 37);
		MenuScene menu = startToMap();
		// The first round opens level 38 and pays 10. The second round wins 37 again with 38
		// already open, which pays nothing, so the stored count stays 70 in both rounds.
		for (int round = 1; round <= 2; round++) {
			GameScene game = play(menu, 37);
			clearAll(game, 1000);
			tap((IEntity) getField(find(game.getDialogLayer(), WinDialog.class), "btnContinue"));
			idle(50);
			assertEquals("please look forward to more levels!", toast());
			// Continue on the last level stays in the same scene and only shows the toast, so the
			// test must finish the scene itself.
			assertSame(game, activity.getTopScene());
			assertEquals(3, DataUtil.getPassStar(activity, 37));
			assertEquals("round " + round, 70, DataUtil.getDiamondNum(activity));
			game.finish();
			idle(50);
		}
	}

	@Test
	public void targetPanelSlidesAwayFromWhereItDropped() throws Exception {
		skipSevenDayDialog();
		GameScene game = startLevel(startToMap(), 1);
		TargetPanel panel = getField(game.getGameLayer(), "mTargetPanel");
		// The drop point is taken as the panel's starting Y plus 30; the loop waits in 5 ms steps,
		// at most 5 s, for the scale to start falling.
		float dropped = panel.getY() + 30;
		for (int i = 0; i < 1000 && panel.getScaleX() == 1; i++) {
			idle(5);
		}
		// the slide to (-50, -60) shrinks the panel from 1 to 0.4 as it goes
		float progress = (1 - panel.getScaleX()) / 0.6f;
		assertTrue(progress > 0 && progress < 0.5f);
		assertEquals(dropped + (-60 - dropped) * progress, panel.getY(), 1);
	}

	@Test
	public void twoGapsPullTogetherAtOnceUnderOneAttractHandler() throws Exception {
		GameScene game = playLevel(1);
		GameMainLayer main = game.getGameMainLayer();
		List<IBall> balls = balls(game);
		// Colours around a become 1, 2, 2, 3 and around b become 1, 4, 4, 3, so each gap has
		// matching ends that attract without making a clearable three.
		int a = balls.size() / 3, b = 2 * balls.size() / 3;
		paint(balls, a - 2, 1, 2, 2, 3);
		paint(balls, b - 2, 1, 4, 4, 3);
		// Balls from a to b-1 move 20 forward and balls from b on move 80, which opens gaps of 68
		// before a and 108 before b.
		for (int i = a; i < balls.size(); i++) {
			balls.get(i).setPOS(balls.get(i).getPOS() + (i < b ? 20 : 80));
		}
		invoke(main, "addToBallAttracted", balls.get(a));
		invoke(main, "addToBallAttracted", balls.get(b));
		idle(220); // both register calls have run, and neither gap has closed yet
		// Two registrations must share one attract handler in mUpdateHandlers, not add it twice.
		assertEquals(1, Collections.frequency((List<?>) getField(main, "mUpdateHandlers"), getField(main, "attractTimerHandler")));
		idle(2000);
		// After the pull both gaps are back to the touching distance of 48.
		assertEquals(48, balls.get(a).getPOS() - balls.get(a - 1).getPOS());
		assertEquals(48, balls.get(b).getPOS() - balls.get(b - 1).getPOS());
	}

	@Test
	public void bombClearsTwoTouchingBallsEachSideAndPullsMatchingEndsTogether() throws Exception {
		GameScene game = playLevel(1);
		List<IBall> balls = balls(game);
		int k = balls.size() / 2, n = balls.size();
		// Colours from k-4 become 1, 2, 3, 3, 3, 3, 3, 2, 4, so five 3s sit around index k with a
		// 2 on each side.
		paint(balls, k - 4, 1, 2, 3, 3, 3, 3, 3, 2, 4);
		IBall behind = balls.get(k - 3), ahead = balls.get(k + 3);
		tap(game.getBottomGroup().btnBombProp);
		// insertBall is called directly with the bomb ball, which places it at index k without a
		// flight or aim.
		invoke(game.getGameMainLayer(), "insertBall", getField(turret(game), "currentBall"), k, true);
		idle(1500);
		// n+1 balls minus the bomb and all five 3s leaves n-5, and the two 2s that framed the run
		// end up touching.
		assertEquals(n - 5, balls.size());
		assertEquals(48, ahead.getPOS() - behind.getPOS());
	}

	@Test
	public void launchedBallGroupMovesAtItsVelocity() throws Exception {
		skipSevenDayDialog();
		MenuScene menu = startToMap();
		// The group is attached to the menu scene alone, so its movement comes from its velocity
		// and not from game logic.
		ShootBallGroup group = new ShootBallGroup(menu);
		menu.attachChild(group);
		group.setVelocity(100, -50);
		idle(1000);
		// Starting from the origin, one second at (100, -50) per second should put it near (100,
		// -50), within 5.
		assertEquals(100, group.getX(), 5);
		assertEquals(-50, group.getY(), 5);
	}

	@Test
	public void costIndicatorShowsAgainAfterItFadedOut() throws Exception {
		skipSevenDayDialog();
		ReduceDiamond cost = new ReduceDiamond(startToMap());
		cost.show();
		idle(1500);
		// After 1.5 s the indicator has faded out and reports itself hidden; the second show must
		// bring alpha back to full within 400 ms.
		assertFalse(cost.isShowing());
		cost.show();
		idle(400);
		assertEquals(1, cost.getAlpha(), 0.01);
	}

	@Test
	public void timeLevelEndsWhenItsCountdownRunsOut() throws Exception {
		GameScene game = playLevel(4);
		// Level 4 runs in game mode 1, the timed mode.
		assertEquals(1, game.getVo_PlayerData().getGameMode());
		idle(60000);
		assertEquals("Time out！", toast());
		assertTrue(game.getTopGroup().mTimerGroup.getSceond() <= 0);
		// Status 2 is the ended state; once time is out the revive offer shows and the chain front
		// must not move further.
		assertEquals(2, game.getVo_PlayerData().getGameStatus());
		assertTrue(find(game.getDialogLayer(), FuHuoDialog.class).isShowing());
		List<IBall> balls = balls(game);
		int front = balls.get(balls.size() - 1).getPOS();
		idle(2000);
		assertEquals(front, balls.get(balls.size() - 1).getPOS());
	}

	@Test
	public void eachPropCostsTenDiamondsAndDoesItsWork() throws Exception {
		GameScene game = playLevel(1);
		Vo_PlayerData player = game.getVo_PlayerData();
		BottomGroup bar = game.getBottomGroup();
		TurretGroup turret = turret(game);
		tap(bar.btnRainbowProp);
		// Every prop costs 10, so the default 60 drops to 50, 40, 30 and then 20. Rainbow sets
		// both turret slots to colour index 6, and bomb sets the current slot to 7.
		assertEquals(50, player.getDiamondNum());
		assertEquals(6, ball(turret, "currentBall"));
		assertEquals(6, ball(turret, "nextBall"));
		tap(bar.btnBombProp);
		assertEquals(40, player.getDiamondNum());
		assertEquals(7, ball(turret, "currentBall"));

		List<IBall> balls = balls(game);
		tap(bar.btnTimePauseProp);
		assertEquals(30, player.getDiamondNum());
		// Colours and positions are recorded while time is paused, so sorting can be checked
		// against both.
		List<Integer> colours = colours(balls), positions = new ArrayList<Integer>();
		for (IBall b : balls) {
			positions.add(b.getPOS());
		}
		tap(bar.btnSortProp);
		assertEquals(20, player.getDiamondNum());
		Collections.sort(colours);
		// Sort reorders colours in ascending order but leaves every track position where it was.
		assertEquals(colours, colours(balls));
		for (int i = 0; i < balls.size(); i++) {
			assertEquals(positions.get(i).intValue(), balls.get(i).getPOS());
		}
		// The chain is still frozen after 4.8 s and moves again within 1.5 s after that.
		idle(4800);
		assertEquals(positions.get(0).intValue(), balls.get(0).getPOS());
		idle(1500);
		assertTrue(balls.get(0).getPOS() > positions.get(0));
		// Spent diamonds are already stored, not only held in the player data.
		assertEquals(20, DataUtil.getDiamondNum(activity));
	}

	@Test
	public void propsWithFewerThanTenDiamondsOnlySaySo() throws Exception {
		DataUtil.setDiamondNum(RuntimeEnvironment.getApplication(), 9);
		GameScene game = playLevel(1);
		BottomGroup bar = game.getBottomGroup();
		List<IBall> balls = balls(game);
		int colour = ball(turret(game), "currentBall");
		List<Integer> colours = colours(balls);
		for (IEntity button : new IEntity[] { bar.btnRainbowProp, bar.btnBombProp, bar.btnTimePauseProp, bar.btnSortProp }) {
			// The toast shadow is reset before each tap so every button's own message is checked.
			ShadowToast.reset();
			tap(button);
			assertEquals("Diamond is insufficient！", toast());
		}
		assertEquals(9, game.getVo_PlayerData().getDiamondNum());
		assertEquals(colour, ball(turret(game), "currentBall"));
		assertEquals(colours, colours(balls));
		int front = balls.get(0).getPOS();
		idle(1000);
		// The chain keeps moving, which shows the time pause prop did not take effect.
		assertTrue(balls.get(0).getPOS() > front);
	}

	@Test
	public void rainbowOrBombOnABallAlreadyRainbowOrBombCostsNothing() throws Exception {
		GameScene game = playLevel(1);
		BottomGroup bar = game.getBottomGroup();
		// A second rainbow or bomb on a ball already of that kind costs nothing, so the count
		// drops by only 10 per prop kind.
		tap(bar.btnRainbowProp);
		tap(bar.btnRainbowProp);
		assertEquals(50, game.getVo_PlayerData().getDiamondNum());
		tap(bar.btnBombProp);
		tap(bar.btnBombProp);
		assertEquals(40, game.getVo_PlayerData().getDiamondNum());
	}

	@Test
	public void pauseButtonPausesTheGameAndContinueResumesIt() throws Exception {
		GameScene game = playLevel(4);
		List<IBall> balls = balls(game);
		tap((IEntity) getField(game.getTopGroup(), "btn_pause"));
		// The pause dialog is found only after a 700 ms wait.
		idle(700);
		PauseDialog pause = find(game.getDialogLayer(), PauseDialog.class);
		assertTrue(game.isPauseDialogShowing);
		// Status 1 is the paused state; while paused, neither the chain nor the countdown moves.
		assertEquals(1, game.getVo_PlayerData().getGameStatus());
		int front = balls.get(0).getPOS(), seconds = game.getTopGroup().mTimerGroup.getSceond();
		idle(2000);
		assertEquals(front, balls.get(0).getPOS());
		assertEquals(seconds, game.getTopGroup().mTimerGroup.getSceond());
		tap((IEntity) getField(pause, "btnContinue"));
		assertFalse(pause.isShowing());
		assertFalse(game.isPauseDialogShowing);
		// Continue returns the status to 0 and the chain moves again.
		assertEquals(0, game.getVo_PlayerData().getGameStatus());
		idle(1000);
		assertTrue(balls.get(0).getPOS() > front);
	}

	@Test
	public void pauseDialogKeepsTheGamePausedWhenTheActivityPausesAndResumes() throws Exception {
		GameScene game = playLevel(1);
		List<IBall> balls = balls(game);
		tap((IEntity) getField(game.getTopGroup(), "btn_pause"));
		idle(700);
		// An activity pause and resume while the dialog is up must leave the game paused and the
		// chain still.
		new Instrumentation().callActivityOnPause(activity);
		new Instrumentation().callActivityOnResume(activity);
		int front = balls.get(0).getPOS();
		idle(2000);
		assertTrue(game.isPauseDialogShowing);
		assertEquals(1, game.getVo_PlayerData().getGameStatus());
		assertEquals(front, balls.get(0).getPOS());
	}

	@Test
	public void backKeyOpensThePauseDialogWhoseRestartAndHomeWork() throws Exception {
		GameScene game = playLevel(2);
		pressBack();
		assertTrue(game.isPauseDialogShowing);
		// Restart builds a new scene for the same level; the second back press pauses that new
		// scene.
		tap((IEntity) getField(find(game.getDialogLayer(), PauseDialog.class), "btnRestart"));
		idle(50);
		GameScene again = (GameScene) activity.getTopScene();
		assertNotSame(game, again);
		assertEquals(2, again.getVo_PlayerData().getLevel());
		idle(1000);
		pressBack();
		assertEquals(1, again.getVo_PlayerData().getGameStatus());
		tap((IEntity) getField(find(again.getDialogLayer(), PauseDialog.class), "btnHome"));
		idle(50);
		assertTrue(activity.getTopScene() instanceof MenuScene);
	}

	@Test
	public void dataToolTestLogsEveryLevel() throws Exception {
		startToMap();
		ShadowLog.clear();
		// DataTool.test must log a line carrying each level's marker under the tag zuma, for every
		// level from 1 to 37.
		DataTool.test(activity);
		String logs = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zuma")) {
			logs += item.msg + "\n";
		}
		for (int level = 1; level <= 37; level++) {
			assertTrue("level " + level, logs.contains("关卡:" + level + "===="));
		}
	}

	// ---- helpers ----

	private GameScene playLevel(int pLevel) throws Exception {
		// Each call starts a fresh map before entering the level.
		skipSevenDayDialog();
		return play(startToMap(), pLevel);
	}

	/** Starts the level and runs it until its chain has rolled in and the turret may shoot. */
	private GameScene play(MenuScene pMenu, int pLevel) throws Exception {
		return play(startLevel(pMenu, pLevel));
	}

	private GameScene play(GameScene game) throws Exception {
		// This polls canShoot every 100 ms for at most 60 s, then runs one more second so the
		// turret is ready.
		for (int i = 0; i < 600 && !(Boolean) getField(game.getGameMainLayer(), "canShoot"); i++) {
			idle(100);
		}
		idle(1000);
		return game;
	}

	/** Moves the chain to just short of the hole and runs the game until the revive offer shows. */
	private FuHuoDialog rollIntoHole(GameScene pGame) throws Exception {
		List<IBall> balls = balls(pGame);
		// The shift moves the whole chain so its front ball is 60 points before the track's end.
		// For example, with 1000 points and the front at 400, the shift is 540 and the front lands
		// at 940.
		int shift = track(pGame) - 60 - balls.get(balls.size() - 1).getPOS();
		for (IBall ball : balls) {
			ball.setPOS(ball.getPOS() + shift);
		}
		// Eight seconds covers the roll into the hole and the opening of the revive offer.
		idle(8000);
		return find(pGame.getDialogLayer(), FuHuoDialog.class);
	}

	private static List<IBall> balls(GameScene pGame) throws Exception {
		// The list returned is the layer's own, so later reads see balls the game inserts or
		// removes.
		return getField(pGame.getGameMainLayer(), "ballList");
	}

	private static TurretGroup turret(GameScene pGame) throws Exception {
		return getField(pGame.getGameMainLayer(), "mTurretGroup");
	}

	private static int ball(TurretGroup pTurret, String pSlot) throws Exception {
		// The slot name is currentBall or nextBall.
		return ((BallSprite) getField(pTurret, pSlot)).getColorIndex();
	}

	private static List<Integer> colours(List<IBall> pBalls) {
		List<Integer> colours = new ArrayList<Integer>();
		for (IBall ball : pBalls) {
			colours.add(ball.getColorIndex());
		}
		return colours;
	}

	private static int track(GameScene pGame) throws Exception {
		// Track length is the count of path points in mapDatas, and ball POS values index into it.
		return ((List<?>) getField(pGame.getGameMainLayer(), "mapDatas")).size();
	}

	/** Gives the chain's balls from pFrom on the given colours. */
	private static void paint(List<IBall> pBalls, int pFrom, int... pColours) throws Exception {
		for (int i = 0; i < pColours.length; i++) {
			// colorIndex is declared on BallSprite, so every ball in the chain must be a
			// BallSprite.
			setField(BallSprite.class, pBalls.get(pFrom + i), "colorIndex", pColours[i]);
		}
	}

	/** Aims at the point between two balls and releases there. */
	private void shootBetween(IEntity pA, IEntity pB) {
		// Both centres are taken in scene coordinates, and the touch lands at their midpoint.
		float[] a = pA.convertLocalToSceneCoordinates(pA.getWidthHalf(), pA.getHeightHalf());
		float[] b = pB.convertLocalToSceneCoordinates(pB.getWidthHalf(), pB.getHeightHalf());
		touch(MotionEvent.ACTION_DOWN, (a[0] + b[0]) / 2, (a[1] + b[1]) / 2);
		touch(MotionEvent.ACTION_UP, (a[0] + b[0]) / 2, (a[1] + b[1]) / 2);
		// The 1.5 s wait covers the shot's flight and any clear it causes.
		idle(1500);
	}

	/**
	 * Lets no more balls come but the bug, turns the chain into the turret's colour and shoots
	 * into it, so one clear takes every ball; then waits for the end dialog.
	 */
	private void clearAll(GameScene pGame, int pScore) throws Exception {
		GameMainLayer main = pGame.getGameMainLayer();
		((List<?>) getField(main, "ballColors")).clear();
		setField(GameMainLayer.class, main, "levelTotalBallNum", 0);
		List<IBall> balls = balls(pGame);
		// The wait ends once the first ball in the list has colour index -1, at most 300 × 100 ms.
		for (int i = 0; i < 300 && balls.get(0).getColorIndex() != -1; i++) {
			idle(100);
		}
		int colour = ball(turret(pGame), "currentBall");
		// Painting starts at index 1 so the -1 ball at index 0 keeps its colour.
		for (int i = 1; i < balls.size(); i++) {
			paint(balls, i, colour);
		}
		pGame.getVo_PlayerData().setCurrentScore(pScore); // the score before this last clear
		int k = balls.size() / 2;
		shootBetween(balls.get(k), balls.get(k + 1));
		// The final shot must take every ball at once; the 2.5 s wait then lets the end dialog
		// open.
		assertTrue(balls.isEmpty());
		idle(2500);
	}

	private void pressBack() {
		// The key event goes straight to the activity, and the 700 ms wait gives the pause dialog
		// time to open.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(700);
	}
}
