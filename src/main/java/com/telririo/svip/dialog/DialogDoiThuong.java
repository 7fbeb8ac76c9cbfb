package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** Exchange of xu for gifts: the server's item gifts and card gifts (BaseInfo.giftPhanQua / giftTheCao). */
public class DialogDoiThuong extends BaseDialog {
	public GroupDoiThuong groupDoiThuong;

	public DialogDoiThuong(MainScreen screen) {
		super(screen);
		groupDoiThuong = new GroupDoiThuong(screen.game, this);
	}

	@Override
	public void onShow() {
		// Both gift lists are rebuilt from BaseInfo on every open.
		groupDoiThuong.showGifts();
		super.onShow();
	}
}
