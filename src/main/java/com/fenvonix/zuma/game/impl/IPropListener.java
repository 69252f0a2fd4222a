/*
 * Callbacks for using a bomb, time-pause, rainbow or sort prop; each receives the entity passed
 * in.
 */
package com.fenvonix.zuma.game.impl;

import com.kk.entity.IEntity;

/**
 * 监听道具使用    <br />
 */
public interface IPropListener
{

    void onUseBombProp(IEntity pItem);

    void onUseTimePauseProp(IEntity pItem);

    void onUseRainbowProp(IEntity pItem);

    void onUseSortProp(IEntity pItem);

}
