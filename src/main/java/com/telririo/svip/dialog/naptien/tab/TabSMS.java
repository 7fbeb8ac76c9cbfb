/*
 * Builds the SMS top-up tab: two SmsItem tiles for the 10000 and 15000 amounts, plus two warning
 * labels. Clicking a tile opens the main screen's confirm dialog. On dismiss, if Res.onClickOk is
 * set, the tile sends an SMS to the configured port; the text is the configured syntax, a space
 * and the user ID. onShow refreshes both tiles from BaseInfo.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.statics.Res;

public class TabSMS extends Group{
	private Group groupSms;
	private SmsItem sms10k;
	private SmsItem sms15k;
	private Label lbl_warn1, lbl_warn2;
	
	/**
	 * initSms must run before initLabel, because the first warning's y position is computed from
	 * groupSms and sms15k.
	 */
	public TabSMS(final GroupNapTien2 groupNapTien2) {
		setSize(600, 350);
		
		initSms(groupNapTien2);
		initLabel();
	}
	
	private void initSms(final GroupNapTien2 groupNapTien2) {
		groupSms = new Group();
		
		sms10k = new SmsItem(BaseInfo.gI().sms10, 10000) {
			
			@Override
			public void onClick() {
				groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms10)+"  (phí 10k)?", "", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						// Res.onClickOk is a shared static flag read when the dialog closes. With
						// a syntax of ABC and user ID 42, the message text would be ABC 42.
						if(Res.onClickOk)
							groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax10+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
					}
				});
			}
		};
		sms15k = new SmsItem(BaseInfo.gI().sms15, 15000) {
			
			@Override
			public void onClick() {
				groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms15)+"  (phí 15k)?", "", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk)
							groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax15+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
					}
				});
				
			}
		};
		
		// The second tile starts 100 px to the right of the first tile's right edge.
		sms15k.setX(sms10k.getX(Align.right) +100);
		groupSms.addActor(sms10k);
		groupSms.addActor(sms15k);
		addActor(groupSms);
		groupSms.setPosition(150, 100);
	}
	
	private void initLabel() {
		lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp tiền bằng thẻ cào sẽ nhận được nhiều XU hơn thay vì nạp SMS!", ResourceManager.shared().lblFontNew20);
		lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 10 SMS", ResourceManager.shared().lblFontNew20);
		
		addActor(lbl_warn1);
		addActor(lbl_warn2);
		
		lbl_warn1.setWidth(getWidth());
		lbl_warn2.setWidth(getWidth());
		
		lbl_warn1.setAlignment(Align.center);
		lbl_warn2.setAlignment(Align.center);
		
		lbl_warn1.setWrap(true);
		lbl_warn2.setWrap(true);
		
		// The first warning sits above the tiles, at the group's top plus the tile height plus 30.
		// The second warning sits 30 px above the tab's bottom.
		lbl_warn1.setPosition(0, groupSms.getY(Align.top)+sms15k.getHeight()+30);
		lbl_warn2.setY(30);
	}
	
	/**
	 * Refreshes both tiles with the current BaseInfo amounts, so values loaded after construction
	 * show up when the tab is displayed.
	 */
	public void onShow()
	{
		sms10k.setDefault(10000, BaseInfo.gI().sms10);
		sms15k.setDefault(15000, BaseInfo.gI().sms15);
	}
}
