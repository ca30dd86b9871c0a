/*
 * Loads the game's sound effects and background music from asset files into static fields, so any
 * screen can play them without holding an object. Three loaders fill the fields screen by screen:
 * start screen, upgrade screen and game screen, each using the Engine's sound or music manager.
 * Every play method checks its field for null, so calling it before the matching loader ran, or
 * after loading failed, does nothing. Volume is read from Stt on each call, so a changed volume
 * applies at the next play.
 */
package co.th.Static;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class Soundfx {

	/**
	 * Each effect stays null until its loader has run and reached its assignment without an
	 * exception.
	 */
	public static Sound mSound_click;
	public static Sound mSound_nangcap;
	public static Sound mSound_bombum;
	public static Sound mSound_datbom;
	public static Sound mSound_monsterdie;
	public static Sound mMenushow;
	public static Sound mBomberdie;
	public static Sound mMonster_xuathien;
	public static Sound mStartGame_welcome;
	public static Sound mLose;

	/**
	 * Background tracks are looped when played and only paused, not released, when stopped.
	 */
	public static Music mMusic_startgame;
	public static Music mMusic_gamemain;

	public static void createSoundActivityStartGame(Engine mEngine,Context mContext) {
		try {
			// Both assignments share one try, so if the click sound fails to load, the
			// start-screen music is not loaded either; the exception is only printed and the
			// caller continues.
			mSound_click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/1_clickbutton.ogg");
			mMusic_startgame = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), mContext,"mfx/7_nhacnen_startGame.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void createSoundActivityNangCap(Engine mEngine,Context mContext) {
		try {
			mSound_nangcap = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/9_buttonnangcap.ogg");

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void createSoundActivityGameOne(Engine mEngine,Context mContext) {
		try {
			// Loads run in this order and a failure skips the rest, leaving later fields such as
			// mMusic_gamemain null (or at any earlier value) while their play methods silently do
			// nothing.
			mSound_bombum = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/10_bombum.ogg");
			mSound_datbom = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/11_datbom.ogg");
			mSound_monsterdie = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/3_monsterdie.ogg");
			mMenushow = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/2_menushow.ogg");
			mBomberdie = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/4_bomberdie.ogg");
			mMonster_xuathien = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/5_monsterxuathien.ogg");
			mStartGame_welcome = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/6_startgame_welcome.ogg");
			mLose = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),mContext,"mfx/12_lose.ogg");
			
			mMusic_gamemain = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), mContext,"mfx/8_nhacnen_choigame.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void playSoundClick(){
		if(mSound_click!=null){
			// Volume is set before every play, so a value changed in Stt.volume_sound takes effect
			// without reloading the sound.
			mSound_click.setVolume(Stt.volume_sound);
			mSound_click.play();
		}
	}
	
	public static void playSound_NangCap(){
		if(mSound_nangcap!=null){
			mSound_nangcap.setVolume(Stt.volume_sound);
			mSound_nangcap.play();
		}
	}

	public static void playSound_BomBum(){
		if(mSound_bombum!=null){
			mSound_bombum.setVolume(Stt.volume_sound);
			mSound_bombum.play();
		}
	}

	public static void playSound_DatBom(){
		if(mSound_datbom!=null){
			mSound_datbom.setVolume(Stt.volume_sound);
			mSound_datbom.play();
		}
	}

	public static void playSound_MonsterDie(){
		if(mSound_monsterdie!=null){
			mSound_monsterdie.setVolume(Stt.volume_sound);
			mSound_monsterdie.play();
		}
	}
	public static void playSound_Menushow(){
		if(mMenushow!=null){
			mMenushow.setVolume(Stt.volume_sound);
			mMenushow.play();
		}
	}

	public static void playSound_Bomberdie(){
		if(mBomberdie!=null){
			mBomberdie.setVolume(Stt.volume_sound);
			mBomberdie.play();
		}
	}

	public static void playSound_Monsterxuathien(){
		if(mMonster_xuathien!=null){
			mMonster_xuathien.setVolume(Stt.volume_sound);
			mMonster_xuathien.play();
		}
	}
	
	public static void playSound_startGamewelcome(){
		if(mStartGame_welcome!=null){
			mStartGame_welcome.setVolume(Stt.volume_sound);
			mStartGame_welcome.play();
		}
	}
	
	public static void playSound_Lose(){
		if(mLose!=null){
			mLose.setVolume(Stt.volume_sound);
			mLose.play();
		}
	}
	
	public static void playnen_gamestart() {
		if (mMusic_startgame != null) {
			mMusic_startgame.setVolume(Stt.volume_music);
			// Looping keeps the track repeating until stopnen_gamestart pauses it.
			mMusic_startgame.setLooping(true);
			mMusic_startgame.play();
		}
	}

	public static void stopnen_gamestart() {
		if (mMusic_startgame != null) {
			// The isPlaying check means a stop call on a track that is not running makes no pause
			// call at all.
			if (mMusic_startgame.isPlaying()) {
				mMusic_startgame.pause();
			}
		}
	}

	public static void playnen_gamemain() {
		if (mMusic_gamemain != null) {
			mMusic_gamemain.setVolume(Stt.volume_music);
			mMusic_gamemain.setLooping(true);
			mMusic_gamemain.play();
		}
	}

	public static void stopnen_gamemain() {
		if (mMusic_gamemain != null) {
			if (mMusic_gamemain.isPlaying()) {
				mMusic_gamemain.pause();
			}
		}
	}
}
