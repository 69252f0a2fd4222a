/*
 * Shows the third turret's picture, with its frame and the dialog's buttons following the saved
 * state for turret 2.
 */
package com.fenvonix.zuma.dialog.turret;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.dialog.TurretSelectDialog;
import com.fenvonix.zuma.util.DataUtil;

public class Turret3Group extends TurretGroupBase {

    private PackerSprite item;
    private TurretSelectDialog turretSelectDialog;

    public Turret3Group(float pX, float pY, Scene pScene, TurretSelectDialog turretSelectDialog) {
        super(pX, pY, 229.0f, 266.0f, pScene);
        this.turretSelectDialog = turretSelectDialog;
        // The constructor does not call updateState, so the saved state is shown only once a
        // caller invokes it.
        initView();
    }

    private void initView() {
        item = new PackerSprite("paotai3", mVertexBufferObjectManager);
        attachChild(item);
    }

    @Override
    public void updateState() {

        int state = DataUtil.getTurretState(getActivity(), 2);
        // State 0 maps to frame 0, state 2 to frame 1 and state 1 to frame 2. Any other value
        // keeps the current frame but still reaches the dialog.
        if (state == 0) {
            item.setCurrentTileIndex(0);
        } else if (state == 2) {
            item.setCurrentTileIndex(1);
        }

        if (state == 1) {
            item.setCurrentTileIndex(2);
        }

        turretSelectDialog.updateButtonState(state);
    }
}
