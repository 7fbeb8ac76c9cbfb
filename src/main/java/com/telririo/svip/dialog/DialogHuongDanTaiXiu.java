/*
 * Tài Xỉu help dialog whose page is built once; it opens through BaseDialog's plain onShow, with
 * no refresh.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.taixiu.GroupHuongDanTaiXiu;

/** The Tài Xỉu help. */
public class DialogHuongDanTaiXiu extends BaseDialog {
	public GroupHuongDanTaiXiu groupHuongDanTaiXiu;

	public DialogHuongDanTaiXiu(MainScreen screen) {
		super(screen);
		groupHuongDanTaiXiu = new GroupHuongDanTaiXiu(screen.game, this);
	}
}
