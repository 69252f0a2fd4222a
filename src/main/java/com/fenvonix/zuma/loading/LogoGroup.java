/*
 * Stacks the animated "loading_logo" sprite above its shadow with a 5-unit gap, sizes the group to
 * fit both and centres them horizontally. The logo then moves 30 units in y and back, while the
 * shadow scales to 0.8 and back. Each half takes 2 seconds and both loops repeat forever, so the
 * shadow is smallest when the logo is furthest from its start.
 */
package com.fenvonix.zuma.loading;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

/**
 * 载入LOGO组合
 */
public class LogoGroup extends EntityGroup
{

    public LogoGroup(Scene pScene)
    {
        super(pScene);

        // LOGO
        AnimatedSprite logo = new AnimatedSprite(0, 0, "loading_logo", getVertexBufferObjectManager());
        attachChild(logo);

        // 阴影
        AnimatedSprite shadow = new AnimatedSprite(0, logo.getBottomY() + 5, "loading_logo_shadow", getVertexBufferObjectManager());
        attachChild(shadow);
        // The group is sized to its children before the centring below reads getWidthHalf.
        setWrapSize();

        logo.setCentrePositionX(getWidthHalf());
        shadow.setCentrePositionX(getWidthHalf());

        // Logo动画
        float moveYStart = logo.getY();
        // The target is 30 units less in y than the logo's starting position.
        float moveYOffset = logo.getY() - 30;
        float scaleStart = 1;
        float scaleOffset = 0.8f;
        float modifierDuration = 2f;

        // sequence modifier
        logo.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new MoveYModifier(modifierDuration, moveYStart, moveYOffset),
                                new MoveYModifier(modifierDuration, moveYOffset, moveYStart))
                        )
                );

        shadow.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new ScaleModifier(modifierDuration, scaleStart, scaleOffset),
                                new ScaleModifier(modifierDuration, scaleOffset, scaleStart))
                        )
                );

    }

}
