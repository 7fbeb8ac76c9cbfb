package com.telririo.svip.dialog;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

/** Create a table in the open room at one of its stakes. */
public class DialogTaoBan extends BaseDialog {
	public GroupTaoBan groupTaoBan;

	public DialogTaoBan(MainScreen screen) {
		super(screen);
		groupTaoBan = new GroupTaoBan(screen.game, this);
	}

	@Override
	public void onShow() {
		// The stakes are read from BaseInfo on each open, so any change since the last open shows.
		groupTaoBan.show(BaseInfo.gI().listMucCuoc);
		super.onShow();
	}
}
