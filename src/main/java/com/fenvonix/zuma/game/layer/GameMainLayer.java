/*
 * Runs the main play layer of a ball-chain shooter: it builds a track of anchor points from the
 * level's control points, rolls a chain of balls along it, and lets the player aim a turret by
 * touch and fire balls into the chain. Separate TimerHandlers drive each phase: roll-in until a
 * level count is on the track, a steady push, one flight step per tick for the fired ball, a push
 * while an inserted ball overlaps a neighbour, a pull-back of a chain part across a gap, and a
 * roll-out once the chain reaches the end. ballList is shared by all of them and kept in ascending
 * POS order, where POS is an index into mapDatas. Runs of three or more matching balls are removed
 * and scored. A round ends when every ball is cleared, when time runs out or when the chain
 * reaches the hole, and each path posts a delayed dialog through the main-looper Handler.
 */
package com.fenvonix.zuma.game.layer;

import android.os.Handler;
import android.os.Looper;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.util.adt.list.SmartList;
import com.kk.util.math.MathUtils;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.dialog.FailedDialog;
import com.fenvonix.zuma.dialog.WinDialog;
import com.fenvonix.zuma.game.ComparatorBall;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.game.bg.LevelBg;
import com.fenvonix.zuma.game.entity.BallSprite;
import com.fenvonix.zuma.game.entity.BugDrive;
import com.fenvonix.zuma.game.entity.IBall;
import com.fenvonix.zuma.game.entity.TurretGroup;
import com.fenvonix.zuma.game.entity.showEf.CobomEfNum;
import com.fenvonix.zuma.game.entity.showEf.ReduceDiamond;
import com.fenvonix.zuma.game.entity.showEf.ScoreEfNum;
import com.fenvonix.zuma.game.entity.showEf.UseSortPropEf;
import com.fenvonix.zuma.game.entity.showEf.UseTimePropEf;
import com.fenvonix.zuma.game.impl.IGame;
import com.fenvonix.zuma.game.impl.IPropListener;
import com.fenvonix.zuma.model.AnchorPoint;
import com.fenvonix.zuma.model.Point;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.Bezier;
import com.fenvonix.zuma.util.CollisionUtil;
import com.fenvonix.zuma.util.ConstantUtil;
import com.fenvonix.zuma.util.KLWDebug;
import com.fenvonix.zuma.util.ToastUtil;
import com.fenvonix.zuma.util.Util;
import com.fenvonix.zuma.vo.Vo_PlayerData;
import com.fenvonix.zuma.vo.Vo_Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GameMainLayer extends BaseGameLayer implements IGame,
		IPropListener {
	private Vo_PlayerData vo_PlayerData;

	private LevelBg leveBg;
	private TurretGroup mTurretGroup;
	/**
	 * Passed to Bezier.init as the step when sampling each curve segment of the track.
	 */
	private int stepLength = 1;
	/**
	 * Track anchor points in order from entry to hole. A ball's POS indexes this list, so every
	 * POS used for lookup must stay inside its bounds.
	 */
	private SmartList<AnchorPoint> mapDatas;

	/**
	 * Chain balls in ascending POS order. Index 0 is the tail, the most recently entered ball near
	 * the entry. The last element leads toward the hole.
	 */
	private SmartList<IBall> ballList;

	/**
	 * Starts at one less than the number of level colours and drops by one on each getBall. When
	 * the push timer finds it at 0 it spawns the bug instead and sets it to -1, so no further
	 * balls enter.
	 */
	private int levelTotalBallNum = 0;

	private HashMap<String, SmartList<Vo_Position>> levelPositionDatas;

	private SmartList<Vo_Position> positions;

	/**
	 * Pair of [inserted ball in flight, chain ball it overlaps] read by cheackPushCollision. Both
	 * are set before cheackPushTimerHandler is registered, and both are nulled when the insert
	 * move finishes, which makes that timer unregister itself on its next tick.
	 */
	private IBall[] ballCrusheds = new IBall[2];

	/**
	 * Turns true when roll-in completes and false when the chain reaches the hole or the level is
	 * cleared. A release fires only while this and the turret's own isCanShoot flag are both true.
	 */
	private boolean canShoot = false;

	private int level;

	private Handler mHandler;

	/**
	 * Pixels the fired ball travels on each flight tick, split into x and y parts by shoot().
	 */
	private static final float SPEED_BALL = 6;

	/**
	 * Shared by the flight, pull-back and roll-out timers.
	 */
	private static final float MOVE_TIMER_SECONDS = 0.004f;
	private static final float CHEACKPUSH_TIMER_SECONDS = 0.02f;

	private static final int IDLE_STATE = 0;
	private static final int MOVE_STATE = 1;

	/**
	 * Track distance between the centres of two touching balls, and also the POS a new ball is
	 * placed at. A ball counts as fully entered only once its POS is past 2 * START_POINT (96).
	 */
	private static final int START_POINT = 48;

	/**
	 * cobom counts consecutive clears and earns a bonus once it is above 2. attractCobom counts
	 * clears made by pull-backs and picks which chain sound plays.
	 */
	private int cobom = 0;
	private int attractCobom = 0;
	private int move_state = IDLE_STATE;

	private GameScene mGameScene;

	private PackerSprite turretBg;

	private PackerSprite holeEfSprite;

	public GameMainLayer(Scene pScene) {
		super(pScene);
		setIgnoreTouch(false);

		this.mGameScene = getGameScene();
		this.vo_PlayerData = this.mGameScene.getVo_PlayerData();

		level = vo_PlayerData.getLevel();

		// Fixed design size of the layer, in pixels.
		float[] bgSize = new float[] { 852, 1136 };
		setSize(bgSize[0], bgSize[1]);

		setScaleCenter(getWidthHalf(), 0);

		// Posts delayed work (pull-back start, dialogs, roll-out start) on the main looper,
		// outside the engine update loop.
		this.mHandler = new Handler(Looper.getMainLooper());
		this.mapDatas = new SmartList<AnchorPoint>();
		this.ballList = new SmartList<IBall>();
		this.ballAttracted = new SmartList<IBall>();

		// Roll-in and push intervals come from player data, while the others use fixed intervals.
		// Only the flight timer is registered here, and it idles until move_state becomes
		// MOVE_STATE. The other timers are registered as play moves from phase to phase.
		rollInTimerHandler = new TimerHandler(
				vo_PlayerData.getRollin_timer_seconds(), true,
				rollInTimerCallback);
		pushBallTimerHandler = new TimerHandler(
				vo_PlayerData.getRun_timer_seconds(), true,
				pushBallTimerCallback);
		shootBallTimerHandler = new TimerHandler(MOVE_TIMER_SECONDS, true,
				shootBallTimerCallback);
		cheackPushTimerHandler = new TimerHandler(CHEACKPUSH_TIMER_SECONDS,
				true, cheackPushTimerCallback);
		attractTimerHandler = new TimerHandler(MOVE_TIMER_SECONDS, true,
				attractTimerCallback);
		rollOutTimerHandler = new TimerHandler(MOVE_TIMER_SECONDS, true,
				rollOutTimerCallback);
		registerUpdateHandler(shootBallTimerHandler);

		// initData must run before initView, because initCheckColor reads ballColors. mapDatas is
		// still empty when it is handed to TurretGroup and BugDrive, and initMap fills it
		// afterwards.
		initData(level);

		initView();

		initMap();
	}

	private void initData(final int level) {
		levelPositionDatas = vo_PlayerData.getLevelPositionDatas();

		// control points of the track
		positions = levelPositionDatas.get("ball");

		ballColors = vo_PlayerData.getVo_LevelData().getBallColors();

		// For N level colours this gives N - 1. getBall then decrements it once per ball drawn.
		levelTotalBallNum = ballColors.size() - 1;
		KLWDebug.d("levelTotalBallNum : " + levelTotalBallNum);

		// time mode keeps a copy of the colours to refill the queue
		if (vo_PlayerData.getGameMode() == LevelConstant.GAME_MODE_TIME_SCORE)
			vo_PlayerData.getCacheBallColors().addAll(ballColors);

	}

	private void initView() {
		this.leveBg = new LevelBg(getScene(), level, levelPositionDatas);

		this.leveBg.setCentrePositionX(getCentreX());
		attachChild(leveBg);

		// rotating effect over the hole at the end of the track
		holeEfSprite = new PackerSprite(leveBg.holeSprite.getX() - 3,
				leveBg.holeSprite.getY() + 10,
				LevelConstant.getHoleEfRegion(level), mVertexBufferObjectManager);

		holeEfSprite.setZIndex(10);

		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				new RotationModifier(1, 0, 360));

		holeEfSprite.registerEntityModifier(loopEntityModifier);
		attachChild(holeEfSprite);
		// Kept hidden until pushBallFrom sees the lead ball within 480 positions of the end of the
		// track.
		holeEfSprite.setDisplay(false);

		ArrayList<Vo_Position> turretPositionList = levelPositionDatas
				.get("turret");
		// Only the first turret entry is used.
		Vo_Position turretPositions = turretPositionList.get(0);

		turretBg = new PackerSprite(turretPositions.getX(),
				turretPositions.getY(), "turretBg", mVertexBufferObjectManager);

		attachChild(turretBg);

		mTurretGroup = new TurretGroup(getScene(), mapDatas);
		mTurretGroup.setPosition(turretBg.getX() + 14, turretBg.getY() - 24);
		// Hidden and not attached until the push timer has drawn every level ball.
		bugDrive = new BugDrive(getScene(), mapDatas, ConstantUtil.BUG_COLOR);
		bugDrive.setVisible(false);

		// Each of these five colours that is absent from the level's colour list is passed to
		// mTurretGroup.colorCleared before the turret loads its balls.
		initCheckColor(ConstantUtil.BALL_COLOR_PURPLE);
		initCheckColor(ConstantUtil.BALL_COLOR_RED);
		initCheckColor(ConstantUtil.BALL_COLOR_YELLOW);
		initCheckColor(ConstantUtil.BALL_COLOR_GREEN);
		initCheckColor(ConstantUtil.BALL_COLOR_BLUE);

		mTurretGroup.initBalls();
		// optional decoration at the track entry
		SmartList<Vo_Position> entryItemPosition = levelPositionDatas
				.get("entry");
		if (entryItemPosition.size() > 0) {
			Vo_Position position = entryItemPosition.get(0);
			PackerSprite entryItem = new PackerSprite(position.getX(),
					position.getY(), LevelConstant.getEntryItemRegion(level),
					mVertexBufferObjectManager);
			entryItem.setZIndex(10);
			attachChild(entryItem);
		}
	}

	/**
	 * Builds the track as a list of anchor points by joining quadratic
	 * Bezier curves through the midpoints of the control points.
	 */
	private void initMap() {
		float centerX;
		float centerY;

		Point startPoint;
		Point ctrlPoint;

		Point endPoint;

		// Makes psize - 2 quadratic segments, so at least three control points are needed for any
		// track. Each segment runs from the midpoint of one pair of control points to the midpoint
		// of the next pair, with the shared point as its control point. The result is a smooth
		// path through the midpoints.
		int psize = positions.size();
		for (int k = 0; k < psize - 2; k++) {

			// The first segment starts exactly at the first control point rather than at a
			// midpoint.
			if (k == 0) {
				startPoint = new Point(positions.get(k).getX(), positions.get(k).getY());
			} else {
				centerX = (positions.get(k + 1).getX() + positions.get(k)
						.getX()) / 2;
				centerY = (positions.get(k + 1).getY() + positions.get(k)
						.getY()) / 2;

				startPoint = new Point(centerX, centerY);
			}

			ctrlPoint = new Point(positions.get(k + 1).getX(),
					positions.get(k + 1).getY());

			// The final segment ends exactly at the last control point. With four points P0..P3,
			// k=0 runs P0 to mid(P1,P2) around P1, and k=1 (k > psize - 4 = 0) runs mid(P1,P2) to
			// P3 around P2.
			if (k <= psize - 4) {
				centerX = (positions.get(k + 2).getX() + positions.get(k + 1)
						.getX()) / 2;
				centerY = (positions.get(k + 2).getY() + positions.get(k + 1)
						.getY()) / 2;
				endPoint = new Point(centerX, centerY);
			} else {
				endPoint = new Point(positions.get(k + 2).getX(), positions.get(k + 2)
						.getY());
			}

			int num = Bezier.init(startPoint, ctrlPoint, endPoint, stepLength);

			// Sample 0 is skipped and samples 1..num are appended in order.
			for (int j = 1; j <= num; j++) {
				mapDatas.add(Bezier.getAnchorPoint(j));
			}
		}
	}

	private void initBall() {
		BallSprite firstBall = getBall();
		// The first ball starts at START_POINT. Roll-in then adds a ball each time the tail
		// reaches 2 * START_POINT.
		firstBall.setPOS(START_POINT);
		ballList.addFirst(firstBall);
		attachChild(firstBall);
		sortChildren();
		// Unregistering first keeps the handler from being registered twice.
		unregisterUpdateHandler(rollInTimerHandler);
		registerUpdateHandler(rollInTimerHandler);
	}

	private ITimerCallback rollInTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			ballRollIn();
		}
	};

	/**
	 * Each tick advances every ball by 4. From 48 the tail reaches 96 after 12 ticks, and a new
	 * ball is then prepended at 48, so roll-in balls sit exactly START_POINT apart. The equality
	 * test depends on 4 dividing 48 evenly.
	 */
	private void ballRollIn() {
		if (ballList.size() < LevelConstant.getRollInNum(level)) {
			final int size = ballList.size();
			for (int j = 0; j < size; j++) {
				ballList.get(j).increasePOS(4);
			}
			if (ballList.get(0).getPOS() == 2 * START_POINT) {
				BallSprite ballSprite = getBall();
				ballSprite.setPOS(START_POINT);
				attachChild(ballSprite);
				ballList.addFirst(ballSprite);
				sortChildren();
			}
		} else {
			// Runs once. The turret appears, the bottom buttons are enabled, and the roll-in timer
			// is replaced by the push timer.
			if (!canShoot) {
				mTurretGroup.show(this);
				canShoot = true;
				unregisterUpdateHandler(rollInTimerHandler);
				registerUpdateHandler(pushBallTimerHandler);
				mGameScene.getBottomGroup().setButtonsEnable(true);

			}
		}
	}

	private ITimerCallback pushBallTimerCallback = new ITimerCallback() {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			if (ballList.size() > 0) {
				// Moves the tail and every ball touching it forward by one position per tick.
				pushBallFrom(0, 1);
				// A new ball, or the bug after the last one, is prepended when the tail has moved
				// one spacing clear of the entry point.
				if (ballList.get(0).getPOS() == 2 * START_POINT) {
					if (levelTotalBallNum > 0) {
						BallSprite ballSprite = getBall();
						ballSprite.setPOS(START_POINT);
						attachChild(ballSprite);
						ballList.addFirst(ballSprite);
						sortChildren();
					} else if (levelTotalBallNum == 0) {
						// all balls are out, the bug closes the chain
						levelTotalBallNum = -1;
						bugDrive.setVisible(true);
						bugDrive.setZIndex(5);
						bugDrive.setPOS(START_POINT);
						attachChild(bugDrive);
						ballList.addFirst(bugDrive);
						sortChildren();
					}
				}
			}
		}
	};

	/**
	 * Gathers the ball at index and each following ball that lies no more than START_POINT ahead
	 * of the one before it, stopping at the first wider gap. Any ball closer than START_POINT is
	 * first snapped to exactly START_POINT. Example from index 0 with POS 100, 140, 200: 140
	 * becomes 148, the gap 200 - 148 = 52 stops the scan, and with nPOS 1 the group moves to 101
	 * and 149. nPOS can be negative when attract pulls a group backward.
	 */
	private void pushBallFrom(final int index, final int nPOS) {
		ArrayList<IBall> tempBallSprites = new ArrayList<IBall>();
		tempBallSprites.add(ballList.get(index));

		// collect the touching balls ahead, closing overlaps
		for (int i = index; i < ballList.size() - 1; i++) {

			if ((ballList.get(i + 1).getPOS()
					- ballList.get(i).getPOS()) > START_POINT)

				break;
			else if ((ballList.get(i + 1).getPOS() - ballList.get(i).getPOS()) < START_POINT) {
				ballList.get(i + 1).setPOS(
						ballList.get(i).getPOS() + START_POINT);
			}
			tempBallSprites.add(ballList.get(i + 1));
		}

		for (int i = tempBallSprites.size() - 1; i >= 0; i--) {
			IBall ballSprite = tempBallSprites.get(i);
			if (ballSprite != null) {
				ballSprite.increasePOS(nPOS);
			}
		}

		// Inside 480 positions of the end the hole effect and red frame show. Inside START_POINT
		// of the end play stops.
		if (ballList.getLast().getPOS() >= mapDatas.size() - 480) {
			if (!holeEfSprite.isVisible())
				holeEfSprite.setDisplay(true);
			mGameScene.getRedWarnFrame().show();

			if (ballList.getLast().getPOS() >= mapDatas.size() - START_POINT
					&& vo_PlayerData.getGameStatus() != ConstantUtil.GAME_STATUS_OVER) {
				canShoot = false;
				KLWDebug.d("\u505c\u6b62 pushBallFrom");

				unregisterUpdateHandler(pushBallTimerHandler);
				onBallPrepareOver();

			}
		} else {
			if (holeEfSprite.isVisible())
				holeEfSprite.setDisplay(false);

			if (!mGameScene.getTopGroup().isTimeReadyOver())
				mGameScene.getRedWarnFrame().hide();
		}
	}

	/**
	 * Last aim angle in radians, measured from the positive x axis.
	 */
	float radians;

	private void turretRotateAndShoot(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			final float dx = pTouchAreaLocalX
					- (this.mTurretGroup.getX() + mTurretGroup
							.getRotationCenterX());
			final float dy = pTouchAreaLocalY
					- (this.mTurretGroup.getY() + mTurretGroup
							.getRotationCenterY());
			// atan2 measures from the +x axis, and the +90 makes rotation 0 point straight up.
			// Example: a touch directly above the pivot gives dy < 0 and dx = 0, which is -90
			// degrees and so rotation 0.
			radians = (float) Math.atan2(dy, dx);

			this.mTurretGroup.setRotation((float) (Math.toDegrees(radians) + 90));
		} else if (pSceneTouchEvent.isActionUp()
				&& canShoot
				&& mTurretGroup.isCanShoot)
			shoot();
	}

	private BallSprite shootBall;
	private float shootRadian;
	private float shootOffsetX;
	private float shootOffsetY;

	private void shoot() {
		mTurretGroup.isCanShoot = false;

		// Undoes the +90 offset from aiming. At rotation 0 the radian is -pi/2, giving
		// shootOffsetX 0 and shootOffsetY -6, so the ball moves up 6 px per tick.
		shootRadian = (float) Math.toRadians(mTurretGroup.getRotation() - 90);
		shootOffsetX = (float) (Math.cos(shootRadian) * SPEED_BALL);
		shootOffsetY = (float) (Math.sin(shootRadian) * SPEED_BALL);

		shootBall = mTurretGroup.getCurrentBall();

		float x = mTurretGroup.getX() + mTurretGroup.getRotationCenterX();
		float y = mTurretGroup.getY() + mTurretGroup.getRotationCenterY();

		// place the ball at the muzzle of the turret
		MathUtils.Coordinate coordinate = MathUtils.getCoordinateForCircleSix(x, y,
				mTurretGroup.turretR, mTurretGroup.getRotation() - 180);

		shootBall.setCentrePosition(coordinate.x, coordinate.y);

		shootBall.setRotation(mTurretGroup.getRotation());

		if (!shootBall.hasParent()) {
			attachChild(shootBall);
			sortChildren();
		}

		// Set last, so the flight timer only starts moving the ball once its position and rotation
		// are ready.
		move_state = MOVE_STATE;
	}

	private TimerHandler shootBallTimerHandler;

	private ITimerCallback shootBallTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {

			if (move_state == MOVE_STATE) {
				shootBall();
			}
		}
	};

	/**
	 * While the ball is inside the layer, each tick tests it against the chain. It either moves
	 * another SPEED_BALL step or stops and is inserted at the ball it hit.
	 */
	private void shootBall() {
		if (shootBall.getX() > 0
				&& shootBall.getX() < getWidth()
				&& shootBall.getY() > 0
				&& shootBall.getY() < getHeight()) {
			int flag = cheackCollision(shootBall);

			// hitting the bug or a first ball that is still entering does not count
			if (flag == 0) {
				IBall ball = ballList.get(flag);
				if (ball.getColorIndex() == ConstantUtil.BUG_COLOR)
				{
					flag = -1;
				} else {
					if (ball.getPOS() <= 2 * START_POINT) {
						KLWDebug.d("\u5982\u679c\u8fd8\u6ca1\u51fa\u5b8c\uff0c\u7b2c\u4e00\u4e2a\u7403\u78b0\u4e86\u65e0\u6548");
						flag = -1;
					}
				}
			}

			if (flag == -1) {
				shootBall.setX(shootBall.getX() + this.shootOffsetX);
				shootBall.setY(shootBall.getY() + this.shootOffsetY);

			} else {
				move_state = IDLE_STATE;

				float dis = Util.getDistance(
						ballList.get(flag).getX(), ballList.get(flag).getY(),
						shootBall.getX(), shootBall.getY());
				// Steps the ball back along its flight line by (48 - dis) px. Example: at dis 40
				// it moves back 8 px.
				float dx = (float) ((2 * 24 - dis) * Math.cos(shootRadian));
				float dy = (float) ((2 * 24 - dis) * Math.sin(shootRadian));

				shootBall.setX(shootBall.getX() - dx);
				shootBall.setY(shootBall.getY() - dy);
				{
					// insert in front of or behind the hit ball, whichever side is nearer
					AnchorPoint temp = mapDatas.get(ballList.get(flag).getPOS()
							- START_POINT);
					float dis1 = Util.getDistance(temp.x, temp.y,
							shootBall.getX(), shootBall.getY());

					temp = mapDatas.get(ballList.get(flag).getPOS()
							+ START_POINT);
					float dis2 = Util.getDistance(temp.x, temp.y,
							shootBall.getX(), shootBall.getY());

					boolean isFront;
					if (dis1 > dis2) {
						isFront = false;
					} else {
						isFront = true;
					}
					insertBall(shootBall, flag, isFront);
				}
			}
		} else {
			// Leaving the layer without a hit discards the ball and lets the turret fire again.
			move_state = IDLE_STATE;
			shootBall.detachSelf();
			mTurretGroup.isCanShoot = true;
		}

	}

	/**
	 * A bomb removes balls instead of joining the chain. Any other ball is animated onto a track
	 * slot next to the hit ball and joins the chain when the move finishes.
	 */
	private void insertBall(final BallSprite shootBall, final int index,
			final boolean isFront) {
		// bomb ball: blow up the hit ball and up to two touching balls on each side
		if (shootBall.getColorIndex() == ConstantUtil.BALL_COLOR_BOMB) {

			// start ends as the lowest index removed, and clearBall uses it to look for a
			// pull-back across the new gap. Example: hit index 5 with balls 3..7 all touching
			// clears 3, 4, 5, 6, 7 and leaves start at 3.
			int start = index;
			shootBall.detachSelf();

			SmartList<IBall> clearBalls = new SmartList<IBall>();

			if (index - 1 > 0)
			{
				// Neighbours within START_POINT + 5 positions count as touching, which allows
				// small gaps.
				if ((ballList.get(index).getPOS() - ballList.get(index - 1)
						.getPOS()) <= START_POINT + 5)
				{
					if (index - 2 > 0
							&& (ballList.get(index - 1).getPOS() - ballList.get(
									index - 2).getPOS()) <= START_POINT + 5)
					{
						clearBalls.add(ballList.get(index - 2));
						start = index - 2;
					}
					clearBalls.add(ballList.get(index - 1));
					start = Math.min(start, index - 1);
				}
			}

			clearBalls.add(ballList.get(index));

			if (index + 1 < ballList.size())
			{
				if ((ballList.get(index + 1).getPOS() - ballList.get(index)
						.getPOS()) <= START_POINT + 5)
				{
					clearBalls.add(ballList.get(index + 1));
					if (index + 2 < ballList.size()
							&& (ballList.get(index + 2).getPOS() - ballList.get(
									index + 1).getPOS()) <= START_POINT + 5)
					{
						clearBalls.add(ballList.get(index + 2));
					}
				}
			}
			clearBall(start, clearBalls, true);

		} else {
			int mapPos;
			if (isFront) {
				// A gap smaller than two spacings in front has no free slot. The ball then takes
				// the slot right after the previous ball, and the hit ball and those touching it
				// are pushed forward until the new ball fits.
				if (index > 0 && ballList.get(index).getPOS() - ballList.get(index - 1).getPOS() < 2 * START_POINT) {
					// no room in front: push the chain once the ball lands
					mapPos = ballList.get(index - 1).getPOS() + START_POINT;

					ballCrusheds[0] = shootBall;
					ballCrusheds[1] = ballList.get(index);

					unregisterUpdateHandler(cheackPushTimerHandler);

					registerUpdateHandler(cheackPushTimerHandler);

				} else {
					// Otherwise the slot one spacing behind the hit ball is already free.
					mapPos = ballList.get(index).getPOS() - START_POINT;
				}
			} else {
				// Behind the hit ball the target is always one spacing ahead. If the next ball is
				// closer than two spacings, that ball is pushed while the new ball moves in.
				mapPos = ballList.get(index).getPOS() + START_POINT;
				if (ballList.size() > index + 1
						&& ballList.get(index + 1).getPOS()
								- ballList.get(index).getPOS() < 2 * START_POINT) {
					ballCrusheds[0] = shootBall;
					ballCrusheds[1] = ballList.get(index + 1);

					unregisterUpdateHandler(cheackPushTimerHandler);

					registerUpdateHandler(cheackPushTimerHandler);
				}
			}
			float x = mapDatas.get(mapPos).x;
			float y = mapDatas.get(mapPos).y;

			// The ball glides to the slot over 0.2 s, and motionFinished then adds it to ballList.
			MoveModifier moveModifier = new MoveModifier(0.2f,
					shootBall.getX(), x, shootBall.getY(), y, motionFinished);

			// target track position, read back when the move finishes
			shootBall.setUserData(mapPos);
			shootBall.registerEntityModifier(moveModifier);
		}
	}

	private IEntityModifier.IEntityModifierListener motionFinished = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(
				IModifier<IEntity> pModifier, IEntity pItem) {
			AudRes.playSound("mfx/Impact.mp3");
		}

		@Override
		public void onModifierFinished(
				final IModifier<IEntity> pModifier, IEntity pItem) {

			BallSprite shootBall = (BallSprite) pItem;

			// The insertion index is the first ball with a POS greater than mapPos, or the end of
			// the list when there is none. Example: POS [100, 148, 196] and mapPos 148 give index
			// 2. An empty list gives 0.
			int mapPos = (Integer) shootBall.getUserData();
			int currentIndex = 0;

			final int size = ballList.size();
			for (int i = 0; i < size; i++) {
				if (ballList.get(i).getPOS() > mapPos) {
					currentIndex = i;
					break;
				} else if (i == ballList.size() - 1) {
					currentIndex = i + 1;
				}
			}

			// Clearing these stops the push timer on its next tick, because the ball is now part
			// of the chain.
			ballCrusheds[0] = null;
			ballCrusheds[1] = null;

			shootBall.setPOS(mapPos);
			ballList.add(currentIndex, shootBall);

			clearCheack(currentIndex, true, false);
		}
	};

	/**
	 * Pushes the chain forward while the flying ball overlaps the ball it
	 * is being inserted before.
	 */
	private void cheackPushCollision() {
		if (ballCrusheds == null || ballCrusheds[0] == null
				|| ballCrusheds[1] == null) {
			unregisterUpdateHandler(cheackPushTimerHandler);
			return;
		}

		// Finds the smallest number of track steps ahead of the pushed ball's current POS at which
		// the flying ball is at least START_POINT away. The pushed ball and those touching it are
		// then moved forward by that many positions. If they are already far enough apart nPos is
		// 0, but pushBallFrom still snaps overlaps.
		float dis = Util.getDistance(ballCrusheds[0].getX(),
				ballCrusheds[0].getY(), ballCrusheds[1].getX(),
				ballCrusheds[1].getY());
		int nPos = 0;
		while (dis < START_POINT) {
			nPos++;
			dis = Util.getDistance(ballCrusheds[0].getX(),
					ballCrusheds[0].getY(),
					mapDatas.get(ballCrusheds[1].getPOS() + nPos).x,
					mapDatas.get(ballCrusheds[1].getPOS() + nPos).y);

		}

		// The pushed ball may already have been removed by a clear, in which case indexOf returns
		// -1 and nothing moves.
		int index = ballList.indexOf(ballCrusheds[1]);
		if (index != -1)
			pushBallFrom(index, nPos);
	}

	private ITimerCallback cheackPushTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			cheackPushCollision();
		}
	};

	private TimerHandler cheackPushTimerHandler;

	/**
	 * Shooting stays disabled while a match is resolved. From index it scans forward, then
	 * backward, collecting balls whose colour matches the neighbour just visited or where either
	 * ball is rainbow. Because each ball is compared only with its neighbour, a rainbow can link
	 * two different colours into one run. Gaps over START_POINT + 5 end the run when
	 * cheackForCombo is true. Returns the run length.
	 */
	private int clearCheack(final int index, final boolean cheackForCombo,
			final boolean isAttractCheckClean) {
		mTurretGroup.isCanShoot = false;

		ArrayList<IBall> clearBalls = new ArrayList<IBall>();
		clearBalls.add(ballList.get(index));

		int i = index + 1;

		for (; i < ballList.size(); i++) {
			// the first ball has not fully entered the track yet
			if ((index == 0)
					&& (ballList.get(0).getPOS() <= 2 * START_POINT)) {
				break;
			}

			// colour 6 matches any colour
			if (ballList.get(i - 1).getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW
					|| ballList.get(i).getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW
					|| ballList.get(i).getColorIndex() == ballList.get(i - 1)
							.getColorIndex()) {
				if (ballList.get(i).getPOS() - ballList.get(i - 1).getPOS() <= START_POINT + 5)
				{
					clearBalls.add(ballList.get(i));
				} else {
					if (cheackForCombo) {
						break;
					} else {
						clearBalls.add(ballList.get(i));
					}
				}

			} else {
				break;
			}
		}

		int j = index - 1;
		// Same rules as the forward scan, walking toward the tail.
		for (; j >= 0; j--) {
			if ((j == 0) && (ballList.get(0).getPOS() <= 2 * START_POINT)) {
				break;
			}

			if (ballList.get(j + 1).getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW
					|| ballList.get(j).getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW
					|| ballList.get(j).getColorIndex() == ballList.get(j + 1)
							.getColorIndex()) {
				if ((ballList.get(j + 1).getPOS() - ballList.get(j).getPOS()) <= START_POINT + 5)
				{
					clearBalls.add(ballList.get(j));
				} else {
					if (cheackForCombo) {
						break;
					} else {
						clearBalls.add(ballList.get(j));
					}
				}
			} else {
				break;
			}
		}

		// j ends one below the lowest collected ball, so the increment makes it that ball's index.
		// Example: colours at 1..5 are G, R, R, R, G and index is 3. Index 4 is collected and 5
		// stops the forward scan, 2 is collected and 1 stops the backward scan. j becomes 2, and
		// three balls are cleared from index 2.
		j++;

		if (clearBalls.size() > 2 && cheackForCombo) {
			clearBall(j, clearBalls, false);
			// Clears made by a pull-back raise attractCobom, while a clear made by a shot resets
			// it to 0. A shot clear therefore leaves it at 0 here, and only the pull-back chain
			// sounds play.
			if (isAttractCheckClean) {
				attractCobom++;
			} else {
				attractCobom = 0;
			}

			if (attractCobom == 1) {
				AudRes.playSound("mfx/ChainEffect1.mp3");
			} else if (attractCobom == 2) {
				AudRes.playSound("mfx/ChainEffect2.mp3");
			} else if (attractCobom == 3) {
				AudRes.playSound("mfx/ChainEffect3.mp3");
			} else if (attractCobom == 4) {
				AudRes.playSound("mfx/ChainEffect4.mp3");
			} else if (attractCobom >= 5) {
				AudRes.playSound("mfx/ChainEffect5.mp3");
			}
		} else {
			// A shot or pull-back that clears nothing ends both combos and re-enables shooting.
			cobom = 0;
			attractCobom = 0;
			mTurretGroup.isCanShoot = true;
		}
		return clearBalls.size();
	}

	/**
	 * Each ball adds 10 points. For a bomb, the middle entry of clearBalls gets bombExplode and
	 * the rest explode. When the hit ball has two touching balls on each side, that middle entry
	 * is the hit ball.
	 */
	private void clearBall(final int startIndex,
			final ArrayList<IBall> clearBalls, final boolean isBomb) {
		if (!isBomb) {
			cobom++;
		} else {
			AudRes.playSound("mfx/Bomb.mp3");
		}

		int addPerScore = 10;

		final int size = clearBalls.size();
		for (int i = 0; i < size; i++) {
			IBall ball = clearBalls.get(i);
			if (isBomb) {
				if (ball == clearBalls.get(clearBalls.size() / 2)) {
					ball.bombExplode();
				} else {
					ball.explode();
				}
			} else {
				ball.explode();
			}

			new ScoreEfNum(this).show(ball.getCentreX(), ball.getCentreY(),
					addPerScore);
			mGameScene.getTopGroup().updateScore(
					vo_PlayerData.getCurrentScore() + addPerScore);
		}

		// From the third consecutive clear on, a bonus of cobom * 20 is added (60 for the third,
		// 80 for the fourth). Bombs neither raise cobom nor earn this bonus.
		if (cobom > 2 && !isBomb) {

			int addCobomScore = cobom * 20;

			final IBall ball = clearBalls.get(clearBalls.size() / 2);
			new CobomEfNum(this).show(ball.getCentreX(),
					ball.getCentreY() + 80, cobom, addCobomScore);
			mGameScene.getTopGroup().updateScore(
					vo_PlayerData.getCurrentScore() + addCobomScore);
			AudRes.playSound("mfx/DoubleHit.mp3");
		} else {

			AudRes.playSound("mfx/Eliminate.mp3");
		}

		ballList.removeAll(clearBalls);

		// Once no more balls will enter, a chain of just the bug means the level is cleared.
		// Otherwise the removed colour is checked to see whether it still remains on the chain.
		if (levelTotalBallNum <= 0) {
			// only the bug is left: the level is cleared
			if (ballList.size() == 1
					&& ballList.getFirst().getColorIndex() == ConstantUtil.BUG_COLOR) {
				unregisterUpdateHandler(pushBallTimerHandler);
				ballList.getFirst().detachSelf();
				ballList.clear();
				canShoot = false;
				onBallsAllRemove();
				return;
			} else {
				checkColor(getCheckColor(clearBalls));
			}
		}
		// pull the rear part back if the balls at the gap match
		if (startIndex - 1 >= 0 && startIndex < ballList.size()
				&& ((ballList.get(startIndex - 1).getColorIndex() == ballList
						.get(startIndex).getColorIndex()) || ballList.get(
						startIndex - 1).getColorIndex() == ConstantUtil.BUG_COLOR)) {
			addToBallAttracted(ballList.get(startIndex));
		} else {
			mTurretGroup.isCanShoot = true;
		}

	}

	/**
	 * Returns the first non-rainbow colour in the list. If every entry is rainbow it returns the
	 * rainbow colour, and if the list is empty it returns 0.
	 */
	private int getCheckColor(final ArrayList<IBall> clearBalls) {
		int checkColor = 0;

		final int size = clearBalls.size();
		for (int i = 0; i < size; i++) {
			checkColor = clearBalls.get(i).getColorIndex();
			if (checkColor != ConstantUtil.BALL_COLOR_RAINBOW) {
				break;
			}
		}
		return checkColor;
	}

	private SmartList<IBall> ballAttracted;

	/**
	 * The pull-back timer starts 200 ms later on the main looper, which leaves time for the
	 * explosion. Unregistering first avoids a double registration when several balls are queued.
	 */
	private void addToBallAttracted(final IBall ball) {
		ballAttracted.add(ball);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				unregisterUpdateHandler(attractTimerHandler);
				registerUpdateHandler(attractTimerHandler);
			}
		}, 200);
	}

	/**
	 * For each queued ball, if the colour across the gap no longer matches and the ball there is
	 * not the bug, the entry is dropped. Otherwise the queued ball and those touching it move
	 * back: 3 positions per tick while the gap is over 51, then the exact remainder. Example: a
	 * gap of 50 gives -2, closing it to 48. When the gap closes, a pull-back match check runs from
	 * the ball behind it, and that check may queue a further pull-back.
	 */
	private void attract() {
		if (ballAttracted.size() > 0) {
			int nPOS = 0;

			// Runs from the last entry back, so removing entry i leaves the ones still to visit in
			// place.
			final int size = ballAttracted.size();
			for (int i = size - 1; i >= 0; i--) {
				int index = ballList.indexOf(ballAttracted.get(i));
				if (index != -1) {
					if ((index - 1 >= 0)) {
						if (ballAttracted.get(i).getColorIndex() != ballList
								.get(index - 1).getColorIndex()
								&& ballList.get(index - 1).getColorIndex() != ConstantUtil.BUG_COLOR) {
							mTurretGroup.isCanShoot = true;
							ballAttracted.remove(i);
						} else {
							nPOS = ballAttracted.get(i).getPOS()
									- ballList.get(index - 1).getPOS();

							if (nPOS > 51) {
								nPOS = -3;
							} else {
								nPOS = -(nPOS - START_POINT);
							}

							pushBallFrom(index, nPOS);

							if (ballAttracted.get(i).getPOS()
									- ballList.get(index - 1).getPOS() <= START_POINT) {
								ballAttracted.remove(i);
								if (ballAttracted.size() <= 0) {
									unregisterUpdateHandler(attractTimerHandler);
								}

								clearCheack(index - 1, true, true);
							}
						}
					}
				}
			}
		} else {
			mTurretGroup.isCanShoot = true;
			unregisterUpdateHandler(attractTimerHandler);
		}
	}

	private TimerHandler attractTimerHandler;

	private ITimerCallback attractTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			attract();
		}
	};

	/**
	 * Each tick moves every ball 6 positions toward the hole. Balls within START_POINT of the end
	 * are detached and removed. The loop walks from the last index down so removals do not shift
	 * balls not yet visited. The round ends when the chain is empty.
	 */
	private void ballRollOut() {
		int pos = 0;
		for (int i = ballList.size() - 1; i >= 0; i--) {
			pos = ballList.get(i).getPOS();
			if (pos >= mapDatas.size() - START_POINT) {
				ballList.get(i).detachSelf();
				ballList.remove(i);

				if (ballList.isEmpty()) {
					KLWDebug.i("\u7403\u8fdb\u5165\u6df1\u6e0a\uff0c\u6e38\u620f\u7ed3\u675f***********");
					onBallOver();
				}

			} else {
				ballList.get(i).increasePOS(6);
			}
		}
	}

	private ITimerCallback rollOutTimerCallback = new ITimerCallback() {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			ballRollOut();
		}
	};

	private TimerHandler rollOutTimerHandler;

	/**
	 * Returns the lowest chain index whose circle overlaps the given ball, or -1 if none does.
	 */
	private int cheackCollision(final IBall pBallSprite) {

		int index = -1;

		final int size = ballList.size();
		for (int i = 0; i < size; i++) {
			IBall ball = ballList.get(i);
			if (CollisionUtil.isEntityCollisionWithCircle(ball, pBallSprite)) {
				index = i;
				break;
			}
		}

		return index;
	}

	private ArrayList<Integer> ballColors;
	private TimerHandler rollInTimerHandler;
	private TimerHandler pushBallTimerHandler;

	private BugDrive bugDrive;

	private void initCheckColor(final int cleanColor) {
		boolean isExists = false;

		final int size = ballColors.size();
		for (int i = 0; i < size; i++) {
			if (ballColors.get(i) == cleanColor) {
				isExists = true;
				return;
			}
		}
		if (!isExists)
			mTurretGroup.colorCleared(cleanColor);
	}

	/**
	 * Scans the balls still on the chain, and colorCleared is called only when none of them has
	 * cleanColor.
	 */
	private void checkColor(final int cleanColor) {

		boolean isExists = false;

		final int size = ballList.size();
		for (int i = 0; i < size; i++) {
			if (ballList.get(i).getColorIndex() == cleanColor) {
				isExists = true;
				return;
			}
		}
		if (!isExists) {
			mTurretGroup.colorCleared(cleanColor);
		}
	}

	/**
	 * In time mode the cached colours are appended again once one or none is left, so the draw
	 * never runs dry. Each call then decrements levelTotalBallNum, takes and removes the first
	 * queued colour, and picks its sprite region. A colour not listed in the switch keeps the
	 * default region string.
	 */
	private BallSprite getBall() {
		// time mode: refill the colour queue before it runs out
		if (vo_PlayerData.getGameMode() == LevelConstant.GAME_MODE_TIME_SCORE
				&& levelTotalBallNum <= 1)
		{
			ballColors.addAll(vo_PlayerData.getCacheBallColors());
			levelTotalBallNum = ballColors.size() - 1;
			KLWDebug.w("\u65f6\u95f4\u6a21\u5f0f\u5c0f\u7403\u4e0d\u591f\uff0c\u91cd\u590d\u6dfb\u52a0\u4e00\u4efd\u6570\u636e levelTotalBallNum:"
							+ levelTotalBallNum);
		}

		levelTotalBallNum--;

		int colorIndex = ballColors.get(0);

		ballColors.remove(0);

		String ballRegionStr = "hongqiu";
		switch (colorIndex) {
		case ConstantUtil.BALL_COLOR_PURPLE:
			ballRegionStr = "ziqiu";
			break;
		case ConstantUtil.BALL_COLOR_RED:
			ballRegionStr = "hongqiu";
			break;
		case ConstantUtil.BALL_COLOR_YELLOW:
			ballRegionStr = "huangqiu";
			break;
		case ConstantUtil.BALL_COLOR_GREEN:
			ballRegionStr = "lvqiu";
			break;
		case ConstantUtil.BALL_COLOR_BLUE:
			ballRegionStr = "lanqiu";
			break;
		}

		BallSprite ballSprite = new BallSprite(0, 0, ballRegionStr, getScene(),
				mapDatas, colorIndex);

		return ballSprite;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		turretRotateAndShoot(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
		// Every touch is consumed, and aiming reads coordinates local to this layer.
		return true;
	}

	@Override
	public void startGame() {
		vo_PlayerData.setGameStatus(ConstantUtil.GAME_STATUS_PLAY);
		mGameScene.getTopGroup().startGame();
		// Starts roll-in, which hands over to the push phase by itself.
		initBall();
	}

	@Override
	public void pauseGame() {
		super.pauseGame();
		vo_PlayerData.setGameStatus(ConstantUtil.GAME_STATUS_PAUSE);

		setIgnoreTouch(true);
		// Ignoring updates on this layer halts every timer registered on it until resumeGame
		// clears the flag.
		setIgnoreUpdate(true);
		mGameScene.getTopGroup().setIgnoreUpdate(true);
		mGameScene.getBottomGroup().setIgnoreUpdate(true);
	}

	@Override
	public void resumeGame() {
		super.resumeGame();
		vo_PlayerData.setGameStatus(ConstantUtil.GAME_STATUS_PLAY);

		setIgnoreTouch(false);
		setIgnoreUpdate(false);
		mGameScene.getTopGroup().setIgnoreUpdate(false);
		mGameScene.getBottomGroup().setIgnoreUpdate(false);
	}

	@Override
	public void endGame() {
		super.endGame();
		// The OVER status keeps pushBallFrom from triggering onBallPrepareOver again.
		vo_PlayerData.setGameStatus(ConstantUtil.GAME_STATUS_OVER);
		mGameScene.getBottomGroup().setButtonsEnable(false);
	}

	@Override
	public void readyGo() {

	}

	@Override
	public void onBallsAllRemove() {

		mGameScene.getTopGroup().pauseGame();
		mGameScene.getRedWarnFrame().hide();
		mGameScene.getGameLayer().exitTopAndBottom();

		// False selects the variant of the failed dialog that is not the chain-reached-the-hole
		// case.
		isBallOver = false;

		checkWinOrFailed();

		endGame();
	}

	@Override
	public void onTimeOver() {
		unregisterUpdateHandler(pushBallTimerHandler);
		mGameScene.getRedWarnFrame().hide();
		mGameScene.getGameLayer().exitTopAndBottom();

		ToastUtil.showShortToast(getActivity(), "Time out！");

		isBallOver = false;
		checkWinOrFailed();
		endGame();
	}

	private void checkWinOrFailed() {
		// After 600 ms, a score at or above the target shows the win dialog. Otherwise
		// showPayDialog is called on the dialog layer.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (vo_PlayerData.getCurrentScore() >= vo_PlayerData
						.getTargetScore()) {
					new WinDialog(mGameScene.getDialogLayer()).show();
				} else {
					MMSDK.getInstance().showPayDialog(
							mGameScene.getDialogLayer(), "101");
				}
			}
		}, 600);
	}

	public void showFailedDialog() {
		// isBallOver records whether the round ended with the chain falling into the hole.
		new FailedDialog(mGameScene.getDialogLayer()).show(isBallOver);
	}

	@Override
	public void onBallPrepareOver() {
		AudRes.playSound("mfx/Death.mp3");

		mGameScene.getTopGroup().pauseGame();
		mGameScene.getRedWarnFrame().hide();

		endGame();

		ToastUtil.showShortToast(getActivity(), "The ball rolls into abyss！");

		// Roll-out starts 500 ms after the death sound and toast, and the chain then slides into
		// the hole until it is empty.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				registerUpdateHandler(rollOutTimerHandler);
			}
		}, 500);

	}

	private boolean isBallOver;

	@Override
	public void onBallOver() {
		// Reached from ballRollOut when the list empties. Stopping the roll-out timer here keeps
		// it from ticking on an empty chain.
		unregisterUpdateHandler(rollOutTimerHandler);

		mGameScene.getGameLayer().exitTopAndBottom();
		isBallOver = true;

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				MMSDK.getInstance().showPayDialog(mGameScene.getDialogLayer(),
						"101");
			}
		}, 600);
	}

	@Override
	public void onUseRainbowProp(IEntity pEntity) {
		// The rainbow check runs first, because checkIfDiamondEnough deducts diamonds as a side
		// effect. The order avoids charging when the prop would do nothing.
		if (!mTurretGroup.isCurrentRainbowBall() && checkIfDiamondEnough()) {
			AudRes.playSound("mfx/Rainbow.mp3");
			mTurretGroup.onUseRainbowProp();

			showReduceDiamond(pEntity);
		}
	}

	@Override
	public void onUseTimePauseProp(IEntity pEntity) {
		if (checkIfDiamondEnough()) {

			AudRes.playSound("mfx/Dye.mp3");

			mGameScene.getBottomGroup().btnTimePauseProp.setEnabled(false);

			// The round timer and the chain push both stop, and the button stays disabled so the
			// prop cannot stack.
			mGameScene.getTopGroup().mTimerGroup.setPauseTime(true);
			unregisterUpdateHandler(pushBallTimerHandler);

			UseTimePropEf mUseTimePropEf = new UseTimePropEf(
					mGameScene.getDialogLayer());
			mUseTimePropEf.setCentrePosition(getCentreX(), getCentreY());
			mUseTimePropEf.show();

			// resume the chain after five seconds
			registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					mGameScene.getBottomGroup().btnTimePauseProp
							.setEnabled(true);

					mGameScene.getTopGroup().mTimerGroup.setPauseTime(false);
					registerUpdateHandler(pushBallTimerHandler);
				}
			}));

			showReduceDiamond(pEntity);
		}
	}

	@Override
	public void onUseBombProp(IEntity pEntity) {
		if (!mTurretGroup.isCurrentBombBall() && checkIfDiamondEnough()) {

			AudRes.playSound("mfx/Rainbow.mp3");

			mTurretGroup.onUseBombProp();

			showReduceDiamond(pEntity);
		}
	}

	@Override
	public void onUseSortProp(IEntity pEntity) {
		if (checkIfDiamondEnough()) {
			AudRes.playSound("mfx/Arrange.mp3");
			// sort the balls by colour but keep the track positions
			SmartList<Integer> posList = new SmartList<Integer>();
			for (int i = 0, size = ballList.size(); i < size; i++) {
				posList.add(ballList.get(i).getPOS());
			}

			ComparatorBall mComparatorBall = new ComparatorBall();

			Collections.sort(ballList, mComparatorBall);

			for (int i = 0, size = ballList.size(); i < size; i++) {
				ballList.get(i).setPOS(posList.get(i));
			}

			UseSortPropEf mUseSortPropEf = new UseSortPropEf(
					mGameScene.getDialogLayer());
			mUseSortPropEf.setCentrePosition(getCentreX(), getCentreY());
			mUseSortPropEf.show();

			showReduceDiamond(pEntity);
		}
	}

	/**
	 * A successful check deducts 10 diamonds and updates the top display at once. Callers must
	 * therefore call it only when the prop will actually be used.
	 */
	private boolean checkIfDiamondEnough() {
		boolean isEnough = false;

		if (mGameScene.getVo_PlayerData().getDiamondNum() >= 10) {
			isEnough = true;

			int temp = mGameScene.getVo_PlayerData().getDiamondNum() - 10;

			mGameScene.getVo_PlayerData().setDiamondNum(temp);

			mGameScene.getTopGroup().updateDiamond(temp);
		} else {
			ToastUtil.showShortToast(getActivity(),
					"Diamond is insufficient！");
		}
		return isEnough;
	}

	private void showReduceDiamond(IEntity pEntity) {
		// The effect appears at the parent's x plus the entity's centre x, at the parent's y.
		float[] postions = new float[] { pEntity.getParent().getX()
				+ pEntity.getCentreX(), pEntity.getParent().getY() };

		ReduceDiamond mReduceDiamond = new ReduceDiamond(
				mGameScene.getDialogLayer());
		mReduceDiamond.setCentrePosition(postions[0], postions[1]);
		mReduceDiamond.show();
	}

}
