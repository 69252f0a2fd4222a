/*
 * Shows the level-complete dialog: it builds a panel with the level number, current score, star
 * slots, diamond reward and two buttons, then pops it in with a scale bounce. When show() runs, it
 * first stores the star result, unlocks the next level on a first clear and works out the diamond
 * reward. When the pop-in finishes, the earned stars fly into place one after another, each with
 * its own sound and a short particle burst. The reward is only added to the stored diamond total
 * when one of the two buttons is tapped, just before the scene leaves or starts the next game.
 */
package com.fenvonix.zuma.dialog;

import android.os.Handler;
import android.os.Looper;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.PathModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.DialogGroup;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.basic.StarParticleManager;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.vo.Vo_PlayerData;

/**
 * The dialog is its own click listener for both buttons, which onClick tells apart by reference.
 */
public class WinDialog extends DialogGroup implements ButtonSprite.OnClickListener {


	private PackerGroup mContentGroup;
	private NumberGroup1 numDiamondAward;// 钻石数字的显示
	private PackerSprite diamondAwardBg;// 钻石的背景
	private ButtonSprite btnBackToHome;// 返回主页按钮
	private ButtonSprite btnContinue;// 继续游戏按钮
	/**
	 * Index 0, 1 and 2 are the left, middle and right stars, matching the x values in the three
	 * position arrays below.
	 */
	private PackerSprite[] stars = new PackerSprite[3];// 星星显示集合
	/**
	 * Each pair is the final {x, y} a star lands on; x is also used when the star is created, so
	 * only y changes during the fly-in.
	 */
	private float starXY_01[] = new float[]{91, 126};
	private float starXY_02[] = new float[]{201, 47};
	private float starXY_03[] = new float[]{358, 117};
	private GameScene mGameScene;
	private Vo_PlayerData mVo_PlayerData;
	/**
	 * Bound to the main looper, so the delayed star and particle steps are queued there.
	 */
	private Handler mHandler;
	/**
	 * Diamonds waiting to be credited; it stays 0 until savePassStarAndOpenLevel sets it and is
	 * read again in addDiamondAward.
	 */
	private int diamondAwardNum = 0;


	public WinDialog(EntityGroup pParent) {
		super(pParent);
		// Assumes the parent's scene is a GameScene, otherwise this cast throws.
		this.mGameScene = (GameScene) getScene();
		this.mVo_PlayerData = mGameScene.getVo_PlayerData();
		this.mHandler = new Handler(Looper.getMainLooper());
		initView();
	}


