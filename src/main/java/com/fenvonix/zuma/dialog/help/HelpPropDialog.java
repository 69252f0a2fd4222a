/*
 * Shows the help panel as a dialog that grows in with a bounce and shrinks away. show pauses a
 * GameScene host, then scales the panel from 0.2 up to full size. cancel only starts the shrink
 * animation. When that animation finishes, the listener actually closes the dialog and resumes the
 * game.
 */
package com.fenvonix.zuma.dialog.help;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBackIn;
import com.kk.util.modifier.ease.EaseBounceOut;
import com.fenvonix.zuma.basic.DialogGroup;
import com.fenvonix.zuma.game.GameScene;

public class HelpPropDialog extends DialogGroup {

    private HelpPropGroup mHelpPropGroup;
    private IEntityModifier.IEntityModifierListener cancelModifierListener = new IEntityModifier.IEntityModifierListener() {

        @Override
        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        }

        @Override
        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            // Calls DialogGroup's cancel directly, because this class's own cancel only starts the
            // shrink animation. Calling it here would start another shrink instead of closing the
            // dialog.
            HelpPropDialog.super.cancel();
            if (getScene() instanceof GameScene) {
                ((GameScene) getScene()).resumeGame();
            }
        }
    };

    public HelpPropDialog(EntityGroup pParent) {
        super(pParent);
        initView();
    }

    private void initView() {

        mHelpPropGroup = new HelpPropGroup(0, 0, this);
        mHelpPropGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
        attachChild(mHelpPropGroup);
        // Starts at 0.2 so the opening animation, which also begins at 0.2, does not jump.
        mHelpPropGroup.setScale(0.2f);
    }

    @Override
    public void show() {

        // Pauses only when the host scene is a GameScene; in any other scene the dialog opens
        // without pausing anything.
        if (getScene() instanceof GameScene) {
            ((GameScene) getScene()).pauseGame();
        }

        ScaleModifier step1 = new ScaleModifier(0.5f, 0.2f, 1.0f, EaseBounceOut.getInstance());
        mHelpPropGroup.registerEntityModifier(step1);
        super.show();
    }

    @Override
    public void cancel() {

        // Shrinks from 1.0 to 0.2 over 0.3 seconds. The dialog stays open until
        // cancelModifierListener sees this modifier finish.
        ScaleModifier step1 = new ScaleModifier(0.3f, 1.0f, 0.2f, cancelModifierListener, EaseBackIn.getInstance());
        mHelpPropGroup.registerEntityModifier(step1);
    }
}
