/*
 * Loads a tile map from assets, attaches its first layer to the scene and answers queries against
 * that layer: map limits, camera bounds, wall tests and conversions from points or column/row to
 * tile corners. The map file is "tmx/" plus the name held in Stt.nameMap. createMapControl must
 * run first, because every other method reads the layer and map it sets.
 */
package co.th.mapscontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import co.th.Static.Stt;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureOptions;

public class MapsControl {
	String tag="MapsControl";
	private Context mContext;
	private Scene mScene;
	private Engine mEngine;
	TMXTiledMap mTMXTiledMap;
	TMXLayer mTMXLayer;
	TMXLayer mTMXLayer_Wall;
	TMXLayer mTMXLayer_background;
	String path="tmx/";

	public MapsControl(Context pContext, Engine pEngine, Scene pScene) {
		this.mContext = pContext;
		this.mEngine = pEngine;
		this.mScene = pScene;
	}

	//--------------------------------------Khoi tao-----------------------------------------------------------------
	
	public void createMapControl() {


		// The name is appended to the field itself, so after this call the field holds the joined
		// asset path, not the folder prefix.
		path =path+Stt.nameMap;//load file map
		TMXLoader mTMXLoader;
		try {
			mTMXLoader = new TMXLoader(mContext.getAssets(),
					mEngine.getTextureManager(),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA,
					mEngine.getVertexBufferObjectManager(), new TMXLoader.ITMXTilePropertiesListener() {

						@Override
						public void onTMXTileWithPropertiesCreated(
								TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile,
								TMXProperties<TMXTileProperty> pTMXTileProperties) {
						}
					});
			mTMXTiledMap = mTMXLoader.loadFromAsset(path);//load file map
		} catch (final TMXLoadException e) {
			((Activity) mContext).finish();
			return;
		}

		// Only layer 0 is used, and the wall test below reads this same layer.
		mTMXLayer = this.mTMXTiledMap.getTMXLayers().get(0);// load layer 0 của file map
		this.mScene.attachChild(mTMXLayer);
	}
	
	//Lấy vị trí tối đa của maps
	public Point getPositionMax(){
		Point pPoint=new Point();
		// Subtracts 64 from each layer side; for a 640 by 480 layer the result is (576, 416).
		pPoint.set(mTMXLayer.getWidth()-64, mTMXLayer.getHeight()-64);
		return pPoint;
	}


	//Khóa camera
	public void setChase(AnimatedSprite mEntity){
		((SmoothCamera)this.mEngine.getCamera()).setBounds(0, 0, mTMXLayer.getWidth(), mTMXLayer.getHeight());
		((SmoothCamera)this.mEngine.getCamera()).setBoundsEnabled(true);
		((SmoothCamera)this.mEngine.getCamera()).setChaseEntity(mEntity);//Khóa camera
	}
	//-----------------------Check điệm va chạm với wall----------------------------
	public boolean collides_layer_wall(float x, float y) {//Kiểm tra điểm với layer_wall
		boolean valid=false;
				 
		TMXTile tmxTile=mTMXLayer.getTMXTileAt(x, y);//Trả về 1 tmx tại tọa độ
		if (tmxTile != null) {// nếu ô đó có
	        	try{
					 if(tmxTile.getTMXTileProperties(mTMXTiledMap).containsTMXProperty("wall", "true")){// và có thuộc tính wall=true (tường)
					   valid=true;
					 }
	        	}catch (Exception e) {
				}
        }
		return valid;
	}
	//---------------------------Lấy vị trí của 1 điểm với trong maps-----------------------
	//x,y là tọa độ
	public Point getToaDo_map(float x,float y){
		Point pPoint=new Point();
		try{
			// AndEngine's getTileX and getTileY are the column or row times the tile size, so this
			// snaps the point to its tile's top-left corner; with 32-pixel tiles, (70, 40) gives
			// (64, 32).
			TMXTile pTMXTile=mTMXLayer.getTMXTileAt(x, y);
		pPoint.set(pTMXTile.getTileX(),pTMXTile.getTileY());
		
		}catch (Exception e) {
			// After the error the Point keeps its default (0, 0).
			Log.e(tag, "getToaDo_map");
		}
		return pPoint;
	}
	//--------------------------Tính vị trí của monster trong maps-----------------------------------------
		public Point getPosition(int columns,int rows){
			Point pPoint=new Point();
			try{
				// Column 3, row 2 with 32-pixel tiles gives (96, 64); a lookup that throws logs
				// and returns (0, 0).
				TMXTile pTMXTile=mTMXLayer.getTMXTile(columns, rows);
			pPoint.set(pTMXTile.getTileX(),pTMXTile.getTileY());
			
			}catch (Exception e) {
				Log.e(tag, "getPositionMonster");
			}
			return pPoint;
		}
	

}
