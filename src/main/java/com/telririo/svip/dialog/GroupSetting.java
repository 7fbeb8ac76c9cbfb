/*
 * Builds four switches, one for each of sound, vibration, game invites and auto-leaving the table.
 * Each click flips its own flag in BaseInfo or MainInfo, then calls update, which redraws all four
 * from the stored values. The switches start drawn off, so update must run whenever the dialog
 * opens for them to match the settings.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.CheckItem;
import com.telririo.svip.object.MainInfo;

/** One switch a setting; a click turns it over at once. */
public class GroupSetting extends BaseGroup {
	public CheckItem checkSound, checkVibrate, checkMoiChoi, checkAutoOut;

	public GroupSetting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_noti, "CÀI ĐẶT");

		checkSound = new CheckItem("Âm thanh", 360) {
			@Override
			public void onClick() {
				BaseInfo.gI().isSound = !BaseInfo.gI().isSound;
				// update redraws every switch from the stored settings, not only this one.
				update();
			}
		};
		checkVibrate = new CheckItem("Rung", 360) {
			@Override
			public void onClick() {
				BaseInfo.gI().isVibrate = !BaseInfo.gI().isVibrate;
				update();
			}
		};
		checkMoiChoi = new CheckItem("Nhận lời mời chơi", 360) {
			@Override
			public void onClick() {
				BaseInfo.gI().isNhanLoiMoiChoi = !BaseInfo.gI().isNhanLoiMoiChoi;
				update();
			}
		};
		checkAutoOut = new CheckItem("Tự động rời bàn", 360) {
			@Override
			public void onClick() {
				MainInfo.setAutoOutTable(!MainInfo.isAutoOutTable());
				update();
			}
		};
		// Rows are centred and stacked 55 px apart from y 205 down: 205, 150, 95, 40.
		CheckItem[] rows = { checkSound, checkVibrate, checkMoiChoi, checkAutoOut };
		for (int i = 0; i < rows.length; i++) {
			rows[i].setPosition(getWidth() / 2 - rows[i].getWidth() / 2, 205 - i * 55);
			addActor(rows[i]);
		}

		addCloseButton();
	}

	/** Shows each switch as the setting stands. */
	public void update() {
		checkSound.setChecked(BaseInfo.gI().isSound);
		checkVibrate.setChecked(BaseInfo.gI().isVibrate);
		checkMoiChoi.setChecked(BaseInfo.gI().isNhanLoiMoiChoi);
		checkAutoOut.setChecked(MainInfo.isAutoOutTable());
	}
}
