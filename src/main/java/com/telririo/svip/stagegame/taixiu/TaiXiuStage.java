package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Label;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/** SKELETON: the Tài Xỉu board, finished by the mini games issue. */
public class TaiXiuStage extends GameStage {
	public int chon;
	public Label lblDatTai, lblDatXiu;
	public long tiendat;
	public String strTiendat = "";

	public TaiXiuStage(MainScreen screen) {
		super(screen);
	}

	public static String formatMoney(long money) {
		return BaseInfo.formatMoney(money);
	}
}
