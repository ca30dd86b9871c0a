package co.th.Static;

import android.content.Context;
import android.content.SharedPreferences;

public class ShredPreference {

	public static String highscore = "highscore";
	public static String sound = "sound";
	public static String music = "music";
	public static String money = "money";
	public static String tialua = "tialua";
	public static String sobom = "sobom";
	public static String inittime = "inittime";

	/**
	 * Writes defaults only while no highscore is stored, that is on the first start; later calls
	 * keep the saved values.
	 */
	public static void ghi(Context mContext) {
		// lay hightscrore trong ShredPreference
		// Chưa có highscore
		if (mContext.getSharedPreferences("Cache", Context.MODE_PRIVATE).getString(highscore, null) == null) {
			// All values are kept as strings in the "Cache" file; readers parse them back to
			// numbers.
			SharedPreferences.Editor editor = mContext.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit();
			editor.putString(highscore, "0");
			editor.putString(sound, "0.7");
			editor.putString(music, "0.5");
			editor.putString(money, "0");
			editor.putString(tialua, "2");
			editor.putString(sobom, "1");
			editor.putString(inittime, "300");
			editor.commit();
		}
	}

	/**
	 * Stores one value, then refreshes Stt.high_score from the stored highscore. That refresh
	 * throws NumberFormatException if highscore holds a non-integer string.
	 */
	public static void setSharedPreferences(Context mContext,String tag,String value) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit();
		editor.putString(tag,value);
		editor.commit();
		Stt.high_score = Integer.parseInt(getSharedPreferences(mContext,highscore));
	}

	public static String getSharedPreferences(Context mContext,String tag) {
		SharedPreferences prefs = mContext.getSharedPreferences("Cache",Context.MODE_PRIVATE);
		// A missing key reads as "0", never null.
		return prefs.getString(tag,"0");
	}
}
