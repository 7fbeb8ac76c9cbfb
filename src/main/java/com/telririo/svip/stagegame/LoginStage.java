/*
 * Builds the login screen, where the button and a line-end typed in the password field both call
 * login(). login() checks the fields, stores the password on the server listener and shows the
 * wait dialog. It then sends the login at once, or from the callback of a new connect. While that
 * connect is pending, act() ends the wait with a no-network notice if BaseInfo.isInternet goes
 * false, and openStage() clears the password and focuses the user field on each showing.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

/** The login: user name, password and a login button. */
public class LoginStage extends GameStage {
	public MyTextField txtUser, txtPass;
	public MyButton btnLogin;
	/**
	 * Set only while a connect started by login() is pending; act() ignores the network flag at
	 * all other times.
	 */
	private boolean connecting = false;

	public LoginStage(final MainScreen screen) {
		super(screen);
		addActor(new Image(ResourceManager.shared().bg_selectGame));

		Label title = new Label("ĐĂNG NHẬP", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		title.setFontScale(1.3f);
		title.setWidth(960);
		title.setAlignment(Align.center);
		title.setPosition(0, 400);
		addActor(title);

		ArrayList<MyTextField> fields = new ArrayList<MyTextField>();
		MyTextField.TextFieldStyle style = ResourceManager.shared().textFieldStyle(FontManager.getInstance().font_notoSans20);
		style.messageFontColor = Color.LIGHT_GRAY;
		txtUser = new MyTextField("", style, fields);
		txtUser.setMessageText("Tên đăng nhập");
		txtPass = new MyTextField("", style, fields);
		txtPass.setMessageText("Mật khẩu");
		txtPass.setPasswordMode(true);
		txtPass.setPasswordCharacter('*');
		fields.add(txtUser);
		fields.add(txtPass);
		// txtPass is second in fields, so its index is set to 1 to match that place.
		txtPass.index = 1;
		txtUser.setBounds(330, 320, 300, 44);
		txtPass.setBounds(330, 255, 300, 44);
		addActor(txtUser);
		addActor(txtPass);

		btnLogin = new MyButton("Đăng nhập", ResourceManager.shared().atlasSvip.findRegion("btn_default"), Color.WHITE) {
			@Override
			public void precessClicked() {
				login();
			}
		};
		btnLogin.setSize(200, 60);
		btnLogin.setPosition(380, 170);
		addActor(btnLogin);

		txtPass.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char c) {
				if (c == '\r' || c == '\n') {
					login();
				}
			}
		});
	}

	/** Sends the login, connecting first when the connection was closed. */
	public void login() {
		// Only the user name is trimmed, so "  bob " is sent as "bob", while a password made only
		// of spaces still counts as filled.
		final String nick = txtUser.getText().trim();
		final String pass = txtPass.getText();
		if (nick.isEmpty() || pass.isEmpty()) {
			screen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
			return;
		}
		screen.game.listernerServer.pendingPass = pass;
		screen.dialogWaitting.onShow();
		if (NetworkUtil.GI().connected) {
			SendData.onLogin(nick, pass);
		} else {
			connecting = true;
			// Reset to true before connecting so act() reacts only to a failure of this connect. A
			// false left by an earlier failure would otherwise end the wait on the very next
			// frame.
			BaseInfo.gI().isInternet = true;
			NetworkUtil.GI().connect(new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
					connecting = false;
					// Sends the values captured when login() ran, even if the fields were edited
					// while the connect was pending.
					SendData.onLogin(nick, pass);
				}
			});
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (connecting && !BaseInfo.gI().isInternet) {
			connecting = false;
			screen.dialogWaitting.onHide();
			screen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G");
		}
	}

	@Override
	public void openStage() {
		super.openStage();
		txtPass.setText("");
		setKeyboardFocus(txtUser);
	}
}
