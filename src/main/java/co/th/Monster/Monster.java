/*
 * Drives a single roaming enemy. It picks one of ten sprite sheets at random, then on every engine
 * update walks in one of four directions held in huong, turns at walls or after lingering on cell
 * centres, and kills any Bomberman whose sprite centre lies inside it. Calls must go in this
 * order: constructor, createSpriteMonster (which builds the sprite, the physics handler and the
 * first direction), then createRun. StatusDie stops movement, updates score, coin and Stt
 * counters, and plays a death animation before the sprite is disposed on the update thread.
 */
package co.th.Monster;

import android.content.Context;
import android.graphics.Point;

import co.th.Bomberman.Bomberman;
import co.th.Menu.Action_Menu;
import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.Static.Stt;
import co.th.mapscontrol.MapsControl;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Monster {
	String tag = "Monster";
	AnimatedSprite mSprite_monster;
	PhysicsHandler mPhysicsHandler;
	Context mContext;
    Scene mScene;
    Engine mEngine;
    ITiledTextureRegion mRegion1,mRegion2,mRegion3,mRegion4,
    mRegion5,mRegion6,mRegion7,mRegion8,mRegion9,mRegion10;
    /**
     * Duration in milliseconds of each frame in the four-frame walk animations.
     */
    int tocdo = 200;
    /**
     * Speed in pixels per second handed to PhysicsHandler; randomMonster overwrites it with 10,
     * 20, 30, 40 or 50.
     */
    float vantoc = 20;
    ArrayList<Bomberman> lstbomber;
	MapsControl mMapsControl;
	int id;
	int trangthai = 0;
	//status
	boolean con_song = true;
	Action_Menu mMenu;
	int tialua = 2;
	int sobom = 100;
	//end
	//move
	int huong = 0;
	/**
	 * Counts update frames in which the sprite centre is within 1 pixel of a cell centre; it
	 * forces a turn at 50, and changeRandomHuong resets it.
	 */
	int sobuocdi = 0;
	/**
	 * Set by changeRandomHuong so the next move_* call restarts its animation even if huong
	 * already matches; each move_* call clears it.
	 */
	boolean changehuong = false;
	ArrayList<Monster> lst_monster;
	public Monster(Context context, Scene scene, Engine engine)
	{
        this.mContext = context;
        this.mScene = scene;
        this.mEngine = engine;
		// Each sheet gets its own 256x256 atlas cut into 4 columns by 5 rows, giving 20 tiles.
		// move_down uses 0-3, move_left 4-7, move_right 8-11, move_up 12-15, and the death
		// animation 16-19.
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas,context,"img/monster1.png",0,0,4,5);
        mAtlas.load();
        BitmapTextureAtlas mAtlas1 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas1,context,"img/monster2.png",0,0,4,5);
        mAtlas1.load();
        BitmapTextureAtlas mAtlas2 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas2,context,"img/monster3.png",0,0,4,5);
        mAtlas2.load();
        
        
        BitmapTextureAtlas mAtlas3 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas3,context,"img/monster4.png",0,0,4,5);
        mAtlas3.load();
        
        BitmapTextureAtlas mAtlas4 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas4,context,"img/monster5.png",0,0,4,5);
        mAtlas4.load();
        
        BitmapTextureAtlas mAtlas5 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas5,context,"img/monster6.png",0,0,4,5);
        mAtlas5.load();
        
        BitmapTextureAtlas mAtlas6 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion7 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas6,context,"img/monster7.png",0,0,4,5);
        mAtlas6.load();
        
        BitmapTextureAtlas mAtlas7 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion8 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas7,context,"img/monster8.png",0,0,4,5);
        mAtlas7.load();
        
        BitmapTextureAtlas mAtlas8 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion9 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas8,context,"img/monster9.png",0,0,4,5);
        mAtlas8.load();
        
        BitmapTextureAtlas mAtlas9 = new BitmapTextureAtlas(mEngine.getTextureManager(),256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mRegion10 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas9,context,"img/monster10.png",0,0,4,5);
        mAtlas9.load();
	}
	public void createSpriteMonster(ArrayList<Monster> lst_mon,Action_Menu menu,
			ArrayList<Bomberman> lstB,MapsControl maps,float x,float y)
	{
		// The stored references are used later by the update handler and by StatusDie, so this
		// must run before createRun.
		trangthai = 2;
       	this.mMapsControl = maps;
       	lstbomber = lstB;
       	mMenu = menu;
       	lst_monster = lst_mon;
       	// randomMonster creates mSprite_monster, which every following line needs.
       	randomMonster(x,y);
    	mSprite_monster.setScale(0.9f);
    	mScene.attachChild(mSprite_monster);
    	// Once registered, the physics handler moves the sprite by its velocity on every update;
    	// the move_* methods only set that velocity.
    	mPhysicsHandler = new PhysicsHandler(mSprite_monster);
    	mSprite_monster.registerUpdateHandler(mPhysicsHandler);    	
    	createHuong();

	}
	public void randomMonster(float x,float y)
	{
		Random rd = new Random();
		// nextInt(10)+1 yields 1..10, so one case always assigns the sprite.
		int mon = rd.nextInt(10)+1;
        switch (mon) {
		case 1:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion1, mEngine.getVertexBufferObjectManager());
			break;
		case 2:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion2, mEngine.getVertexBufferObjectManager());
			break;
		case 3:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion3, mEngine.getVertexBufferObjectManager());
			break;
		case 4:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion4, mEngine.getVertexBufferObjectManager());
			break;
		case 5:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion5, mEngine.getVertexBufferObjectManager());
			break;
		case 6:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion6, mEngine.getVertexBufferObjectManager());
			break;
		case 7:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion7, mEngine.getVertexBufferObjectManager());
			break;
		case 8:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion8, mEngine.getVertexBufferObjectManager());
			break;
		case 9:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion9, mEngine.getVertexBufferObjectManager());
			break;
		case 10:
			mSprite_monster = new AnimatedSprite(x,y, 32, 32, mRegion10, mEngine.getVertexBufferObjectManager());
			break;

		default:
			break;
		}
		// For example, nextInt(5)=2 gives (2+1)*10 = 30 pixels per second.
		vantoc = (rd.nextInt(5)+1)*10;
	}
	public AnimatedSprite getSprite()
	{
		return this.mSprite_monster;
	}
	public Point getToaDo_inMaps()
	{
    	// Looks up the map position of the sprite centre, that is its position plus half its width
    	// and height.
    	return mMapsControl.getToaDo_map(mSprite_monster.getX()+mSprite_monster.getWidth()/2, mSprite_monster.getY()+mSprite_monster.getHeight()/2);
	}
	public void createHuong()
	{
		Random rd = new Random();
		// Values 1..4 select move_up, move_down, move_left or move_right in createRun.
		huong = rd.nextInt(4)+1;
	}
	public void createRun()
	{
		mSprite_monster.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// This runs before the switch, so a turn forced here applies in the same frame.
				changeHuongKhiMove();
				switch (huong) {
				case 1:
					move_up(); break;
				case 2:
					move_down(); break;
				case 3:
					move_left(); break;
				case 4:
					move_right(); break;
				}
				for(Bomberman b : lstbomber)
				{
					// Once con_song is false, no bomber is killed.
					if(con_song)
					{
						// Tests the bomber sprite's centre point against this monster's area.
						if(mSprite_monster.contains(b.getSprite().getX()+b.getSprite().getWidth()/2, b.getSprite().getY()+b.getSprite().getHeight()/2))
						{
							b.StatusDie();
						}
					}
					
				}
			}
		});

	}
	public boolean getConSong()
	{
		return this.con_song;
	}
	public int getID()
	{
		return this.id;
	}
	public void StatusDie()
	{
		Soundfx.playSound_MonsterDie();
		// Adds 2 to Stt.time and 10 to the menu score.
		Stt.time +=2;
		mMenu.setScore(mMenu.getScore()+10);
		// Reads the money preference as a string and adds 100; a value that is not an integer
		// makes parseInt throw NumberFormatException.
		int coin = Integer.parseInt(ShredPreference.getSharedPreferences(mContext,ShredPreference.money));
		mMenu.setCoin(coin+100);
		con_song = false;
		mSprite_monster.stopAnimation();
		// Removes the createRun handler, so no further moves or kills run.
		mSprite_monster.clearUpdateHandlers();
		mPhysicsHandler.setVelocity(0, 0);
		// Plays tiles 16-19 at 1000 ms each with loop count 0, about four seconds, and then calls
		// onAnimationFinished.
		mSprite_monster.animate(new long[]{1000,1000,1000,1000}, new int[]{16,17,18,19}, 0,new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				mSprite_monster.setVisible(false);
				mSprite_monster.setCullingEnabled(true);
				// Frees a slot under the spawn cap of 25 checked in Lst_Monster.
				Stt.monster_number--;
				// Detaching, disposing and unloading the ten sheets are deferred to the update thread
				// instead of running inside the animation callback.
				mEngine.runOnUpdateThread(new Runnable() {	
					@Override
					public void run() {
						mSprite_monster.clearEntityModifiers();
						mSprite_monster.clearUpdateHandlers();
						mSprite_monster.detachSelf();
						mSprite_monster.dispose();
						// Unloads the textures behind all ten regions, not only the one this
						// sprite used.
						for (ITiledTextureRegion region : new ITiledTextureRegion[]{mRegion1,mRegion2,mRegion3,mRegion4,mRegion5,mRegion6,mRegion7,mRegion8,mRegion9,mRegion10})
							region.getTexture().unload();
					}
				});
			}
		});
	}
	// Physics
	public void move_up(){
		// The walk animation restarts only on a direction change, a stopped animation or a flagged
		// turn, so a steady walk does not reset its frames every update.
		if(huong != 1||(mSprite_monster.isAnimationRunning()== false) || changehuong)
		{
			huong = 1;
			mSprite_monster.animate(new long[]{tocdo,tocdo,tocdo,tocdo}, 12, 15, true);
		}
		changehuong = false;
        	float x1 = mSprite_monster.getX()+mSprite_monster.getWidth()/2;
        	// Probes one pixel above the top edge at the horizontal centre; a wall there picks a
        	// new direction instead of moving.
        	float y1 = mSprite_monster.getY()-1;
        	if(mMapsControl.collides_layer_wall(x1, y1))
        	{
        		changeRandomHuong(huong);
        	}
        	else
        	{
        		Point p = mMapsControl.getToaDo_map(x1, y1);
            	// Snaps x to the x of the point returned for the probe, keeping the sprite aligned
            	// while it moves vertically.
            	mSprite_monster.setPosition(p.x, mSprite_monster.getY());
    			mPhysicsHandler.setVelocity(0, -vantoc);	
        	}			
	}
	public void move_down(){
		if(con_song)
		{
			if(huong != 2||(mSprite_monster.isAnimationRunning()== false)|| changehuong)
			{
				huong = 2;
				mSprite_monster.animate(new long[]{tocdo,tocdo,tocdo,tocdo}, 0, 3, true);
			}
			changehuong = false;

	       	float x1 = mSprite_monster.getX()+mSprite_monster.getWidth()/2;
	       	// Probes at the bottom edge, at the horizontal centre.
	       	float y1 = mSprite_monster.getY()+mSprite_monster.getHeight();
			if(mMapsControl.collides_layer_wall(x1, y1))
			{
        		changeRandomHuong(huong);
			}
			else
			{
	        	Point p = mMapsControl.getToaDo_map(x1, y1);
	        	mSprite_monster.setPosition(p.x, mSprite_monster.getY());
				mPhysicsHandler.setVelocity(0, vantoc);
			}
		}
		
	}

	public void move_left(){
		if(con_song)
		{
			if(huong != 3||(mSprite_monster.isAnimationRunning()== false)|| changehuong)
			{
				huong = 3;
				// Unlike the other directions, this uses explicit frames 4-7 with a loop count of
				// 1000 instead of the infinite-loop flag.
				mSprite_monster.animate(new long[]{tocdo,tocdo,tocdo,tocdo}, new int[]{4,5,6,7},1000);	
			}
				changehuong = false;
	        	// Probes one pixel inside the left edge, at the vertical centre.
	        	float x1 = mSprite_monster.getX()+1;
	        	float y1 = mSprite_monster.getY()+mSprite_monster.getHeight()/2;
	        	if(mMapsControl.collides_layer_wall(x1, y1))
	        	{
            		changeRandomHuong(huong);
	        	}
	        	else
	        	{
	              	Point p = mMapsControl.getToaDo_map(x1, y1);
	            	// Snaps y to the probe point's y, keeping the sprite aligned while it moves
	            	// horizontally.
	            	mSprite_monster.setPosition(mSprite_monster.getX(), p.y);
	        		mPhysicsHandler.setVelocity(-vantoc, 0);
	        	}				
		}
	}
	public void move_right(){
		if(con_song)
    	{
			if(huong != 4||(mSprite_monster.isAnimationRunning()== false)|| changehuong)
    		{
				huong = 4;
				mSprite_monster.animate(new long[]{tocdo,tocdo,tocdo,tocdo}, 8, 11, true);		
    		}		
			changehuong = false;

		        // Probes one pixel inside the right edge, at the vertical centre.
		        float x1 = mSprite_monster.getX()+mSprite_monster.getWidth()-1;
	        	float y1 = mSprite_monster.getY()+mSprite_monster.getHeight()/2;
	        	if(mMapsControl.collides_layer_wall(x1, y1))
	        	{
            		changeRandomHuong(huong);
	        	}
	        	else
	        	{
	           		Point p = mMapsControl.getToaDo_map(x1, y1);
	            	mSprite_monster.setPosition(mSprite_monster.getX(), p.y);
	        		mPhysicsHandler.setVelocity(vantoc, 0);
	        	}
	        	
    	}
	}
	/**
	 * Picks uniformly among the three directions other than the current one; for example, current
	 * 1 with nextInt returning 1 gives 3. Velocity is not changed here; the next move_* call
	 * applies the new direction.
	 */
	private void changeRandomHuong(int huonghientai)
	{
		changehuong = true;
		sobuocdi = 0;
		Random rd = new Random();
		switch (huonghientai) {
		case 1:
			switch (rd.nextInt(3)) {
			case 0:
				huong = 2;break;
			case 1:
				huong = 3;break;
			case 2:
				huong = 4;break;
			default:
				break;
			}
			break;
		case 2:
			switch (rd.nextInt(3)) {
			case 0:
				huong = 1;break;
			case 1:
				huong = 3;break;
			case 2:
				huong = 4;break;
			default:
				break;
			}
			break;
		case 3:
			switch (rd.nextInt(3)) {
			case 0:
				huong = 1;break;
			case 1:
				huong = 2;break;
			case 2:
				huong = 4;break;
			default:
				break;
			}
			break;
		case 4:
			switch (rd.nextInt(3)) {
			case 0:
				huong = 1;break;
			case 1:
				huong = 2;break;
			case 2:
				huong = 3;break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	private void changeHuongKhiMove() {
		float centerx = mSprite_monster.getX()+mSprite_monster.getWidth()/2;
		float centery = mSprite_monster.getY()+mSprite_monster.getHeight()/2;
		Point p = mMapsControl.getToaDo_map(centerx, centery);
		// Offsets the returned point by 16 on each axis. For example, with centre (80,112) and p
		// (64,96), both deltas are 0 and the distance is 0.
		double deltax = centerx - (p.x+16);
		double deltay = centery - (p.y+16);
		double distance = Math.sqrt(Math.pow(deltax,2)+Math.pow(deltay, 2));
		// Every update frame inside this 1-pixel radius counts, so one pass near a centre can add
		// more than one step.
		if(distance<=1)
		{
			sobuocdi++;
			// Only the exact value 50 triggers a turn, and changeRandomHuong then resets the count
			// to 0.
			if(sobuocdi==50)
			{
				changeRandomHuong(huong);
			}
		}
	}
}
