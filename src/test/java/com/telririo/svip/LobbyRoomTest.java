/*
 * Drives the lobby and room screens end to end over the test connection. Each test logs in, taps
 * actors, then checks the frames the client sends and how the screen reacts to frames fed back.
 * The room, join-result and invite builders write server frames field by field, in the order the
 * client reads them. A reflective helper reaches private actors such as the room's table. Shared
 * singleton choices are reset before every test, because several tests flip them and later tests
 * would otherwise inherit the change.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.component.Table;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/** Lobby → room → table, play now, create table, leaving, invitations and settings. */
public class LobbyRoomTest extends GdxTest {
	/** Stakes of the test rooms: table i + 1 has stake STAKES[i], needs ten times it, takes a hundred times. */
	private static final long[] STAKES = { 100, 50000, 1000000 };
	/**
	 * Set only by lobby(), which the other helpers and every test reach first.
	 */
	private MainScreen screen;

	/**
	 * Sets invitations on, the Mini Poker flag off, sound and vibration on and auto-leave off. The
	 * settings and cancel-all tests turn these over, and the singleton keeps its values from one
	 * test to the next.
	 */
	@Before
	public void resetChoices() {
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().isPKMN = false;
		BaseInfo.gI().isSound = true;
		BaseInfo.gI().isVibrate = true;
		MainInfo.setAutoOutTable(false);
	}

	/**
	 * Writes a room frame: the game id as a byte and the table count, then for each table its id,
	 * stake, need (ten times the stake), max (a hundred times) and a final 4, then the stake list.
	 * For room(8, 5) the stakes are 100, 50000, 1000000, 100, 50000, so table 2 needs 500000 and
	 * caps at 5000000.
	 */
	private static Message room(int gameId, int tables) throws IOException {
		Message m = new Message(CMD.GAME_ID);
		DataOutputStream w = m.writer();
		w.writeByte(gameId);
		w.writeInt(tables);
		for (int i = 0; i < tables; i++) {
			long stake = STAKES[i % STAKES.length];
			w.writeInt(i + 1);
			w.writeLong(stake);
			w.writeLong(stake * 10);
			w.writeLong(stake * 100);
			w.writeInt(4);
		}
		// The trailing stake list always has all three stakes; the carousel test counts them as
		// the room's stake choices.
		w.writeInt(STAKES.length);
		for (long stake : STAKES) {
			w.writeLong(stake);
		}
		return m;
	}

	/**
	 * A successful join answer: the flag, the text to show, then the player's new xu.
	 */
	private static Message joinResult(String text, long money) throws IOException {
		Message m = new Message(CMD.JOIN_RESULT);
		m.writer().writeBoolean(true);
		m.writer().writeUTF(text);
		m.writer().writeLong(money);
		return m;
	}

	/**
	 * An invitation frame: the inviter's name, the game id as a byte, the table id as a short and
	 * the stake as a long.
	 */
	private static Message invite(String name, int gameId, int tableId, long stake) throws IOException {
		Message m = new Message(CMD.INVITE);
		m.writer().writeUTF(name);
		m.writer().writeByte(gameId);
		m.writer().writeShort(tableId);
		m.writer().writeLong(stake);
		return m;
	}

	/**
	 * Looks only at fields declared on the owner's own runtime class; for an inherited field
	 * getDeclaredField throws.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T hidden(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	/** Logged in, in the lobby; a missing frame fails the test instead of hanging it. */
	private void lobby() throws Exception {
		screen = loggedIn();
		client.setSoTimeout(5000);
	}

	/** Taps the first game of the carousel (Poker, 8) and reads the request its wobble ends with. */
	private Message pickFirstGame() throws Exception {
		// Taps the middle of the first icon.
		return pickGame(0, screen.fitSelectGame.listIcon.get(0).getWidth() / 2);
	}

