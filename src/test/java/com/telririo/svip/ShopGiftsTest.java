/*
 * Exercises the top-up shop and the gift exchange: which method tab the lobby buttons open under
 * different flags, the order of the method buttons, and card, SMS, transfer and store purchases.
 * It also covers the gift list and its exchange. Private widgets are read by a field lookup that
 * climbs the class chain. Visible label texts are joined with "|", so a test can match a row of
 * captions as one substring. Requests are read from the connection and answers are built in the
 * client's read order; SMS and store actions are checked as strings in ui.calls.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class ShopGiftsTest extends GdxTest {
	private MainScreen screen;
	/**
	 * The shop's dialog group, set by openShop or directly by tests that skip it.
	 */
	private GroupNapTien2 shop;

	/** Logs in, opens the shop with the charger and picks the method button of that name. */
	private void openShop(String method) throws Exception {
		// Renders after each tap so the shop lays out before its buttons are used.
		screen = loggedIn();
		shop = screen.dialogNapTien.groupNapTien;
		tap(screen.menuStage.btn_charger);
		game.render();
		if (method != null) {
			tap(get(shop, method));
		}
		game.render();
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object o, String name) throws Exception {
		// Climbs the class chain until some class declares the name.
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
	}

	/** The texts of the visible labels under the actor. */
	private static String texts(Actor a) {
		// A hidden actor adds nothing, children included. Each visible label adds its text
		// followed by "|".
		if (!a.isVisible()) {
			return "";
		}
		String s = a instanceof Label ? ((Label) a).getText() + "|" : "";
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren()) {
				s += texts(child);
			}
		}
		return s;
	}

	private String notice() {
		// Fails unless the notice dialog is open, then returns its text.
		assertTrue(screen.dialogThongBao.isShowing);
		return screen.dialogThongBao.groupThongBao.lbl.getText().toString();
	}

	private void confirmOk() throws Exception {
		// The confirm dialog is shown by posted work, so that work runs before OK is tapped.
		runPosted();
		tap(get(screen.dialogConfirm.groupConfirm, "btnOK"));
	}

	private void closeNotice() {
		tap(screen.dialogThongBao.groupThongBao.btnOK);
	}

	@Test
	public void chargerRoutesByFlags() throws Exception {
		openShop(null);
		assertTrue(screen.dialogNapTien.isShowing);
		// By default both the charger and the money background open the card tab.
		assertTrue(((Actor) get(shop, "tabNapThe")).isVisible());
		screen.dialogNapTien.onHide();
		tap(screen.menuStage.bg_money);
		assertTrue(((Actor) get(shop, "tabNapThe")).isVisible());
		screen.dialogNapTien.onHide();

		// A settings frame with true as its flag switches the charger to the store tab.
		deliver(Frames.settings(0, true));
		tap(screen.menuStage.btn_charger);
		assertTrue(((Actor) get(shop, "tabIAP")).isVisible());
		screen.dialogNapTien.onHide();

		// With store products not yet requested and none cached, the charger does not open the
		// shop. Instead it asks the store for products behind the waiting dialog.
		BaseInfo.gI().isCharging = 10;
		BaseInfo.isRequestIapp = 0;
		BaseInfo.gI().listPurchaseIOS.clear();
		ui.calls.clear();
		tap(screen.menuStage.btn_charger);
		assertFalse(screen.dialogNapTien.isShowing);
		assertTrue(screen.dialogWaitting.isShowing);
		assertEquals(Arrays.asList("products"), ui.calls);
		screen.dialogWaitting.onHide();

		// Once products are requested and one is cached, the store tab opens. The static request
		// flag is reset for later tests.
		BaseInfo.isRequestIapp = 1;
		BaseInfo.gI().listPurchaseIOS.add("svip.xu.100k");
		tap(screen.menuStage.btn_charger);
		assertTrue(((Actor) get(shop, "tabIAP")).isVisible());
		BaseInfo.isRequestIapp = 0;
	}

	@Test
	public void methodButtonsFollowServerFlags() throws Exception {
		openShop(null);
		Table table = get(shop, "table");
		// The default order is card, SMS, 9029 SMS, transfer, store.
		assertEquals(Arrays.<Actor>asList(get(shop, "btn_napthe"), get(shop, "btn_sms"), get(shop, "btn_sms9029"),
				get(shop, "btn_chuyenxu"), get(shop, "btn_iap")), Arrays.asList(table.getChildren().toArray()));
		screen.dialogNapTien.onHide();

		// no card method: the charger's card tab falls back to the first shown method alone
		BaseInfo.gI().chargingStatus = false;
		// With card charging off, the charger shows the SMS tab alone.
		tap(screen.menuStage.btn_charger);
		assertTrue(((Actor) get(shop, "tabSMS")).isVisible());
		assertFalse(((Actor) get(shop, "tab9029")).isVisible() || ((Actor) get(shop, "tabChuyenXu")).isVisible());
		screen.dialogNapTien.onHide();

		deliver(Frames.settings(0, true));
		tap(screen.menuStage.btn_charger);
		// After the settings frame only the store button remains.
		assertEquals(Arrays.asList((Actor) get(shop, "btn_iap")), Arrays.asList(table.getChildren().toArray()));
	}

	@Test
	public void scratchCardSends108AndShowsTheAnswer() throws Exception {
		openShop("btn_napthe");
		Actor tab = get(shop, "tabNapThe");
		// A card row's labels read 10.000 VNĐ, 12.000 and 2.000, in that order.
		assertTrue(texts(tab).contains("10.000 VNĐ|12.000|2.000|"));
		tap(get(tab, "btn_mobifone"));
		((TextField) get(tab, "txtMaThe")).setText("123456789");
		((TextField) get(tab, "txtSeri")).setText("987654");
		tap(get(tab, "btn_napthe"));
		Message m = receive();
		// The card request is command 108: a UTF "test", carrier 0 for the chosen carrier, then
		// the code and the serial.
		assertEquals(108, m.command);
		DataInputStream in = m.reader();
		assertEquals("test", in.readUTF());
		assertEquals(0, in.readShort());
		assertEquals("123456789", in.readUTF());
		assertEquals("987654", in.readUTF());

		// The answer is a single UTF string, shown in the notice.
		Message answer = new Message(CMD.NAP_THE);
		answer.writer().writeUTF("Thẻ không hợp lệ");
		deliver(answer);
		assertEquals("Thẻ không hợp lệ", notice());
	}

	@Test
	public void smsTileSendsTheSms() throws Exception {
		openShop("btn_sms");
		Actor tab = get(shop, "tabSMS");
		// The tile captions include 8.000 and 12.000. The 10k tile and its confirmation send the
		// NAP10 SMS with player ID 100001 to 8710.
		assertTrue(texts(tab).contains("8.000|") && texts(tab).contains("12.000|"));
		tap(get(tab, "sms10k"));
		confirmOk();
		assertTrue(ui.calls.contains("sms NAP10 100001 -> 8710"));
	}

	@Test
	public void sms9029ListPerCarrier() throws Exception {
		openShop("btn_sms9029");
		Actor tab = get(shop, "tab9029");
		Table table = get(tab, "table");
		String[][] carriers = {{"btn_viettel", "VT"}, {"btn_mobifone", "MB"}, {"btn_vinaphone", "VN"}};
		for (String[] carrier : carriers) {
			// Each carrier shows its single offer, and confirming it sends that carrier's code to
			// 9029.
			tap(get(tab, carrier[0]));
			game.render();
			assertEquals(1, table.getChildren().size);
			tap(table.getChildren().first());
			confirmOk();
			assertEquals("sms9029 SVIP " + carrier[1] + " -> 9029", ui.calls.get(ui.calls.size() - 1));
		}
		// seven offers go in rows that fit the pane, which scrolls only up and down
		for (int i = 0; i < 6; i++) {
			// Six copies of the first offer make seven in all.
			game.listSms9029_viettel.add(game.listSms9029_viettel.get(0));
		}
		tap(get(tab, "btn_viettel"));
		assertEquals(7, table.getChildren().size);
		// The table must be no wider than the pane, so only vertical scrolling is needed.
		assertTrue(table.getPrefWidth() <= ((Actor) get(tab, "scrollPane")).getWidth());
	}

	@Test
	public void transferChecksShowTheirNotices() throws Exception {
		openShop("btn_chuyenxu");
		TabChuyenXu tab = get(shop, "tabChuyenXu");
		// Each case holds amount, target ID and notice: an amount that is not a number, an empty
		// target, and a target that is not a number.
		String[][] cases = {{"1a", "100002", "Nhập sai!"}, {"100000", "", "Vui lòng nhập đầy đủ thông tin!"},
				{"100000", "x", "Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!"}};
		for (String[] c : cases) {
			tab.textbox_1.setText(c[0]);
			tab.textbox_2.setText(c[1]);
			tap(tab.btn_accept);
			assertEquals(c[2], notice());
			closeNotice();
		}
		// The amount field keeps 100000 from the last case. With 499999 xu, the minimum-balance
		// notice follows.
		BaseInfo.gI().mainInfo.money = 499999;
		tab.textbox_2.setText("100002");
		tap(tab.btn_accept);
		assertEquals(" của bạn phải lớn hơn 500k !", notice());
	}

	@Test
	public void transferSentUpdatesMoney() throws Exception {
		openShop("btn_chuyenxu");
		TabChuyenXu tab = get(shop, "tabChuyenXu");
		tab.textbox_1.setText("100000");
		tab.textbox_2.setText("100002");
		tap(tab.btn_accept);
		Message m = receive();
		assertEquals(CMD.XU_TO_NICK, m.command);
		// The transfer request holds the target ID and then the amount, both as longs.
		assertEquals(100002, m.reader().readLong());
		assertEquals(100000, m.reader().readLong());

		// The answer holds success, the notice and the new money, 2400000, which the lobby label
		// shows after a render.
		Message answer = new Message(CMD.XU_TO_NICK);
		answer.writer().writeBoolean(true);
		answer.writer().writeUTF("Đã chuyển 80000 xu");
		answer.writer().writeLong(2400000);
		deliver(answer);
		assertEquals("Đã chuyển 80000 xu", notice());
		game.render();
		assertEquals("2.400.000", screen.menuStage.lblXu.getText().toString());
	}

	@Test
	public void iapListsProductsAndAsksTheStore() throws Exception {
		screen = loggedIn();
		shop = screen.dialogNapTien.groupNapTien;
		deliver(Frames.settings(0, true));
		tap(screen.menuStage.btn_charger);
		// After the settings frame, the charger asks the store for products.
		assertTrue(ui.calls.contains("products"));
		screen.dialogNapTien.onHide();

		// With a product ID cached, the store tab lists one item labelled with that ID; tapping it
		// asks the store to buy it.
		game.listProductIDs.add("svip.xu.100k");
		tap(screen.menuStage.btn_charger);
		Group products = get(get(shop, "tabIAP"), "groupInapp");
		assertEquals("svip.xu.100k|", texts(products));
		tap(products.getChildren().first());
		assertTrue(ui.calls.contains("buy svip.xu.100k"));
	}

	@Test
	public void giftListShownAndExchangeSent() throws Exception {
		screen = loggedIn();
		// Both gift lists are cleared first so that the reply alone fills the dialog.
		BaseInfo.gI().giftPhanQua.clear();
		BaseInfo.gI().giftTheCao.clear();
		tap(screen.menuStage.btn_claimGift);
		assertEquals(CMD.GIFT_INFO, receive().command);

		// Each gift is written as two ints, the name and the price. The dialog shows each as the
		// name, a new line and the price.
		Message gifts = new Message(CMD.GIFT_INFO);
		for (String name : new String[] {"Mũ SVIP", "Thẻ Viettel 100K"}) {
			gifts.writer().writeInt(1);
			gifts.writer().writeInt(name.length()); // 7, then 16
			gifts.writer().writeUTF(name);
			gifts.writer().writeLong(1000000);
		}
		deliver(gifts);
		assertTrue(screen.dialogDoiThuong.isShowing);
		String shown = texts(screen.dialogDoiThuong);
		assertTrue(shown.contains("Mũ SVIP\n1.000.000 Xu|") && shown.contains("Thẻ Viettel 100K\n1.000.000 Xu|"));

		// Rendered so the list lays out before its first entry is tapped.
		game.render();
		tap(screen.dialogDoiThuong.groupDoiThuong.tablePhanQua.getChildren().first());
		confirmOk();
		Message m = receive();
		assertEquals(CMD.DOI_THUONG, m.command);
		// The exchange sends 7, the second int written for the first gift.
		assertEquals(7, m.reader().readInt());

		// The answer holds success, the notice, the new money and a history line, which is
		// appended as the last entry.
		Message answer = new Message(CMD.DOI_THUONG);
		answer.writer().writeBoolean(true);
		answer.writer().writeUTF("Bạn đã đổi Mũ SVIP");
		answer.writer().writeLong(1500000);
		answer.writer().writeUTF("12/12/2026|Mũ SVIP|Đang xử lý");
		deliver(answer);
		assertEquals("Bạn đã đổi Mũ SVIP", notice());
		assertEquals(1500000, BaseInfo.gI().mainInfo.money);
		assertEquals("12/12/2026|Mũ SVIP|Đang xử lý",
				BaseInfo.gI().arrayGiftHistory.get(BaseInfo.gI().arrayGiftHistory.size() - 1));
	}
}
