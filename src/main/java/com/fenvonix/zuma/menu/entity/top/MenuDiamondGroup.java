/*
 * Shows the player's diamond count as a tappable badge made of a background button, a diamond icon
 * and a centred number. The constructor builds the children, sizes the group to them, then loads
 * the stored count from DataUtil. Later changes arrive through updateDiamond. Tapping the badge
 * plays the button sound and shows a long toast about level rewards.
 */
package com.fenvonix.zuma.menu.entity.top;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.ToastUtil;

/**
 * 显示钻石数
 */
public class MenuDiamondGroup extends PackerGroup {
    /** 显示钻石数numDiamond。 **/
    private NumberGroup1 numDiamond;

    public MenuDiamondGroup(float pX, float pY, Scene pScene) {
        super(pX, pY, 200, 60, pScene);
        initView();
        setWrapSize();
        updateDiamond(DataUtil.getDiamondNum(getActivity()));
    }

    private void initView() {
        PackerButton btnNumBg = new PackerButton("dm_num_bg",
                mVertexBufferObjectManager, onClickListener);
        attachChild(btnNumBg);

        // The icon sits 1 px right of and 7 px below the background's top-left corner.
        PackerSprite dmSprite = new PackerSprite(btnNumBg.getX() + 1, btnNumBg
                .getY()
                + 7, "dm_icon_img", mVertexBufferObjectManager);
        attachChild(dmSprite);
        numDiamond = new NumberGroup1(0, 0, "num_white", 0, getScene());
        numDiamond.setCentrePosition(getWidthHalf(), getHeightHalf() - 2);
        attachChild(numDiamond);
    }

    /**
     * 更新钻石数。<br/>
     */
    public void updateDiamond(int pNum) {
        numDiamond.setNum(pNum + "");
        // Re-centred after every setNum because the digit count can change, for example from 9 to
        // 10.
        numDiamond.setCentrePositionX(getWidthHalf() - 5);
    }

    private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {

        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                float pTouchAreaLocalY) {
            AudRes.playSound("mfx/Button.mp3");

            ToastUtil.showLongToast(getActivity(),
                    "Pass the level will receive a reward!");
        }
    };

}
