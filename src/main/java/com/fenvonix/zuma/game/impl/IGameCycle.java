/*
 * Lifecycle calls to reset, end, start, pause and resume a game.
 */
package com.fenvonix.zuma.game.impl;

/**
 * 游戏循环接口     <br />
 */
public interface IGameCycle
{
    void resetGame();
    void endGame();

    void startGame();
    void pauseGame();
    void resumeGame();
}