	private void initView() {
		float wh[] = RegionRes.getRegionSize("common_dikuang_b");
		// Children are placed in the background region's own coordinates, so the whole panel can
		// be centred and scaled as one group.
		mContentGroup = new PackerGroup(wh[0], wh[1], mGameScene);
		PackerSprite sp;

		PackerSprite spBg = new PackerSprite("common_dikuang_b", mVertexBufferObjectManager);
		mContentGroup.attachChild(spBg);

		sp = new PackerSprite(-4, -2, "common_shengli_db", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);

		sp = new PackerSprite(80, -46, "common_shanguang_a", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);
		// The glow behind the title spins a full turn every 4 seconds, without end.
		sp.registerEntityModifier(new LoopEntityModifier(new RotationModifier(4, 0, 360)));

		sp = new PackerSprite(124, -60, "common_biaoti", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);

		PackerSprite spPass = new PackerSprite(sp.getX() + 90, sp.getY() + 41, "common_guanqia", mVertexBufferObjectManager);
		mContentGroup.attachChild(spPass);

		NumberGroup1 numLevel = new NumberGroup1(spPass.getRightX() + 10, 0, "num_bt", 0, mGameScene);
		numLevel.setCentrePositionY(spPass.getCentreY());
		mContentGroup.attachChild(numLevel);

		int level = mVo_PlayerData.getLevel();
		String levelStr = level + "";
		// Pads to two digits, so level 7 shows as "07" and level 12 stays "12".
		if (level < 10) {
			levelStr = "0" + level;
		}
		numLevel.setNum(levelStr);

		sp = new PackerSprite(94, 70, "common_shengli_xxdb", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);

		// Stars start at y 0, hidden, and at z-index 10 so they are drawn above the star backing
		// once the children are re-sorted.
		stars[0] = new PackerSprite(starXY_01[0], 0, "common_star2", mVertexBufferObjectManager);
		mContentGroup.attachChild(stars[0]);
		stars[0].setDisplay(false);
		stars[0].setZIndex(10);

		stars[2] = new PackerSprite(starXY_03[0], 0, "common_star3", mVertexBufferObjectManager);
		mContentGroup.attachChild(stars[2]);
		stars[2].setDisplay(false);
		stars[2].setZIndex(10);

		stars[1] = new PackerSprite(starXY_02[0], 0, "common_star1", mVertexBufferObjectManager);
		mContentGroup.attachChild(stars[1]);
		stars[1].setDisplay(false);
		stars[1].setZIndex(10);

		sp = new PackerSprite(124, 270, "common_win", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);

		PackerGroup currentScoreGroup = new PackerGroup(mGameScene);
		mContentGroup.attachChild(currentScoreGroup);

		sp = new PackerSprite("common_fenshu", mVertexBufferObjectManager);
		currentScoreGroup.attachChild(sp);

		NumberGroup1 score = new NumberGroup1(sp.getRightX() + 3, 0, "num_fs_01", 0, mGameScene);
		score.setCentrePositionY(sp.getCentreY());
		score.setNum(mVo_PlayerData.getCurrentScore() + "");
		currentScoreGroup.attachChild(score);
		// The group is sized to its label and number before centring, so the score line stays
		// centred however many digits it has.
		currentScoreGroup.setWrapSize();
		currentScoreGroup.setCentrePosition(spBg.getCentreX(), 370);

		diamondAwardBg = new PackerSprite(146, 484, "common_zuanshi_s", mVertexBufferObjectManager);
		mContentGroup.attachChild(diamondAwardBg);

		sp = new PackerSprite(diamondAwardBg.getX() + 32, diamondAwardBg.getY() + 70, "num_dj_add", mVertexBufferObjectManager);
		mContentGroup.attachChild(sp);

		numDiamondAward = new NumberGroup1(diamondAwardBg.getX() + 53, diamondAwardBg.getY() + 71, "num_dj_01", 0, mGameScene);
		mContentGroup.attachChild(numDiamondAward);

		btnBackToHome = new ButtonSprite(58, 649, "common_zy", mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnBackToHome);

		btnContinue = new ButtonSprite(317, 649, "common_xyg", mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnContinue);

		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		this.attachChild(mContentGroup);

		// Starts the panel small, so the scale sequence in show() can grow it.
		mContentGroup.setScale(0.2f);
	}


