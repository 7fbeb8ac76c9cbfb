/*
 * Holds one user's profile and play statistics as public fields with empty or zero defaults, plus
 * two flags reached through static accessors.
 */
package com.telririo.svip.object;

public class MainInfo {
	/**
	 * These two flags are static, so every instance and caller shares one value, unlike the
	 * per-user fields below.
	 */
	private static boolean isAutoOutTable = false;
	private static boolean isPlayingUser = false;
		
	public String nick = "";
	public long userID = 0;
	public String dangnhapgannhat = "";
	public String phoneNumber = "";
	public long money = 0;
	public int level = 1;
	public String displayname = "";
	public byte isVIP = 0;
	public int tongvanthang = 0;
	public int tongvanthua = 0;
	
	public long exp = 0;
	public long total_money_charging = 0;
	public long total_time_play = 0;
	public String email_address = "";
	public String link_Avatar = "";
	public int idAvata = 0;
	public int level_vip = 0;
	public byte gioitinh = 0;
	public String create_at = "";
	public String ip_address = "";

	//extra
	public long score_vip;
	/**
	 * Like score_vip, these fields have no initializer, so the numbers start at 0 and the two
	 * strings at null, not the empty string used above.
	 */
	public long soTienMax;
	public int soGDThanhCong;
	public String soLanThang;
	public String soLanThua;  


	public static boolean isAutoOutTable() {
		return isAutoOutTable;
	}

	public static void setAutoOutTable(boolean isAutoOutTable) {
		MainInfo.isAutoOutTable = isAutoOutTable;
	}

	public static boolean isPlayingUser() {
		return isPlayingUser;
	}

	public static void setPlayingUser(boolean isPlayingUser) {
		MainInfo.isPlayingUser = isPlayingUser;
	}
}
