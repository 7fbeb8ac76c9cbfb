/*
 * Password-change dialog; its group attaches itself through BaseGroup's constructor, so the field
 * only keeps a reference.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.screens.MainScreen;

/** Change of password by SMS. */
public class DialogChangePass extends BaseDialog {
	public GroupChangePass groupChangePass;

	public DialogChangePass(MainScreen screen) {
		super(screen);
		groupChangePass = new GroupChangePass(screen.game, this);
	}
}
