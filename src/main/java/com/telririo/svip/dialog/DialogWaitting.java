/*
 * Waiting dialog whose content is a single image turning forever about its centre.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/** Shown while a request waits for the server's answer. */
public class DialogWaitting extends BaseDialog {

	public DialogWaitting(MainScreen screen) {
		super(screen);
		// Kept in no field: BaseGroup's constructor attaches it to this dialog.
		new BaseGroup(screen.game, this) {
			@Override
			public void initGroup() {
				Image spinner = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
				spinner.setOrigin(spinner.getWidth() / 2, spinner.getHeight() / 2);
				spinner.addAction(Actions.forever(Actions.rotateBy(360, 1)));
				addActor(spinner);
				// Sized here because setGroup, which runs after initGroup, centres the group by
				// this size.
				setSize(spinner.getWidth(), spinner.getHeight());
			}
		};
	}
}
