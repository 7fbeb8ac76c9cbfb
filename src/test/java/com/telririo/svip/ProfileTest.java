/*
 * Checks the player profile and the dialogs it opens: totals and per-game win/loss rows, renaming,
 * avatar choice, password change by SMS, the on-screen keyboard, and the lobby button pictures
 * fetched over HTTP. Actors are found by walking the stage tree with a type and a predicate, and
 * captions come from every nested label, so few private field names are needed. Answer frames are
 * built from booleans, ints and strings in the order the client reads them. The profile helper
 * logs in only on its first call in a test, so later calls reopen the dialog in the same session.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.KeyBoard;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.GroupThongTin;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class ProfileTest extends GdxTest {
	/**
	 * Stays null until the first login in a test; openProfile relies on that to log in only once.
	 */
	private MainScreen screen;

	/** Logs in and opens the profile from the lobby avatar. */
	private GroupThongTin openProfile() throws Exception {
		if (screen == null) {
			screen = loggedIn();
		}
		tap(screen.menuStage.avatar);
		return screen.dialogThongTin.groupThongTin;
	}

	/**
	 * A depth-first search of the subtree. Each matching actor is added before its own children
	 * are searched, and a matching group is both added and searched.
	 */
	private static <T extends Actor> List<T> all(Group root, Class<T> type, Predicate<T> which) {
		List<T> found = new ArrayList<T>();
		for (Actor a : root.getChildren()) {
			if (type.isInstance(a) && which.test(type.cast(a))) {
				found.add(type.cast(a));
			}
			if (a instanceof Group) {
				found.addAll(all((Group) a, type, which));
			}
		}
		return found;
	}

	private static List<String> texts(Group root) {
		List<String> texts = new ArrayList<String>();
		// Returns the trimmed text of every label under the root, in tree order.
		for (Label l : all(root, Label.class, l -> true)) {
			texts.add(l.getText().toString().trim());
		}
		return texts;
	}

	private static MyButton button(Group root, String caption) {
		// Returns the first button holding a label whose text equals the caption; with no match,
		// get(0) throws.
		return all(root, MyButton.class, b -> texts(b).contains(caption)).get(0);
	}

	/**
	 * Booleans are written as boolean, Integers as int, and any other value is cast to String and
	 * written as UTF. For example, (false, notice, name) makes a refused rename answer.
	 */
	private static Message frame(byte command, Object... values) throws Exception {
		Message m = new Message(command);
		for (Object v : values) {
			if (v instanceof Boolean) {
				m.writer().writeBoolean((Boolean) v);
			} else if (v instanceof Integer) {
				m.writer().writeInt((Integer) v);
			} else {
				m.writer().writeUTF((String) v);
			}
		}
		return m;
	}

	private void type(String text) {
		for (char c : text.toCharArray()) {
			// Each character goes through the input processor as a typed key, so the focused
			// field's own filtering applies.
			processor.keyTyped(c);
		}
	}

	@Test
	public void profileShowsPlayerTotalsStarsAndGiftsAndBuysXu() throws Exception {
		GroupThongTin info = openProfile();
		assertTrue(screen.dialogThongTin.isShowing);
		// the profile's background over the lobby's Tài Xỉu entry keeps the touch
		processor.touchDown(820, 110, 0, Input.Buttons.LEFT);
		processor.touchUp(820, 110, 0, Input.Buttons.LEFT);
		// The dialog is still open and no mini game started, so the touch did not reach the entry
		// underneath.
		assertTrue(screen.dialogThongTin.isShowing);
		assertNull(screen.miniGame);
		// The display name is shortened with an ellipsis.
		assertEquals("Người Chơ...", info.lblName.getText().toString());
		assertEquals("ID: 100001", info.lblID.getText().toString());
		assertEquals("2.500.000", info.lblXu.getText().toString().trim());
		assertEquals("Số lần thắng: 8", info.lblThang.getText().toString());
		assertEquals("Số lần thua: 3", info.lblThua.getText().toString());
		assertEquals("Số tiền lớn nhất: 5.000.000", info.lblMoney.getText().toString());
		List<String> shown = texts(info);
		for (String s : new String[] {"Phỏm", "3 / 2", "Tiến lên", "5 / 1", "01/12/2026", "Mũ"}) {
			assertTrue(s, shown.contains(s));
		}
		// The first VIP level badge shows two stars.
		assertEquals(2, all(info, LevelVip.class, v -> true).get(0).getNumStar());

		// The first button in the xu row's group swaps the profile for the top-up dialog.
		tap(all((Group) info.lblXu.getParent(), MyButton.class, b -> true).get(0));
		assertFalse(screen.dialogThongTin.isShowing);
		assertTrue(screen.dialogNapTien.isShowing);
	}

	@Test
	public void winLossListsSkipAMalformedOrUnpairedEntry() throws Exception {
		screen = loggedIn();
		// Each case holds wins, losses, expected win total and expected loss total. In the first
		// case the malformed entry "1" drops game 1 from both lists: wins are 3 + 2 = 5, and
		// losses are 2 + 4 = 6, skipping 1-1. In the second, game 1 has no loss entry and is
		// dropped, giving 3 and 2. Empty lists give 0 and 0.
		String[][] cases = {{"0-3,1,8-2", "0-2,1-1,8-4", "5", "6"}, {"0-3,1-5", "0-2", "3", "2"}, {"", "", "0", "0"}};
		for (String[] c : cases) {
			BaseInfo.gI().mainInfo.soLanThang = c[0];
			BaseInfo.gI().mainInfo.soLanThua = c[1];
			GroupThongTin info = openProfile();
			List<String> shown = texts(info);
			// The game 0 row, "3 / 2", appears whenever the lists are not empty.
			assertEquals(!c[0].isEmpty(), shown.contains("3 / 2"));
			assertFalse(shown.contains("Tiến lên"));
			// the entry after the bad one still shows, and the totals are this list's, not the last shown
			assertEquals(c[0].contains("8-2"), shown.contains("2 / 4"));
			assertEquals("Số lần thắng: " + c[2], info.lblThang.getText().toString());
			assertEquals("Số lần thua: " + c[3], info.lblThua.getText().toString());
			assertEquals("2.500.000", info.lblXu.getText().toString().trim());
			// Hidden so the next case opens the dialog again with the new lists.
			screen.dialogThongTin.onHide();
		}
	}

	@Test
	public void renameRefusedThenAccepted() throws Exception {
		tap(openProfile().lblName);
		assertTrue(screen.dialogDatTen.isShowing);
		screen.dialogDatTen.groupDatTen.txtName.setText("Lan Anh");
		tap(screen.dialogDatTen.groupDatTen.btnOK);
		// The rename request carries only the new name, as UTF.
		Message m = receive();
		assertEquals(CMD.RENAME, m.command);
		assertEquals("Lan Anh", m.reader().readUTF());
		// A refused answer has flag false, the notice and the old name. The rename dialog stays
		// open for another try.
		deliver(frame(CMD.RENAME, false, "Tên đã có người dùng", "Người Chơi Thử"));
		assertEquals("Tên đã có người dùng", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		assertTrue(screen.dialogDatTen.isShowing);
		tap(screen.dialogThongBao.groupThongBao.btnOK);

		screen.dialogDatTen.groupDatTen.txtName.setText("Minh");
		tap(screen.dialogDatTen.groupDatTen.btnOK);
		assertEquals("Minh", receive().reader().readUTF());
		// On acceptance the dialog closes, and both the stored name and the lobby label take the
		// returned name.
		deliver(frame(CMD.RENAME, true, "Đổi tên thành công", "Minh"));
		assertFalse(screen.dialogDatTen.isShowing);
		assertEquals("Minh", BaseInfo.gI().mainInfo.displayname);
		assertEquals("Minh", screen.menuStage.lblName.getText().toString());
	}

	@Test
	public void avatarChoiceChangesTheLobbyAvatar() throws Exception {
		tap(button(openProfile(), "Đổi Avatar"));
		assertTrue(screen.dialogAvatar.isShowing);
		// Avatar 7 is sent as an int; the answer confirms it with a flag and the same index.
		tap(screen.dialogAvatar.groupAvatar.avatars[7]);
		Message m = receive();
		assertEquals(CMD.AVATAR, m.command);
		assertEquals(7, m.reader().readInt());
		deliver(frame(CMD.AVATAR, true, 7));
		assertFalse(screen.dialogAvatar.isShowing);
		assertEquals(7, BaseInfo.gI().mainInfo.idAvata);
		TextureRegionDrawable shown = (TextureRegionDrawable) screen.menuStage.avatar.getDrawable();
		// The lobby avatar is matched by the y of its texture region against avatar 7's region.
		assertEquals(ResourceManager.shared().avatars[7].getRegionY(), shown.getRegion().getRegionY());
	}

	@Test
	public void changePasswordChecksThenSendsTheSms() throws Exception {
		tap(button(openProfile(), "Đổi mật khẩu"));
		Group form = screen.dialogChangePass.groupChangePass;
		// The fields in tree order are the old password, the new one and the repeat.
		List<MyTextField> fields = all(form, MyTextField.class, f -> true);
		MyButton ok = all(form, MyButton.class, b -> true).get(0);
		// Each case holds old, new, repeat and the expected notice: an empty field, a wrong old
		// password, a repeat that does not match. 123456 is accepted as the old password.
		String[][] cases = {{"", "abc", "abc", "Bạn hãy nhập đủ thông tin"}, {"sai", "abc", "abc", "Mật khẩu cũ không đúng!"},
				{"123456", "abc", "abd", "Mật khẩu không giống nhau!"}};
		for (String[] c : cases) {
			// The dialog is shown again each round before its fields are filled.
			screen.dialogChangePass.onShow();
			for (int i = 0; i < 3; i++) {
				fields.get(i).setText(c[i]);
			}
			tap(ok);
			assertEquals(c[3], screen.dialogThongBao.groupThongBao.lbl.getText().toString());
			assertTrue(screen.dialogThongBao.isShowing);
			tap(screen.dialogThongBao.groupThongBao.btnOK);
		}
		screen.dialogChangePass.onShow();
		fields.get(1).setText("abc");
		fields.get(2).setText("abc");
		// The fields are set out of order; only their values at the tap matter.
		fields.get(0).setText("123456");
		tap(ok);
		assertTrue(screen.dialogConfirm.isShowing);
		assertFalse(screen.dialogChangePass.isShowing);
		// The confirmation appears through posted work. Its first button agrees, and the SMS goes
		// to 8085 with the ID, the old password and the new one.
		runPosted();
		tap(all(screen.dialogConfirm, MyButton.class, b -> true).get(0));
		assertTrue(ui.calls.contains("sms MK 100001 123456 abc -> 8085"));

		// Login type 2 hides the password button. Type 1 is restored afterwards so later tests
		// keep it.
		game.myPref.setTypeLogin(2);
		assertFalse(button(openProfile(), "Đổi mật khẩu").isVisible());
		game.myPref.setTypeLogin(1);
	}

	@Test
	public void keyboardNextMovesThroughTheFieldsAndDoneRunsTheListener() throws Exception {
		screen = loggedIn();
		KeyBoard keyboard = screen.keyboard;
		// Opened on the card tab, whose visible text fields are the card code and then the serial.
		screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
		List<MyTextField> card = all(screen.dialogNapTien, MyTextField.class, MyTextField::isVisible);
		tap(card.get(0));
		assertTrue(keyboard.isShowing() && MainGame.isShowKeyboard);
		assertEquals("Next", texts(keyboard.btnAction).get(0));
		// The code field drops letters, so "1a2" becomes "12".
		type("1a2");
		assertEquals("12", card.get(0).getText());
		// Next moves focus to the serial field. The keyboard then shows that field's hint, and its
		// action reads Xong since this is the last field.
		tap(keyboard.btnAction);
		assertSame(card.get(1), screen.dialogStage.getKeyboardFocus());
		assertEquals("Seri", keyboard.lblHint.getText().toString());
		assertEquals("Xong", texts(keyboard.btnAction).get(0));
		screen.dialogNapTien.onHide();
		// One act lets the stage process the hide; after it, the keyboard and the global flag are
		// both off.
		screen.dialogStage.act(0);
		assertFalse(keyboard.isShowing() || MainGame.isShowKeyboard);

		tap(openProfile().lblName);
		tap(screen.dialogDatTen.groupDatTen.txtName);
		type("Minh");
		// On the only field, the action closes the keyboard and runs the dialog's OK, which sends
		// the rename.
		tap(keyboard.btnAction);
		assertFalse(keyboard.isShowing());
		assertEquals("Minh", receive().reader().readUTF());
	}

	@Test
	public void lobbyButtonPicturesAreAskedForOnceAndShownWhenLoaded() throws Exception {
		screen = loggedIn();
		// Sixty frames give the lobby time to ask for its pictures.
		for (int i = 0; i < 60; i++) {
			game.render();
		}
		// Every HTTP request and its listener are captured in call order, so index i pairs them.
		ArgumentCaptor<Net.HttpRequest> requests = ArgumentCaptor.forClass(Net.HttpRequest.class);
		ArgumentCaptor<Net.HttpResponseListener> listeners = ArgumentCaptor.forClass(Net.HttpResponseListener.class);
		verify(Gdx.net, atLeastOnce()).sendHttpRequest(requests.capture(), listeners.capture());
		List<Integer> gift = new ArrayList<Integer>(), charger = new ArrayList<Integer>();
		for (int i = 0; i < requests.getAllValues().size(); i++) {
			// The URL's ending sorts each index into the gift or the charger list; other URLs go
			// to a throwaway list.
			String url = requests.getAllValues().get(i).getUrl();
			(url.endsWith("btn_doithuongSVIP.png") ? gift : url.endsWith("btn_naptheSVIP.png") ? charger : new ArrayList<Integer>()).add(i);
		}
		// once by the lobby, whose act asks every 0.3 s; the charger once more by the room stage
		assertEquals(1, gift.size());
		// The gift download fails, while the charger download succeeds with a real image file.
		listeners.getAllValues().get(gift.get(0)).failed(new Exception("offline"));
		Net.HttpResponse picture = mock(Net.HttpResponse.class);
		when(picture.getStatus()).thenReturn(new HttpStatus(200));
		when(picture.getResult()).thenReturn(Gdx.files.internal("data/logo.png").readBytes());
		Drawable before = screen.menuStage.btn_charger.getImage().getDrawable();
		listeners.getAllValues().get(charger.get(0)).handleHttpResponse(picture);
		// The count of net calls so far. After sixty more frames no picture is asked for again,
		// whether it failed or loaded.
		int asked = mockingDetails(Gdx.net).getInvocations().size();
		for (int i = 0; i < 60; i++) {
			runPosted();
			game.render();
		}
		assertEquals(asked, mockingDetails(Gdx.net).getInvocations().size());
		// The charger button now draws the downloaded picture.
		assertNotSame(before, screen.menuStage.btn_charger.getImage().getDrawable());
	}
}
