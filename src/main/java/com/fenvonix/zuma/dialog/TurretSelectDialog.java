/*
 * Shows a turret picker over a MenuScene. Three turret groups slide through a framed window, the
 * arrows step between them, and a dot marks which of three slots is current. currentIndex ties the
 * carousel, the name sprite's tile and the action buttons together. Use and exchange clicks write
 * turret state, the turret in use and the diamond count through DataUtil; an exchange costs 20
 * diamonds and otherwise opens a pay dialog.
 */
package com.fenvonix.zuma.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.kk.util.adt.list.SmartList;
import com.fenvonix.zuma.basic.DialogGroup;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.basic.ScaleButtonSprite;
import com.fenvonix.zuma.dialog.turret.Turret1Group;
import com.fenvonix.zuma.dialog.turret.Turret2Group;
import com.fenvonix.zuma.dialog.turret.Turret3Group;
import com.fenvonix.zuma.dialog.turret.TurretGroupBase;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.ToastUtil;

public class TurretSelectDialog extends DialogGroup implements
		ButtonSprite.OnClickListener {
	private ButtonSprite btnCancel;
	private ButtonSprite btnLeft;
	private ButtonSprite btnRight;
	private PackerGroup mContentGroup;
	/**
	 * These are the x positions used while paging: off to the left, the visible slot, and off to
	 * the right.
	 */
	private static final float LEFT_POSITION_X = -269f;
	private static final float TURRET_POSITION_X = 191f;
	private static final float RIGHT_POSITION_X = 651f;
	private PackerSprite nameTxt;
	/**
	 * X of the indicator dot for indexes 0, 1 and 2, each 5.5 right of its point_bg at 235, 290
	 * and 345.
	 */
	private float[] pointsX = { 240.5f, 295.5f, 350.5f };
	private PackerSprite point;
	/**
	 * Index of the turret in the visible slot, also used as the tile for nameTxt and as the turret
	 * id passed to DataUtil.
	 */
	private int currentIndex = 0;
	private SmartList<TurretGroupBase> turretGroups;
	private ScaleButtonSprite btnUse;
	private ScaleButtonSprite btnDuihuan;
	private PackerSprite btnHasSelect;
	private NumberGroup1 numDuihuan;
	private MenuScene mMenuScene;

	public TurretSelectDialog(EntityGroup pParent) {
		super(pParent);
		// The parent's scene is cast to MenuScene to reach its diamond display and menu layer, so
		// it must be one.
		mMenuScene = (MenuScene) pParent.getScene();
		turretGroups = new SmartList<TurretGroupBase>();
		initView();
	}

	private void initView() {
		float[] sizes = RegionRes.getRegionSize("common_dikuang_b");
		mContentGroup = new PackerGroup(sizes[0], sizes[1], getScene());
		PackerSprite bg = new PackerSprite("common_dikuang_b",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(bg);
		PackerSprite titel = new PackerSprite(124, -60, "common_biaoti",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(titel);
		PackerSprite titelName = new PackerSprite(titel.getX() + 134,
				titel.getY() + 42, "common_paotai", mVertexBufferObjectManager);
		mContentGroup.attachChild(titelName);

		mContentGroup.attachChild(new PackerSprite(223f, 86, "common_paotai_name",
				mVertexBufferObjectManager));
		nameTxt = new PackerSprite(224f, 85f, "paotai_name",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(nameTxt);

		// 已获得
		btnHasSelect = new PackerSprite(188, 653, "common_xz",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(btnHasSelect);
		// btnHasSelect, btnUse and btnDuihuan all sit at (188, 653) and start hidden;
		// updateButtonState reveals one of them per state code.
		btnHasSelect.setVisible(false);
		// 使用
		btnUse = new ScaleButtonSprite(188, 653, "common_sy",
				mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnUse);
		btnUse.setVisible(false);

		// 兑换
		btnDuihuan = new ScaleButtonSprite(188, 653,
				"common_00", mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnDuihuan);
		btnDuihuan.setVisible(false);

		numDuihuan = new NumberGroup1(btnDuihuan.getX() + 76,
				btnDuihuan.getY() + 33, "num_fs_01", 0, getScene());
		// The price label reads 20, matching the 20 diamonds deducted on exchange.
		numDuihuan.setNum("20");
		numDuihuan.setVisible(false);
		mContentGroup.attachChild(numDuihuan);

		PackerSprite paotaikuang = new PackerSprite(138f, 191, "paotaikuang",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(paotaikuang);
		// Turret 1 starts in the visible slot and is marked shown; turrets 2 and 3 both wait at
		// the right position, so paging brings the next one in from the right.
		Turret1Group mTurret1Group = new Turret1Group(TURRET_POSITION_X, 207f,
				getScene(), this);
		mContentGroup.attachChild(mTurret1Group);
		mTurret1Group.setCutPostion(paotaikuang.getX() + 20,
				paotaikuang.getRightX());
		mTurret1Group.setShow(true);
		Turret2Group mTurret2Group = new Turret2Group(RIGHT_POSITION_X, 207f,
				getScene(), this);
		mContentGroup.attachChild(mTurret2Group);
		mTurret2Group.setCutPostion(paotaikuang.getX() + 20,
				paotaikuang.getRightX());
		Turret3Group mTurret3Group = new Turret3Group(RIGHT_POSITION_X, 207f,
				getScene(), this);
		mContentGroup.attachChild(mTurret3Group);
		mTurret3Group.setCutPostion(paotaikuang.getX() + 20,
				paotaikuang.getRightX());

		turretGroups.add(mTurret1Group);
		turretGroups.add(mTurret2Group);
		turretGroups.add(mTurret3Group);

		PackerSprite paotaikuanggai = new PackerSprite(136, 189,
				"paotaikuanggai", mVertexBufferObjectManager);
		mContentGroup.attachChild(paotaikuanggai);

		btnLeft = new ButtonSprite(54f, 311, "left_btn",
				mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnLeft);
		// The right arrow reuses left_btn flipped horizontally and sits 54 in from the right edge,
		// mirroring the left arrow at x 54; it starts disabled because moveToRight has nowhere to
		// go from index 0.
		btnRight = new ButtonSprite(0, 311, "left_btn",
				mVertexBufferObjectManager, this);
		btnRight.setFlippedHorizontal(true);
		btnRight.setRightPositionX(mContentGroup.getWidth() - 54);
		mContentGroup.attachChild(btnRight);
		btnRight.setEnabled(false);
		// 取消按钮

		btnCancel = new ButtonSprite(543f, -9, "common_x",
				mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnCancel);

		PackerSprite pointBg1 = new PackerSprite(235, 564, "point_bg",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(pointBg1);
		PackerSprite pointBg2 = new PackerSprite(290, 564, "point_bg",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(pointBg2);

		PackerSprite pointBg3 = new PackerSprite(345, 564, "point_bg",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(pointBg3);
		point = new PackerSprite(240.5f, 569, "point_in",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(point);
		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mContentGroup);
		mContentGroup.setScale(0.2f);

	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		if (btnCancel == pButtonSprite) {
			cancel();
		} else if (btnLeft == pButtonSprite) {
			moveToLeft();
			// Left steps to the next higher index and right to the next lower one; the name tile
			// then follows currentIndex.
			nameTxt.setCurrentTileIndex(currentIndex);
		} else if (btnRight == pButtonSprite) {
			moveToRight();
			nameTxt.setCurrentTileIndex(currentIndex);
		} else if (btnUse == pButtonSprite) {
			// Sets this turret to state 0 and refreshes its group, then reads the turret in use
			// before setTurret overwrites it, moves that one to state 1, and finally records the
			// current index as in use.
			DataUtil.setTurretState(getActivity(), currentIndex, 0);
			turretGroups.get(currentIndex).updateState();
			int currentUseIndex = DataUtil.getTurret(getActivity());
			DataUtil.setTurretState(getActivity(), currentUseIndex, 1);
			DataUtil.setTurret(getActivity(), currentIndex);
		} else if (btnDuihuan == pButtonSprite) {
			int currentDiamond = DataUtil.getDiamondNum(getActivity());
			// With 25 diamonds an exchange leaves 5, saves it, refreshes the menu's diamond
			// display and sets this turret to state 1; with 19 nothing is deducted and the pay
			// dialog opens instead.
			if (currentDiamond >= 20) {
				currentDiamond -= 20;
				DataUtil.setDiamondNum(getActivity(), currentDiamond);
				mMenuScene.updateDiamond();
				DataUtil.setTurretState(getActivity(), currentIndex, 1);
				turretGroups.get(currentIndex).updateState();
				ToastUtil.showLongToast(getActivity(), "Exchange success!");
				AudRes.playSound("mfx/Resurgence.mp3");
			} else {
				ToastUtil.showShortToast(getActivity(), "Diamond is insufficient");
				MMSDK.getInstance().showPayDialog(mMenuScene.getMenuLayer(),"202");
			}
		}
	}

	/**
	 * Finds the shown group i; if i + 1 exists, group i slides left out of the slot while group i
	 * + 1 slides in from the right, each over 0.2. From index 0 the dot moves to 295.5 and
	 * currentIndex becomes 1; reaching index 2 disables the left arrow. At the last index nothing
	 * moves.
	 */
	public void moveToLeft() {
		int size = turretGroups.size();
		for (int i = 0; i < size; i++) {
			TurretGroupBase turretGroupBase = turretGroups.get(i);
			if (turretGroupBase.isShow()) {
				if (i + 1 < size) {
					turretGroupBase.moveToX(0.2f, TURRET_POSITION_X,
							LEFT_POSITION_X);
					turretGroupBase.setShow(false);
					turretGroups.get(i + 1).moveToX(0.2f, RIGHT_POSITION_X,
							TURRET_POSITION_X);
					turretGroups.get(i + 1).setShow(true);
					point.setPositionX(pointsX[i + 1]);
					currentIndex = i + 1;
					if (i + 1 == 2) {
						btnLeft.setEnabled(false);
					}
					btnRight.setEnabled(true);
					break;
				}
			}
		}
	}

	/**
	 * Mirror of moveToLeft: the shown group leaves to the right and group i - 1 comes in from the
	 * left. From index 1 the dot returns to 240.5, currentIndex becomes 0 and the right arrow is
	 * disabled.
	 */
	public void moveToRight() {
		int size = turretGroups.size();
		for (int i = 0; i < size; i++) {
			TurretGroupBase turretGroupBase = turretGroups.get(i);
			if (turretGroupBase.isShow()) {
				if (i - 1 >= 0) {
					turretGroupBase.moveToX(0.2f, TURRET_POSITION_X,
							RIGHT_POSITION_X);
					turretGroupBase.setShow(false);
					turretGroups.get(i - 1).moveToX(0.2f, LEFT_POSITION_X,
							TURRET_POSITION_X);
					turretGroups.get(i - 1).setShow(true);
					point.setPositionX(pointsX[i - 1]);
					currentIndex = i - 1;
					if (i - 1 == 0) {
						btnRight.setEnabled(false);
					}
					btnLeft.setEnabled(true);
					break;
				}
			}
		}

	}

	/**
	 * State 0 shows the btnHasSelect marker, 1 shows the use button, and 2 shows the exchange
	 * button with its price; any other value leaves visibility unchanged.
	 */
	public void updateButtonState(int state) {
		if (state == 0) {
			btnHasSelect.setVisible(true);
			btnUse.setVisible(false);
			btnDuihuan.setVisible(false);
			numDuihuan.setVisible(false);
		} else if (state == 1) {
			btnHasSelect.setVisible(false);
			btnUse.setVisible(true);
			btnDuihuan.setVisible(false);
			numDuihuan.setVisible(false);
		} else if (state == 2) {
			btnHasSelect.setVisible(false);
			btnUse.setVisible(false);
			btnDuihuan.setVisible(true);
			numDuihuan.setVisible(true);
		}
	}

	@Override
	public void show() {
		// Same bounce as FailedDialog: from 0.5 up to 1.2, down to 0.9, then settling at 1.0, each
		// step 0.2 long.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1,
				step2, step3));
		super.show();
	}

	@Override
	public void cancel() {
		super.cancel();
	}
}
