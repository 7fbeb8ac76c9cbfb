/*
 * Decodes each server message by its command byte and reads the fields in the exact order the
 * server wrote them, since DataInputStream carries no field names. The results go into the
 * BaseInfo singleton, MainGame, Res and MyPref, and then the matching MainScreen dialog or stage
 * is told to show them. initConnect must run first so that NetworkUtil routes messages here. A
 * read error drops the rest of that message. A lost connection sends the player back to the login
 * stage.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.dialog.GroupHomThu;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.GiftItem;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Takes the server's messages and puts their content where the screens read it. */
public class ListenerServer implements MessageHandler {
	private MainGame game;
	/** The password of the login on its way, kept as BaseInfo.pass when the server accepts it. */
	public String pendingPass = "";

	public ListenerServer(MainGame game) {
		this.game = game;
	}

	/**
	 * Until this runs, NetworkUtil has no reference to this object and server messages do not
	 * reach onMessage.
	 */
	public void initConnect() {
		NetworkUtil.GI().setHandler(this);
	}

	@Override
	public void onMessage(Message message) {
		try {
			DataInputStream in = message.reader();
			MainScreen screen = game.mainScreen;
			switch (message.command) {
				case CMD.SETTINGS:
					readSettings(in);
					break;
				case CMD.LOGIN:
					screen.dialogWaitting.onHide();
					// The leading boolean picks the layout: true is followed by the player's
					// record, false by a reason text.
					if (in.readBoolean()) {
						readMainInfo(in, BaseInfo.gI().mainInfo);
						// The password is stored only once the server accepts the login; after a
						// refusal, BaseInfo.pass keeps its old value.
						BaseInfo.gI().pass = pendingPass;
						screen.setStage(MainScreen.StateGame.MENU);
						screen.menuStage.initInfoPlayer();
					} else {
						screen.dialogThongBao.onShow(in.readUTF());
					}
					break;
				case CMD.GAME_ID: {
					screen.dialogWaitting.onHide();
					// Layout: the game id byte, a table count with id, money, needMoney, maxMoney
					// and maxUser per table, then a stake count and the stakes.
					game.gameID = in.readByte();
					ArrayList<TableItem> tables = new ArrayList<TableItem>();
					for (int n = in.readInt(); n > 0; n--) {
						TableItem table = new TableItem();
						table.id = in.readInt();
						table.money = in.readLong();
						table.needMoney = in.readLong();
						table.maxMoney = in.readLong();
						table.maxUser = in.readInt();
						tables.add(table);
					}
					// The stake list is emptied before filling, so stakes from a previously opened
					// room do not linger.
					BaseInfo.gI().listMucCuoc.clear();
					for (int n = in.readInt(); n > 0; n--) {
						BaseInfo.gI().listMucCuoc.add(in.readLong());
					}
					// The stage switch and the player panel refresh happen only on entering the
					// room; a repeat answer while already there only rebuilds the table list.
					if (screen.stateGame != MainScreen.StateGame.ROOM) {
						screen.setStage(MainScreen.StateGame.ROOM);
						screen.roomStage.initInfoPlayer();
					}
					screen.roomStage.createScollPane(tables);
					break;
				}
				case CMD.JOIN_RESULT:
				case CMD.XU_TO_NICK:
				case CMD.TAIXIU_BET: {
					// a join, a transfer or a bet: accepted or not, the message says which; then
					// the player's xu as they are now
					screen.dialogWaitting.onHide();
					// The success flag is read only to move past it: the text already states the
					// outcome, and the balance is taken in either case.
					in.readBoolean();
					String result = in.readUTF();
					BaseInfo.gI().mainInfo.money = in.readLong();
					screen.dialogThongBao.onShow(result);
					break;
				}
				case CMD.INVITE: {
					String inviter = in.readUTF();
					final byte gameId = in.readByte();
					final short tableId = in.readShort();
					final long stake = in.readLong();
					// With invitations turned off, the invite has still been read in full and is
					// then dropped without showing anything.
					if (BaseInfo.gI().isNhanLoiMoiChoi) {
						screen.dialogMoiChoi.onShow(inviter + " mời bạn vào bàn " + tableId + ", mức cược "
								+ BaseInfo.formatMoney(stake) + " xu", new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								// The table and game ids are stored only when the player accepts,
								// because onJoinTable reads BaseInfo.idTable while building its
								// request.
								BaseInfo.gI().idTable = tableId;
								game.gameID = gameId;
								game.mainScreen.dialogWaitting.onShow();
								// Passing xu 0 asks for the table's default amount.
								SendData.onJoinTable((int) stake, 0);
							}
						});
					}
					break;
				}

				case CMD.RENAME: {
					boolean ok = in.readBoolean();
					String text = in.readUTF();
					// The display name is taken whether or not the rename succeeded, so after a
					// refusal it still matches what the server holds.
					BaseInfo.gI().mainInfo.displayname = in.readUTF();
					if (ok) {
						screen.dialogDatTen.onHide();
						screen.menuStage.initInfoPlayer();
						screen.roomStage.initInfoPlayer();
					}
					screen.dialogThongBao.onShow(text);
					break;
				}
				case CMD.AVATAR:
					if (in.readBoolean()) {
						BaseInfo.gI().mainInfo.idAvata = in.readInt();
						// a chosen avatar replaces the remote picture
						BaseInfo.gI().mainInfo.link_Avatar = "";
						screen.dialogAvatar.onHide();
						screen.menuStage.initInfoPlayer();
						screen.roomStage.initInfoPlayer();
					} else {
						screen.dialogThongBao.onShow("Không đổi được avatar");
					}
					break;

				case CMD.NAP_THE:
					screen.dialogThongBao.onShow(in.readUTF());
					break;
				case CMD.GIFT_INFO:
					BaseInfo.gI().giftPhanQua.clear();
					BaseInfo.gI().giftTheCao.clear();
					// item gifts, then card gifts
					for (ArrayList<GiftItem> gifts : Arrays.asList(BaseInfo.gI().giftPhanQua, BaseInfo.gI().giftTheCao)) {
						for (int n = in.readInt(); n > 0; n--) {
							GiftItem gift = new GiftItem();
							gift.id = in.readInt();
							gift.name = in.readUTF();
							gift.price = in.readLong();
							gifts.add(gift);
						}
					}
					// The exchange dialog opens only after both gift lists are filled.
					screen.dialogWaitting.onHide();
					screen.dialogDoiThuong.onShow();
					break;
				case CMD.DOI_THUONG: {
					boolean ok = in.readBoolean();
					String text = in.readUTF();
					BaseInfo.gI().mainInfo.money = in.readLong();
					if (ok) {
						// The server sends a history line only when ok is true, so it is read only
						// then.
						BaseInfo.gI().arrayGiftHistory.add(in.readUTF());
					}
					screen.dialogThongBao.onShow(text);
					break;
				}

				case CMD.CHAT_ADMIN:
					// the admin's answer: the unread count and the player's whole message list
					BaseInfo.gI().soTinNhan = in.readInt();
					// The message list is replaced by a new list, not merged with the old one.
					BaseInfo.gI().allMess = readStrings(in);
					screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, GroupHomThu.TAB_CHAT);
					break;
				case CMD.TOP: {
					ArrayList<String> names = new ArrayList<String>();
					ArrayList<Long> money = new ArrayList<Long>();
					// Each entry holds a name followed by its amount, so the two lists stay
					// aligned by index for the dialog.
					for (int n = in.readInt(); n > 0; n--) {
						names.add(in.readUTF());
						money.add(in.readLong());
					}
					screen.dialogTop.onShow(names, money);
					break;
				}
				default:
					Gdx.app.log("ListenerServer", "unknown command " + message.command);
			}
		} catch (IOException e) {
			// Processing stops at the failed read; fields already assigned from this message keep
			// their new values.
			Gdx.app.error("ListenerServer", "bad message " + message.command, e);
		}
	}

	@Override
	public void onDisconnected() {
		MainScreen screen = game.mainScreen;
		// No screen exists yet before the main screen is made, and at the login stage there is
		// nothing to close, so both cases are skipped.
		if (screen != null && screen.stateGame != MainScreen.StateGame.LOGIN) {
			screen.disableAllDialog();
			screen.setStage(MainScreen.StateGame.LOGIN);
			screen.dialogThongBao.onShow("Mất kết nối tới máy chủ");
		}
	}

	/**
	 * The order of these reads must match the server's login answer exactly; one misplaced read
	 * shifts every later value.
	 */
	private static void readMainInfo(DataInputStream in, MainInfo info) throws IOException {
		info.nick = in.readUTF();
		info.userID = in.readLong();
		info.displayname = in.readUTF();
		info.money = in.readLong();
		info.idAvata = in.readInt();
		info.level_vip = in.readInt();
		info.soLanThang = in.readUTF();
		info.soLanThua = in.readUTF();
		info.soTienMax = in.readLong();
		info.phoneNumber = in.readUTF();
		info.dangnhapgannhat = in.readUTF();
		info.link_Avatar = in.readUTF();
	}

	/**
	 * Reads a count followed by that many UTF strings; a count of zero or less gives an empty
	 * list.
	 */
	private static ArrayList<String> readStrings(DataInputStream in) throws IOException {
		ArrayList<String> list = new ArrayList<String>();
		for (int n = in.readInt(); n > 0; n--) {
			list.add(in.readUTF());
		}
		return list;
	}

	/**
	 * Each entry is read as a name, money, a syntax and a port; note that the port is a long.
	 */
	private static ArrayList<SMS9029> readSms9029(DataInputStream in) throws IOException {
		ArrayList<SMS9029> list = new ArrayList<SMS9029>();
		for (int n = in.readInt(); n > 0; n--) {
			SMS9029 sms = new SMS9029();
			sms.name = in.readUTF();
			sms.money = in.readLong();
			sms.syntax = in.readUTF();
			sms.port = in.readLong();
			list.add(sms);
		}
		return list;
	}

	/**
	 * list_tygia and the three poker lists are cleared and refilled in place, so any holder of
	 * those lists sees the new content; the other lists are replaced by new ones.
	 */
	private void readSettings(DataInputStream in) throws IOException {
		BaseInfo info = BaseInfo.gI();
		info.isDoiThuong = in.readInt();
		info.isCharging = in.readInt();
		info.chargingStatus = in.readBoolean();
		info.smsStatus = in.readBoolean();
		info.isHide9029 = in.readBoolean();
		info.isHideXuToNick = in.readBoolean();
		info.inAppStatus = in.readBoolean();
		info.sms10 = in.readInt();
		info.syntax10 = in.readUTF();
		info.port10 = in.readUTF();
		info.sms15 = in.readInt();
		info.syntax15 = in.readUTF();
		info.port15 = in.readUTF();
		info.SMS_CHANGE_PASS_SYNTAX = in.readUTF();
		info.SMS_CHANGE_PASS_NUMBER = in.readUTF();
		info.list_tygia.clear();
		for (int n = in.readInt(); n > 0; n--) {
			TyGia tyGia = new TyGia();
			tyGia.menhgia = in.readLong();
			tyGia.xu = in.readLong();
			tyGia.khuyenmai = in.readLong();
			info.list_tygia.add(tyGia);
		}
		// Three lists arrive back to back, in the order viettel, mobi, vina.
		game.listSms9029_viettel = readSms9029(in);
		game.listSms9029_mobi = readSms9029(in);
		game.listSms9029_vina = readSms9029(in);
		info.theDuKien = in.readUTF();
		info.arrayGiftHistory = readStrings(in);
		info.soTinNhan = in.readInt();
		info.allMess = readStrings(in);
		info.allEvent = readStrings(in);
		Res.TXT_Noti = in.readUTF();
		// Java evaluates arguments left to right, so the first string read becomes the page and
		// the second its id.
		game.myPref.setFBfanpage(in.readUTF(), in.readUTF());
		Res.linkGame = in.readUTF();
		Res.NOTI_ACTIVE = in.readUTF();
		Res.SMS_ACTIVE = in.readUTF();
		Res.PHONE_ACTIVE = in.readUTF();
		Res.MAX_MONEY_TRANFER = in.readLong();
		info.poker_bet_1.clear();
		info.poker_bet_2.clear();
		info.poker_bet_3.clear();
		// One count covers all rows, each with three stakes, one per list, so the three poker
		// lists always have equal length.
		for (int n = in.readInt(); n > 0; n--) {
			info.poker_bet_1.add(in.readLong());
			info.poker_bet_2.add(in.readLong());
			info.poker_bet_3.add(in.readLong());
		}
		info.tile_bet_1 = in.readLong();
		info.tile_bet_2 = in.readLong();
		info.tile_bet_3 = in.readLong();
		info.storeProducts = readStrings(in);
	}
}
