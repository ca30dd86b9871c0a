/*
 * Builds and drives the game's menus. The constructor loads a font and the lose, resume, quit and
 * coin images. createMenu builds three MenuScenes: a display of high score, score, countdown and
 * coins attached straight to the game scene, a lose menu, and a pause menu. setScore and setCoin
 * refresh that display and store values through ShredPreference. runtime counts down a shared
 * Stt.time and calls showLose at zero. Clicks on the lose and pause menus come to
 * onMenuItemClicked. createMenu must run before setScore, setCoin, showLose or showMenuPause,
 * since they use the items it creates.
 */
package co.th.Menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import co.th.Bomberman.Bomberman;
import co.th.Monster.Lst_Monster;
import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.Static.Stt;
import co.th.mapscontrol.MapsControl;

import java.text.DecimalFormat;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Action_Menu implements MenuScene.IOnMenuItemClickListener {
	Context mContext;
	Scene mScene;
	Engine mEngine;
	MenuScene mMenuScene, mMenu_lose, mMenu_pause;
	AnimatedSpriteMenuItem mSprite_lose, mSprite_resume, mSprite_quit;
	ITiledTextureRegion mRegion_lose, mRegion_resume, mRegion_quit;
	SpriteMenuItem mSprite_coin;
	ITextureRegion mRegion_coin;
	TextMenuItem mTextMenuItem_time, mTextMenuItem_highscore, mTextMenuItem_score;
	TextMenuItem mTextMenuItem_coin;
	Font mFont;

	Bomberman mBomberman;
	MapsControl mMapsControl;

	String tag = "Action_Menu";
	// === Menu scene view ===
	int MENU_HIGHT = 0;

	// === Menu Pause

	final int MENU_LOSE = 1;
	/**
	 * The pause menu's quit item is also given MENU_LOSE, so quitting and the lose button share
	 * one branch in onMenuItemClicked.
	 */
	final int MENU_RESUME = 2;

	/**
	 * Holds the total last passed to setScore, not a running sum.
	 */
	int score = 0;

	public Action_Menu(Context context, Scene scene, Engine engine) {
		mContext = context;
		mScene = scene;
		mEngine = engine;

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = FontFactory.create(engine.getFontManager(),
				mBitmapTextureAtlas,
				Typeface.createFromAsset(context.getAssets(), "font/gamecuben.ttf"), 30, true,
				Color.CYAN);
		mBitmapTextureAtlas.load();
		mFont.load();

		// ========lose

		BitmapTextureAtlas mBitmapTextureAtlas_lose = new BitmapTextureAtlas(
				engine.getTextureManager(), 1024, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_lose = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas_lose, context,
						"img/button_lose.png", 0, 0, 2, 1);
		mBitmapTextureAtlas_lose.load();

		// == resume
		BitmapTextureAtlas mBitmapTextureAtlas_resume = new BitmapTextureAtlas(
				engine.getTextureManager(), 1024, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_resume = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas_resume, context,
						"img/button_resume.png", 0, 0, 2, 1);
		mBitmapTextureAtlas_resume.load();

		// == quit
		BitmapTextureAtlas mBitmapTextureAtlas_quit = new BitmapTextureAtlas(
				engine.getTextureManager(), 1024, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_quit = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas_quit, context,
						"img/button_quit.png", 0, 0, 2, 1);
		mBitmapTextureAtlas_quit.load();

		// == coin

		BitmapTextureAtlas mBitmapTextureAtlasMenu = new BitmapTextureAtlas(
				engine.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_coin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlasMenu, context, "img/coin.png", 0, 0);
		mBitmapTextureAtlasMenu.load();

	}

	public void createMenu(Bomberman entity, Lst_Monster entityMonster) {
		// == Menu scene
		mMenuScene = new MenuScene(mEngine.getCamera());

		// The stored high score is shown as saved text. The 999 sets how many characters the item
		// can hold, so later setText calls fit.
		mTextMenuItem_highscore = new TextMenuItem(MENU_HIGHT, mFont,
				"High Score: "
						+ ShredPreference.getSharedPreferences(mContext,
								ShredPreference.highscore), 999,
				mEngine.getVertexBufferObjectManager());

		mTextMenuItem_highscore.setX(0);
		mTextMenuItem_highscore.setY(0);
		mMenuScene.addMenuItem(mTextMenuItem_highscore);

		mTextMenuItem_score = new TextMenuItem(MENU_HIGHT, mFont, "Score: "
				+ score, 999, mEngine.getVertexBufferObjectManager());
		// The item ends half its own width short of the right edge. With width 800 and an item 200
		// wide, x is 500 and the right edge is 700. The width is measured from the first text,
		// "Score: 0".
		mTextMenuItem_score.setX(Stt.width - mTextMenuItem_score.getWidth()
				- (mTextMenuItem_score.getWidth() / 2));
		mTextMenuItem_score.setY(0);
		mMenuScene.addMenuItem(mTextMenuItem_score);

		// The "Time: 0" text is overwritten at once by runtime; it only fixes a starting width for
		// the x below.
		mTextMenuItem_time = new TextMenuItem(MENU_HIGHT, mFont, "Time: "
				+ score, 999, mEngine.getVertexBufferObjectManager());
		// The right edge of the countdown sits at the screen centre and its bottom on the bottom
		// edge.
		mTextMenuItem_time.setX(Stt.width / 2 - mTextMenuItem_time.getWidth());
		mTextMenuItem_time.setY(Stt.height - mTextMenuItem_time.getHeight());
		mMenuScene.addMenuItem(mTextMenuItem_time);
		// Must follow creation of the time item, because runtime sets its text and hangs the timer
		// on it.
		runtime();
		mSprite_coin = new SpriteMenuItem(MENU_HIGHT, 32, 32, mRegion_coin,
				mEngine.getVertexBufferObjectManager());

		// The coin icon's right edge sits at the top centre; the coin count starts 5 pixels to its
		// right.
		mSprite_coin.setPosition(
				Stt.width / 2 - mSprite_coin.getWidth(), 0);
		mMenuScene.addMenuItem(mSprite_coin);


		mTextMenuItem_coin = new TextMenuItem(MENU_HIGHT, mFont, ""
				+ ShredPreference.getSharedPreferences(mContext,
						ShredPreference.money), 999,
				mEngine.getVertexBufferObjectManager());
		mTextMenuItem_coin
				.setX(mSprite_coin.getX() + mSprite_coin.getWidth() + 5);
		mTextMenuItem_coin.setY(0);

		mMenuScene.addMenuItem(mTextMenuItem_coin);
		// With no background the game shows through the display.
		mMenuScene.setBackgroundEnabled(false);
		// Attached as an ordinary child rather than via setChildScene, so it draws over the game
		// without taking the scene's child-scene slot.
		mScene.attachChild(mMenuScene);

		// == Menu scene lose

		mMenu_lose = new MenuScene(mEngine.getCamera(), this);
		// Size is a third of the screen width by an eighth of it; at width 800 that is about 266
		// by 100.
		mSprite_lose = new AnimatedSpriteMenuItem(MENU_LOSE, Stt.width / 3,
				Stt.width / 8, mRegion_lose,
				mEngine.getVertexBufferObjectManager());
		mMenu_lose.addMenuItem(mSprite_lose);
		mMenu_lose.setBackgroundEnabled(false);
		// buildAnimations lays out the added items; without it they stay at their unset positions.
		mMenu_lose.buildAnimations();

		// == Menu scene pause

		mMenu_pause = new MenuScene(mEngine.getCamera(), this);
		mSprite_resume = new AnimatedSpriteMenuItem(MENU_RESUME,
				Stt.width / 3, Stt.width / 8, mRegion_resume,
				mEngine.getVertexBufferObjectManager());
		mSprite_quit = new AnimatedSpriteMenuItem(MENU_LOSE, Stt.width / 3,
				Stt.width / 8, mRegion_quit,
				mEngine.getVertexBufferObjectManager());

		mMenu_pause.addMenuItem(mSprite_resume);
		mMenu_pause.addMenuItem(mSprite_quit);

		mMenu_pause.setBackgroundEnabled(false);
		mMenu_pause.buildAnimations();

	}

	/**
	 * A stored high score that is not a number makes parseInt throw. Example: stored "120" and
	 * score 150 saves "150" and updates both labels; score 100 changes only the Score label.
	 */
	public void setScore(int scoreup) {
		score = scoreup;
		mTextMenuItem_score.setText("Score: " + score);

		int highscore_hientai = Integer.parseInt(ShredPreference
				.getSharedPreferences(mContext, ShredPreference.highscore));
		if (score > highscore_hientai) {
			ShredPreference.setSharedPreferences(mContext,
					ShredPreference.highscore, score + "");
			mTextMenuItem_highscore.setText("High Score: " + score);
		}
	}

	/**
	 * The value replaces both the shown count and the stored money, so callers pass the new total.
	 */
	public void setCoin(int coin) {
		mTextMenuItem_coin.setText(coin + "");
		ShredPreference.setSharedPreferences(mContext, ShredPreference.money, coin
				+ "");
	}

	/**
	 * Flags false, true, true keep the game drawing underneath while stopping its updates and
	 * touches, so the countdown halts. It replaces whatever child scene was set before.
	 */
	public void showLose() {
		Soundfx.stopnen_gamemain();
		Soundfx.playSound_Lose();
		mScene.setChildScene(mMenu_lose, false, true, true);
	}

	public int getScore() {
		return score;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		// Reached from the lose button and from quit. Closing needs mContext to be an Activity, or
		// the cast throws.
		case MENU_LOSE:
			Soundfx.playSoundClick();
			((Activity) mContext).finish();
			return true;
		case MENU_RESUME:
			Soundfx.playnen_gamemain();
			Soundfx.playSoundClick();
			// Clearing the flag here keeps showMenuPause in step, so its next call pauses instead
			// of resuming.
			menu_pause = false;
			mMenu_pause.back();
			mEngine.setScene(mScene);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Each call resets Stt.time to 300 seconds and adds another one-second timer to the time item.
	 * "#00.###" pads seconds to two digits: 300 shows "5:00" and 65 shows "1:05".
	 */
	private void runtime() {

		Stt.time = 5 * 60;

		int MM = Stt.time / 60;
		int ss = Stt.time % 60;
		DecimalFormat df = new DecimalFormat("#00.###");
		mTextMenuItem_time.setText("Time: " + MM + ":" + df.format(ss));

		mTextMenuItem_time.registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Runs once per second while the time item is updated. It shares Stt.time
						// with any other code that reads it.
						Stt.time--;
						int MM = Stt.time / 60;
						int ss = Stt.time % 60;
						DecimalFormat df = new DecimalFormat("#00.###");
						mTextMenuItem_time.setText("Time: " + MM + ":"
								+ df.format(ss));
						// Uses <= rather than == so showLose still fires if the count ever passes
						// below zero.
						if (Stt.time <= 0) {

							showLose();
						}

					}
				}));

	}

	/**
	 * True while the pause menu is the engine's scene; showMenuPause and the resume click both
	 * flip it.
	 */
	boolean menu_pause = false;

	/**
	 * Unlike showLose, pausing swaps the engine's whole scene, so the game stops drawing and
	 * updating. The next call, or a resume click, switches back to mScene and restarts the music.
	 */
	public void showMenuPause() {
		if (!menu_pause) {
			Soundfx.playSound_Menushow();
			Soundfx.stopnen_gamemain();
			menu_pause = true;
			mEngine.setScene(mMenu_pause);
		} else {
			menu_pause = false;
			Soundfx.playnen_gamemain();
			mMenu_pause.back();
			mEngine.setScene(mScene);
		}

	}
}
