package com.telririo.svip.controller;

/** Called back when a dialog or child screen closes. */
public interface ChildScrListener {
	/**
	 * Takes no arguments. A listener shared by two buttons reads Res.onClickOk to tell them apart.
	 */
	void onChildScrDismiss();
}