	/** Taps the carousel's game at x of the icon and reads the request its wobble ends with. */
	private Message pickGame(int index, float x) throws Exception {
		tap(screen.fitSelectGame.listIcon.get(index), x);
		// Frames are rendered until bytes arrive, because the request goes out only when the tap's
		// wobble finishes. The IOException is wrapped because the condition cannot throw a checked
		// exception.
		renderUntil(() -> {
			try {
				return fromClient.available() > 0;
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
		return receive();
	}

	/** Logged in, then in the Poker room with the given number of tables. */
	private void inRoom(int tables) throws Exception {
		lobby();
		pickFirstGame();
		// Answers the game request with a Poker room, then renders once so the table lays out.
		deliver(room(8, tables));
		game.render();
	}

	/**
	 * Each table cell holds a group whose first child is the tappable table actor.
	 */
	private Actor tableCell(int index) throws Exception {
		Table table = hidden(screen.roomStage, "table");
		return ((com.badlogic.gdx.scenes.scene2d.Group) table.getCells().get(index).getActor()).getChildren().get(0);
	}

	/**
	 * Checks that the frame is a join request and returns a reader on its payload.
	 */
	private static DataInputStream joinTable(Message m) {
		assertEquals(CMD.JOIN_TABLE, m.command);
		return m.reader();
	}

	@Test
	public void carouselOpensTheGamesRoomWithItsTables() throws Exception {
		lobby();
		Message request = pickFirstGame();
		assertEquals(CMD.GAME_ID, request.command);
		// Poker is game 8. The waiting dialog stays up until the room frame arrives.
		assertEquals(8, request.reader().readByte());
		assertTrue(screen.dialogWaitting.isShowing);

		deliver(room(8, 5));
		assertEquals(MainScreen.StateGame.ROOM, screen.stateGame);
		assertEquals(8, game.gameID);
		Table table = hidden(screen.roomStage, "table");
		assertEquals(5, table.getCells().size);
		game.render();
		// The five cells are laid out over two rows once rendered. The three stake choices come
		// from the room frame's trailing list.
		assertEquals(2, table.getRows());
		assertEquals(3, BaseInfo.gI().listMucCuoc.size());
		assertFalse(screen.dialogWaitting.isShowing);
	}

	@Test
	public void tableClickWithdrawsGuardsOrJoins() throws Exception {
		inRoom(3);
		// game 8: the withdraw dialog, from needMoney up to the lesser of maxMoney and the player's xu
		tap(tableCell(1));
		assertTrue(screen.dialogRutTien.isShowing);
		tap(screen.dialogRutTien.groupRutTien.btnOK);
		// Table 2 has stake 50000. The OK default is 2500000: the player's xu, which is below the
		// table's 5000000 cap.
		DataInputStream join = joinTable(receive());
		assertEquals(2, join.readShort());
		assertEquals(50000, join.readInt());
		assertEquals(2500000, join.readInt());
		assertTrue(screen.dialogWaitting.isShowing);
		// The join answer closes the waiting dialog, shows its text and sets the money to 2400000.
		deliver(joinResult("Bạn đã vào bàn 2", 2400000));
		assertFalse(screen.dialogWaitting.isShowing);
		assertEquals("Bạn đã vào bàn 2", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		assertEquals(2400000, BaseInfo.gI().mainInfo.money);
		tap(screen.dialogThongBao.groupThongBao.btnOK);
		// too little xu for the table: told so, no dialog
		tap(tableCell(2));
		// Table 3 needs 10 × 1000000 = 10000000 xu, more than the 2400000 left. So a notice
		// appears instead of the withdraw dialog.
		assertFalse(screen.dialogRutTien.isShowing);
		assertEquals("Bạn cần ít nhất 10.000.000 xu để vào bàn này", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		tap(screen.dialogThongBao.groupThongBao.btnOK);

		// Mậu Binh while the Mini Poker board is open, reached beside its panel (x 140 to 820)
		tap(screen.roomStage.btn_exit);
		tap(screen.pokerMiniStage.btnEntry);
		// the carousel dragged so that Mậu Binh shows right of the panel
		screen.fitSelectGame.pane.setScrollX(900);
		screen.fitSelectGame.pane.updateVisualScroll();
		game.render();
		assertEquals(3, pickGame(9, 95).reader().readByte());
		deliver(room(3, 4));
		game.render();
		assertEquals(screen.pokerMiniStage, screen.miniGame);
		// Taps 20 units into the first cell.
		tap(tableCell(0), 20);
		assertEquals("Không thể chơi Mậu Binh khi đang chơi PokerMini", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
		tap(screen.dialogThongBao.groupThongBao.btnOK);
		// any other case joins at once with the table's default xu
		tap(screen.pokerMiniStage.btnClose);
		tap(tableCell(0));
		assertTrue(screen.dialogWaitting.isShowing);
		// With the board closed, table 1 joins at once: id 1, stake 100 and an amount of 0.
		join = joinTable(receive());
		assertEquals(1, join.readShort());
		assertEquals(100, join.readInt());
		assertEquals(0, join.readInt());
	}

	@Test
	public void playNowIsSentOnceAndAsAutoJoinInARoom() throws Exception {
		lobby();
		// The second tap must not send a second play-now request.
		tap(screen.menuStage.btn_playNow);
		tap(screen.menuStage.btn_playNow);
		assertEquals(CMD.CHOI_NGAY, receive().command);
		// a repeated request would come before the carousel's
		assertEquals(CMD.GAME_ID, pickFirstGame().command);
		deliver(room(8, 3));
		// Inside a room the same kind of button sends the auto-join request instead.
		tap(screen.roomStage.btn_playNow);
		assertEquals(CMD.AUTO_JOIN, receive().command);
	}

	@Test
	public void createTableSendsTheChosenStakeAndShowsTheNewList() throws Exception {
		inRoom(3);
		tap(hidden(screen.roomStage, "btn_createTable"));
		assertTrue(screen.dialogTaoBan.isShowing);
		// The second stake choice, 50000, is the one sent as a long.
		tap(screen.dialogTaoBan.groupTaoBan.items.get(1));
		tap(screen.dialogTaoBan.groupTaoBan.btnOK);
		Message create = receive();
		assertEquals(CMD.CREATE_TABLE, create.command);
		assertEquals(50000, create.reader().readLong());
		// The answer is the room list grown to four tables; the screen stays in the room.
		deliver(room(8, 4));
		Table table = hidden(screen.roomStage, "table");
		assertEquals(4, table.getCells().size);
		assertEquals(MainScreen.StateGame.ROOM, screen.stateGame);
		assertFalse(screen.dialogWaitting.isShowing);
	}

	@Test
	public void leavingAsksFirstAndRoomExitGoesToLobby() throws Exception {
		inRoom(1);
		// Leaving a room returns to the lobby with no confirmation.
		tap(screen.roomStage.btn_exit);
		assertEquals(MainScreen.StateGame.MENU, screen.stateGame);

		tap(screen.menuStage.btn_exit);
		// The confirmation is shown by posted work, so posted runnables run before the check.
		runPosted();
		assertTrue(screen.dialogConfirm.isShowing);
		// Closing the confirmation keeps the lobby and the connection.
		tap(hidden(screen.dialogConfirm.groupConfirm, "btnClose"));
		assertEquals(MainScreen.StateGame.MENU, screen.stateGame);
		assertTrue(NetworkUtil.GI().connected);

		// Escape asks the same question; OK logs out to the login screen and drops the connection.
		processor.keyDown(Input.Keys.ESCAPE);
		runPosted();
		assertTrue(screen.dialogConfirm.isShowing);
		tap(hidden(screen.dialogConfirm.groupConfirm, "btnOK"));
		assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
		assertFalse(NetworkUtil.GI().connected);
	}

	@Test
	public void invitationJoinsOrIsDroppedAfterCancelAll() throws Exception {
		lobby();
		deliver(invite("Lan Anh", 3, 7, 1000));
		assertTrue(screen.dialogMoiChoi.isShowing);
		// Accepting joins table 7 at stake 1000 and switches the game id to the invite's game 3.
		tap(hidden(screen.dialogMoiChoi.groupConfirm3, "btnOK"));
		DataInputStream join = joinTable(receive());
		assertEquals(7, join.readShort());
		assertEquals(1000, join.readInt());
		assertEquals(3, game.gameID);
		deliver(joinResult("Bạn đã vào bàn 7", 2500000));
		tap(screen.dialogThongBao.groupThongBao.btnOK);

		deliver(invite("Lan Anh", 3, 8, 1000));
		// Cancel-all turns invitations off, so the third invite opens no dialog.
		tap(hidden(screen.dialogMoiChoi.groupConfirm3, "btnCancelAll"));
		assertFalse(BaseInfo.gI().isNhanLoiMoiChoi);
		deliver(invite("Lan Anh", 3, 9, 1000));
		assertFalse(screen.dialogMoiChoi.isShowing);
	}

	@Test
	public void settingsTurnEachChoiceOver() throws Exception {
		lobby();
		tap(screen.menuStage.btn_setting);
		assertTrue(screen.dialogSetting.isShowing);
		// Each tap flips one choice away from the value resetChoices set.
		tap(screen.dialogSetting.groupSetting.checkSound);
		tap(screen.dialogSetting.groupSetting.checkVibrate);
		tap(screen.dialogSetting.groupSetting.checkMoiChoi);
		tap(screen.dialogSetting.groupSetting.checkAutoOut);
		assertFalse(BaseInfo.gI().isSound);
		assertFalse(BaseInfo.gI().isVibrate);
		assertFalse(BaseInfo.gI().isNhanLoiMoiChoi);
		assertTrue(MainInfo.isAutoOutTable());
	}
}
