/*
 * A scene layer with no content yet; GameLayer registers it on the game scene and attaches it
 * after its other children.
 */
package com.fenvonix.zuma.game.layer;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerLayer;

public class DialogLayer extends PackerLayer
{

    public DialogLayer(Scene pScene)
    {
        super(pScene);
        initView();
    }

    private void initView()
    {
    }

}
