/*
 * Shows a heart count as a tappable badge laid out like the diamond badge: a background button, a
 * heart icon 4 px right of and 5 px below its corner, and a centred number. The constructor
 * displays the fixed value 30. Tapping opens the MMSDK payment dialog for item code "202" on the
 * menu layer.
 */
package com.fenvonix.zuma.menu.entity.top;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.mm.MMSDK;

/**
 * 关卡顶部爱心条 。<br/>
 */
public class MenuHeartGroup extends PackerGroup {

    /** 显示生命值numHeart。 **/
    private NumberGroup1 numHeart;

    public MenuHeartGroup(float pX, float pY, Scene pScene) {
        super(pX, pY, 200, 60, pScene);
        initView();
        setWrapSize();
        updateHeart(30);
    }

    private void initView() {
        PackerButton btnNumBg = new PackerButton("dm_num_bg",
                mVertexBufferObjectManager, onClickListener);
        attachChild(btnNumBg);

        PackerSprite hrartSprite = new PackerSprite(btnNumBg.getX() + 4,
                btnNumBg.getY() + 5, "love_icon_img", mVertexBufferObjectManager);
        attachChild(hrartSprite);
        numHeart = new NumberGroup1(0, 0, "num_white", 0, getScene());
        numHeart.setCentrePosition(getWidthHalf(), getHeightHalf() - 2);
        attachChild(numHeart);
    }

    /**
     * 更新生命值。<br/>
     */
    public void updateHeart(int pNum) {
        numHeart.setNum(pNum + "");
        // Re-centred after every setNum because the string's length can change.
        numHeart.setCentrePositionX(getWidthHalf() - 5);
    }

    private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {

        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                float pTouchAreaLocalY) {
            // The group's scene must be a MenuScene; any other scene fails this cast with a
            // ClassCastException.
            MMSDK.getInstance().showPayDialog(((MenuScene) getScene()).getMenuLayer(), "202");
        }
    };
}
