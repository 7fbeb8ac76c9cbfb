package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.telririo.svip.MainGame;
import com.telririo.svip.object.GiftItem;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.TyGia;

import java.util.ArrayList;

/** The session's state: the player, the server's settings and what the screens share. */
public class BaseInfo {
	private static BaseInfo instance;

	/** Times the store's products were asked for and answered. */
	public static int isRequestIapp = 0;

	public MainGame game;
	public boolean isInternet = true;
	public boolean isLoginFB = false;
	public MainInfo mainInfo = new MainInfo();
	public String pass = "";

	// settings the server sends at login
	public int isDoiThuong = 0;
	public int isCharging = 0;
	public boolean smsStatus, isHide9029, chargingStatus, inAppStatus, isHideXuToNick;
	public int sms10, sms15;
	public String syntax10 = "", syntax15 = "", port10 = "", port15 = "";
	public String SMS_CHANGE_PASS_SYNTAX = "", SMS_CHANGE_PASS_NUMBER = "";
	public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();
	public String theDuKien = "";
	public ArrayList<String> arrayGiftHistory = new ArrayList<String>();
	public ArrayList<String> listPurchaseIOS = new ArrayList<String>();
	/** The products the store sells, as the server's settings name them. */
	public ArrayList<String> storeProducts = new ArrayList<String>();
	public ArrayList<GiftItem> giftPhanQua = new ArrayList<GiftItem>();
	public ArrayList<GiftItem> giftTheCao = new ArrayList<GiftItem>();
	public ArrayList<String> allMess = new ArrayList<String>();
	public ArrayList<String> allEvent = new ArrayList<String>();
	public int soTinNhan = 0;
	public ArrayList<Long> poker_bet_1 = new ArrayList<Long>(), poker_bet_2 = new ArrayList<Long>(),
			poker_bet_3 = new ArrayList<Long>();
	public long tile_bet_1, tile_bet_2, tile_bet_3;

	// player choices
	public boolean isNhanLoiMoiChoi = true;
	public boolean isSound = true;
	public boolean isVibrate = true;
	public boolean isInvite = false;
	public boolean isPKMN = false;

	// the table being joined
	public long needMoney, maxMoney;
	public int maxUser, numberPlayer;
	public short idTable;
	/** The stakes a table of the open room can be created at (the room's answer). */
	public ArrayList<Long> listMucCuoc = new ArrayList<Long>();

	private Sound clickSound;

	/**
	 * Made on first use; every caller shares this one instance.
	 */
	public static BaseInfo gI() {
		if (instance == null) {
			instance = new BaseInfo();
		}
		return instance;
	}

	/** 1234567 becomes "1.234.567". */
	public static String formatMoney(long money) {
		// The digits are grouped without the sign, which goes in front at the end: -1234 gives
		// "-1.234".
		String digits = Long.toString(Math.abs(money));
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// A dot goes before each digit that starts a group of three from the right: for 7
			// digits, before i = 1 and i = 4.
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				out.append('.');
			}
			out.append(digits.charAt(i));
		}
		return (money < 0 ? "-" : "") + out;
	}

	/** The text cut to max characters, with "..." when it was longer. */
	public static String formatString(String text, int max) {
		// max counts the characters kept, not the result's length: ("abcdef", 3) gives "abc...".
		return text.length() > max ? text.substring(0, max) + "..." : text;
	}

	/** True when the text holds digits only (or nothing). */
	public boolean checkNumber(String text) {
		// The empty string passes, so a required value needs its own length check.
		return text.matches("[0-9]*");
	}

	public void startClickButtonAudio() {
		if (isSound && Gdx.audio != null) {
			// Loaded on the first click and kept for the rest of the session.
			if (clickSound == null) {
				clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
			}
			clickSound.play();
		}
	}

	public void Vibrate() {
		if (isVibrate) {
			Gdx.input.vibrate(100);
		}
	}
}
