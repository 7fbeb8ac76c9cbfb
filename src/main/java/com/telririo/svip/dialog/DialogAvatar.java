package com.telririo.svip.dialog;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

/** The choice of avatar among ResourceManager.avatars; the server's answer ListenerServer shows. */
public class DialogAvatar extends BaseDialog {
	public GroupAvatar groupAvatar;

	public DialogAvatar(MainScreen screen) {
		super(screen);
		groupAvatar = new GroupAvatar(screen.game, this);
	}

	/** Opens with the current avatar framed. */
	@Override
	public void onShow() {
		// Runs before super.onShow, so the frame is in place when the dialog appears. An id
		// outside the avatars' range leaves the frame where it was.
		groupAvatar.select(BaseInfo.gI().mainInfo.idAvata);
		super.onShow();
	}
}
