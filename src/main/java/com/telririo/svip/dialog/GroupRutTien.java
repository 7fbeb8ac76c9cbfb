/*
 * Builds the "bring xu to the table" panel once in initGroup: a yellow amount label, a slider,
 * labels for its two ends, and OK and cancel buttons. show(min, max, stake) must run before the
 * panel is used, since it sets the slider's range and step and stores the bounds that getXu clamps
 * to. Each slider move redraws the amount through getXu. OK hides the dialog, shows the waiting
 * dialog and sends the stake with the chosen amount.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/** A slider from the least to the most xu the player may bring, starting at the most; OK joins. */
public class GroupRutTien extends BaseGroup {
	private Slider slider;
	private Label lblXu, lblMin, lblMax;
	private long min, max, stake;
	public MyButton btnOK;

	public GroupRutTien(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		initFrame(ResourceManager.shared().bkg_noti, "MANG XU VÀO BÀN");

		lblXu = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		lblXu.setWidth(getWidth());
		lblXu.setAlignment(Align.center);
		lblXu.setPosition(0, 200);
		addActor(lblXu);

		TextureRegionDrawable line = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("white"));
		line.setMinHeight(8);
		Slider.SliderStyle style = new Slider.SliderStyle(line.tint(Color.GRAY),
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chipMenu")));
		// show() replaces this range and step with min, max and the stake.
		slider = new Slider(0, 1, 1, false, style);
		slider.setBounds(60, 150, getWidth() - 120, 30);
		// The label goes through getXu rather than the raw float, so at the top end it shows max
		// exactly.
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				lblXu.setText(BaseInfo.formatMoney(getXu()) + " xu");
			}
		});
		addActor(slider);

		lblMin = new Label("", FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
		lblMin.setPosition(60, 120);
		addActor(lblMin);
		lblMax = new Label("", FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
		lblMax.setWidth(200);
		lblMax.setAlignment(Align.right);
		lblMax.setPosition(getWidth() - 260, 120);
		addActor(lblMax);

		btnOK = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				dialog.onHide();
				mainGame.mainScreen.dialogWaitting.onShow();
				// Both values are sent narrowed to int.
				SendData.onJoinTable((int) stake, (int) getXu());
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 25);
		addActor(btnOK);

		MyButton btnCancel = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() / 2 + 10, 25);
		addActor(btnCancel);
	}

	/** The slider's steps are the stake; its ends are min and max exactly. */
	public void show(long min, long max, long stake) {
		this.min = min;
		this.max = max;
		this.stake = stake;
		// The range is set before the value so that setValue clamps into the new bounds.
		slider.setRange(min, max);
		// libGDX rejects a step size of zero or less, so a zero stake still gives a step of 1.
		slider.setStepSize(Math.max(1, stake));
		// The value snaps to a multiple of the step and is then clamped. With min 1000, max 25500
		// and step 1000, it rounds to 26000 and clamps back to 25500.
		slider.setValue(max);
		// setValue fires a change only when the value moves, so the label is also set here for a
		// slider already at max.
		lblXu.setText(BaseInfo.formatMoney(max) + " xu");
		lblMin.setText(BaseInfo.formatMoney(min));
		lblMax.setText(BaseInfo.formatMoney(max));
	}

	/** The slider's value as xu, kept within min and max (a float loses the last digits of large sums). */
	public long getXu() {
		// The float may hold max only roughly. 123456785 is stored as 123456784, and this branch
		// still returns 123456785.
		if (slider.getValue() >= slider.getMaxValue()) {
			return max;
		}
		// Below the top, the value is truncated and then kept within min and max.
		return Math.max(min, Math.min(max, (long) slider.getValue()));
	}
}
