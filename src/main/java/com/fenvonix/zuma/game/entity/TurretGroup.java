package com.fenvonix.zuma.game.entity;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.input.touch.TouchEvent;
import com.kk.util.math.MathUtils;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBackInOut;
import com.kk.util.modifier.ease.EaseCircularInOut;
import com.fenvonix.zuma.basic.MyMoveModifier;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.model.AnchorPoint;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.ConstantUtil;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.Util;

import java.util.ArrayList;

/**
 * The shooter, a turret holding a current ball ready to fire and a next ball waiting, each drawn
 * at random from the colors still in play. The constructor reads the saved turret choice to pick
 * textures and ball slot coordinates, then builds the color list and sprites; initBalls must run
 * after that to create both balls and compute turretR, and show plays the entrance spin.
 * isCanShoot gates swapping: it turns true when the entrance ends, false while a swap runs, and
 * true again when the swap ends. getCurrentBall hands off the current ball and refills through
 * nextShoot, while colorCleared and the prop methods replace balls in place.
 */
public class TurretGroup extends PackerGroup implements AnimatedSprite.IAnimationListener {
	// 炮台1上当前球和下一个球的位置
	private static final float[] currentXY_1 = new float[] { 32, -10 };
	private static final float[] nextXY_1 = new float[] { 32, 61 };

	// 炮台2上当前球和下一个球的位置
	private static final float[] currentXY_2 = new float[] { 30, -2 };
	private static final float[] nextXY_2 = new float[] { 30, 71 };

	// 炮台3上当前球和下一个球的位置
	private static final float[] currentXY_3 = new float[] { 30, 3 };
	private static final float[] nextXY_3 = new float[] { 30, 85 };

	/**
	 * These default to the first turret's slots and are overwritten in the constructor.
	 */
	private float[] currentXY = currentXY_1;
	private float[] nextXY = nextXY_1;

	// 当前球
	private BallSprite currentBall;
	// 下一个球
	private BallSprite nextBall;

	// 当前颜色组合
	private ArrayList<Integer> currentColors;
	// 对应地图的点集合信息
	private ArrayList<AnchorPoint> mapDatas;

	// 炮台背景
	private PackerSprite turretBgSprite;
	// 炮台
	private PackerSprite turretSprite;
	// 炮台特效
	private PackerSprite turretEf;
	// 炮台背景图片名
	private String turretBgRegionName = "turret1Bg";
	// 炮台图片名
	private String turretRegionName = "turret1";
	// 炮台半径
	public float turretR;
	// 当前是否可以射出小球的标志
	public boolean isCanShoot = false;