	/**
	 * 显示星星
	 *
	 * @param star
	 */
	public void updateStar(final int star) {
		// With 0 stars nothing is shown; with 1 only the left star appears. The delayed tasks
		// below are still posted and check the count themselves.
		if (star > 0) {
			stars[0].setDisplay(true);
			// Each path has three points: the hidden start, a bend point and the final slot,
			// covered in 0.2 s.
			PathModifier.Path starPath1 = new PathModifier.Path(3);
			starPath1.to(stars[0].getX(), stars[0].getY());
			starPath1.to(0, 180);
			starPath1.to(starXY_01[0], starXY_01[1]);
			stars[0].registerEntityModifier(new PathModifier(0.2f, starPath1, starModifierListener));
		}
		// The middle and right stars start 300 ms and 600 ms after the first, so they land one by
		// one.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (star > 1) {
					stars[1].setDisplay(true);
					PathModifier.Path starPath2 = new PathModifier.Path(3);
					starPath2.to(stars[1].getX(), stars[1].getY());
					starPath2.to(0, 120);
					starPath2.to(starXY_02[0], starXY_02[1]);
					stars[1].registerEntityModifier(new PathModifier(0.2f, starPath2, starModifierListener));
				}
			}
		}, 300);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (star > 2) {
					stars[2].setDisplay(true);
					PathModifier.Path starPath3 = new PathModifier.Path(3);
					starPath3.to(stars[2].getX(), stars[2].getY());
					starPath3.to(100, 50);
					starPath3.to(starXY_03[0], starXY_03[1]);
					stars[2].registerEntityModifier(new PathModifier(0.2f, starPath3, starModifierListener));
				}
			}
		}, 600);
	}

	private IEntityModifier.IEntityModifierListener showModifierListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier,
				IEntity pItem) {

		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier,
				IEntity pItem) {
			// Stars start only after the whole pop-in sequence in show() ends, about 0.6 s after
			// it begins.
			updateStar(mVo_PlayerData.getLevelStar());
		}
	};

	private IEntityModifier.IEntityModifierListener starModifierListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier,
				IEntity pItem) {


		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier,
				final IEntity pItem) {

			// Identity checks pick a sound for each star.
			if (stars[0] == pItem) {
				AudRes.playSound("mfx/Star01.mp3");
			} else if (stars[1] == pItem) {
				AudRes.playSound("mfx/Star02.mp3");
			} else if (stars[2] == pItem) {
				AudRes.playSound("mfx/Star03.mp3");
			}

			// A new particle manager is made for each star, so the bursts run on their own.
			final StarParticleManager mStarParticleManager = new StarParticleManager(mContentGroup);
			mStarParticleManager.show(pItem.getCentreX(), pItem.getCentreY(), 1, "common_xxx");

			//延迟停止粒子发射，再延迟移除粒子
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mStarParticleManager.setParticlesSpawnEnabled(false);
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							mStarParticleManager.cancel();
						}
					}, 500);
				}
			}, 150);

			// Makes the z-index set in initView take effect, so the stars draw above panel parts
			// added after them.
			mContentGroup.sortChildren();//按ZIndex重新排序
		}
	};

	/**
	 * 保存成功星级和开放的关卡
	 *
	 * @param level
	 * @param star
	 */
	private void savePassStarAndOpenLevel(int level, int star) {
		DataUtil.setPassStar(getActivity(), level, star);
		int openLevel = DataUtil.getLevelOpen(getActivity());
		// A first clear is when the stored highest open level equals this level. For example,
		// finishing level 5 with 2 stars while 5 is the open level stores 6 and sets the reward to
		// 5.
		if (openLevel == level) {// 说明是第一次过关
			level++;
			// Clearing level 37 stores 38, past the last level, so a replay of 37 is no first
			// clear and pays nothing.
			DataUtil.setLevelOpen(getActivity(), level);
			//钻石奖励
			diamondAwardNum = star;
			// 3 or more stars pay 10, 2 pay 5, and 0 or 1 pay 2.
			if (star >= 3) {
				diamondAwardNum = 10;
			} else if (star == 2) {
				diamondAwardNum = 5;
			} else {
				diamondAwardNum = 2;
			}
			numDiamondAward.setNum(diamondAwardNum + "");
		} else {
			diamondAwardNum = 0;
			numDiamondAward.setNum(diamondAwardNum + "");
		}
		// The menu scene is refreshed at once, so its level list shows the newly opened level.
		mGameScene.getMenuScene().updateOpenLevel();
	}

	@Override
	public void onClick(ButtonSprite button, float touchX, float touchY) {
		AudRes.playSound("mfx/Button.mp3");
		if (button == btnBackToHome) {
			// Both buttons close the dialog and credit the reward before leaving, so the diamonds
			// are only saved when a button is tapped.
			cancel();
			addDiamondAward();
			mGameScene.finish();
		} else if (button == btnContinue) {	
			cancel();
			addDiamondAward();
			mGameScene.nextGame();
		}
	}

	/**
	 * 增加钻石数值
	 */
	private void addDiamondAward() {
		// Reads the stored total and writes back the sum, for example 40 + 10 = 50. A reward of 0
		// skips the write.
		if (diamondAwardNum > 0) {
			int num = DataUtil.getDiamondNum(getActivity()) + diamondAwardNum;
			DataUtil.setDiamondNum(getActivity(), num);
		}
	}

	@Override
	public void show() {
		// Scale goes 0.5 to 1.2, back to 0.9, then settles at 1.0, three steps of 0.2 s each. The
		// listener on the whole sequence starts the stars.
		ScaleModifier sleacle1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier sleacle2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier sleacle3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(showModifierListener, sleacle1, sleacle2, sleacle3));
		// Saved before any button can be tapped, so a replay overwrites the stored star count
		// for this level with the new result.
		savePassStarAndOpenLevel(mVo_PlayerData.getLevel(), mVo_PlayerData.getLevelStar());// 保存通过的星级数
		super.show();
	}

	@Override
	public void cancel() {
		// Only passes on to the base class; the reward is credited in onClick, not here.
		super.cancel();
	}

}
