package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

/**
 * The mailbox's content: three tabs over one scrolling list. The chat tab lists the messages too
 * (the admin answers into them) and adds a text field with a send button.
 */
public class GroupHomThu extends BaseGroup {
	/**
	 * Tab indexes. They are also the indexes into tabs and names, so the order of names must
	 * follow them.
	 */
	public static final int TAB_MESS = 0, TAB_EVENT = 1, TAB_CHAT = 2;
	public int tab;
	public ArrayList<String> allMess, allEvent;
	public MyButton[] tabs;
	public Table table;
	public MyTextField txtChat;
	public MyButton btnSend;
	private ScrollPane scrollPane;

	public GroupHomThu(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		allMess = new ArrayList<String>();
		allEvent = new ArrayList<String>();
		initFrame(ResourceManager.shared().bkg_alert, "HỘP THƯ");

		addCloseButton();

		// as in the rules dialog, the "disabled" look marks the chosen tab
		String[] names = {"Tin nhắn", "Sự kiện", "Chat admin"};
		tabs = new MyButton[names.length];
		for (int i = 0; i < tabs.length; i++) {
			final int k = i;
			tabs[i] = new MyButton(names[i], ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"),
					FontManager.getInstance().font_notoSans20, Color.BLACK) {
				@Override
				public void precessClicked() {
					setTab(k);
				}
			};
			tabs[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_default")));
			// Tabs sit 150 px apart, starting 220 px left of centre; the third starts 80 px right
			// of centre.
			tabs[i].setPosition(getWidth() / 2 - 220 + i * 150, getHeight() - 125);
			addActor(tabs[i]);
		}

		table = new Table();
		table.top().left();
		scrollPane = new ScrollPane(table);
		// Only vertical scrolling. Lines get the pane's width so they wrap instead of running
		// sideways.
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);

		txtChat = new MyTextField("", ResourceManager.shared().textFieldStyle(FontManager.getInstance().font_notoSans20), null);
		txtChat.getStyle().messageFontColor = Color.LIGHT_GRAY;
		txtChat.setMessageText("Nhập tin nhắn gửi admin");
		txtChat.setBounds(30, 22, 470, 44);
		txtChat.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char c) {
				// Either line-end character sends, so Enter works whichever one the keyboard
				// gives.
				if (c == '\r' || c == '\n') {
					send();
				}
			}
		});
		addActor(txtChat);
		btnSend = new MyButton("Gửi", ResourceManager.shared().atlasSvip.findRegion("btn_default"), Color.WHITE) {
			@Override
			public void precessClicked() {
				send();
			}
		};
		btnSend.setPosition(getWidth() - btnSend.getWidth() - 30, 19);
		addActor(btnSend);
	}

	/** Shows the tab's list; the chat tab also shows the text field and takes the keyboard. */
	public void setTab(int tab) {
		this.tab = tab;
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setDisabled(i == tab);
		}
		boolean chat = tab == TAB_CHAT;
		txtChat.setVisible(chat);
		btnSend.setVisible(chat);
		// On the chat tab the list starts 60 px higher and is 60 px shorter (80 and 215 against 20
		// and 155), which leaves room for the field at y 22 and the send button.
		scrollPane.setBounds(30, chat ? 80 : 20, getWidth() - 60, getHeight() - (chat ? 215 : 155));

		// The chat tab lists allMess, as the messages carry the admin's answers.
		ArrayList<String> list = tab == TAB_EVENT ? allEvent : allMess;
		table.clear();
		if (list.isEmpty()) {
			table.add(new Label(tab == TAB_EVENT ? "Không có sự kiện" : "Không có tin nhắn", ResourceManager.shared().lblFontNew18));
		}
		for (String text : list) {
			Label lbl = new Label(text, ResourceManager.shared().lblFontNew18);
			lbl.setWrap(true);
			table.add(lbl).width(scrollPane.getWidth() - 10).padBottom(8).row();
		}
		// wrapped lines know their height only once laid out at their width: a second pass sizes the list
		scrollPane.layout();
		table.invalidate();
		scrollPane.layout();
		// the chat shows its latest lines, the other tabs their first
		scrollPane.setScrollPercentY(chat ? 1 : 0);
		scrollPane.updateVisualScroll();
		// getStage is null until the group is on a stage, so focus is only taken once it is shown.
		if (chat && getStage() != null) {
			getStage().setKeyboardFocus(txtChat);
		}
	}

	private void send() {
		// Whitespace alone sends nothing, and the field keeps its text.
		String text = txtChat.getText().trim();
		if (!text.isEmpty()) {
			SendData.onChatAdmin(text);
			txtChat.setText("");
		}
	}
}
