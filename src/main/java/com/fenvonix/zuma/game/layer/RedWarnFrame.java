/*
 * Draws two copies of the "redFrame" sprite, one on the left and one mirrored on the right, each
 * at least as tall as the layer, and pulses this layer's alpha with a looping fade. show registers
 * the loop and hide removes it and sets alpha back to 0. isShow turns repeated calls into no-ops,
 * so the one loop instance is never registered twice at once.
 */
package com.fenvonix.zuma.game.layer;

import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.FadeInModifier;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerLayer;
import com.fenvonix.zuma.basic.PackerSprite;

/**
 * 红色警戒框   <br />
 */
public class RedWarnFrame extends PackerLayer
{
    /**
     * A single modifier instance, built once in initView and reused on every show.
     */
    private LoopEntityModifier loop;
    private boolean isShow;

    public RedWarnFrame(Scene pScene)
    {
        super(pScene);

        initView();

        // 一开始是透明的
        setAlpha(0);
    }

    private void initView()
    {
        PackerSprite redLeftFrame = new PackerSprite("redFrame", mVertexBufferObjectManager);
        // This only ever stretches the sprite, never shrinks it, so it covers the full height on
        // taller screens.
        if (redLeftFrame.getHeight() < getHeight())
        {
            redLeftFrame.setHeight(getHeight());
        }
        attachChild(redLeftFrame);

        PackerSprite redRightFrame = new PackerSprite("redFrame", mVertexBufferObjectManager);
        if (redRightFrame.getHeight() < getHeight())
        {
            redRightFrame.setHeight(getHeight());
        }
        // Mirrored and aligned to the right edge, so the two pieces mark opposite sides.
        redRightFrame.setFlippedHorizontal(true);
        redRightFrame.setRightPositionX(getRightX());
        attachChild(redRightFrame);

        // One cycle lasts 1.4 seconds (0.5 fade in, 0.2 hold, 0.5 fade out, 0.2 hold) and repeats
        // until it is unregistered.
        loop =
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new FadeInModifier(0.5f),
                                new DelayModifier(0.2f),
                                new FadeOutModifier(0.5f),
                                new DelayModifier(0.2f))
                        );
    }

    public void show()
    {
        if (!isShow)
        {
            registerEntityModifier(loop);
        }
        isShow = true;
    }

    public void hide()
    {
        if (isShow)
        {
            unregisterEntityModifier(loop);
            // Alpha is reset because the loop can be stopped partway through a fade.
            setAlpha(0);
        }
        isShow = false;
    }

}
