/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Hands on the knob's direction: -1, 0 or 1 on its stronger axis, 0 on the other. */
public class DigitalOnScreenControl extends BaseOnScreenControl {
	public DigitalOnScreenControl(float x, float y, Camera camera, ITextureRegion controlBaseTextureRegion,
			ITextureRegion controlKnobTextureRegion, float timeBetweenUpdates,
			VertexBufferObjectManager vertexBufferObjectManager, IOnScreenControlListener listener) {
		super(x, y, camera, controlBaseTextureRegion, controlKnobTextureRegion, timeBetweenUpdates,
				vertexBufferObjectManager, listener);
	}

	@Override
	protected void onControlChange(IOnScreenControlListener listener, float valueX, float valueY) {
		boolean horizontal = Math.abs(valueX) >= Math.abs(valueY);
		super.onControlChange(listener, horizontal ? Math.signum(valueX) : 0, horizontal ? 0 : Math.signum(valueY));
	}
}
