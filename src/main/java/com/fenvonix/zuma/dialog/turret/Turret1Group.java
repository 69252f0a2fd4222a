/*
 * Shows the first turret's picture and keeps its frame, and the dialog's buttons, matched to the
 * saved state for turret 0.
 */
package com.fenvonix.zuma.dialog.turret;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.dialog.TurretSelectDialog;
import com.fenvonix.zuma.util.DataUtil;

public class Turret1Group extends TurretGroupBase {

    private PackerSprite item;
    private TurretSelectDialog turretSelectDialog;

    public Turret1Group(float pX, float pY, Scene pScene, TurretSelectDialog turretSelectDialog) {
        super(pX, pY, 229.0f, 266.0f, pScene);
        this.turretSelectDialog = turretSelectDialog;
        initView();

        // Runs after initView and after turretSelectDialog is assigned, because updateState uses
        // both of them.
        updateState();
    }

    private void initView() {
        item = new PackerSprite("paotai1", mVertexBufferObjectManager);
        attachChild(item);
    }

    @Override
    public void updateState() {

        int state = DataUtil.getTurretState(getActivity(), 0);
        // Saved state 0 shows frame 0, state 2 shows frame 1 and state 1 shows frame 2. Any other
        // value leaves the frame unchanged but is still passed on to the dialog.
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
