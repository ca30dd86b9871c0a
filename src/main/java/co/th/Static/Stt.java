/*
 * Holds game-wide values as static fields shared between screens; the volume defaults equal the
 * strings ShredPreference writes on first start, and showToast shows a short message.
 */
package co.th.Static;

import android.content.Context;
import android.widget.Toast;

public class Stt {

	public static int width=0;
	public static int height=0;
	
	public static int monster_number=0;
	public static int time=0;
	public static int money=0;
	public static int high_score=0;
	public static float volume_music=0.5f;
	public static float volume_sound=0.7f;
	public static String nameMap = "mapGameLevel1.tmx";
	
	public static void showToast(Context mContext, String msg){
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}
}
