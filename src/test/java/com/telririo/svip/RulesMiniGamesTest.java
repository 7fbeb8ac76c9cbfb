/*
 * Covers the rules dialog opened from the lobby and from a room, and the Tài Xỉu and Mini Poker
 * boards. It tests betting, the bet picker's limits, the help pages, the payout table, and the
 * flag held while Mini Poker is open. Private widgets are reached by a reflective lookup that
 * climbs the class chain, and labels are read through it. Tests tap actors, read the frames the
 * client sends, feed answers back, and then check notices and money.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.pokermini.component.HelpComponent;
import com.telririo.svip.stagegame.taixiu.ChonMucCuoc;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** The rules dialog (lobby and room) and the Tài Xỉu and Mini Poker boards. */
public class RulesMiniGamesTest extends GdxTest {

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		// Climbs from the runtime class up to Object, so fields declared in a superclass are
		// found. When no class declares the name, NoSuchFieldException is thrown.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static String text(Object o, String label) throws Exception {
		return ((Label) field(o, label)).getText().toString();
	}

	/** A click on the dimmed screen in the top-left corner, outside every dialog. */
	private static void tapOutside() {
		processor.touchDown(10, 10, 0, Input.Buttons.LEFT);
		processor.touchUp(10, 10, 0, Input.Buttons.LEFT);
	}

	/**
	 * True only when every tab's visibility equals the flag; an empty array gives true.
	 */
	private static boolean allVisible(MyButton[] tabs, boolean visible) {
		for (MyButton tab : tabs) {
			if (tab.isVisible() != visible) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void lobbyRulesShowPageZeroAndTabsChangeThePage() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.menuStage.btn_rule);
		game.render();
		Object rules = screen.dialogHuongDan.groupHuongDan;
		assertTrue(screen.dialogHuongDan.isShowing);
		// From the lobby the dialog opens on page zero, with all tabs shown and the game name
		// hidden.
		assertTrue(text(rules, "lblContent").startsWith("*Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu"));
		assertTrue(allVisible(field(rules, "mybtn"), true));
		assertFalse(((Label) field(rules, "lbl_gamename")).isVisible());

		MyButton[] tabs = field(rules, "mybtn");
		tap(tabs[1]);
		assertTrue(text(rules, "lblContent").startsWith(" Luật chơi xóc đĩa"));
		// The chosen tab becomes disabled and the others are enabled again.
		assertTrue(tabs[1].getdisable());
		assertFalse(tabs[0].getdisable());
		// a page opens at the top of its text, wherever the last one was scrolled
		ScrollPane text = field(rules, "scrollPane");
		text.setScrollY(200);
		tap(tabs[2]);
		assertEquals(0, text.getScrollY(), 0);

		// A tap on the content keeps the dialog open; only a tap outside it closes it.
		tap((Actor) field(rules, "lblContent"));
		assertTrue(screen.dialogHuongDan.isShowing);
		tapOutside();
		assertFalse(screen.dialogHuongDan.isShowing);
	}

	@Test
	public void roomRulesShowOneGameAndLobbyRulesShowTabsAgain() throws Exception {
		MainScreen screen = loggedIn();
		// Game 3 is set before entering the room, so the room's rules show that game alone: named,
		// and with no tabs.
		game.gameID = 3;
		screen.setStage(MainScreen.StateGame.ROOM);
		game.render();
		tap((Actor) field(screen.roomStage, "btn_rule_room"));
		Object rules = screen.dialogHuongDan.groupHuongDan;
		assertTrue(screen.dialogHuongDan.isShowing);
		assertTrue(text(rules, "lblContent").startsWith("*Người chơi có 60s để sắp xếp bài"));
		assertEquals("Mậu Binh", text(rules, "lbl_gamename"));
		assertTrue(((Label) field(rules, "lbl_gamename")).isVisible());
		assertTrue(allVisible(field(rules, "mybtn"), false));

		tapOutside();
		// Back in the lobby, the shared dialog returns to its tab view at page zero.
		tap(screen.roomStage.btn_exit);
		tap(screen.menuStage.btn_rule);
		assertTrue(allVisible(field(rules, "mybtn"), true));
		assertFalse(((Label) field(rules, "lbl_gamename")).isVisible());
		assertTrue(text(rules, "lblContent").startsWith("*Bước 1"));
	}

	private TaiXiuStage openTaiXiu(MainScreen screen) {
		tap(screen.taiXiuStage.btnEntry);
		// The board must become the screen's open mini game.
		assertSame(screen.taiXiuStage, screen.miniGame);
		return screen.taiXiuStage;
	}

	@Test
	public void taiXiuBetIsSentAndTheAnswerLowersTheMoney() throws Exception {
		MainScreen screen = loggedIn();
		TaiXiuStage board = openTaiXiu(screen);
		tap(board.btnXiu);
		assertTrue(board.chonMucCuoc.isVisible());
		// 10000 + 5000 = 15000, shown with dot separators.
		tap((Actor) field(board.chonMucCuoc, "btn10k"));
		tap((Actor) field(board.chonMucCuoc, "btn5k"));
		assertEquals("15.000", board.lblDatXiu.getText().toString());
		tap((Actor) field(board.chonMucCuoc, "btnDongY"));

		Message bet = receive();
		assertEquals(CMD.TAIXIU_BET, bet.command);
		DataInputStream in = bet.reader();
		// Xỉu is sent as side 2, followed by the amount as a long. The picker closes once the bet
		// is sent.
		assertEquals(2, in.readByte());
		assertEquals(15000, in.readLong());
		assertFalse(board.chonMucCuoc.isVisible());

		// The answer holds success, the notice and the new money: 2500000 − 15000 = 2485000.
		Message answer = new Message(CMD.TAIXIU_BET);
		answer.writer().writeBoolean(true);
		answer.writer().writeUTF("Đã đặt 15000 xu vào Xỉu");
		answer.writer().writeLong(2485000);
		deliver(answer);
		assertTrue(screen.dialogThongBao.isShowing);
		assertEquals("Đã đặt 15000 xu vào Xỉu", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		tap(screen.dialogThongBao.groupThongBao.btnOK);
		tap(board.btnClose);
		// The lobby label shows the new money after a render.
		game.render();
		assertEquals("2.485.000", screen.menuStage.lblXu.getText().toString());
	}

	@Test
	public void betPickerKeepsItsLimits() throws Exception {
		MainScreen screen = loggedIn();
		TaiXiuStage board = openTaiXiu(screen);
		ChonMucCuoc picker = board.chonMucCuoc;
		tap(board.btnTai);
		// chips stay under 100,000,000: the tenth 10M is refused
		for (int i = 0; i < 10; i++) {
			tap((Actor) field(picker, "btn10M"));
		}
		// Nine chips make 90000000; a tenth would reach 100000000 and is ignored.
		assertEquals(90000000, board.tiendat);
		assertEquals("90.000.000", board.lblDatTai.getText().toString());

		// the keypad starts from zero and stays under 9 digits
		tap((Actor) field(picker, "btnSokhac"));
		// The keypad resets the amount to 0.
		assertEquals(0, board.tiendat);
		// Traced: 1, 100, 10000, 1000000. A fourth 00 would make nine digits and is ignored. Then
		// 5 gives 10000005, and the second 5 is ignored.
		for (String key : new String[] {"btn1", "btn00", "btn00", "btn00", "btn00", "btn5", "btn5"}) {
			tap((Actor) field(picker, key));
		}
		assertEquals("10000005", board.strTiendat);
		assertEquals("10.000.005", board.lblDatTai.getText().toString());

		// delete takes the last digit; emptied, the label is blank
		MyButton del = field(picker, "btnDel");
		tap(del);
		// One delete leaves 1000000. Its seven digits go with seven more deletes, and the last
		// delete, on an empty entry, changes nothing.
		assertEquals(1000000, board.tiendat);
		for (int i = 0; i < 8; i++) {
			tap(del);
		}
		assertEquals(0, board.tiendat);
		assertEquals("", board.lblDatTai.getText().toString());

		// nothing to bet: a notice, the picker stays
		tap((Actor) field(picker, "btnDongY"));
		// Confirming 0 only shows this notice.
		assertEquals("Vui lòng chọn mức cược > 0", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		assertTrue(picker.isVisible());
	}

	@Test
	public void taiXiuHelpShowsTheRules() throws Exception {
		MainScreen screen = loggedIn();
		// The help button opens the Tài Xỉu rules at step 1.
		tap(openTaiXiu(screen).btnHelp);
		assertTrue(screen.dialogHuongDanTaiXiu.isShowing);
		assertTrue(text(screen.dialogHuongDanTaiXiu.groupHuongDanTaiXiu, "lblContent")
				.startsWith("Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu"));
	}

	@Test
	public void rewardTableShowsTheSettingsPayouts() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.pokerMiniStage.btnEntry);
		tap(screen.pokerMiniStage.btnHelp);
		Object table = screen.dialogHelperPoker.groupHelperPoker;
		assertTrue(screen.dialogHelperPoker.isShowing);
		// The header labels show the bet levels 100 and 10000, and the payout table has two rows.
		assertEquals("100", text(table, "lbl_cuoc_1"));
		assertEquals("10000", text(table, "lbl_cuoc_3"));
		Table rows = field(table, "table");
		assertEquals(2, rows.getChildren().size);
		// Each row is a group wrapping a HelpComponent. The second row's name and its first and
		// third amounts are formatted with dot separators.
		HelpComponent second = (HelpComponent) ((Group) rows.getChildren().get(1)).getChild(0);
		assertEquals("Thùng phá sảnh", second.lblName.getText().toString());
		assertEquals("1.000", second.lblQuy[0].getText().toString());
		assertEquals("100.000", second.lblQuy[2].getText().toString());
	}

	@Test
	public void isPKMNHoldsWhileTheMiniPokerBoardIsOpen() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.pokerMiniStage.btnEntry);
		// Opening the board sets the flag. Closing it clears the flag along with the open mini
		// game.
		assertTrue(BaseInfo.gI().isPKMN);
		tap(screen.pokerMiniStage.btnClose);
		assertFalse(BaseInfo.gI().isPKMN);
		assertSame(null, screen.miniGame);

		// a lost connection closes the board too
		tap(screen.pokerMiniStage.btnEntry);
		// Closing the socket sends the client back to the login screen, which also clears the
		// flag.
		client.close();
		renderUntil(() -> screen.stateGame == MainScreen.StateGame.LOGIN);
		assertFalse(BaseInfo.gI().isPKMN);
	}
}
