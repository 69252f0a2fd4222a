package com.kk.opengl.vbo;

/**
 * Stand-in of the engine's vertex buffer manager. The stand-in draws with an Android Canvas, so
 * this is only the token that sprites are built with.
 */
public class VertexBufferObjectManager {
}
