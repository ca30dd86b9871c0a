/*
 * Arms bombs on the player's tile and blows each one up 3 s later. The explosion draws flames in
 * four directions, each cut short by the first wall or by the fire range, then kills bombers and
 * monsters in reach and removes every sprite after a further second. The constructor loads
 * textures, and createSkillBomWith must run before datBom because both use the player, the map and
 * the monster list it stores. The counter sobom and the list lstQBom are shared by placement, the
 * 3 s timer and the duplicate-tile check.
 */
package co.th.Bomberman;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import co.th.Monster.Lst_Monster;
import co.th.Static.Soundfx;
import co.th.mapscontrol.MapsControl;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SkillBom {
	String tag = "SkillBom";

	Scene mScene;
	Context mContext;
	Engine mEngine;
	ITextureRegion mRegion_quabom;
	ITextureRegion mRegion_bombum;
	ITextureRegion region_tialuadoc;
	ITextureRegion mRegion_tialuangang;

	ArrayList<Bomberman> lstBomber;
	MapsControl mMapsControl;
	Lst_Monster mLst_Monster;
	Bomberman mBomberman;
	/**
	 * Bombs armed but not yet exploded; raised in datBom and lowered when each timer fires.
	 */
	int sobom = 0;
	/**
	 * Flame length limit in tiles, counting the bomb's own tile; replaced by the player's fire
	 * range in createSkillBomWith.
	 */
	int dodai = 5;

	/**
	 * Armed bombs only, used so two bombs cannot share one tile.
	 */
	ArrayList<Sprite> lstQBom = new ArrayList<Sprite>();

	public SkillBom(Context mContext, Scene mScene, Engine mEngine) {
		this.mContext = mContext;
		this.mScene = mScene;
		this.mEngine = mEngine;

		BitmapTextureAtlas bitmap = new BitmapTextureAtlas(
				mEngine.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_quabom = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmap, mContext, "img/quabom.png", 0, 0);
		bitmap.load();

		bitmap = new BitmapTextureAtlas(mEngine.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_bombum = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmap, mContext, "img/quabom2.png", 0, 0);
		bitmap.load();

		bitmap = new BitmapTextureAtlas(mEngine.getTextureManager(), 128, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_tialuangang = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmap, mContext, "img/tialuangang.png", 0, 0);
		bitmap.load();

	}

	public void createSkillBomWith(ArrayList<Bomberman> lstBomber,
			Bomberman mBomberman, MapsControl mMapsControl,
			Lst_Monster mLst_Monster) {
		this.mBomberman = mBomberman;
		this.mMapsControl = mMapsControl;
		this.mLst_Monster = mLst_Monster;
		this.lstBomber=lstBomber;
		// The range is copied once here, so later changes to the player's fire range need this
		// call again.
		dodai = mBomberman.getTiaLua();
	}

	/**
	 * Each direction counts the bomb tile as 1 and adds 1 per free tile until a wall, then caps at
	 * dodai. One free tile before a wall gives 2, so the flame is 2 × 32 − 16 = 48 px: the half
	 * tile from the bomb centre plus one tile.
	 */
	private void BumTiaLua(final Sprite mSprite_quabom) {
		Soundfx.playSound_BomBum();
		int dodai_len = 1, dodai_phai = 1, dodai_trai = 1, dodai_xuong = 1;

		float tox = mSprite_quabom.getX();
		float toy = mSprite_quabom.getY();

		// The first probe is the bomb centre (tox + 16, toy + 16) moved one tile up.
		Point mPoint = new Point((int) tox + 16, (int) toy + 16 - 32);
		while (true) {
			if (mMapsControl.collides_layer_wall(mPoint.x, mPoint.y)) {
				break;
			}
			mPoint.y -= 32;
			dodai_len++;
		}
		if (dodai_len >= dodai) {
			dodai_len = dodai;
		}

		mPoint = new Point((int) tox + 16, (int) toy + 16 + 32);
		while (true) {
			if (mMapsControl.collides_layer_wall(mPoint.x, mPoint.y)) {
				break;
			}
			mPoint.y += 32;
			dodai_xuong++;
		}
		if (dodai_xuong >= dodai) {
			dodai_xuong = dodai;
		}

		mPoint = new Point((int) tox + 16 - 32, (int) toy + 16);
		while (true) {
			if (mMapsControl.collides_layer_wall(mPoint.x, mPoint.y)) {
				break;
			}
			mPoint.x -= 32;
			dodai_trai++;
		}
		if (dodai_trai >= dodai) {
			dodai_trai = dodai;
		}

		mPoint = new Point((int) tox + 16 + 32, (int) toy + 16);
		while (true) {
			if (mMapsControl.collides_layer_wall(mPoint.x, mPoint.y)) {
				break;
			}
			mPoint.x += 32;
			dodai_phai++;
		}
		if (dodai_phai >= dodai) {
			dodai_phai = dodai;
		}

		// Each flame starts at the bomb centre and pivots about its left-middle point (0, 16),
		// which is that centre. Rotations of 270, 90 and 180 point it up, down and left; the right
		// flame keeps 0.
		final Sprite mSprite_tialen = new Sprite(tox + 16, toy,
				dodai_len * 32 - 16, 32, mRegion_tialuangang.deepCopy(),
				mEngine.getVertexBufferObjectManager());
		// Scaling Y to 0.8 makes the flame narrower than a tile.
		mSprite_tialen.setScaleY(0.8f);
		mSprite_tialen.setRotationCenter(0, mSprite_tialen.getHeight() / 2);
		mSprite_tialen.setRotation(270);
		mScene.attachChild(mSprite_tialen);

		final Sprite mSprite_tiaxuong = new Sprite(tox + 16, toy,
				dodai_xuong * 32 - 16, 32, mRegion_tialuangang.deepCopy(),
				mEngine.getVertexBufferObjectManager());
		mSprite_tiaxuong.setScaleY(0.8f);
		mSprite_tiaxuong.setRotationCenter(0, mSprite_tiaxuong.getHeight() / 2);
		mSprite_tiaxuong.setRotation(90);
		mScene.attachChild(mSprite_tiaxuong);

		final Sprite mSprite_tiatrai = new Sprite(tox + 16, toy,
				dodai_trai * 32 - 16, 32, mRegion_tialuangang.deepCopy(),
				mEngine.getVertexBufferObjectManager());
		mSprite_tiatrai.setScaleY(0.8f);
		mSprite_tiatrai.setRotationCenter(0, mSprite_tiatrai.getHeight() / 2);
		mSprite_tiatrai.setRotation(180);
		mScene.attachChild(mSprite_tiatrai);

		final Sprite mSprite_tiaphai = new Sprite(tox + 16, toy,
				dodai_phai * 32 - 16, 32, mRegion_tialuangang.deepCopy(),
				mEngine.getVertexBufferObjectManager());
		mSprite_tiaphai.setScaleY(0.8f);

		mScene.attachChild(mSprite_tiaphai);

		final Sprite mSprite_Bombum = new Sprite(tox, toy, 32, 32,
				mRegion_bombum.deepCopy(),
				mEngine.getVertexBufferObjectManager());
		mSprite_Bombum.setScale(0.8f);
		mScene.attachChild(mSprite_Bombum);

		// A bomber dies only when its centre point lies inside a flame, while monsters below die
		// on any overlap with collidesWith.
		for (Bomberman mbomber : lstBomber) {
			float centerx = mbomber.getSprite().getX()
					+ mbomber.getSprite().getWidth() / 2;
			float centery = mbomber.getSprite().getY()
					+ mbomber.getSprite().getHeight() / 2;
			if((mSprite_tialen.contains(centerx, centery))
					||(mSprite_tiaxuong.contains(centerx, centery))
					||(mSprite_tiatrai.contains(centerx, centery))
					||(mSprite_tiaphai.contains(centerx, centery))){
				Log.d(tag, "va cham bomberman =>chet");
				mbomber.StatusDie();
			}
		}
		// bom vo va cham voi quai
		for (int i = 0; i < mLst_Monster.getListMonster().size(); i++) {
			AnimatedSprite msprite_monster = mLst_Monster.getListMonster()
					.get(i).getSprite();
			if (mSprite_tialen.collidesWith(msprite_monster)
					|| mSprite_tiaxuong.collidesWith(msprite_monster)
					|| mSprite_tiatrai.collidesWith(msprite_monster)
					|| mSprite_tiaphai.collidesWith(msprite_monster)) {
				Log.d(tag, "va cham monster =>chet");
				
				// Only living monsters get StatusDie, so a monster caught by two blasts is not
				// killed twice.
				if(mLst_Monster.getListMonster().get(i).getConSong()){
					mLst_Monster.getListMonster().get(i).StatusDie();
				}
			}
		}
		// After 1 s the bomb, flames and blast are hidden, then detached on the update thread.
		mSprite_Bombum.registerUpdateHandler(new TimerHandler(1.0f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mSprite_Bombum.clearUpdateHandlers();
						mSprite_tialen.setVisible(false);
						mSprite_tiaxuong.setVisible(false);
						mSprite_quabom.setVisible(false);
						mSprite_tiatrai.setVisible(false);
						mSprite_tiaphai.setVisible(false);
						mSprite_Bombum.setVisible(false);
						mEngine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								// Detaching is deferred to runOnUpdateThread instead of being done
								// inside the timer callback.
								for (Sprite sprite : new Sprite[] { mSprite_tialen, mSprite_tiaxuong, mSprite_quabom, mSprite_tiatrai, mSprite_tiaphai, mSprite_Bombum })
									sprite.detachSelf();
							}
						});
					}
				}));
	}

	/**
	 * Does nothing when the live count has reached the player's limit or the tile already holds a
	 * bomb; for example, with a limit of 2 and two bombs armed, the call returns silently.
	 */
	public void datBom() {
		if (sobom < mBomberman.getSoBom()) {

			Point mPoint = mBomberman.getToaDo_inMaps();
			// The test point is the centre of the target tile, 16 px in from the corner where the
			// new bomb would sit.
			if (!checkDaDatOViTri(mPoint.x + 16, mPoint.y + 16)) {
				Soundfx.playSound_DatBom();
				sobom++;
				final Sprite mSprite = new Sprite(mPoint.x, mPoint.y, 32, 32,
						mRegion_quabom.deepCopy(),
						mEngine.getVertexBufferObjectManager());
				mScene.attachChild(mSprite);
				lstQBom.add(mSprite);
				mSprite.registerUpdateHandler(new TimerHandler(3.0f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								// Removing the bomb from the list and lowering the counter before
								// the blast frees the tile and the slot at once. The bomb sprite
								// stays visible until cleanup, 1 s later.
								lstQBom.remove(mSprite);
								mSprite.clearUpdateHandlers();
								sobom--;
								BumTiaLua(mSprite);
							}
						}));
			}
		}
	}

	/**
	 * Returns true when any armed bomb's rectangle contains the point; with no bombs armed it
	 * returns false.
	 */
	private boolean checkDaDatOViTri(float tox, float toy) {
		for (Sprite mbom : lstQBom) {
			if (mbom.contains(tox, toy)) {
				return true;
			}
		}
		return false;
	}
}
