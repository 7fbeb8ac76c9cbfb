/*
 * Lays out the Tài Xỉu board on MiniGameStage's panel: the two side buttons, a zero label under
 * each, a help button at the top left and the bet picker near the bottom. Each side button goes
 * through chonCua, which records the side and shows the picker. The picker is handed this stage
 * when it is built and starts hidden, and openStage hides it again on every showing.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;

/**
 * The Tài Xỉu board: the Tài and Xỉu buttons (chon 1 or 2) open the bet picker, whose amount shows
 * under the chosen side; a help button and a close button. There is no dice session here.
 */
public class TaiXiuStage extends MiniGameStage {
	/**
	 * Stays 0 until a side is picked, then holds 1 for Tài or 2 for Xỉu.
	 */
	public int chon;
	public Label lblDatTai, lblDatXiu;
	public long tiendat;
	public String strTiendat = "";
	public MyButton btnTai, btnXiu, btnHelp;
	public ChonMucCuoc chonMucCuoc;

	public TaiXiuStage(final MainScreen screen) {
		super(screen, "TÀI XỈU", "icon_taixiu");
		btnTai = new MyButton("TÀI", "btn_default", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				chonCua(1);
			}
		};
		btnTai.setPosition(bkg.getX() + 110, bkg.getY() + 250);
		addActor(btnTai);

		btnXiu = new MyButton("XỈU", "btn_default", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				chonCua(2);
			}
		};
		// Mirrors Tài at 110 px in from the panel's right edge, at the same height. For example, a
		// 560-wide panel at x 200 with 150-wide buttons puts Tài at 310 and Xỉu at 760 - 150 - 110
		// = 500.
		btnXiu.setPosition(bkg.getX(Align.right) - btnXiu.getWidth() - 110, btnTai.getY());
		addActor(btnXiu);

		lblDatTai = new Label("0", FontManager.getInstance().lblSvip1(Color.YELLOW));
		lblDatXiu = new Label("0", FontManager.getInstance().lblSvip1(Color.YELLOW));
		lblDatTai.setAlignment(Align.center);
		lblDatXiu.setAlignment(Align.center);
		lblDatTai.setWidth(btnTai.getWidth());
		lblDatXiu.setWidth(btnXiu.getWidth());
		lblDatTai.setPosition(btnTai.getX(), btnTai.getY() - 45);
		lblDatXiu.setPosition(btnXiu.getX(), btnXiu.getY() - 45);
		addActor(lblDatTai);
		addActor(lblDatXiu);

		btnHelp = new MyButton("?", "taixiu_sokhac", -1, FontManager.getInstance().font_notoSans22) {
			@Override
			public void precessClicked() {
				screen.dialogHuongDanTaiXiu.onShow();
			}
		};
		btnHelp.setPosition(bkg.getX() + 15, bkg.getY(Align.top) - btnHelp.getHeight() - 15);
		addActor(btnHelp);

		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.setPosition(480 - chonMucCuoc.getWidth() / 2, bkg.getY() + 30);
		addActor(chonMucCuoc);
		chonMucCuoc.onHide();
	}

	/** Chooses a side: the picker opens on it from zero. */
	private void chonCua(int side) {
		// Hiding first clears whatever the picker held for the previous side, and only then is the
		// new side stored.
		chonMucCuoc.onHide();
		chon = side;
		chonMucCuoc.setVisible(true);
	}

	@Override
	public void openStage() {
		super.openStage();
		chonMucCuoc.onHide();
	}

	public static String formatMoney(long money) {
		return BaseInfo.formatMoney(money);
	}
}
