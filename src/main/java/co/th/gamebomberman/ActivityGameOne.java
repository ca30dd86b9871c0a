/*
 * Runs the main game screen on AndEngine: it configures a landscape engine sized from Stt, builds
 * every game component on one shared Scene, then wires them together. Resources are created first
 * so that onCreateScene can link the map, player, controls, bomb skill, monsters and menu in
 * dependency order. Pausing stops the game music and opens the pause menu, as does the back key;
 * resuming restarts the music.
 */
package co.th.gamebomberman;

import co.th.Bomberman.Bomberman;
import co.th.Bomberman.SkillBom;
import co.th.Control.ClickBomControl;
import co.th.Control.DigitalControl;
import co.th.Menu.Action_Menu;
import co.th.Monster.Lst_Monster;
import co.th.Static.Soundfx;
import co.th.Static.Stt;
import co.th.mapscontrol.MapsControl;

import java.util.ArrayList;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ActivityGameOne extends SimpleBaseGameActivity{

	String tag = "MainActivity";

	MapsControl mMapsControl;
	DigitalControl mDigitalControl;
	ClickBomControl mClickBomControl;
	SkillBom mSkillBom;
	Action_Menu mMenu;
	SmoothCamera mCamera;
	Scene mScene;
	
	Bomberman mBomberman;
	ArrayList<Bomberman> lst_Bomberman = new ArrayList<Bomberman>();
	
	Lst_Monster mLst_Monster; 
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Stt.width and Stt.height must be set before this runs; the camera starts at the origin,
		// moves at most 300 units per second on each axis and changes zoom by at most 1.0 per
		// second.
		mCamera = new SmoothCamera(0, 0, Stt.width, Stt.height, 300.0f, 300.0f, 1.0f);
		EngineOptions mEngineOption = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Stt.width, Stt.height), mCamera);
		// Multi-touch allows the direction control and the bomb button to register touches at the
		// same time.
		mEngineOption.getTouchOptions().setNeedsMultiTouch(true);
		mEngineOption.getAudioOptions().setNeedsSound(true);
		mEngineOption.getAudioOptions().setNeedsMusic(true);
		return mEngineOption;
	}
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		Soundfx.playnen_gamemain();
	}
	
	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		Soundfx.stopnen_gamemain();
		// mMenu is only assigned in onCreateResources, so this relies on resources having been
		// created before the first pause.
		mMenu.showMenuPause();
	}
	
	@Override
	protected void onCreateResources() {
		// The scene is made here, not in onCreateScene, because every component constructor below
		// takes it.
		mScene = new Scene();
		Soundfx.createSoundActivityGameOne(mEngine, this);
		mMapsControl = new MapsControl(this, mEngine, mScene);
		mBomberman = new Bomberman(this, mScene, mEngine, "bomberman.png");
		mDigitalControl = new DigitalControl(this, mScene, mEngine);
		mClickBomControl = new ClickBomControl(this, mScene, mEngine);
		mSkillBom = new SkillBom(this, mScene, mEngine);
		mLst_Monster = new Lst_Monster(this, mScene, mEngine); 
		mMenu = new Action_Menu(this, mScene, mEngine);
	}

	@Override
	protected Scene onCreateScene() {
		// Order matters: the map must exist before the player is placed at (32, 32) on it, and the
		// player and its list before the controls, bomb skill, monsters, camera chase and menu are
		// linked to them.
		mScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		// Tao Map
		mMapsControl.createMapControl();
		// Tao Nhan vat
		mBomberman.createSpriteBomberman(mMenu, mMapsControl, 32.0f, 32.0f);
		// Them nhan vat vao danh sach
		lst_Bomberman.add(mBomberman);
		// Tao Nut Dieu Khien
		mDigitalControl.createDigitalControl(mBomberman);
		// Tao Nut Dat Bomb
		mClickBomControl.createClickBomControl(mDigitalControl, mSkillBom);
		// Tao Skill Bomb
		mSkillBom.createSkillBomWith(lst_Bomberman, mBomberman, mMapsControl, mLst_Monster);
		// Tao Monster
		mLst_Monster.createMonster(lst_Bomberman, mMapsControl, mMenu);
		// Camera theo nhan vat
		mMapsControl.setChase(mBomberman.getSprite());
		// Tao Menu
		mMenu.createMenu(mBomberman, mLst_Monster);
		// start game
		Soundfx.playSound_startGamewelcome();
		return mScene;
	}
	
	@Override
	public void onBackPressed() {
		// Back does not close the activity; it only opens the pause menu.
		mMenu.showMenuPause();
	}
}
