package com.fenvonix.zuma.basic;

import com.kk.entity.scene.MatchScene;

/**
 * The game's scene base for the map and the level.
 */
public class PackerScene extends MatchScene {
}
