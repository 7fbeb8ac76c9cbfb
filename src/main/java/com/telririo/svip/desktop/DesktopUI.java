package com.telririo.svip.desktop;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.PlatformUI;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/**
 * STAND-IN for the phone's services on the desktop: there is no SMS, store, push service,
 * Internet settings or Facebook here, so each call shows in the notice dialog (and the log) what
 * the phone would do. The store never sells: every purchase answers unpaid.
 */
public class DesktopUI implements PlatformUI {

	/**
	 * Every call is logged. The dialog shows only once MainScreen exists, so earlier calls reach
	 * the log alone.
	 */
	private void show(String text) {
		Gdx.app.log("DesktopUI", text);
		MainScreen screen = BaseInfo.gI().game.mainScreen;
		if (screen != null) {
			screen.dialogThongBao.onShow(text);
		}
	}

	@Override
	public void onSendSMS(String text, String number) {
		show("Tin nhắn \"" + text + "\" gửi tới " + number);
	}

	@Override
	public void onSendSMS9029(String syntax, String port) {
		show("Tin nhắn \"" + syntax + "\" gửi tới " + port);
	}

	@Override
	public void onShowInAppPurchase() {
		Gdx.app.log("DesktopUI", "store products asked");
		// the store answers later, on the render thread, with the products the server's settings name
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// storeProducts is read when the runnable runs, not when the request was made.
				MainGame game = BaseInfo.gI().game;
				// Both lists are replaced rather than appended, so a repeated request leaves no
				// duplicates.
				game.listProductIDs.clear();
				game.listProductIDs.addAll(BaseInfo.gI().storeProducts);
				BaseInfo.gI().listPurchaseIOS.clear();
				BaseInfo.gI().listPurchaseIOS.addAll(BaseInfo.gI().storeProducts);
				BaseInfo.isRequestIapp++;
				// The wait dialog is hidden whether or not any products came back.
				game.mainScreen.dialogWaitting.onHide();
				// with no products a refresh would ask the store again, endlessly
				if (game.mainScreen.dialogNapTien.isShowing && game.listProductIDs.size() > 0) {
					game.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
				}
			}
		});
	}

	@Override
	public void onPurchase(String productId) {
		show("Giao dịch " + productId + " chưa được thanh toán");
	}

	@Override
	public void moibanbechoi(ArrayList<String> friends) {
		// Only the count of friends is shown; their names are not.
		show("Mời bạn bè chơi: " + friends.size() + " bạn");
	}

	@Override
	public void goInternetSetting() {
		show("Cài đặt Internet của máy: hãy bật mạng rồi đăng nhập lại");
	}

	@Override
	public void getRegID() {
		// Nothing is answered back to the game. Only the log records the call.
		Gdx.app.log("DesktopUI", "no push service on the desktop");
	}

	@Override
	public void onGetPhoneCSKH() {
		Gdx.app.log("DesktopUI", "no hotline on the desktop");
	}
}
