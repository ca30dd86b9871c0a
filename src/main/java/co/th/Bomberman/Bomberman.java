/*
 * Loads the player's tile sheet, builds one 32x32 sprite, and turns direction calls into a
 * velocity plus a walk-cycle animation. Each move probes the map one pixel past the leading edge
 * and either stops the sprite or lines it up on the cross axis before setting the velocity. The
 * fire range and bomb limit are read as integers from shared preferences at construction, and
 * SkillBom reads them later. The constructor must run first, then createSpriteBomberman, because
 * every move, stop, death and map lookup uses the sprite, the physics handler, the map or the menu
 * that it stores.
 */
package co.th.Bomberman;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import co.th.Menu.Action_Menu;
import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.mapscontrol.MapsControl;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Player character: one 32x32 animated sprite driven by a PhysicsHandler. trangthai holds the
 * facing (1 up, 2 down, 3 left, 4 right) or 5 while dying. Moves and stops are ignored while
 * enable_bomber is false.
 */
public class Bomberman {

    AnimatedSprite mAnimatedSprite_bomberman;
    String tag = "Bomberman";
    Scene mScene;
    Context mContext;
    Engine mEngine;
    ITiledTextureRegion mRegion;
    PhysicsHandler mPhysicsHandler;
    /**
     * Frame duration in milliseconds for every walk cycle; a two-frame cycle therefore repeats
     * every 400 ms.
     */
    int tocdo = 200;
    /**
     * Speed handed to the PhysicsHandler, in pixels per second.
     */
    float vantoc = 100;
    /**
     * Stays 0 only until createSpriteBomberman sets it to 2; stop_move shows tile 15 for both 0
     * and 2.
     */
    int trangthai = 0;
    boolean enable_bomber = true;
    /**
     * Fire range in tiles, read from preferences; SkillBom copies it once when it is set up.
     */
    int tialua = 0;
    /**
     * Maximum number of bombs that may be armed at once; SkillBom compares its own live count
     * against this.
     */
    int sobom = 0;

    MapsControl mMapsControl;
    Action_Menu mMenu;

    public Bomberman(Context mContext, Scene mScene, Engine mEngine, String name_image) {
        // Integer.parseInt throws NumberFormatException if the stored text is not a number, so
        // construction fails before any texture is made.
        tialua = Integer.parseInt(ShredPreference.getSharedPreferences(mContext, ShredPreference.tialua));
        sobom = Integer.parseInt(ShredPreference.getSharedPreferences(mContext, ShredPreference.sobom));
        this.mContext = mContext;
        this.mScene = mScene;
        this.mEngine = mEngine;

        BitmapTextureAtlas bitmap = new BitmapTextureAtlas(mEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The sheet is cut into 5 columns by 5 rows, indices 0 to 24; this class uses 0-4 for
        // left, 5-9 for right, 10-12 for up, 15-17 for down and 20-22 for dying.
        mRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmap, mContext, "img/" + name_image, 0, 0, 5, 5);
        mEngine.getTextureManager().loadTexture(bitmap);
    }

