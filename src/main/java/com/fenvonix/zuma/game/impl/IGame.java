package com.fenvonix.zuma.game.impl;

/**
 * 游戏流程监听接口     <br />
 */
public interface IGame
{
    /**
     * 准备GO
     */
    void readyGo();
    /**
     * 准备好
     */
    void onBallPrepareOver();
    /**
     * 时间到
     */
    void onTimeOver();
    /**
     * Ball死亡
     */
    void onBallOver();
    /**
     * Balls全部消除
     */
    void onBallsAllRemove();

}
