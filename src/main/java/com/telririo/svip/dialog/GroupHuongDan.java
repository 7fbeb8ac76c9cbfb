/*
 * Builds the game-rules panel: initGroup lays out background images, a horizontally scrolling
 * strip of eleven tab buttons, a header and title label, and a vertically scrolling wrapped text
 * label, then fills the luatchoi text table and shows entry 0. Every selection path ends in
 * resetButton, which stores the index in the static currentIndex, shows that tab as selected by
 * putting it in its disabled state, and copies luatchoi[index] into the content label. setHuongDan
 * turns this into a single-game view by hiding the tabs and showing a title. next and back step
 * currentIndex by one, held between 0 and 10. initGroup must run before any of these, because they
 * read the labels, panes and arrays it creates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupHuongDan extends BaseGroup {

	/**
	 * Scroller around lblContent that scrolls only vertically; resetButton moves it back to the
	 * top each time a new entry is shown.
	 */
	private ScrollPane scrollPane;

	private Image bkg;
	private Image bkg_nen;
	/**
	 * Fixed header text above the tab strip; its position also anchors lbl_gamename and btn_close.
	 */
	private Label lblhuongdan;
	/**
	 * Title shown only in the single-game view that setHuongDan sets up; resetButton hides it
	 * again.
	 */
	private Label lbl_gamename;
	/**
	 * Wrapped text label that receives luatchoi[index]; it is the only actor whose content changes
	 * with the selection.
	 */
	private Label lblContent;

	private MyButton btn_close;

	/**
	 * Index of the entry being shown. next and back keep it between 0 and 10. Because it is
	 * static, every instance of this class shares it and it keeps its value from one instance to
	 * the next. initGroup sets it back to 0 through its final resetButton(0).
	 */
	private static int currentIndex = 0;

	/**
	 * Per-game buttons whose handlers switch the disabled flag among themselves and also call
	 * resetButton with a fixed index. The text shown therefore comes from luatchoi at that index,
	 * whatever the caption of the button.
	 */
	private MyButton btnXOCDIA, btnTaixiu, btnSam, btnPhom, btnTienlen, btnBacay, btnXito, btnPoker,
			btnLieng, btnMaubinh, btnCHAN;
	
	/**
	 * Tab buttons placed in the scrolling strip. Each button's array position is the luatchoi
	 * index it selects, so the caption list in initGroup and the luatchoi entries must stay in the
	 * same order.
	 */
	private MyButton[] mybtn;
	/**
	 * Arrow buttons that move the tab strip by 165 pixels and step the selection through back and
	 * next.
	 */
	private MyButton btnBack, btnNext;

	/**
	 * Horizontal scroller that holds table, so the eleven tabs can be wider than the visible
	 * strip.
	 */
	private ScrollPane button_pane;

	/**
	 * Single-row layout that holds mybtn[0] to mybtn[10] left to right, each with 10 pixels of
	 * right padding.
	 */
	private Table table;
	private Image bgUnderButton;
	/**
	 * Ten separate images created from the same lineD atlas region.
	 */
	private Image lineD1,lineD2,lineD3,lineD4,lineD5,lineD6,lineD7,
		lineD8,lineD9,lineD10;


	/**
	 * Passes game and dialog on to BaseGroup. This constructor itself creates no actors; they are
	 * built in initGroup.
	 */
	public GroupHuongDan(MainGame game, final BaseDialog dialog) {
		super(game, dialog);
	}

	/**
	 * Builds and places every actor, fills luatchoi, and finally calls resetButton(0). That call
	 * must come last, because resetButton reads lbl_gamename, lblContent, scrollPane, mybtn and
	 * luatchoi, and all of them must exist by then.
	 */
	@Override
	public void initGroup() {

		// chon gives the selected look and kochon the unselected one. Buttons are created with
		// kochon and given chon as their disabled image, so putting a button in its disabled state
		// is how the panel marks it as selected.
		TextureRegion chon = ResourceManager.shared().atlasSvip.findRegion("btn_default");
		TextureRegion kochon = ResourceManager.shared().atlasSvip.findRegion("btn_default_disable");
		TextureRegion line = ResourceManager.shared().atlasSvip.findRegion("lineD");

		TextureRegion bgUnderButtonTt = ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");

		bkg = new Image(ResourceManager.shared().bkg_alert);
		// Sets the alert background to 800 wide and adds 37 to its height. bkg is never moved from
		// the group origin, so later positions measured from bkg.getX() and bkg.getY() start at 0.
		bkg.setSize(800, bkg.getHeight() + 37);

		bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
		bkg_nen.setSize(775, bkg_nen.getHeight()+85);
		// With touch disabled, hit testing skips this image, so taps land on the actors underneath
		// it.
		bkg_nen.setTouchable(Touchable.disabled);
		bkg_nen.setPosition(14, 10);

		lineD1 = new Image (line);
		lineD2 = new Image (line);
		lineD3 = new Image (line);
		lineD4 = new Image (line);
		lineD5 = new Image (line);
		lineD6 = new Image (line);
		lineD7 = new Image (line);
		lineD8 = new Image (line);
		lineD9 = new Image (line);
		lineD10 = new Image (line);

		// Eleven slots, one for each luatchoi entry; the loop below and resetButton both walk the
		// full length.
		mybtn = new MyButton[11];

		// Tab captions in luatchoi order: caption i labels the button that shows luatchoi[i], for
		// i from 0 to 10.
		String[] name = {"Tài Xỉu","Xóc Đĩa","Tiến lên MN","Sâm","Mậu Binh","Phỏm","Liêng","Poker","Xì Tố", "Ba Cây","Chắn"};

		for (int i = 0; i < mybtn.length; i++) {
			// k holds a per-iteration copy of i, because the anonymous subclass can only capture
			// an effectively final local. Each button therefore calls resetButton with its own
			// position.
			final int k = i;
			mybtn[i] = new MyButton(name[i], kochon, FontManager.getInstance().font_notoSans20, Color.BLACK) {
				@Override
				public void precessClicked() {
					resetButton(k);
				}
			};
			// Sets the selected look as this tab's disabled image, which resetButton uses to show
			// the chosen tab.
			mybtn[i].setImgDisable(new TextureRegionDrawable(chon));
		}

		
		bgUnderButton = new Image (bgUnderButtonTt);

		// The handler only passes the event on to the inherited clicked behaviour and adds no
		// action of its own.
		bkg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		// Makes the group 30 pixels taller than the background at the same width. The centring of
		// img1 and the origin below is computed from these bounds.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);

		table = new Table();
		Image img1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));


		addActor(img1);
		// Centres img1 in the group. For example, with a group 800 wide, an image 700 wide starts
		// at x = 400 - 350 = 50.
		img1.setPosition(getWidth() / 2 - img1.getWidth() / 2, getHeight() / 2 - img1.getHeight() / 2);
		// Puts the transform origin at the group centre, so any scaling or rotation applied to the
		// group happens around its middle.
		setOrigin(getWidth() / 2, getHeight() / 2);


		// Actors draw in the order they are added, so img1 is below bkg, and bkg_nen is above bkg
		// but below the panes and labels added later.
		addActor(bkg);
		addActor(bkg_nen);

		bgUnderButton.setTouchable(Touchable.disabled);
		bgUnderButton.setAlign(Align.center);
		// Sets the overlay to 30% opacity by changing only the alpha of its color.
		bgUnderButton.getColor().a = 0.3f;
		// Centres the overlay horizontally on bkg and places its bottom 65 pixels below the top of
		// bkg.
		bgUnderButton.setPosition(bkg.getWidth()/2 - bgUnderButton.getWidth()/2, bkg.getHeight()-65);
		
		// Each handler in this group of buttons calls resetButton with its fixed index, then marks
		// only its own button as disabled, which shows it as selected, and clears the rest.
		btnPoker = new MyButton("Poker", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(2);
				btnPoker.setDisabled(true, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnPoker.setImgDisable(new TextureRegionDrawable(chon));
		
		btnCHAN = new MyButton("Ch\u0103\u0301n", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(10);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(true, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnCHAN.setImgDisable(new TextureRegionDrawable(chon));
		
		btnLieng = new MyButton("Liêng", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(4);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(true, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnLieng.setImgDisable(new TextureRegionDrawable(chon));
		
		btnMaubinh = new MyButton("Mậu Binh", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(6);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(true, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnMaubinh.setImgDisable(new TextureRegionDrawable(chon));
		
		btnXito = new MyButton("Xì Tố", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(3);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(true, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnXito.setImgDisable(new TextureRegionDrawable(chon));
		
		// Uses font_dialog_button instead of font_notoSans22, so its width, and therefore where
		// the buttons after it sit, depends on that font.
		btnBacay = new MyButton("Ba Cây", kochon, FontManager.getInstance().font_dialog_button,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(5);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(true, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnBacay.setImgDisable(new TextureRegionDrawable(chon));

		// Its height sets the height of button_pane further down, so it must be created before
		// that layout step.
		btnTienlen = new MyButton("Tiến Lên", kochon, FontManager.getInstance().font_dialog_button, Color.WHITE) {
			@Override
			public void precessClicked() {
				resetButton(0);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(true, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnTienlen.setImgDisable(new TextureRegionDrawable(chon));

		btnPhom = new MyButton("Phỏm", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(1);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(true, false);
				btnSam.setDisabled(false, true);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnPhom.setImgDisable(new TextureRegionDrawable(chon));
		
		btnSam = new MyButton("Sâm", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(7);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(true, false);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnSam.setImgDisable(new TextureRegionDrawable(chon));
		
		btnTaixiu = new MyButton("Tài Xỉu", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(8);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, false);
				btnTaixiu.setDisabled(true, false);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(false, false);
			}
		};
		btnTaixiu.setImgDisable(new TextureRegionDrawable(chon));
		
		btnXOCDIA = new MyButton("Xóc Đĩa", kochon, FontManager.getInstance().font_notoSans22,  Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(9);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, false);
				btnCHAN.setDisabled(false, false);
				btnXOCDIA.setDisabled(true, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		// Moves the tab strip 165 pixels to the left, then selects the previous entry. The scroll
		// offset and the selected index change separately, so the highlighted tab can end up
		// outside the visible strip.
		btnBack = new MyButton("back") {
			@Override
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX() - 165);
				back();
			}
		};

		// Moves the tab strip 165 pixels to the right, then selects the next entry through next,
		// which stops at index 10.
		btnNext = new MyButton("next") {
			@Override
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX() + 165);
				next();
			}
		};
		btnXOCDIA.setImgDisable(new TextureRegionDrawable(chon));
		// Starting state for the per-game buttons: only btnTaixiu is in the disabled (selected)
		// state.
		btnTaixiu.setDisabled(true, false);
		btnPoker.setDisabled(false, false);
		btnLieng.setDisabled(false, false);
		btnMaubinh.setDisabled(false, false);
		btnXito.setDisabled(false, false);
		btnBacay.setDisabled(false, false);
		btnTienlen.setDisabled(false, false);
		btnPhom.setDisabled(false, false);
		btnSam.setDisabled(false, false);
		btnCHAN.setDisabled(false, false);
		btnXOCDIA.setDisabled(false, false);

		// Adds the tabs to one row in array order, so the order on screen matches the luatchoi
		// indices.
		table.add(mybtn[0]).padRight(10);
		table.add(mybtn[1]).padRight(10);
		table.add(mybtn[2]).padRight(10);
		table.add(mybtn[3]).padRight(10);
		table.add(mybtn[4]).padRight(10);
		table.add(mybtn[5]).padRight(10);
		table.add(mybtn[6]).padRight(10);
		table.add(mybtn[7]).padRight(10);
		table.add(mybtn[8]).padRight(10);
		table.add(mybtn[9]).padRight(10);
		table.add(mybtn[10]).padRight(10);

		// The strip scrolls only horizontally; vertical scrolling is turned off because the tabs
		// form a single row.
		button_pane = new ScrollPane(table);
		button_pane.setScrollingDisabled(false, true);
		button_pane.debug();
		// The strip is 220 pixels narrower than bkg and 5 pixels taller than a per-game button.
		// With bkg at 800 wide, it is 580 wide.
		button_pane.setSize(bkg.getWidth() - 220, btnTienlen.getHeight() + 5);

		// Centres the strip, then moves it 10 pixels right: 400 - 290 + 10 = 120. Its bottom sits
		// 155 pixels below the top of bkg.
		button_pane.setPosition(bkg.getWidth() / 2 - button_pane.getWidth() / 2 + 10, bkg.getHeight() - 155);

		// Places back 25 pixels in from the left edge of bkg and next 25 pixels in from the right
		// edge, both level with the bottom of the strip.
		btnBack.setPosition(bkg.getX()+25, button_pane.getY());
		btnNext.setPosition(bkg.getX(Align.right) - btnNext.getWidth() -25 , btnBack.getY());

		addActor(button_pane);

		lblhuongdan = new Label("HƯỚNG DẪN CHƠI", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));

		// Narrows the header glyphs to 90% of their width and makes them 3% taller.
		lblhuongdan.setFontScale(0.9f,1.03f);
		lblhuongdan.setAlignment(Align.center);
		lblhuongdan.setColor(Color.WHITE);
		// Centres the header on bkg, moves it 5 pixels left, and puts its top 20 pixels below the
		// top of bkg, using the label's preferred height.
		lblhuongdan.setPosition(bkg.getX(Align.center) - lblhuongdan.getWidth() / 2 - 5,
				bkg.getY(Align.top) - lblhuongdan.getPrefHeight() - 20);
		lblhuongdan.setTouchable(Touchable.disabled);

		lbl_gamename = new Label("", FontManager.getInstance().lblSvip1(Color.WHITE));
		// A fixed width of 250 lets Align.center centre the title text inside that box. The box
		// starts at 0 + 400 - 125 = 275.
		lbl_gamename.setWidth(250);
		lbl_gamename.setAlignment(Align.center);
		lbl_gamename.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl_gamename.getWidth() / 2,
				lblhuongdan.getY() - lbl_gamename.getHeight() - 50);
		addActor(lblhuongdan);
		addActor(lbl_gamename);

		btn_close = new MyButton("chat_close") {
			@Override
			public void precessClicked() {
				// Closing asks the owning dialog to hide; the group itself does not remove any
				// actors.
				dialog.onHide();

			}
		};
		btn_close.setSize(65, 65);
		// Places the 65-pixel close button 80 pixels in from the right edge of bkg, just below the
		// header line.
		btn_close.setPosition(bkg.getX(Align.right) - 80, bkg.getY(Align.top) - lblhuongdan.getPrefHeight() - 53);

		lblContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
		scrollPane = new ScrollPane(lblContent);
		// The content area is 200 pixels smaller than bkg in each direction. With bkg at 800 wide
		// it is 600 wide, starts at x = 400 - 300 = 100, and sits 30 pixels above the bottom of
		// bkg.
		scrollPane.setSize(bkg.getWidth() - 200, bkg.getHeight() - 200);
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 30);
		// Horizontal scrolling is off, so long text has to fit the width by wrapping and can only
		// scroll vertically.
		scrollPane.setScrollingDisabled(true, false);

		// Matching the label width to the pane width makes wrapping break lines at the visible
		// edge. The label's height grows from its wrapped text when the pane lays it out.
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());

		// Anchors both the text block and each wrapped line to the top left, so short entries
		// start at the top of the pane.
		lblContent.setAlignment(Align.top | Align.left, Align.top | Align.left);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);

		addActor(scrollPane);

		// Places the per-game buttons side by side along the bottom of bkg. Each button starts at
		// the previous one's right edge minus a small overlap of 1 to 10 pixels, so changing one
		// width shifts every button after it.
		btnTienlen.setPosition(18, bkg.getY());
		btnPhom.setPosition(btnTienlen.getX() + btnTienlen.getWidth() -1, btnTienlen.getY());
		btnPoker.setPosition(btnPhom.getX() + btnPhom.getWidth() -1, btnPhom.getY());
		btnXito.setPosition(btnPoker.getX() + btnPoker.getWidth() -2, btnPoker.getY());
		btnLieng.setPosition(btnXito.getX() + btnXito.getWidth() -2, btnXito.getY());
		btnBacay.setPosition(btnLieng.getX() + btnLieng.getWidth() -5, btnLieng.getY());
		btnMaubinh.setPosition(btnBacay.getX() + btnBacay.getWidth() -10, btnBacay.getY());	
		btnSam.setPosition(btnMaubinh.getX() + btnMaubinh.getWidth() -5, btnMaubinh.getY());
		btnCHAN.setPosition(btnSam.getX() + btnSam.getWidth() -5, btnSam.getY());
		// One rules text per tab index 0 to 10. Each slot must be filled before resetButton reads
		// it, and an unfilled slot would give the label a null text.
		luatchoi = new String[11];	
		// Text for index 2, the tab captioned Tiến lên MN. Tab characters and line breaks inside
		// the string set the layout of the conversion table at the end.
		luatchoi[2] = 
				"* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n"
						+ "* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n"
						+ "* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n"
						+ "* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n"
						+ "* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n"
						+ "* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n"
						+ "* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n"
						+ "* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n"
						+ "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
						+ "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
						+ "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n"
						+ "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.\n"
						+ "\tCÁC TRƯỜNG HỢP TỚI TRẮNG\n"
						+ "* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n"
						+ "* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n"
						+ "* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n"
						+ "* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n"
						+ "\tTỈ LỆ CỘNG TRỪ TIỀN\n"
						+ "* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n"
						+ "* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n"
						+ "* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n"
						+ "\t- 3 Bích \t\t\t 10 lá bài bình thường\n"
						+ "\t- 2 Đen \t\t\t\t 10 lá bài bình thường\n"
						+ "\t- 2 Đỏ \t\t\t\t 20 lá bài bình thường\n"
						+ "\t- 3 Đôi Thông \t\t 20 lá bài bình thường\n"
						+ "\t- Tứ Quý \t\t\t 40 lá bài bình thường\n"
						+ "\t- 4 Đôi Thông \t\t 60 lá bài bình thường\n"
						+ "\t* Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 2 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n" +"";

		// Text for index 5, the tab captioned Phỏm.
		luatchoi[5] =
				"*Game phỏm Tá lả sử dụng bộ bài tây 52 lá. Số lượng người chơi: 2-4 người (tốt nhất là chơi 4 người)\n"
						+ "*Mỗi người chơi được chia 9 lá (riêng người đi trước thì là 10 lá)\n"
						+ "*Người đi trước ván phỏm đầu tiên: chủ room. Bắt đầu từ ván thứ 2, người đi trước là người thắng ván trước đó.\n"
						+ "* Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n"
						+ "* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n"
						+ "* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n"
						+ "* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.\n"
						+ "*Sau khi hạ hết thì tính điểm các quân bài:\n"
						+ "Bài A, 2, 3, 4, 5, 6, 7, 8, 9, 10: bài bao nhiêu thì bấy nhiêu điểm\n"
						+ "Bài J tính là 11 điểm\n"
						+ "Bài Q tính là 12 điểm\n"
						+ "Bài K tính là 13 điểm\n"
						+ "Chú ý: 1 phỏm trong ván bài tá lả chỉ ăn được tối đa 1 quân bài.\n"
						+ "*Nhất - ăn tất. Nhì - mất 1 lần tiền cược. Ba - mất 2 lần tiền cược. Bét - mất 3 lần tiền cược & Móm - mất 8 lần tiền cược.\n";

		// Text for index 7, the Poker tab. Its ranked list uses a Unicode bracket character as the
		// bullet.
		luatchoi[7]=
				"*Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, đây là những lá bài riêng của bạn và không ai được nhìn thấy bài của nhau. Các người chơi  sẽ cược một mức bằng mức cược của bàn đấu.\n"
						+ "*Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm 3 đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó\n"
						+ "*Khi đến lượt mình đặt cược, người chơi có thể lựa chọn: Úp bỏ, Nhường, Tố, Tố Tất tùy theo điều kiện của vòng.\n"
						+ "*Sau khi kết thúc 4 vòng cược, người chơi sẽ được ghép lá bài riêng với các lá bài chung tạp thành Poker hand. Thứ tự thắng thua như sau:\n"
						+ "\u23ab\tThùng phá sảnh: 5 lá bài vừa là thùng vừa là sảnh\n"
						+ "\u23ab\tTứ quí : có 4 lá bài cùng giá trị\n"
						+ "\u23ab\tCù lũ : 1 bộ ba lá cùng 1 bộ đôi\n"
						+ "\u23ab\tThùng: 5 cây cùng 1 chất\n"
						+ "\u23ab\tSảnh: 5 lá bài tạo thành 1 dãy liên tiếp\n"
						+ "\u23ab\tSám cô: bộ bài có ba cây giống nhau về giá trị\n"
						+ "\u23ab\tThú: bộ bài có 2 đôi\n"
						+ "\u23ab\tĐôi: bộ bài có một đôi\n"
						+ "\u23ab\tLá bài cao (High cards): Nếu mà bạn không có đến 1 đôi, thì bạn nhìn cả bài trên bàn lẫn bài trên tay mình để xem đâu là lá lớn nhất mà mình có được khi kết hợp cả bài trên tay lẫn dưới bàn.\n";

		// Text for index 8, the Xì Tố tab.
		luatchoi[8]=
				"Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n"
						+ "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n"
						+ "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n"
						+ "+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n"
						+ "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n"
						+ "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n"
						+ "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n"
						+ "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn\n";

		// Text for index 6, the Liêng tab. It has no final line break.
		luatchoi[6] =
				"-Số  người tham gia chơi liêng: từ 2 đến 9 người\n"
						+ "-Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n"
						+ "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n"
						+ "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n"
						+ "- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.";

		// Text for index 9, the Ba Cây tab.
		luatchoi[9] =
				"- Bộ bài Game 3 cây gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n"
						+ "- Số lượng người chơi giới hạn: từ 2 đến 9 người.\n"
						+ "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n"
						+ "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n"
						+ "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất.";

		// Text for index 4, the Mậu Binh tab.
		luatchoi[4] =
				"*Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n"
						+ "* Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n"
						+ "* Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng \n"
						+ "*Các trường hợp Mậu Binh thắng trắng: Độ mạnh giảm dần như sau:\n"
						+ "¬\tRồng cuốn: Gồm 13 lá thừ 2 đến A và đồng chất. Người chơi được 78 lần tiền cược.\n"
						+ "¬\tSảnh rồng: Gồm 13 lá bài từ 2 đến A không đồng chất. Người chơi được 39 lần tiền cược.\n"
						+ "¬\tNăm đôi 1 sám: Gồm 5 đôi và 1 bộ ba trong 13 lá bài. Người chơi được 18 lần tiền cược.\n"
						+ "¬\tLục phé bôn: Gồm 6 đôi trong 13 lá bài. Người thắng được 18  lần tiền cược.\n"
						+ "¬\tBa thùng: Gồm 3 thùng tại cả 3 chi. Người chơi được 10 lần tiền cược.\n"
						+ "Ba sảnh: Gồm 3 sảnh tại cả 3 chi. Người chơi dược 10 lần tiền cược.";

		// Text for index 3, the Sâm tab.
		luatchoi[3] =
				"– Số người chơi: 2 đến 4 người.\n"
						+ "– Bộ bài 52 quân, chia cho mỗi người 10 quân.\n"
						+ "– Lá bài nhỏ nhất là 3, theo thứ tự tăng dần 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2.\n"
						+ "– Các quân bài không so sánh chất, chỉ so sánh giá trị, bài có giá trị cao hơn là lớn hơn(2♥ không chặt được 2♣, K♦ không chặt được K♣).\n"
						+ "– Vòng đánh ngược chiều kim đồng hồ.\n"
						+ "– Ván đầu tiên người đánh trước sẽ được chọn ngẫu nhiên (nếu không ai báo Sâm) để đảm bảo công bằng. Từ ván thứ 2 trở đi, người nào thắng ván trước sẽ được đi trước. Nếu người thắng ván trước thoát ra hoặc bàn chỉ còn người thắng thì ván tiếp theo sẽ được coi là ván đầu tiên.\n"
						+ "– Nếu có 1 hoặc nhiều người báo Sâm thi người báo trước đánh trước, nếu không ai chặn được và người đó về nhất thì các người chơi còn lại đền Sâm, nếu có ai chặn được 1 bộ thì ván chơi dừng ngay, người báo Sâm phải đền Sâm cho người chặn.\n"
						+ "– Khi người chơi đánh ra 1 lá hoặc bộ bài, người tiếp theo phải chặn bằng 1 lá hoặc bộ bài mạnh hơn. Nếu không chặn được thì gọi là bỏ lượt và người đó sẽ không được đánh cho đến khi kết thúc vòng.\n"
						+ "– Những bộ bài có cùng số lượng lá bài thì bộ bài mạnh hơn là bộ bài có lá cao nhất có giá trị lớn hơn.\n"
						+ "– Nếu người chơi đánh và không có ai chặn thì vòng chơi kết thúc, người này có quyền đánh tiếp theo tùy ý.\n"
						+ "– Ván bài kết thúc khi có một người đánh hết 10 cây trên tay.\n"
						+ "*Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n"
						+ "*Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n"
						+ "*Các bộ bài trong game Sâm:\n"
						+ "-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n"
						+ "-Xám cô:3 cây cùng giá trị: 777\n"
						+ "-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n"
						+ "-Tứ quý: 4 cây cùng giá trị\nChủ bàn sẽ là người đánh trước, nếu không có ai báo sâm.\n"
						+ "*Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n"
						+ "*Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n"
						+ "*Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n"
						+ "*Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";

		// Text for index 0, the first tab, captioned Tài Xỉu.
		luatchoi[0] =
				"*Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu\n"
						+ "*Bước 2: Nhập số muốn dự đoán\n"
						+ "*Bước 3: Chọn nút Đồng ý để xác nhận\n"
						+ "*Bước 4: Theo dõi kết quả để biết Thắng hay Thua\n"
						+ "- Tài  =>11 điểm, Xỉu=<10 điểm\n"
						+ "*Cách chơi game:\n"
						+ "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n"
						+ "+ Khi kết thúc thời gian lựa chọn, nếu số hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n"
						+ "+Trả tiền khi có kết quả \n";

		// Text for index 1, the Xóc Đĩa tab.
		luatchoi[1] =
				" Luật chơi xóc đĩa:\n"
						+ "1. Hệ thống làm nhà cái:\n"
						+ "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n"
						+ "+ Chẵn (1x1)\n"
						+ "+ Lẻ (1x1)\n"
						+ "+ Tứ chẵn (1x10)\n"
						+ "+ Tứ lẻ (1x10)\n"
						+ "+ 3 trắng 1 đỏ (1x3)\n"
						+ "+ 3 đỏ 1 trắng (1x3).\n"
						+ "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n"
						+ "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n"
						+ "2. Người chơi làm nhà cái:\n"
						+ "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n"
						+ "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n"
						+ "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n"
						+ "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại tiền cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n"
						+ "+ Cân hết: nhà cái cân hết nghĩa là: số tiền cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số tiền ở cửa thắng thì trả cho người chơi.\n"
						+ "- Trường hợp tổng số tiền thắng/thua trong ván vượt quá số tiền của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số tiền mà nhà cái đang có. Số tiền còn lại hệ thống sẽ tự cân.\n"
						+ "- Khi số tiền của người chơi làm nhà cái nhỏ hơn số tiền min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ tiền để làm nhà cái, cần ít nhất xxx tiền để làm nhà cái của bàn cược xxx Xu";

		// Text for index 10, the last tab, whose caption uses a combining accent.
		luatchoi[10] =" + Giống đánh phỏm. Tối đa 4 người chơi, mỗi người được chia 19 lá. Số lá còn lại đặt dưới chiếu gọi là nọc.\n"
				+ "+ Mỗi người đến lượt mình có thể bốc 1 lá từ nọc, rồi có thể ăn lá ấy và đánh 1 lá khác. Cũng có thể ăn lá người cửa trước vừa đánh.\n"
				+ "+ Mục đích là để tròn bài rồi ù.\n"
				+ "+ Tròn bài, tức là bài gồm toàn các \"bộ\". Giống trong chơi phỏm, khi bài toàn các \"phỏm\", không lẻ lá nào thì là ù. \"Bộ\" trong tròchơi chắn là chắn, hoặc cạ.\n"
				+ "+ Chắn: là 2 lá giống hệt nhau, ví dụ 2 lá cửu văn, hoặc 2 lá chi chi.\n"
				+ "+ Cạ: là 2 lá cùng số, khác chất, ví dụ lá cửu vạn và lá cửu văn.\n" +"";
		// Shows entry 0 and selects the first tab. This also resets the shared currentIndex left
		// over from any earlier instance.
		resetButton(0);
	}

	/**
	 * Shows the tab view and selects entry index. It un-hides every tab, marks only the tab at
	 * index as selected through its disabled image, loads that rules text, and scrolls it back to
	 * the top. The index must be between 0 and 10: the loops just match nothing outside that
	 * range, but reading luatchoi then throws an ArrayIndexOutOfBoundsException.
	 */
	public void resetButton(int index) {
		// Hides the title and shows every tab, which undoes the single-game view of setHuongDan.
		// That method therefore has to re-hide the tabs after calling this one.
		lbl_gamename.setVisible(false);
		for (int i = 0; i < mybtn.length; i++) {
			mybtn[i].setVisible(true);
		}

		// Stored before the text lookup, so next and back continue from this index even when a tab
		// click set it.
		currentIndex = index;
		for (int i = 0; i < mybtn.length; i++) {
			if(i==index){
				mybtn[i].setDisabled(true, false);
			}else{
				mybtn[i].setDisabled(false, false);
			}
		}
		// Replaces the whole text. Index 3, for example, loads the Sâm rules.
		lblContent.setText(luatchoi[index]);
		// Without this, a new text would open at the scroll offset left from the previous one.
		scrollPane.setScrollY(0);
	}

	/**
	 * Shows one game's rules in the single-game view. It first runs resetButton to load the text
	 * and set currentIndex, then hides all tabs and shows lbl_gamename with a caption chosen by
	 * index. The order matters, because resetButton makes the tabs visible and hides the title.
	 */
	public void setHuongDan(int index){
		resetButton(index);
		lbl_gamename.setVisible(true);
		for (int i = 0; i < mybtn.length; i++) {
			mybtn[i].setVisible(false);
		}
		// Each case writes the caption for its index, 0 to 10. There is no default, but an index
		// outside that range has already thrown inside resetButton.
		switch (index) {
			case 0:{
				lbl_gamename.setText("chưa biết");
				break;
			}
			case 1:{
				lbl_gamename.setText("Xóc đĩa");
				break;
			}
	
			case 2:{
				lbl_gamename.setText("TLMN");
				break;
			}
	
			case 3:{
				lbl_gamename.setText("Sâm");
				break;
			}
			case 4:{
				lbl_gamename.setText("Mậu Binh");
				break;
			}
	
			case 5:{
				lbl_gamename.setText("Phỏm");
				break;
			}
			case 6:{
				lbl_gamename.setText("Liêng");
				break;
			}
	
			case 7:{
				lbl_gamename.setText("Poker");
				break;
			}
	
			case 8:{
				lbl_gamename.setText("Xì Tố");
				break;
			}
			case 9:{
				lbl_gamename.setText("Ba Cây");
				break;
			}
			case 10:{
				lbl_gamename.setText("Ch\u0103\u0301n");
				break;
			}
	
		}
	}
	
	/**
	 * Moves one entry forward and stops at the last. For example, 9 becomes 10 and shows entry 10;
	 * 10 becomes 11, is clamped to 10, and entry 10 is shown again.
	 */
	public void next() {
		currentIndex++;
		if (currentIndex >= 10) {
			currentIndex = 10;
		}
		resetButton(currentIndex);
	}

	/**
	 * Moves one entry back and stops at the first. For example, 1 becomes 0; 0 becomes -1, is
	 * clamped to 0, and resetButton(0) shows entry 0 again.
	 */
	public void back() {
		currentIndex--;
		if (currentIndex <=0) {
			currentIndex = 0;
		}
		resetButton(currentIndex);
	}

	/**
	 * Rules texts indexed like mybtn. The array is created and filled only in initGroup, so it is
	 * null until then.
	 */
	private String[] luatchoi;
}
