package com.telririo.svip.clientservice;

/**
 * The command bytes of the game protocol, client side (stubs/GameServer.java holds the same list).
 * A request and its answer share their number unless noted.
 */
public class CMD {
	/**
	 * The values must stay distinct and fit in a signed byte, up to 127.
	 */
	public static final byte LOGIN = 1;
	/** server only: the settings, sent right before a successful login answer */
	public static final byte SETTINGS = 2;
	public static final byte GAME_ID = 10;
	public static final byte JOIN_TABLE = 11;
	public static final byte AUTO_JOIN = 12;
	public static final byte CHOI_NGAY = 13;
	public static final byte CREATE_TABLE = 14;
	/** server only: another player's invitation to a table */
	public static final byte INVITE = 15;
	/** server only: the answer to JOIN_TABLE, AUTO_JOIN and CHOI_NGAY */
	public static final byte JOIN_RESULT = 16;
	public static final byte XU_TO_NICK = 20;
	public static final byte GIFT_INFO = 21;
	public static final byte DOI_THUONG = 22;
	public static final byte RENAME = 30;
	public static final byte AVATAR = 31;
	public static final byte CHAT_ADMIN = 40;
	public static final byte TOP = 42;
	/**
	 * The answers to XU_TO_NICK and TAIXIU_BET have the same layout as JOIN_RESULT.
	 */
	public static final byte TAIXIU_BET = 50;
	/** given by TabNapThe: nick, card type, code, serial */
	public static final byte NAP_THE = 108;
}
