/*
 * Assembles the level-selection screen from a scrolling map, a top bar and a bottom bar, and owns
 * the turret selection dialog. Other code reaches the children through this layer: updateOpenLevel
 * goes to the map's MapList, updateDiamond goes to the top bar's diamond badge, and
 * turretSelectDialogShow shows the dialog.
 */
package com.fenvonix.zuma.menu.layer;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerLayer;
import com.fenvonix.zuma.dialog.TurretSelectDialog;
import com.fenvonix.zuma.menu.entity.bottom.MenuBottomGroup;
import com.fenvonix.zuma.menu.entity.top.MenuTopGroup;
import com.fenvonix.zuma.res.AudRes;

/**
 * 关卡选择图层。<br/>
 */
public class MenuLayer extends PackerLayer implements ButtonSprite.OnClickListener {

    /** 关卡地图图层mMenuMapLayer。 **/
    private MenuMapLayer mMenuMapLayer;

    /** 关卡顶部条mMenuTopGroup。 **/
    private MenuTopGroup mMenuTopGroup;

    /** 关卡底部按钮条mMenuBottomGroup。 **/
    private MenuBottomGroup mMenuBottomGroup;

    /** 炮台选择界面mTurretSelectDialog。 **/
    private TurretSelectDialog mTurretSelectDialog;

    public MenuLayer(Scene pScene) {
        super(pScene);
        mMenuMapLayer = new MenuMapLayer(getScene());
        attachChild(mMenuMapLayer);

        mMenuTopGroup = new MenuTopGroup(getScene());
        attachChild(mMenuTopGroup);

        // The layer itself is passed to the bottom bar's constructor.
        mMenuBottomGroup = new MenuBottomGroup(getScene(), this);
        // Aligned so the bar's bottom meets the layer's bottom edge.
        mMenuBottomGroup.setBottomPositionY(getHeight());
        attachChild(mMenuBottomGroup);

        // Created once here and reused by every turretSelectDialogShow call; it is not attached as
        // a child.
        mTurretSelectDialog = new TurretSelectDialog(this);
    }

    public void turretSelectDialogShow() {
        mTurretSelectDialog.show();
    }

    public void updateOpenLevel() {
        mMenuMapLayer.getMapList().updateOpenLevel();
    }

    public void updateDiamond(int pNum) {
        mMenuTopGroup.updateDiamond(pNum);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        // No button registers this layer as its listener; MenuBottomGroup handles its own clicks.
        AudRes.playSound("mfx/Button.mp3");
    }

}