    /**
     * Must be called before any move, stop or map lookup. It faces the sprite down, registers the
     * physics handler so the velocity is applied each frame, and ends with stop_move so the
     * standing-down tile 15 shows.
     */
    public void createSpriteBomberman(Action_Menu mMenu, MapsControl mMapsControl, float tox, float toy) {
        trangthai = 2;
        this.mMapsControl = mMapsControl;
        this.mMenu = mMenu;
        mAnimatedSprite_bomberman = new AnimatedSprite(tox, toy, 32,
                32, mRegion, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(mAnimatedSprite_bomberman);
        mPhysicsHandler = new PhysicsHandler(mAnimatedSprite_bomberman);
        mAnimatedSprite_bomberman.registerUpdateHandler(mPhysicsHandler);
        stop_move();
    }
    public int getTrangThai(){
        return trangthai;
    }
    public AnimatedSprite getSprite() {
        return mAnimatedSprite_bomberman;
    }

    /**
     * Uses the sprite centre, not its top-left corner: a sprite at (40, 70) is looked up at (56,
     * 86). SkillBom places a new bomb's top-left corner at the returned point.
     */
    public Point getToaDo_inMaps() {
        return mMapsControl.getToaDo_map(mAnimatedSprite_bomberman.getX() + mAnimatedSprite_bomberman.getWidth() / 2,
                mAnimatedSprite_bomberman.getY() + mAnimatedSprite_bomberman.getHeight() / 2);
    }

    /**
     * Only changes this field; SkillBom keeps the value it copied in createSkillBomWith unless
     * that method is called again.
     */
    public void setTiaLua(int ttialua) {
        tialua = ttialua;
    }

    public int getSoBom() {
        return sobom;
    }

    public int getTiaLua() {
        return tialua;
    }

    /**
     * The score is cleared on every call, even while already dying. The enable_bomber guard makes
     * the death animation start only once: tiles 20, 21, 22 play once over 2000+1500+2000 = 5.5 s.
     */
    public void StatusDie() {
        mMenu.setScore(0);
        Log.d(tag, "va cham bomberman =>chet");
        if (enable_bomber) {
            trangthai = 5;
            enable_bomber = false;
            mAnimatedSprite_bomberman.stopAnimation();
            mPhysicsHandler.setVelocity(0, 0);
            mAnimatedSprite_bomberman.animate(new long[]{2000, 1500, 2000}, new int[]{20, 21, 22}, 0, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
                                               int pInitialLoopCount) {
                    // The death sound plays once, when the single pass of the death frames begins.
                    Soundfx.playSound_Bomberdie();
                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
                                                    int pOldFrameIndex, int pNewFrameIndex) {
                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
                                                    int pRemainingLoopCount, int pInitialLoopCount) {
                }

                @Override
                public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                	// Respawn at (32, 32). enable_bomber is reset only here, so input stays
                	// locked for the whole animation. trangthai stays 5 until the next move.
                	mAnimatedSprite_bomberman.setPosition(32, 32);
    				mAnimatedSprite_bomberman.setCurrentTileIndex(15);
    				enable_bomber = true;
    				// The coin total is recomputed from the stored money, not from the menu: a
    				// stored 350 becomes 250.
    				int mgold = Integer.parseInt(ShredPreference.getSharedPreferences(mContext, ShredPreference.money));
    				mMenu.setCoin(mgold - 100);
                }
            });

        }
    }

    /**
     * When already facing up, the cycle is restarted only if it has stopped, so calling this every
     * frame does not reset it to frame 11. The facing changes even when a wall then blocks the
     * move.
     */
    public void move_up() {
        if (enable_bomber) {
            if (trangthai == 1) {
                if (!mAnimatedSprite_bomberman.isAnimationRunning()) {
                    trangthai = 1;
                    mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 11, 12, true);
                }

            } else {
                trangthai = 1;
                mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 11, 12, true);
            }

            float x1 = mAnimatedSprite_bomberman.getX() + mAnimatedSprite_bomberman.getWidth() / 2;
            // Probe point: one pixel above the top edge, at the horizontal centre.
            float y1 = mAnimatedSprite_bomberman.getY() - 1;
            if (mMapsControl.collides_layer_wall(x1, y1)) {
                mPhysicsHandler.setVelocity(0, 0);
            } else {
                Point p = mMapsControl.getToaDo_map(x1, y1);
                // Only x is replaced, with the map's x for the probe point; this keeps the sprite
                // in the column it is entering.
                mAnimatedSprite_bomberman.setPosition(p.x, mAnimatedSprite_bomberman.getY());
                mPhysicsHandler.setVelocity(0, -vantoc);
            }
        }
    }

    /**
     * Same flow as move_up, using the down frames 16-17 and a positive vertical velocity.
     */
    public void move_down() {
        if (enable_bomber) {
            if (trangthai == 2) {
                if (!mAnimatedSprite_bomberman.isAnimationRunning()) {
                    trangthai = 2;
                    mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 16, 17, true);
                }
            } else {
                trangthai = 2;
                mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 16, 17, true);
            }

            float x1 = mAnimatedSprite_bomberman.getX() + mAnimatedSprite_bomberman.getWidth() / 2;
            // Probe point: the first pixel below the bottom edge, so a sprite at y 64 probes y 96.
            float y1 = mAnimatedSprite_bomberman.getY() + mAnimatedSprite_bomberman.getHeight();
            if (mMapsControl.collides_layer_wall(x1, y1)) {
                mPhysicsHandler.setVelocity(0, 0);
            } else {
                Point p = mMapsControl.getToaDo_map(x1, y1);
                mAnimatedSprite_bomberman.setPosition(p.x, mAnimatedSprite_bomberman.getY());
                mPhysicsHandler.setVelocity(0, vantoc);
            }
        }
    }

    public void move_left() {
        if (enable_bomber) {
            if (trangthai == 3) {
                if (!mAnimatedSprite_bomberman.isAnimationRunning()) {
                    trangthai = 3;
                    // Unlike the other directions, this cycle is not endless: with 1000 loops of 4
                    // × 200 ms it stops after 800 s. isAnimationRunning then turns false and the
                    // next move_left starts it again.
                    mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, new int[]{1, 2, 3, 4}, 1000);
                }
            } else {
                trangthai = 3;
                mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, new int[]{1, 2, 3, 4}, 1000);
            }
            // Probe point: one pixel left of the left edge.
            float x1 = mAnimatedSprite_bomberman.getX() - 1;
            float y1 = mAnimatedSprite_bomberman.getY() + mAnimatedSprite_bomberman.getHeight() / 2;
            if (mMapsControl.collides_layer_wall(x1, y1)) {
                mPhysicsHandler.setVelocity(0, 0);
            } else {
                Point p = mMapsControl.getToaDo_map(x1, y1);
                // Only y is replaced, with the map's y for the probe point, so the sprite stays in
                // the row it is entering.
                mAnimatedSprite_bomberman.setPosition(mAnimatedSprite_bomberman.getX(), p.y);
                mPhysicsHandler.setVelocity(-vantoc, 0);
            }
        }
    }

    public void move_right() {
        if (enable_bomber) {
            if (trangthai == 4) {
                if (!mAnimatedSprite_bomberman.isAnimationRunning()) {
                    trangthai = 4;
                    // Frames 6 to 9 loop without end, one every 200 ms.
                    mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, 6, 9, true);
                }
            } else {
                trangthai = 4;
                mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, 6, 9, true);
            }

            // Probe point: the first pixel right of the right edge.
            float x1 = mAnimatedSprite_bomberman.getX() + mAnimatedSprite_bomberman.getWidth();
            float y1 = mAnimatedSprite_bomberman.getY() + mAnimatedSprite_bomberman.getHeight() / 2;
            if (mMapsControl.collides_layer_wall(x1, y1)) {
                mPhysicsHandler.setVelocity(0, 0);
            } else {
                Point p = mMapsControl.getToaDo_map(x1, y1);
                mAnimatedSprite_bomberman.setPosition(mAnimatedSprite_bomberman.getX(), p.y);
                mPhysicsHandler.setVelocity(vantoc, 0);
            }
        }
    }

    /**
     * Zeroes the velocity and shows the standing tile for the current facing. trangthai 5 matches
     * no case, so after a respawn the tile 15 set by the death callback stays.
     */
    public void stop_move() {
        if (enable_bomber) {
            mAnimatedSprite_bomberman.stopAnimation();
            mPhysicsHandler.setVelocity(0, 0);
            switch (trangthai) {
                case 0:
                    mAnimatedSprite_bomberman.setCurrentTileIndex(15);
                    break;
                case 1:
                    mAnimatedSprite_bomberman.setCurrentTileIndex(10);
                    break;
                case 2:
                    mAnimatedSprite_bomberman.setCurrentTileIndex(15);
                    break;
                case 3:
                    mAnimatedSprite_bomberman.setCurrentTileIndex(0);
                    break;
                case 4:
                    mAnimatedSprite_bomberman.setCurrentTileIndex(5);
                    break;
            }
        }
    }

    /**
     * Starts the walk animation for a facing given as "1" to "4" without changing trangthai, the
     * velocity or the lock; any other string does nothing, and a null status throws
     * NullPointerException.
     */
    public void bt_trangthai(String status) {
        if (status.equals("1")) {
            mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 11, 12, true);
        }
        if (status.equals("2")) {
            mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo}, 16, 17, true);
        }
        if (status.equals("3")) {
            mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, new int[]{1, 2, 3, 4}, 1000);
        }
        if (status.equals("4")) {
            mAnimatedSprite_bomberman.animate(new long[]{tocdo, tocdo, tocdo, tocdo}, 6, 9, true);
        }

    }
}
