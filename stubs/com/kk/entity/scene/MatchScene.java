package com.kk.entity.scene;

/**
 * Stand-in of the engine's scene that matches the camera; the stand-in's Scene is already sized
 * to the camera, so this adds nothing.
 */
public class MatchScene extends Scene {
}
