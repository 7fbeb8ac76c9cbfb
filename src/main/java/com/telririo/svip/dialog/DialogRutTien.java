package com.telririo.svip.dialog;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

/**
 * How much xu to bring to a table: from its needMoney to the lesser of its maxMoney and the
 * player's xu. A player with less than needMoney is told so instead.
 */
public class DialogRutTien extends BaseDialog {
	public GroupRutTien groupRutTien;

	public DialogRutTien(MainScreen screen) {
		super(screen);
		groupRutTien = new GroupRutTien(screen.game, this);
	}

	/** type, gameType and position are kept for the callers' form; money is the table's stake. */
	public void onShow(long needMoney, long maxMoney, int type, int idTable, int gameType, int position, long money) {
		// Worked: with needMoney 1,000, maxMoney 50,000 and 20,000 xu, the range is 1,000 to
		// 20,000. With 500 xu, only the notice shows.
		long xu = BaseInfo.gI().mainInfo.money;
		if (xu < needMoney) {
			screen.dialogThongBao.onShow("Bạn cần ít nhất " + BaseInfo.formatMoney(needMoney) + " xu để vào bàn này");
			return;
		}
		// Narrowed to short, so ids above 32767 wrap. It is set only when the player has enough
		// xu.
		BaseInfo.gI().idTable = (short) idTable;
		groupRutTien.show(needMoney, Math.min(maxMoney, xu), money);
		onShow();
	}
}
