package com.telririo.svip.statics;

/** Shared flags and texts; the texts come with the server's settings at login. */
public class Res {
	/** Set by the confirm dialogs: true when their OK closed them. */
	public static boolean onClickOk = false;
	/**
	 * Empty or zero until the server's settings fill them.
	 */
	public static String NOTI_ACTIVE = "";
	public static String SMS_ACTIVE = "";
	public static String PHONE_ACTIVE = "";
	public static long MAX_MONEY_TRANFER = 0;
	public static String TXT_Noti = "";
	public static String linkGame = "";
}
