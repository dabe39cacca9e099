/*
 * Acts as its own renderer. GLSurfaceView calls onSurfaceCreated to set up 2D blending and restart
 * texture uploads, and onSurfaceChanged to map one GL unit to one pixel. It then calls onDrawFrame
 * every frame to upload pending textures and draw the scene.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a scene in screen pixels, origin at the bottom left and y up, and loads the scene's
 * textures a few each frame.
 */
public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {

	private volatile Scene scene;
	private volatile TextureTable textures;

	public GL2DView(Context context) {
		super(context);
		setRenderer(this);
	}

	/**
	 * Must be called before the surface is created, because onSurfaceCreated and onDrawFrame use
	 * both fields on the GL thread. That cross-thread use is why the fields are volatile.
	 */
	public void setScene(Scene scene, TextureTable textures) {
		this.scene = scene;
		this.textures = textures;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0, 0, 0, 1);
		// A new surface has lost the textures of the old one.
		textures.reload();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// One unit per pixel, so the sprite sizes that ScreenScaler produces are screen pixels. A
		// depth range of -1..1 is enough for flat quads.
		gl.glOrthof(0, width, 0, height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Uploads come before the scene draws, so a sprite whose texture is still waiting gets
		// name 0 this frame.
		textures.load(gl);
		scene.draw(gl);
	}
}
