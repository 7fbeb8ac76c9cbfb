/*
 * Checks lobby features after loggedIn(), whose settings frame holds one message and one event.
 * The tests cover the unread badge and which mail tab opens, chat with the admin, the richest
 * list, the running notice and the fan page notice. Each test taps buttons through the real input,
 * reads what the client sends with receive() and feeds replies with deliver(), which returns once
 * the listener has handled them.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.dialog.GroupHomThu;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;

import java.io.DataOutputStream;

import org.junit.Test;

public class LobbyExtrasTest extends GdxTest {

	/**
	 * Reads the text of the table's i-th cell, counting across rows; it fails if that cell does
	 * not hold a Label.
	 */
	private static String cell(com.badlogic.gdx.scenes.scene2d.ui.Table table, int i) {
		return ((Label) table.getCells().get(i).getActor()).getText().toString();
	}

	@Test
	public void badgeShowsUnreadAndMailOpensTheFullerTab() throws Exception {
		MainScreen screen = loggedIn();
		game.render();
		assertTrue(screen.menuStage.iconUnread.isVisible());
		assertEquals("1", screen.menuStage.lblUnread.getText().toString());

		GroupHomThu group = screen.dialogHomThu.groupHomThu;
		// one message, one event: the events tab
		tap(screen.menuStage.btn_mail);
		assertTrue(screen.dialogHomThu.isShowing);
		assertEquals(GroupHomThu.TAB_EVENT, group.tab);
		assertEquals("Sự kiện 1", cell(group.table, 0));
		assertFalse(group.txtChat.isVisible());
		screen.dialogHomThu.onHide();

		// With two messages against one event, mail now opens the messages tab, and the new
		// message is row 1, after "Thư 1".
		BaseInfo.gI().allMess.add("Thư 2");
		tap(screen.menuStage.btn_mail);
		assertEquals(GroupHomThu.TAB_MESS, group.tab);
		assertEquals("Thư 2", cell(group.table, 1));
		screen.dialogHomThu.onHide();

		tap(screen.menuStage.btn_chat);
		assertEquals(GroupHomThu.TAB_CHAT, group.tab);
		assertTrue(group.txtChat.isVisible());
		assertTrue(screen.dialogStage.getKeyboardFocus() == group.txtChat);
	}

	@Test
	public void chatWithAdminIsSentAndTheAnswerShown() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.menuStage.btn_chat);
		GroupHomThu group = screen.dialogHomThu.groupHomThu;
		// a blank text is not sent: the first frame is the real one
		group.txtChat.setText("   ");
		tap(group.btnSend);
		group.txtChat.setText("Xin chào");
		tap(group.btnSend);
		// receive() blocks for the next frame, so if the blank text had been sent, this read would
		// get it and the checks below would fail.
		Message chat = receive();
		assertEquals(CMD.CHAT_ADMIN, chat.command);
		assertEquals("Xin chào", chat.reader().readUTF());
		assertEquals("", group.txtChat.getText());

		Message answer = new Message(CMD.CHAT_ADMIN);
		DataOutputStream w = answer.writer();
		w.writeInt(2);
		w.writeInt(3);
		w.writeUTF("Thư 1");
		w.writeUTF("Bạn: Xin chào");
		w.writeUTF("Admin: Đã nhận");
		deliver(answer);
		game.render();
		// Three, not four: the answer's list replaces the old messages rather than being added to
		// them.
		assertEquals(3, BaseInfo.gI().allMess.size());
		assertEquals("2", screen.menuStage.lblUnread.getText().toString());
		assertTrue(screen.dialogHomThu.isShowing);
		assertEquals(GroupHomThu.TAB_CHAT, group.tab);
		assertEquals("Admin: Đã nhận", cell(group.table, 2));
	}

	@Test
	public void topButtonListsTheRichest() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.menuStage.btn_top);
		assertEquals(CMD.TOP, receive().command);

		Message top = new Message(CMD.TOP);
		top.writer().writeInt(2);
		top.writer().writeUTF("Người Chơi Thử");
		top.writer().writeLong(2500000);
		top.writer().writeUTF("Lan Anh");
		top.writer().writeLong(800000);
		deliver(top);
		assertTrue(screen.dialogTop.isShowing);
		com.badlogic.gdx.scenes.scene2d.ui.Table table = screen.dialogTop.groupTop.table;
		// Each player takes three cells (rank, name and amount), so two players make 6. Amounts
		// get dot groups and " Xu", so 2500000 becomes "2.500.000 Xu".
		assertEquals(6, table.getCells().size);
		assertEquals("1", cell(table, 0));
		assertEquals("Người Chơi Thử", cell(table, 1));
		assertEquals("2.500.000 Xu", cell(table, 2));
		assertEquals("2", cell(table, 3));
		assertEquals("800.000 Xu", cell(table, 5));
	}

	@Test
	public void noticeRunsLeftAndStartsAgain() throws Exception {
		MainScreen screen = loggedIn();
		TextNoti noti = screen.menuStage.textNoti;
		float x = noti.textX;
		noti.act(0.5f);
		assertEquals("Tin chạy", noti.text);
		// Moving 40 px in 0.5 s gives a speed of 80 px per second.
		assertEquals(x - 40, noti.textX, 0.01f);
		// once the text has left on the left it starts again at the right edge
		for (int i = 0; i < 100 && noti.textX < x; i++) {
			noti.act(0.5f);
		}
		assertEquals(noti.getWidth(), noti.textX, 0.01f);
		game.render();
	}

	@Test
	public void fanPageShowsPageIdAndNotice() throws Exception {
		MainScreen screen = loggedIn();
		tap(screen.menuStage.btn_voteGame);
		// Joins the fan page name, the page id and the notice text from settings with spaces.
		assertEquals("Fanpage 123 Tin chạy", screen.dialogThongBao.groupThongBao.lbl.getText().toString());
	}
}
