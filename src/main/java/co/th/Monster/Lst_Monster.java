/*
 * Spawns monsters at one of four fixed map cells and keeps them all in one list that every monster
 * also receives. createMonster stores the bomber list, map and menu, spawns one monster at once,
 * and then starts a repeating timer that rerolls the cell and adds another monster on each tick
 * while Stt.monster_number stays under 25. randomPosition has to run before addmonster, because
 * addmonster reads the point p that it sets.
 */
package co.th.Monster;

import android.content.Context;
import android.graphics.Point;

import co.th.Bomberman.Bomberman;
import co.th.Menu.Action_Menu;
import co.th.Static.Soundfx;
import co.th.Static.Stt;
import co.th.mapscontrol.MapsControl;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;

public class Lst_Monster {
	String tag = "Lst_Monster";
	Random random = new Random();
	ArrayList<Monster> lst_monster = new ArrayList<Monster>();
	/**
	 * Period in seconds of the repeating spawn timer.
	 */
	float time_xuathien_monster = 3;
	MapsControl mMapsControl;
	Action_Menu mMenu;
	ArrayList<Bomberman> lstBomber;
	Context mContext;
    Scene mScene;
    Engine mEngine;
    Point p;
    
	public Lst_Monster(Context context, Scene scene, Engine engine)
	{
        this.mContext = context;
        this.mScene = scene;
        this.mEngine = engine;
	}
	public ArrayList<Monster> getListMonster()
	{
		return this.lst_monster;
	}
	public void createMonster(ArrayList<Bomberman> lst_bomber,MapsControl map,Action_Menu menu)
	{
			// Each addmonster increments this counter and Monster.StatusDie decrements it, so the
			// cap of 25 counts only living monsters.
			Stt.monster_number = 0;
		
			lstBomber = lst_bomber;
			mMapsControl = map;
			mMenu = menu;
			randomPosition();
			addmonster();
			// The 1x1 rectangle at the spawn point is there only to carry the timer handler.
			Rectangle rec = new Rectangle(p.x,p.y,1,1,mEngine.getVertexBufferObjectManager());
			mScene.attachChild(rec);
			rec.registerUpdateHandler(new TimerHandler(time_xuathien_monster,true,new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// The sound and the position reroll happen on every tick, even when the cap
					// blocks the spawn.
					Soundfx.playSound_Monsterxuathien();
					randomPosition();
					if(Stt.monster_number<25)
					{
						addmonster();
					}
				}
			}));
	
		
	}
	public void addmonster()
	{
		Stt.monster_number++;
		Monster mon = new Monster(mContext, mScene, mEngine);
		// The monster receives the shared list before it is added to it.
		mon.createSpriteMonster(lst_monster,mMenu,lstBomber,mMapsControl,p.x,p.y);
		mon.createRun();
		this.lst_monster.add(mon);
	}
	public void randomPosition()
	{
		// nextInt(4) yields 0..3, so one of cells (19,11), (20,11), (19,12) or (20,12) is always
		// chosen and default is never reached.
		switch (random.nextInt(4)) {
		case 0:
			p = mMapsControl.getPosition(19, 11);
			break;
		case 1:
			p = mMapsControl.getPosition(20, 11);
			break;
		case 2:
			p = mMapsControl.getPosition(19, 12);
			break;
		case 3:
			p = mMapsControl.getPosition(20, 12);
			break;
		default:
			break;
		}
	}
}
