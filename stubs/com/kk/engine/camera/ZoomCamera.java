/** Stand-in of the 2D engine's camera; the options name its class, the activity sizes the camera. */
package com.kk.engine.camera;

public class ZoomCamera {
}
