package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** Rename: the new display name is sent to the server, whose answer ListenerServer shows. */
public class DialogDatTen extends BaseDialog {
	public GroupDatTen groupDatTen;

	public DialogDatTen(MainScreen screen) {
		super(screen);
		groupDatTen = new GroupDatTen(screen.game, this);
	}

	/** Opens with an empty name field. */
	@Override
	public void onShow() {
		// Cleared only on a fresh open. A repeat onShow while showing keeps what was typed.
		if (!isShowing) {
			groupDatTen.txtName.setText("");
		}
		super.onShow();
	}
}
