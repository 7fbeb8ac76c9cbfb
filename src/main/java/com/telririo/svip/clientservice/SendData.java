/*
 * Each request builds a Message for its command and lets a lambda write the body fields in the
 * order the server reads them. The finished message is then handed to NetworkUtil. Requests with
 * an empty lambda send the command byte alone.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;

import java.io.IOException;

/** The client's requests to the game server. */
public class SendData {

	/**
	 * A dedicated interface is used so that the lambdas can throw the IOException from the message
	 * writer.
	 */
	private interface Body {
		void write(Message m) throws IOException;
	}

	private static void send(byte command, Body body) {
		Message m = new Message(command);
		// A failed write returns before sendMessage, so a half-written message is never sent.
		try {
			body.write(m);
		} catch (IOException e) {
			Gdx.app.error("SendData", "cannot write command " + command, e);
			return;
		}
		NetworkUtil.GI().sendMessage(m);
	}

	public static void onLogin(final String nick, final String pass) {
		send(CMD.LOGIN, m -> {
			m.writer().writeUTF(nick);
			m.writer().writeUTF(pass);
		});
	}

	public static void onSendGameID(final byte gameID) {
		send(CMD.GAME_ID, m -> m.writer().writeByte(gameID));
	}

	/** Joins BaseInfo.idTable at the stake money, bringing xu (0: the table's default). */
	public static void onJoinTable(final int money, final int xu) {
		send(CMD.JOIN_TABLE, m -> {
			// The table id is read from BaseInfo while the body is written during this call, so it
			// must be set beforehand.
			m.writer().writeShort(BaseInfo.gI().idTable);
			m.writer().writeInt(money);
			m.writer().writeInt(xu);
		});
	}

	public static void onAutoJoinTable() {
		// An empty body: the command byte alone makes the request.
		send(CMD.AUTO_JOIN, m -> {
		});
	}

	public static void onChoiNgay() {
		send(CMD.CHOI_NGAY, m -> {
		});
	}

	public static void onXuToNick(final long userId, final long xu) {
		send(CMD.XU_TO_NICK, m -> {
			m.writer().writeLong(userId);
			m.writer().writeLong(xu);
		});
	}

	public static void onGetInfoGift() {
		send(CMD.GIFT_INFO, m -> {
		});
	}

	public static void onCuocTaiXiu(final byte side, final long amount, final byte type) {
		send(CMD.TAIXIU_BET, m -> {
			m.writer().writeByte(side);
			m.writer().writeLong(amount);
			m.writer().writeByte(type);
		});
	}

	public static void onCreateTable(final long stake) {
		send(CMD.CREATE_TABLE, m -> m.writer().writeLong(stake));
	}

	public static void onRename(final String name) {
		send(CMD.RENAME, m -> m.writer().writeUTF(name));
	}

	public static void onChangeAvatar(final int id) {
		send(CMD.AVATAR, m -> m.writer().writeInt(id));
	}

	/** Exchanges xu for the gift of that id (BaseInfo.giftPhanQua / giftTheCao). */
	public static void onDoiThuong(final int giftId) {
		send(CMD.DOI_THUONG, m -> m.writer().writeInt(giftId));
	}

	public static void onChatAdmin(final String text) {
		send(CMD.CHAT_ADMIN, m -> m.writer().writeUTF(text));
	}

	public static void onGetTop() {
		send(CMD.TOP, m -> {
		});
	}
}
