/*
 * Draws one help row: a background cell plus an icon and a tip image, with the row index choosing
 * the tile frame of both.
 */
package com.fenvonix.zuma.dialog.help;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;

public class HelpPropItem extends PackerGroup {

    private int index = 0;

    public HelpPropItem(Scene pScene, int index) {
        super(pScene);
        // Must be set before initView, which reads it to pick the frames; row 2 therefore shows
        // icon frame 2 and tip frame 2.
        this.index = index;
        initView();
        setWrapSize();
    }

    private void initView() {

        PackerSprite bg = new PackerSprite("itemCellbig", mVertexBufferObjectManager);
        attachChild(bg);

        PackerSprite icon = new PackerSprite(10, 10, "item_Icon", mVertexBufferObjectManager);
        attachChild(icon);
        icon.setCurrentTileIndex(index);

        PackerSprite tip = new PackerSprite(125, 30, "item_tip", mVertexBufferObjectManager);
        attachChild(tip);
        tip.setCurrentTileIndex(index);

    }

}
