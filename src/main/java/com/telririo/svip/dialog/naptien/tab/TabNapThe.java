/*
 * Builds the card top-up tab. Four card-type buttons choose the typeCard value, two text fields
 * collect the card code and serial, and a submit button sends them to the server as a CMD.NAP_THE
 * message. Picking a card type runs checkButtonClick, which marks the chosen button as selected
 * and resets the rest, then stores that button's code in typeCard. requestNapTien reads typeCard
 * when the submit button is clicked. A vertically scrolling table lists denomination, coins and
 * bonus for each entry of BaseInfo.gI().list_tygia, and onShow rebuilds it each time it is called.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class TabNapThe extends Group{
	private Label lbl_mathe;
	private Label lbl_seri;
	private Image bkg_nenden_the;
	private Image bkg_nentrang_the;
	private MyButton btn_viettel;
	private MyButton btn_vinaphone;
	private MyButton btn_mobifone;
	private MyButton btn_megacard;
	/**
	 * Holds the four card-type buttons in top-row order. checkButtonClick walks this list, and
	 * index 0 starts selected, which matches the initial typeCard of 2.
	 */
	private ArrayList<MyButton> listButton;
	
	private MyTextField txtMaThe;
	private MyTextField txtSeri;
	private MyButton btn_napthe;
	// card type sent to the server: 0 mobifone, 1 vinaphone, 2 viettel, 5 megacard
	private int typeCard = 2;
	
	private ScrollPane scrollPane;
	private Image bg_menhgia, bg_khuyenmai;
	private Table table;
	private Label lbl_menhgia, lbl_khuyenmai, lbl_soxu;
	
	/**
	 * Loads each card-type button's two images from remote URLs through requestGift, one into the
	 * normal image and one into the disabled image.
	 */
	private HttpImageNew httpImageNew;
	/**
	 * The init calls run in this order for two reasons. initTextBox moves btn_napthe and lbl_mathe
	 * into its own group and places that group relative to the first card-type button. initScroll
	 * positions labels created in initLabel. Running them in another order would reach fields that
	 * are still null.
	 */
	public TabNapThe(final GroupNapTien2 groupNapTien) {
		setSize(600, 350);
		
		httpImageNew = new HttpImageNew();

		initButton(groupNapTien);
		initLabel();
		initTextBox(groupNapTien);
		initScroll();
	}
	
	private void initButton(final GroupNapTien2 groupNapTien) {
		listButton = new ArrayList<MyButton>();
		
		// Each card-type click first updates the selection look through checkButtonClick, then
		// stores its own code. The other three buttons follow the same pattern with codes 0, 1 and
		// 5.
		btn_viettel = new MyButton("btnDefault")
		{
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 2;
			}
		};
		// The disabled image starts as the same atlas region as the normal one, and requestGift
		// then loads a different picture into each. The disabled state is the one used to mark the
		// selected card type.
		btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.cardgame.example/viettel2.png", btn_viettel.getImage());
		httpImageNew.requestGift("http://item.cardgame.example/viettel1.png", btn_viettel.getImageDisable());
		btn_viettel.setSize(135, 80);
		
		btn_mobifone = new MyButton("btnDefault")
		{
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 0;
			}
		};
		btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.cardgame.example/mobi1.png", btn_mobifone.getImage());
		httpImageNew.requestGift("http://item.cardgame.example/mobi2.png", btn_mobifone.getImageDisable());
		btn_mobifone.setSize(135, 80);
		
		btn_vinaphone = new MyButton("btnDefault")
		{
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 1;
			}
		};
		btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.cardgame.example/vinaphone1.png", btn_vinaphone.getImage());
		httpImageNew.requestGift("http://item.cardgame.example/vinaphone2.png", btn_vinaphone.getImageDisable());
		btn_vinaphone.setSize(135, 80);
		
		btn_megacard = new MyButton("btnDefault")
		{
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 5;
			}
		};
		btn_megacard.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.cardgame.example/mega1.png", btn_megacard.getImage());
		httpImageNew.requestGift("http://item.cardgame.example/mega2.png", btn_megacard.getImageDisable());
		btn_megacard.setSize(135, 80);
		
		// The main screen is looked up through the parent dialog when the button is clicked, not
		// when the tab is built.
		btn_napthe = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasSvip.findRegion("btn_default"), Color.WHITE) {

			@Override
			public void precessClicked() {

				requestNapTien(groupNapTien.mainGame.mainScreen);
			}
		};
		
		addActor(btn_megacard);
		addActor(btn_mobifone);
		addActor(btn_viettel);
		addActor(btn_napthe);
		addActor(btn_vinaphone);
		
		listButton.add(btn_viettel);
		listButton.add(btn_mobifone);
		listButton.add(btn_vinaphone);
		listButton.add(btn_megacard);
		
		// Starting state: the first button is shown disabled, meaning selected, and the other
		// three are enabled.
		listButton.get(0).setDisabled(true, false);
		for (int i = 1; i < listButton.size(); i++) {
			listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
			listButton.get(i).setDisabled(false, true);
		}
		
		// With the height of 80 set above and a tab height of 350, the top row sits at y = 350 -
		// 80 + 55 = 325. The other buttons copy this y.
		btn_viettel.setPosition(30, getHeight() - btn_viettel.getHeight() + 55);
		// Each button is placed 15 px right of the previous one's right edge, e.g. 30 + 135 + 15 =
		// 180 for mobifone.
		btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 15, btn_viettel.getY());
		// Using the same 15 px spacing, the third button starts at 330 and the fourth at 480.
		btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 15, btn_viettel.getY());
		btn_megacard.setPosition(btn_vinaphone.getX(Align.right) + 15, btn_viettel.getY());
	}
	
	private void initLabel() {
		lbl_mathe = new Label("Chọn nhà mạng phía trên, sau đó nhập mã thẻ và số seri vào ô\n                                    trống tương ứng bên dưới", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
		lbl_menhgia = new Label("", ResourceManager.shared().lblFontNew18);
		lbl_menhgia.setColor(Color.BLACK);
		lbl_khuyenmai = new Label("", ResourceManager.shared().lblFontNew18);
		lbl_khuyenmai.setColor(Color.BLACK);
		lbl_soxu = new Label("", ResourceManager.shared().lblFontNew18);
		lbl_soxu.setColor(Color.BLACK);
		
		// The frame is 705 px wide starting at x = -20, so it reaches past both sides of the 600
		// px tab.
		bkg_nentrang_the = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_khuyenmai"));
		addActor(bkg_nentrang_the);
		bkg_nentrang_the.setPosition(-20, 0);
		bkg_nentrang_the.setSize(705, 180);
		
		addActor(lbl_khuyenmai);
		addActor(lbl_mathe);
		addActor(lbl_menhgia);
		addActor(lbl_soxu);
		
	}
	
	/**
	 * Both fields, the submit button and the instruction label go into one group so they move
	 * together when the group is positioned at the end of this method.
	 */
	private void initTextBox(final GroupNapTien2 groupNapTien) {
		final Group groupBox = new Group();
		// Both fields share this list, and it is passed to the keyboard so the keyboard sees the
		// whole form.
		final ArrayList<MyTextField> textFields = new ArrayList<MyTextField>();
		
		txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleDialogNapThe, textFields);
		txtMaThe.setSize(txtMaThe.getWidth() + 102, txtMaThe.getHeight());
		txtMaThe.setMessageText("                Mã Thẻ");
		txtMaThe.getStyle().fontColor = Color.BLACK;
		txtMaThe.getStyle().messageFontColor = Color.DARK_GRAY;
		
		// Clicking the code field attaches the main screen's keyboard and binds it to this field
		// with the hint Mã Thẻ. It then shows the keyboard with a Next action, and the dismiss
		// callback does nothing.
		txtMaThe.addListener(new ClickListener()
		{

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();

				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, true, "Mã Thẻ");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, groupBox, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, textFields);
			}
		});
		
		txtSeri = new MyTextField("", ResourceManager.shared().txtStyleDialogNapThe, textFields);
		// The serial field is 5 px narrower than the code field, which was widened by 102 px from
		// its default width.
		txtSeri.setSize(txtMaThe.getWidth() - 5, txtMaThe.getHeight());
		txtSeri.setMessageText("                   Seri");
		txtSeri.getStyle().fontColor = Color.BLACK;
		txtSeri.getStyle().messageFontColor = Color.DARK_GRAY;

		// Same keyboard flow as the code field, bound to the serial field with the Xong action.
		txtSeri.addListener(new ClickListener()
		{

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();

				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtSeri, true, "Seri");

				groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong", true, groupBox, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, textFields);
			}
		});
		
		textFields.add(txtMaThe);
		textFields.add(txtSeri);
		// index gives each field its place in textFields, which the keyboard receives so "Next"
		// on the code field can move to the serial.
		txtMaThe.index = 0;
		txtSeri.index = 1;

		groupBox.addActor(txtMaThe);
		groupBox.addActor(txtSeri);
		
		groupBox.addActor(btn_napthe);

		groupBox.addActor(lbl_mathe);
		addActor(groupBox);

		// The fields sit side by side with a 7 px gap. All positions here are relative to
		// groupBox.
		txtSeri.setX(txtMaThe.getX(Align.right) + 7);
		
		lbl_mathe.setX(0);
		lbl_mathe.setY(txtMaThe.getY(Align.center) + 25);

		// The submit button's left edge meets the serial field's right edge, and the button sits 5
		// px lower.
		btn_napthe.setX(txtSeri.getX(Align.right));
		btn_napthe.setY(txtSeri.getY(Align.bottom) - 5);
		
		// groupBox lands at (30 - 50, 325 - 140) = (-20, 185) in tab coordinates.
		groupBox.setPosition(btn_viettel.getX() - 50, btn_viettel.getY() - 140);

		btn_napthe.setSize(txtMaThe.getWidth() - 62, txtMaThe.getHeight() + 10);
	}

	private void initScroll() {
		bg_menhgia = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_themobile"));
		bg_khuyenmai = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_khuyenmai"));

		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// Only vertical scrolling is enabled. At 120 px tall with 32 px rows, about three and
		// three-quarter rows show before scrolling.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bg_menhgia.getWidth() + 310, 120);
		
		addActor(scrollPane);

		// bg_menhgia and bg_khuyenmai are only used for measurement here. Their positions and
		// sizes decide where the header labels and the scroll pane go.
		bg_menhgia.setPosition(-12, 0);
		bg_khuyenmai.setPosition(bg_menhgia.getX(Align.right) + 50, bg_menhgia.getY());
		// The denomination header sits 35 px in from bg_menhgia's left edge, just below its top.
		// The coin and bonus headers follow to the right, with gaps of 180 and 110 px.
		lbl_menhgia.setPosition(bg_menhgia.getX() + 35, bg_menhgia.getY(Align.top) - lbl_menhgia.getPrefHeight() + 5);
		lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 180, lbl_menhgia.getY());
		lbl_soxu.toFront();
		lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 110, lbl_soxu.getY());
		lbl_khuyenmai.toFront();
		
		scrollPane.setPosition(bg_menhgia.getX() + 15, bg_menhgia.getY() + 15);
	}
	
	/**
	 * Clears the table and rebuilds the rows from the current rate list, so calling it again
	 * replaces the rows instead of adding to them. An empty list leaves the table empty.
	 */
	public void onShow()
	{	
		table.clear();
		ArrayList<TyGia> listTG = BaseInfo.gI().list_tygia;
		
		for (int i = 0; i < listTG.size(); i++) {
			Group gr = new Group();
			Label lblMenhGia; 
			Label lblXu;
			Label lblKhuyenMai;
			lblMenhGia = new Label(BaseInfo.formatMoney(listTG.get(i).menhgia)+" VNĐ", FontManager.getInstance().lblStyleNotoSans22(Color.BLACK));
			lblXu = new Label(BaseInfo.formatMoney(listTG.get(i).xu), FontManager.getInstance().lblStyleNotoSans22(Color.BLACK));
			lblKhuyenMai = new Label(BaseInfo.formatMoney(listTG.get(i).khuyenmai), FontManager.getInstance().lblStyleNotoSans22(Color.BLACK));
			
			// Every column label is half of bg_menhgia's width. With a width of 400, the columns
			// start at 0, 200 + 110 = 310 and 510 + 80 = 590.
			lblMenhGia.setWidth(bg_menhgia.getWidth()/2);
			lblXu.setWidth(lblMenhGia.getWidth());
			lblKhuyenMai.setWidth(lblMenhGia.getWidth());
			
			lblMenhGia.setAlignment(Align.left);
			lblXu.setAlignment(Align.center);
			lblKhuyenMai.setAlignment(Align.center);
			
			lblXu.setX(lblMenhGia.getX(Align.right) + 110);
			lblKhuyenMai.setX(lblXu.getX(Align.right) + 80);
			
			gr.addActor(lblMenhGia);
			gr.addActor(lblXu);
			gr.addActor(lblKhuyenMai);
			
			// The row group gets an explicit 32 px height so the table can lay out one row per
			// rate. Its children keep their own x positions.
			gr.setSize(bg_menhgia.getWidth() + 260, 32);
			
			table.add(gr).row();
		}
	}
	
	/**
	 * request nạp tiền
	 */
	private void requestNapTien(MainScreen mainScreen) {
		if (typeCard < 0) {
			mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
				}
			});
			return;
		} else {		
			System.out.println("seri: " + txtSeri.getText());
			doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, typeCard,
					txtMaThe.getText(), txtSeri.getText());
			// The processing notice appears right after the send attempt, whatever its outcome.
			// The server's reply is not handled in this class.
			mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
				}
			});
		}
	}
	
	/**
	 * Gửi request nạp tiền lên server
	 * 
	 * @param userName
	 *            Tên tài khoản
	 * @param cardType
	 *            Loại thẻ
	 * @param mCode
	 *            Mã thẻ
	 * @param serialno
	 *            Serial
	 */
	private void doRequestChargeMoneySimCard(String userName, int cardType, String mCode, String serialno) {
		// Field order is username, card type as a short, card code, serial; the reader on the
		// other side must expect this exact order under CMD.NAP_THE.
		Message m = new Message(CMD.NAP_THE);
		// Any exception while writing or sending is caught and only printed, so the caller still
		// shows its processing notice.
		try {
			m.writer().writeUTF(userName);
			// The card type is written as a 16-bit short, and the codes used here (0 to 5) fit.
			m.writer().writeShort(cardType);
			m.writer().writeUTF(mCode);
			m.writer().writeUTF(serialno);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
			System.out.println("Lỗi gửi lệnh nạp thẻ");
		}
		// Both fields are cleared after every attempt, including one that threw.
		txtMaThe.setText("");
		txtSeri.setText("");
	}
	
	/**
	 * Walks every card-type button. The one matched by equals gets setDisabled(true, false) and
	 * the others get setDisabled(false, true), so only the clicked one shows as selected. Each
	 * button also gets the same alpha action.
	 */
	private void checkButtonClick(MyButton clickedButton) {
		for (int i = 0; i < listButton.size(); i++) {
			if (listButton.get(i).equals(clickedButton)) {
				listButton.get(i).setDisabled(true, false);
				listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
			} else {
				listButton.get(i).setDisabled(false, true);
				listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
			}
		}
	}

}
