/*
 * Builds the 640 by 87 bar across the top of the menu, a background image with the diamond badge
 * on it, and forwards diamond updates to that badge.
 */
package com.fenvonix.zuma.menu.entity.top;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;

/**
 * 关卡顶部条 。<br/>
 */
public class MenuTopGroup extends PackerGroup {
    /** 钻石条mMenuDiamondGroup。 **/
    private MenuDiamondGroup mMenuDiamondGroup;
    /** 生命值mMenuHeartGroup。 **/
    private MenuHeartGroup mMenuHeartGroup;

    public MenuTopGroup(Scene pScene) {
        super(0, 0, 640, 87, pScene);
        initView();
    }

    private void initView() {
        PackerSprite bg = new PackerSprite("home_bg01", mVertexBufferObjectManager);
        attachChild(bg);

        mMenuDiamondGroup = new MenuDiamondGroup(0, 8, getScene());
        // Right-aligns the badge 5 px inside the bar's right edge and 8 px below its top.
        mMenuDiamondGroup.setRightPositionX(getWidth() - 5);
        attachChild(mMenuDiamondGroup);
    }

    /**
     * 更新钻石数。<br/>
     */
    public void updateDiamond(int pNum) {
        mMenuDiamondGroup.updateDiamond(pNum);
    }
}
