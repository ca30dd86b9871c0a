/*
 * Loads a two-frame button texture when constructed, then builds a half-transparent button in the
 * bottom-right corner and hangs it on the on-screen control owned by a DigitalControl. Touching
 * down shows frame 1 and calls datBom on the SkillBom; lifting shows frame 0 again.
 * DigitalControl.createDigitalControl must run before createClickBomControl, because the button is
 * attached to and registered on the object returned by getDigitalControl.
 */
package co.th.Control;

import android.content.Context;
import android.opengl.GLES20;

import co.th.Bomberman.SkillBom;
import co.th.Static.Stt;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ClickBomControl {
	Context mContext;
	Scene mScene;
	Engine mEngine;
	ITiledTextureRegion mRegion;
	SkillBom mSkillBom;
	DigitalControl mDigitalControl;
	AnimatedSprite mAnimatedSprite;

	public ClickBomControl(Context context, Scene scene, Engine engine) {
		mContext = context;
		mScene = scene;
		mEngine = engine;

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The 2 by 1 tiling splits the image into two side-by-side frames: index 0 is the idle
		// look, index 1 the pressed look.
		mRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas,
				context, "img/clickbom.png", 0, 0, 2, 1);
		mBitmapTextureAtlas.load();
	}

	public void createClickBomControl(final DigitalControl digitalControl,
			SkillBom skillBom) {
		mDigitalControl = digitalControl;
		mSkillBom = skillBom;
		// With a screen height of 480, mRadius is 120, so the button is 120 by 120 at (width -
		// 120, 360) and its right and bottom edges meet the screen edges.
		final float mRadius = Stt.height / 4;
		mAnimatedSprite = new AnimatedSprite(Stt.width - mRadius, Stt.height
				- mRadius, mRadius, mRadius, mRegion,
				mEngine.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							// The field can be used inside its own anonymous subclass because
							// touches only arrive after registerTouchArea below, when the field is
							// already set.
							mAnimatedSprite.setCurrentTileIndex(1);
							mSkillBom.datBom();
							break;
						case TouchEvent.ACTION_MOVE:
							break;
						case TouchEvent.ACTION_UP:
							mAnimatedSprite.setCurrentTileIndex(0);
							break;
						}
						// Returning true consumes every action, MOVE included, so no other touch
						// area handles it.
						return true;
					}
				};
		mAnimatedSprite.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mAnimatedSprite.setAlpha(0.5f);
		digitalControl.getDigitalControl().attachChild(mAnimatedSprite);
		// With binding on, the area that got ACTION_DOWN keeps getting MOVE and UP even if the
		// finger slides off, so the button still returns to frame 0.
		digitalControl.getDigitalControl().setTouchAreaBindingOnActionDownEnabled(
				true);
		digitalControl.getDigitalControl().setTouchAreaBindingOnActionMoveEnabled(
				true);

		digitalControl.getDigitalControl().registerTouchArea(mAnimatedSprite);
	}

}
