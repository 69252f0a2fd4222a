/*
 * Builds the help panel content: a background, a title, a divider line, tip text, a close button
 * and a list of help rows fed by HelpPropAdapter. The close button reports its clicks back to this
 * group. The group then plays a click sound and asks the owning dialog to run its animated close.
 */
package com.fenvonix.zuma.dialog.help;

import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.basic.list.ListEntity;
import com.fenvonix.zuma.res.AudRes;

public class HelpPropGroup extends PackerGroup implements ButtonSprite.OnClickListener {

    private PackerButton btnCancel;

    private ListEntity mListEntity;
    private HelpPropDialog mHelpPropDialog;

    public HelpPropGroup(float pX, float pY, HelpPropDialog pHelpPropDialog) {
        // Starts at size 0 by 0. initView calls setWrapSize right after the background is
        // attached, before any child is centred with getCentreX or getWidthHalf.
        super(pX, pY, 0, 0, pHelpPropDialog.getScene());
        mHelpPropDialog = pHelpPropDialog;

        initView();
    }

    private void initView() {

        PackerSprite bg = new PackerSprite("common_bg", mVertexBufferObjectManager);
        attachChild(bg);
        setWrapSize();

        PackerSprite titelBg = new PackerSprite(186, -4, "BG_title1", mVertexBufferObjectManager);
        attachChild(titelBg);

        // Placed relative to the title background, 34 to the right of its corner and 8 below it.
        PackerSprite titelTxt = new PackerSprite(titelBg.getX() + 34, titelBg.getY() + 8, "BG_title1_txt", mVertexBufferObjectManager);
        attachChild(titelTxt);

        PackerSprite auroraLine = new PackerSprite(70, 55, "Aurora_img", mVertexBufferObjectManager);
        auroraLine.setCentrePositionX(titelBg.getCentreX());
        attachChild(auroraLine);

        // Placed 10 above the divider's bottom edge, so the tip and the divider overlap slightly.
        PackerSprite topTip = new PackerSprite(0, auroraLine.getBottomY() - 10, "common_daojutishi_txt",
                mVertexBufferObjectManager);
        topTip.setCentrePositionX(getCentreX());
        attachChild(topTip);

        btnCancel = new PackerButton(553, 7, "cloes_btn", mVertexBufferObjectManager, this);
        attachChild(btnCancel);

        // Creates a 565 by 520 list area starting at y 190. It is then centred 5 to the right of
        // the panel's middle, with a gap of 10 between rows.
        mListEntity = new ListEntity(0, 190, 565, 520, mHelpPropDialog.getScene());
        attachChild(mListEntity);
        mListEntity.setCentrePositionX(getWidthHalf() + 5);
        mListEntity.setItemPadding(10.0f);

        HelpPropAdapter mHelpPropAdapter = new HelpPropAdapter(getScene());
        mListEntity.setAdapter(mHelpPropAdapter);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Closes only through the dialog's cancel, which runs the shrink animation before the
        // dialog is dismissed.
        AudRes.playSound("mfx/Button.mp3");
        mHelpPropDialog.cancel();
    }
}