	private IEntityModifier.IEntityModifierListener showEntityModifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			AudRes.playSound("mfx/Objective02.mp3");
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Shooting and swapping first become possible only when the whole entrance animation
			// has ended.
			isCanShoot = true;
		}
	};

	private IEntityModifier.IEntityModifierListener swopListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			isCanShoot = false;
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// The fields trade roles only once the animation ends, so during the 0.2 s swap
			// currentBall still names the ball that is moving to the lower slot.
			BallSprite temp = currentBall;
			currentBall = nextBall;
			nextBall = temp;
			isCanShoot = true;
		}
	};

	public TurretGroup(Scene pScene, ArrayList<AnchorPoint> datas) {
		super(112, 149, pScene);
		mapDatas = datas;
		setIgnoreTouch(false);
		int turret = DataUtil.getTurret(getActivity());
		// A saved value of 1 selects the second turret set and 2 the third; any other value,
		// including 0, falls back to the first set.
		if (turret == 1) {
			turretBgRegionName = "turret2Bg";
			turretRegionName = "turret2";
			currentXY = currentXY_2;
			nextXY = nextXY_2;
		} else if (turret == 2) {
			turretBgRegionName = "turret3Bg";
			turretRegionName = "turret3";
			currentXY = currentXY_3;
			nextXY = nextXY_3;
		} else {
			turretBgRegionName = "turret1Bg";
			turretRegionName = "turret1";
			currentXY = currentXY_1;
			nextXY = nextXY_1;
		}
		// initColor has to run before anything calls getBall, which draws from currentColors.
		initColor();
		initView();
		// The scale pivot sits 30 units below the group's centre, so the entrance grow in show
		// expands from that point.
		setScaleCenter(getCentreX(), getCentreY() + 30);
	}

	public void show(EntityGroup pParent) {
		float pDuration = 0.8f;
		// Over 0.8 s the turret grows from 0.7 to full size while making one full turn; the
		// listener on the parallel modifier plays the start sound and sets isCanShoot when both
		// parts end.
		ScaleModifier scale = new ScaleModifier(1 * pDuration, 0.7f, 1f, EaseCircularInOut.getInstance());
		RotationModifier rotation = new RotationModifier(pDuration, 0, 360, EaseBackInOut.getInstance());
		ParallelEntityModifier parallel = new ParallelEntityModifier(showEntityModifierListener, scale, rotation);
		registerEntityModifier(parallel);
		// Calling show again replays the animation without attaching the group a second time.
		if (!hasParent()) {
			pParent.attachChild(this);
		}
	}

	private void initView() {
		turretBgSprite = new PackerSprite(0, 0, turretBgRegionName, mVertexBufferObjectManager);
		turretSprite = new PackerSprite(0, 0, turretRegionName, mVertexBufferObjectManager);
		// The barrel gets z index 10 while the balls are attached with none, so the sortChildren
		// call after each ball attach keeps the barrel drawn over them.
		turretSprite.setZIndex(10);
		turretEf = new PackerSprite(5, 105, "turret1_ef", mVertexBufferObjectManager);
		turretEf.setVisible(false);
		attachChild(turretBgSprite);
		attachChild(turretEf);
		attachChild(turretSprite);
	}

	/**
	 * 初始化炮台球的基本数据参数
	 */
	public void initBalls() {
		currentBall = getBall(currentXY[0], currentXY[1]);
		attachBall(currentBall);

		nextBall = getBall(nextXY[0], nextXY[1]);
		attachBall(nextBall);

		// The rotation pivot is set only after the balls exist, and turretR is measured from the
		// current ball's centre to this pivot.
		setRotationCenter(57, 93);

		// 炮台半径：当前球中心到旋转中心的距离
		turretR = Util.getDistance(currentBall.getCentreX(), currentBall.getCentreY(), this.getRotationCenterX(), this.getRotationCenterY());
	}

	private void attachBall(BallSprite pBallSprite) {
		attachChild(pBallSprite);
		// Sorting after every attach keeps the z order right whichever ball was added last.
		sortChildren();
	}

	/**
	 * 初始化颜色信息
	 */
	private void initColor() {
		// 当前色组
		currentColors = new ArrayList<Integer>();
		currentColors.add(ConstantUtil.BALL_COLOR_PURPLE);
		currentColors.add(ConstantUtil.BALL_COLOR_RED);
		currentColors.add(ConstantUtil.BALL_COLOR_YELLOW);
		currentColors.add(ConstantUtil.BALL_COLOR_GREEN);
		currentColors.add(ConstantUtil.BALL_COLOR_BLUE);
	}

	/**
	 * 获取当前炮台上的球
	 */
	public BallSprite getCurrentBall() {
		// Each call plays the launch sound and advances the balls, so calling it twice fires two
		// balls; the returned ball is already detached from the turret by nextShoot.
		AudRes.playSound("mfx/Launch.mp3");
		BallSprite ballSprite = currentBall;
		ballSprite.stopAnimation();
		// 彩虹球
		if (ballSprite.getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW) {
			// A rainbow ball's looping spin is removed so it does not keep turning while in
			// flight.
			ballSprite.clearEntityModifiers();
		}

		nextShoot();
		// 炮台点击炮台特效
		playTurretEf();

		return ballSprite;
	}

	/**
	 * 下一个小球
	 */
	public void nextShoot() {
		// 换当前球
		detachChild(currentBall);
		// The waiting ball jumps straight to the firing slot, and a freshly drawn ball takes the
		// waiting slot.
		currentBall = nextBall;
		currentBall.setPosition(currentXY[0], currentXY[1]);

		// 下一个球
		nextBall = getBall(nextXY[0], nextXY[1]);
		attachBall(nextBall);
	}

	/**
	 * 炮台特效
	 */
	private void playTurretEf() {
		turretEf.animate(50, false, this);

		float r = 20;
		float pFromX = getCentreX();
		float pFromY = getCentreY();

		// A recoil: the group moves 20 units along its heading plus 90 degrees and back, 0.1 s
		// each way; at rotation 0 the angle is 90 degrees, cos is 0 and sin is 1, so it dips 20
		// units in y and returns.
		float radian = (float) Math.toRadians(getRotation() + 90);
		float pToX = (float) (pFromX + r * Math.cos(radian));
		float pToY = (float) (pFromY + r * Math.sin(radian));

		MyMoveModifier move1 = new MyMoveModifier(0.1f, pFromX, pToX, pFromY, pToY);
		MyMoveModifier move2 = new MyMoveModifier(0.1f, pToX, pFromX, pToY, pFromY);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(move1, move2);
		registerEntityModifier(sequenceEntityModifier);
	}

	/**
	 * 获取小球
	 * 
	 * @param pX
	 *            小球出现X坐标
	 * @param pY
	 *            小球出现Y坐标
	 */
	private BallSprite getBall(float pX, float pY) {
		String ballRegionStr = "hongqiu";
		int randomIndex = 0;
		// With a single color left no random draw is made and index 0 is used.
		if (currentColors.size() > 1) {
			randomIndex = MathUtils.random(0, currentColors.size() - 1);
		}
		int colorIndex = currentColors.get(randomIndex);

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
		default:
			break;
		}

		BallSprite ballSprite = new BallSprite(pX, pY, ballRegionStr, getScene(), mapDatas, colorIndex);
		ballSprite.animate(10);
		ballSprite.setRotation(180);
		return ballSprite;
	}

	/**
	 * 当前获取的是否是彩虹球
	 */
	public boolean isCurrentRainbowBall() {
		return currentBall.getColorIndex() == ConstantUtil.BALL_COLOR_RAINBOW;
	}

	/**
	 * 当前获取的是否是炸弹球
	 */
	public boolean isCurrentBombBall() {
		return currentBall.getColorIndex() == ConstantUtil.BALL_COLOR_BOMB;
	}

	/**
	 * 使用彩虹球道具
	 */
	public void onUseRainbowProp() {
		// Both slots get rainbow balls, each spinning one full turn per second in an endless loop.
		currentBall.detachSelf();
		currentBall = getRainbowBall(currentXY[0], currentXY[1]);
		attachBall(currentBall);

		nextBall.detachSelf();
		nextBall = getRainbowBall(nextXY[0], nextXY[1]);
		attachBall(nextBall);
	}

	private BallSprite getRainbowBall(float pX, float pY) {
		BallSprite rainbowBall = new BallSprite(pX, pY, "caihongqiu", getScene(), mapDatas, ConstantUtil.BALL_COLOR_RAINBOW);
		rainbowBall.registerEntityModifier(new LoopEntityModifier(new RotationModifier(1f, 0, 360)));
		return rainbowBall;
	}

	/**
	 * 使用炸弹球道具
	 */
	public void onUseBombProp() {
		// Only the firing slot becomes a bomb, placed 1 unit left and 10 units up from the usual
		// slot; the waiting ball stays as it was.
		currentBall.detachSelf();
		currentBall = new BallSprite(currentXY[0] - 1, currentXY[1] - 10, "boom", getScene(), mapDatas, ConstantUtil.BALL_COLOR_BOMB);
		attachBall(currentBall);
	}

	/**
	 * 修改组合中的颜色(去除已经消除完的颜色)
	 * 
	 * @param colorIndex
	 *            已消除完的颜色索引
	 */
	public void colorCleared(int colorIndex) {
		// The last color is never removed, so getBall always has a color to draw; with only red
		// left, colorCleared for red does nothing.
		if (currentColors.size() > 1) {
			// Integer.valueOf makes this remove by value; passing the int itself would remove the
			// entry at that position instead.
			currentColors.remove(Integer.valueOf(colorIndex));
			// A ball already showing the cleared color is replaced by one drawn from the colors
			// that remain.
			if (currentBall != null && currentBall.getColorIndex() == colorIndex) {
				currentBall.detachSelf();
				currentBall = getBall(currentXY[0], currentXY[1]);
				attachBall(currentBall);
			}
			if (nextBall != null && nextBall.getColorIndex() == colorIndex) {
				nextBall.detachSelf();
				nextBall = getBall(nextXY[0], nextXY[1]);
				attachBall(nextBall);
			}
		}
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		turretEf.setVisible(true);
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		// Resetting to the first tile lets the next shot start the effect from its beginning.
		turretEf.setVisible(false);
		turretEf.setCurrentTileIndex(0);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Swapping happens only on touch release, and returning true consumes every touch on the
		// turret.
		if (pSceneTouchEvent.isActionUp()) {
			swopBalls();
		}
		return true;
	}

	/**
	 * 小球交换逻辑
	 */
	private void swopBalls() {
		// A swap is refused while the current ball is a rainbow or bomb ball, and while isCanShoot
		// is false during the entrance or another swap.
		if (isCanShoot && currentBall.getColorIndex() != ConstantUtil.BALL_COLOR_RAINBOW && currentBall.getColorIndex() != ConstantUtil.BALL_COLOR_BOMB) {
			AudRes.playSound("mfx/Interchange.mp3");

			float pDuration = 0.2f;

			// Both balls cross to the other slot in 0.2 s, shrinking to half size and back in two
			// 0.1 s steps.
			MoveModifier currentBallMove = new MoveModifier(pDuration, currentXY[0], nextXY[0], currentXY[1], nextXY[1]);
			ScaleModifier currentBallScale1 = new ScaleModifier(pDuration / 2, 1, 0.5f);
			ScaleModifier currentBallScale2 = new ScaleModifier(pDuration / 2, 0.5f, 1);
			SequenceEntityModifier currentSequence = new SequenceEntityModifier(currentBallScale1, currentBallScale2);
			ParallelEntityModifier currentBallParallel = new ParallelEntityModifier(currentBallMove, currentSequence);

			MoveModifier nextBallMove = new MoveModifier(pDuration, nextXY[0], currentXY[0], nextXY[1], currentXY[1]);
			ScaleModifier nextBallScale1 = new ScaleModifier(pDuration / 2, 1, 0.5f);
			ScaleModifier nextBallScale2 = new ScaleModifier(pDuration / 2, 0.5f, 1);
			SequenceEntityModifier nextSequence = new SequenceEntityModifier(nextBallScale1, nextBallScale2);
			// Only the next ball's animation carries swopListener, so the fields trade roles once
			// per swap.
			ParallelEntityModifier nextBallParallel = new ParallelEntityModifier(swopListener, nextBallMove, nextSequence);

			currentBall.registerEntityModifier(currentBallParallel);
			nextBall.registerEntityModifier(nextBallParallel);
		}
	}
}
