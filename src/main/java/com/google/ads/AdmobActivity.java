package com.google.ads;

/**
 * Holds only constants, with no state, so it never needs an instance.
 */
public class AdmobActivity {
	public final static String ID_ADMOB = "YOUR_ADMOB_AD_UNIT_ID";
	

	// Id của thiết bị dùng để test
	public final static String ID_DEVICES = "YOUR_TEST_DEVICE_ID";
	public final static String ID_DEVICES2 = "YOUR_TEST_DEVICE_ID_2";
	
}
