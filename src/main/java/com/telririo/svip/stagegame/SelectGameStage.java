/*
 * Builds the game-selection lobby stage on a 960 by 540 layout: a header row with exit, vote,
 * invite, mail and settings buttons plus a scrolling notice, a player panel with avatar, name, ID
 * and coin balance, and a bottom row of chat, top-up, play-now, reward and rules buttons. The
 * constructor creates the bottom buttons, then calls initHeader, then initInfoPlayerComponent,
 * which reads positions that initHeader sets. initInfoPlayer fills the panel from BaseInfo's main
 * info and needs the panel widgets to exist first. Most click handlers read shared BaseInfo state
 * and open dialogs owned by the MainScreen. Each frame, act re-requests the shop button images
 * every 0.3 seconds and refreshes the coin and ID labels.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.GroupHomThu;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TopButton;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class SelectGameStage extends GameStage {
	public Image background;
	public TopButton btn_top;
	public MyButton btn_exit;
	public MyButton btn_setting, btn_inviteFb, btn_mail, btn_voteGame;
	public MyButton btn_playNow;
	public MyButton btn_chat;
	public MyButton btn_charger;
	public MyButton btn_claimGift;
	public MyButton btn_changeAvatar, btn_rule;
	public Image avatar, khung_avata;
	public Label lblName, lblID;
	public Group groupXu;
	public Image bg_money;
	public Group groupInfo;
	public Label lblXu;
	public Image bgNoti;
	public TextNoti textNoti;
	public Image iconUnread;
	public Label lblUnread;
	/**
	 * Coin balance captured by initInfoPlayer; act compares the live balance against it to decide
	 * whether to rewrite lblXu.
	 */
	private long xu;
	/**
	 * Flipped by changeEffect on each 0.3-second tick; both values lead to the same image
	 * requests.
	 */
	public boolean isEffect = false;
	/**
	 * Seconds accumulated since the last changeEffect call; act resets it to zero once it passes
	 * 0.3.
	 */
	float time = 0;
	/**
	 * Loads remote pictures into the charger and reward buttons; it is created before btn_charger
	 * because the constructor requests that button's image right away.
	 */
	private HttpImageNew httpImageNew;

	public SelectGameStage(final MainScreen screen) {
		super(screen);
		background = new Image(ResourceManager.shared().bg_selectGame);
		addActor(background);
		httpImageNew = new HttpImageNew();
		btn_top = new TopButton(screen);
		btn_exit = new MyButton("btnQuayLai") {

			@Override
			public void precessClicked() {
					// Leaving goes through the confirm dialog; only when Res.onClickOk is set at
					// dismissal is the connection closed, every dialog disabled and the screen
					// switched to the login stage.
					screen.dialogConfirm.onShow(
							"Bạn có muốn thoát game ?", "THOÁT GAME",
							new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										NetworkUtil.GI().close();
										screen.disableAllDialog();
										screen.setStage(MainScreen.StateGame.LOGIN);
									}
								}
							});
			}
		};

		btn_playNow = new MyButton("btnChoingay") {

			@Override
			public void precessClicked() {
				// The waiting dialog doubles as a guard: while it shows, further taps send no
				// request. Inside a RoomStage the auto-join-table request is sent, and anywhere
				// else the quick-play request.
				if (!screen.dialogWaitting.isShowing) {
					if (screen.currenStage instanceof RoomStage) {
						SendData.onAutoJoinTable();
					} else {
						SendData.onChoiNgay();
					}
					screen.dialogWaitting.onShow();
				}
			}
		};

		btn_chat = new MyButton("btn_chat_admin") {

			@Override
			public void precessClicked() {
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, GroupHomThu.TAB_CHAT);
			}
		};

		btn_charger = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				// An isDoiThuong of zero selects the in-app purchase flow, and any other value the
				// card top-up tab. With isCharging equal to 10, the IAP tab opens only when
				// isRequestIapp is positive and the iOS purchase list is non-empty. Otherwise the
				// waiting dialog shows while the platform UI starts its in-app purchase flow.
				if (BaseInfo.gI().isDoiThuong == 0) {
					if(BaseInfo.gI().isCharging != 10){
						screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
					}else{
						if(BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0){
							screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
						}else{
							screen.dialogWaitting.onShow();
							screen.game.ui.onShowInAppPurchase();
						}
					}
					
				}else {
					screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
				}
			}
		};
		btn_charger.setSize(182, 90);
		// The button's image is replaced by a remote picture; changeEffect requests the same
		// picture again on every tick.
		httpImageNew.requestGift("http://item.gamestore.example/btn_naptheSVIP.png", btn_charger.getImage());


		btn_claimGift = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				// With isDoiThuong zero the button opens the avatar dialog instead of rewards.
				// Otherwise it acts only while play-now is enabled and the keyboard is hidden.
				// When both gift lists are already loaded the exchange dialog opens directly; if
				// not, the gift info is requested from the server.
				if (BaseInfo.gI().isDoiThuong == 0) {
					screen.dialogAvatar.onShow();
				}else {
					if(!btn_playNow.getdisable() && !MainGame.isShowKeyboard){
						BaseInfo.gI().startClickButtonAudio();
						BaseInfo.gI().Vibrate();
						if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
							screen.dialogDoiThuong.onShow();
							screen.dialogWaitting.onHide();
						} else {
							SendData.onGetInfoGift();
						}	
					}else{
						// When blocked, the tap still plays the click sound and vibrates, then
						// shows the closed-shop notice.
						BaseInfo.gI().startClickButtonAudio();
						BaseInfo.gI().Vibrate();
						screen.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
						
					}
					

				}
			}
		};
		btn_claimGift.setSize(182, 90);

		btn_changeAvatar = new MyButton("btn_changeAvatar") {

			@Override
			public void precessClicked() {
			}
		};
		// Shrunk by 5 units in each direction and hidden; its click handler does nothing, and its
		// position just tracks btn_claimGift.
		btn_changeAvatar.setSize(btn_changeAvatar.getWidth() - 5, btn_changeAvatar.getHeight() - 5);
		btn_changeAvatar.setVisible(false);

		btn_rule = new MyButton("btn_luatchoi") {

			@Override
			public void precessClicked() {
					screen.dialogHuongDan.onShow1();
			}

		};

		// Later actors draw over earlier ones, so btn_top, added after the bottom buttons, draws
		// above them.
		addActor(btn_exit);
		addActor(btn_chat);
		addActor(btn_charger);
		addActor(btn_playNow);
		addActor(btn_claimGift);
		addActor(btn_changeAvatar);
		addActor(btn_rule);

		addActor(btn_top);


		// / BOTTOM
		btn_top.setPosition(5, 310+60);
		btn_chat.setPosition(20, 5);
		// playNow is centred on x = 480, half the 960-wide layout. The charger sits flush to its
		// left and claimGift 5 units to its right, both at y = -5.
		btn_playNow.setPosition(960 /2 - btn_playNow.getWidth() / 2, 5);
		btn_charger.setPosition(btn_playNow.getX() - btn_charger.getWidth(), 5-10);
		btn_claimGift.setPosition(btn_playNow.getX() + btn_playNow.getWidth()+5, 5-10);
		btn_changeAvatar.setPosition(btn_claimGift.getX(), 5);
		btn_rule.setPosition(960-btn_rule.getWidth()-20, 5);


		// initHeader must run first: it creates btn_voteGame and positions btn_exit, and
		// initInfoPlayerComponent places groupInfo from btn_voteGame's position.
		initHeader();
		initInfoPlayerComponent();

	}

	/**
	 * Refreshes the player panel from BaseInfo's main info and must run after
	 * initInfoPlayerComponent, which creates the widgets it writes to. Names longer than 10
	 * characters are cut, so a 13-character name shows its first 10 characters plus "...". It also
	 * stores the balance in xu for act to compare against.
	 */
	public void initInfoPlayer() {
		avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
		if(BaseInfo.gI().mainInfo.displayname.length() > 10){
			lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10) + "...");
		}else{
			lblName.setText(BaseInfo.gI().mainInfo.displayname);
		}
		xu = BaseInfo.gI().mainInfo.money;
		lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
		// With a non-empty avatar link, the built-in avatar for idAvata is shown first and
		// HttpImage is started to load the remote picture into the same image. Any exception falls
		// back to the built-in avatar.
		if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			try {
				avatar.setVisible(true);
				avatar.setDrawable(new TextureRegionDrawable(ResourceManager
						.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
			} catch (Exception e) {
				avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				e.printStackTrace();
			}
		} else {
			avatar.setVisible(true);
			avatar.setDrawable(new TextureRegionDrawable(
					ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
		}
	}

	public void initInfoPlayerComponent() {
		groupInfo = new Group();
		groupXu = new Group();

		// The avatar starts as the built-in picture for idAvata; tapping it opens the info dialog
		// for the main player.
		avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
		avatar.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});
		khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
		lblName = new Label(BaseInfo.gI().mainInfo.displayname, FontManager
			.getInstance().lblSvip1(Color.WHITE));
		lblName.setFontScale(0.7f, 0.8f);
		lblID = new Label("ID : "+BaseInfo.gI().mainInfo.userID, FontManager
			.getInstance().lblSvip1(Color.WHITE));
		lblID.setFontScale(0.7f, 0.8f);
		lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu", FontManager
				.getInstance().lblSvip1(Color.WHITE));
		lblXu.setFontScale(0.7f, 0.8f);
		lblXu.setTouchable(Touchable.disabled);
		lblXu.setColor(Color.YELLOW);
		

		bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
		// Same routing as btn_charger: tapping the coin background opens the top-up flow chosen by
		// isDoiThuong and isCharging.
		bg_money.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (BaseInfo.gI().isDoiThuong == 0) {
					if(BaseInfo.gI().isCharging != 10){
						screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
					}else{
						if(BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0){
							screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
						}else{
							screen.dialogWaitting.onShow();
							screen.game.ui.onShowInAppPurchase();
						}
					}
				}else {
					screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
				}
			}
		});
		// Child positions are relative to their group: lblXu sits at (35, 3) inside groupXu, and
		// groupXu sits at (430, 10) inside groupInfo.
		lblXu.setPosition(35, 3);
		groupInfo.addActor(khung_avata);
		groupInfo.addActor(avatar);
		groupInfo.addActor(lblName);
		groupInfo.addActor(lblID);
		groupXu.addActor(bg_money);
		groupXu.addActor(lblXu);
		groupInfo.addActor(groupXu);
		addActor(groupInfo);

		


		khung_avata.setSize(70, 70);
		avatar.setSize(70, 70);
		groupXu.setSize(50, 200);
		groupXu.setPosition(430, 10);
		lblName.setWidth(200);
		lblID.setWidth(200);
		// With the 70-unit avatar at the group origin, the name goes at (80, 35) and the ID at
		// (80, 0).
		lblName.setPosition(avatar.getX()+avatar.getWidth()+10, avatar.getY()+avatar.getHeight()/2);
		lblID.setPosition(lblName.getX(), avatar.getY());
		// groupInfo starts 10 units right of the vote button at y = 470, which is why btn_voteGame
		// must already exist here.
		groupInfo.setPosition(btn_voteGame.getX()+btn_voteGame.getWidth()+10, 470);
	}

	/**
	 * Creates the top row and notice bar and lays them out against btn_exit, which the constructor
	 * made before calling this.
	 */
	public void initHeader() {
		btn_setting = new MyButton("caidat") {
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};
		btn_mail = new MyButton("mail") {

			@Override
			public void precessClicked() {
				// Before the mailbox opens, the unread badge is synced to soTinNhan both here and
				// on the MainScreen's selectGameStage. It is shown when the count is positive and
				// hidden at zero.
				if(BaseInfo.gI().soTinNhan>0){
					lblUnread.setText(""+BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(true);
					lblUnread.setVisible(true);
					screen.game.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
					screen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
				}else{
					lblUnread.setText(""+BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(false);
					lblUnread.setVisible(false);
					screen.game.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
					screen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
				}
				// The mailbox opens on the message tab only when there are strictly more messages
				// than events; a tie, such as 3 and 3, opens the event tab.
				if(BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent.size()){
					screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, GroupHomThu.TAB_MESS);
				}else{
					screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, GroupHomThu.TAB_EVENT);
				}
			}
		};
		bgNoti = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_notice"));
		// Handed to the invite call on every tap; nothing here adds to it, so it starts empty.
		ArrayList<String> invitables = new ArrayList<>();

		btn_inviteFb = new MyButton("inviteFB") {

			@Override
			public void precessClicked() {
				// Marks the invite in BaseInfo, then passes the list to the platform UI's invite
				// call.
				BaseInfo.gI().isInvite = true;
				 screen.game.ui.moibanbechoi(invitables);

			}
		};
		btn_voteGame = new MyButton("btn_vote") {
			@Override
			public void precessClicked() {
				// On desktop, the fanpage name, fanpage ID and notice text are shown in a dialog;
				// other platforms open Res.linkGame through Gdx.net.
				if(Gdx.app.getType() == Application.ApplicationType.Desktop){
					screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage()+" "+screen.game.myPref.getIDFBfanpage()+" "+Res.TXT_Noti);
				}else{
					Gdx.net.openURI(Res.linkGame);
				}
			}
		};
		textNoti = new TextNoti(this);
		iconUnread = new MyImage("icon_sothu");
		// The badge ignores touches, and it and its label start hidden until the mail handler
		// finds a positive unread count.
		iconUnread.setTouchable(Touchable.disabled);
		lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
		lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
		lblUnread.setAlignment(Align.center);
		lblUnread.setVisible(false);
		iconUnread.setVisible(false);

		addActor(btn_setting);
		addActor(btn_mail);
		addActor(bgNoti);
			addActor(btn_inviteFb);
			addActor(btn_voteGame);
			addActor(textNoti);
			addActor(iconUnread);
			addActor(lblUnread);
		// The 560-wide notice bar is centred on x = 480, giving x = 200, and the scrolling text is
		// inset 5 and 10 units inside it.
		bgNoti.setWidth(560);
		bgNoti.setPosition(480-bgNoti.getWidth()/2, 398);
		textNoti.setPosition(bgNoti.getX()+5,bgNoti.getY()+10);
		btn_exit.setPosition(2, 540-btn_exit.getHeight()-2);
			btn_voteGame.setPosition(btn_exit.getX()+btn_exit.getWidth()+2, btn_exit.getY());
			// Settings hugs the right edge, and mail and invite step left from it, each offset by
			// the width of the button to its right plus 2. The badge sits on mail's top-right
			// corner, raised 2 units.
			btn_setting.setPosition(960-btn_setting.getWidth()-2, btn_exit.getY());
			btn_mail.setPosition(btn_setting.getX()-btn_setting.getWidth()-2, btn_exit.getY());
			iconUnread.setPosition(btn_mail.getX(Align.right)- iconUnread.getWidth(), btn_mail.getY(Align.top)- iconUnread.getHeight()+2);
			lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
			btn_inviteFb.setPosition(btn_mail.getX()-btn_mail.getWidth()-2, btn_exit.getY());

	}
	/**
	 * Rewrites the balance label with the formatted current balance only, without a suffix.
	 */
	public void updateMoney(){
		lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
	}

	/**
	 * Called from act on each 0.3-second tick. Both values of isEffect run the same steps: the
	 * charger image is requested again, and the reward button either gets its remote image when
	 * isDoiThuong is non-zero or the label "Đổi Avatar" when it is zero.
	 */
	public void changeEffect() {
		isEffect = !isEffect;
		if (isEffect) {
			httpImageNew.requestGift("http://item.gamestore.example/btn_naptheSVIP.png", btn_charger.getImage());
			if (BaseInfo.gI().isDoiThuong != 0) {
				httpImageNew.requestGift("http://item.gamestore.example/btn_doithuongSVIP.png", btn_claimGift.getImage());
			} else {
				btn_claimGift.setText("Đổi Avatar");
			}
		} else {
			httpImageNew.requestGift("http://item.gamestore.example/btn_naptheSVIP.png", btn_charger.getImage());
			if (BaseInfo.gI().isDoiThuong != 0) {
				httpImageNew.requestGift("http://item.gamestore.example/btn_doithuongSVIP.png", btn_claimGift.getImage());
			} else {
				btn_claimGift.setText("Đổi Avatar");
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// refresh the shop button images every 0.3 seconds
		time += delta;
		// At 60 frames per second, delta is about 0.0167, so the refresh fires after roughly 18 or
		// 19 frames.
		if (time > 0.3f) {
			changeEffect();
			time = 0;
		}
		// The label is rewritten whenever the live balance differs from xu, which only
		// initInfoPlayer sets. layout is forced so the new text is measured at once.
		if (BaseInfo.gI().mainInfo.money != xu) {
			lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
			lblXu.layout();
		}
			// The ID label is rebuilt from userID on every frame.
			lblID.setText("ID : "+BaseInfo.gI().mainInfo.userID);
	}

}
