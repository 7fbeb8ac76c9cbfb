/*
 * Tests the client's start-up and login flow against a test server, using helpers inherited from
 * GdxTest, and checks the screen state, player data and dialogs that result. Four cases are
 * covered: a start that reaches the login state and frees the loading screen's textures, a login
 * that fills BaseInfo and the menu labels, a refused login that shows the server's reason, and a
 * missing server whose notice opens the internet settings.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;

import org.junit.Test;

public class StartLoginTest extends GdxTest {

	@Test
	public void startConnectsAndShowsLogin() throws Exception {
		MainScreen screen = startToLogin();
		assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
		assertTrue(ui.calls.contains("push id"));
		assertFalse(screen.dialogThongBao.isShowing);
		// the loading screen's textures and font are released once it has left
		runPosted();
		for (Image image : new Image[] {LoadingScreen.bkg, LoadingScreen.logo, LoadingScreen.load_effect2}) {
			assertEquals(0, ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().getTextureObjectHandle());
		}
		assertEquals(0, LoadingScreen.lblPercent.getStyle().font.getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void loginFillsPlayerAndOpensLobby() throws Exception {
		MainScreen screen = startToLogin();
		// The login request carries the nick and then the password, as two UTF strings in that
		// order.
		Message login = login("test", "123456");
		assertEquals(CMD.LOGIN, login.command);
		assertEquals("test", login.reader().readUTF());
		assertEquals("123456", login.reader().readUTF());

		// The settings frame goes ahead of the login answer, the same order GameServer.login uses.
		send(Frames.settings(1, true));
		send(Frames.loginOk("test", 100001, "Người Chơi Thử", 2500000, 3));
		// Frames are handled over render passes, so the test polls for MENU instead of asserting
		// at once.
		renderUntil(() -> screen.stateGame == MainScreen.StateGame.MENU);

		assertEquals(100001, BaseInfo.gI().mainInfo.userID);
		assertEquals(3, BaseInfo.gI().mainInfo.idAvata);
		// The password comes from what was typed, since loginOk carries none.
		assertEquals("123456", BaseInfo.gI().pass);
		assertEquals("MK", BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX);
		assertEquals(1, game.listSms9029_mobi.size());
		// "Người Chơi Thử" is cut to its first 10 characters plus "...".
		assertEquals("Người Chơi...", screen.menuStage.lblName.getText().toString());
		assertEquals("ID : 100001", screen.menuStage.lblID.getText().toString());
		// 2500000 is shown with dots as thousands separators.
		assertEquals("2.500.000", screen.menuStage.lblXu.getText().toString());
		assertFalse(screen.dialogWaitting.isShowing);
	}

	@Test
	public void refusedLoginShowsTheReason() throws Exception {
		MainScreen screen = startToLogin();
		login("test", "sai");
		deliver(Frames.loginRefused("Sai tên đăng nhập hoặc mật khẩu"));
		assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
		assertTrue(screen.dialogThongBao.isShowing);
		assertEquals("Sai tên đăng nhập hoặc mật khẩu", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
	}

	@Test
	public void noServerShowsNoticeAndOkOpensInternetSettings() throws Exception {
		// The server is closed before MainGame is created, so its first connection fails.
		server.close();
		game = new MainGame(ui);
		game.create();
		renderUntil(() -> game.mainScreen != null);
		MainScreen screen = game.mainScreen;
		assertTrue(screen.dialogThongBao.isShowing);
		assertEquals("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G",
				screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		tap(screen.dialogThongBao.groupThongBao.btnOK);
		assertTrue(ui.calls.contains("internet settings"));
		assertFalse(screen.dialogThongBao.isShowing);
	}
}
