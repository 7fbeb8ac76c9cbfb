package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.controller.ResourceManager;

/** The avatars in rows of five; a click on one sends it as the player's choice. */
public class GroupAvatar extends BaseGroup {
	public Image[] avatars;
	private Image frame;

	public GroupAvatar(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_alert, "ĐỔI AVATAR");

		// the frame lies under the avatars, showing as a border round the chosen one
		frame = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
		// The avatar's 100 plus 5 on each side, which matches the -5 offset in select.
		frame.setSize(110, 110);
		frame.setTouchable(Touchable.disabled);
		addActor(frame);

		int count = ResourceManager.shared().avatars.length;
		avatars = new Image[count];
		for (int i = 0; i < count; i++) {
			// A final copy of i, because the listener cannot capture the changing loop variable.
			final int id = i;
			avatars[i] = new Image(ResourceManager.shared().avatars[i]);
			avatars[i].setSize(100, 100);
			// Worked: avatar 7 is column 2, row 1, at x = width/2 - 310 + 250 and y = 190 - 130 =
			// 60.
			avatars[i].setPosition(getWidth() / 2 - 310 + (i % 5) * 125, 190 - (i / 5) * 130);
			avatars[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The frame moves at once. Whether the change took effect depends on the
					// server's answer.
					select(id);
					SendData.onChangeAvatar(id);
				}
			});
			addActor(avatars[i]);
		}
	}

	/** Frames the avatar id. */
	public void select(int id) {
		// Ids outside the array are ignored.
		if (id >= 0 && id < avatars.length) {
			frame.setPosition(avatars[id].getX() - 5, avatars[id].getY() - 5);
		}
	}
}
