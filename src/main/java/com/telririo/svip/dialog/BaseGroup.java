package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Group;

/** The content of a dialog; initGroup builds it once, when the dialog is made. */
public abstract class BaseGroup extends Group {
	public MainGame mainGame;
	protected BaseDialog dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
		dialog.setGroup(this);
	}

	public abstract void initGroup();
}
