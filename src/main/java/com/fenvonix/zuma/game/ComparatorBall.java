/*
 * Orders balls by delegating to IBall's own compareTo, so any sort follows that ordering.
 */
package com.fenvonix.zuma.game;

import com.fenvonix.zuma.game.entity.IBall;

import java.util.Comparator;

public class ComparatorBall implements Comparator<IBall> {

    @Override
    public int compare(IBall lhs, IBall rhs) {
        return lhs.compareTo(rhs);
    }
}
