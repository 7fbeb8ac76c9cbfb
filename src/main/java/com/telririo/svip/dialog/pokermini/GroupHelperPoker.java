/*
 * Builds a dialog panel with a title, an inner background, a header row of four labels and a
 * vertically scrolling table, and refills the labels and table from the shared BaseInfo data each
 * time onShow runs. initGroup must run before onShow, because onShow writes into the table and
 * labels it creates. The inner layout reads the inner background's final size and position, so
 * that image is placed before the labels and scroll pane are built.
 */
package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.stagegame.pokermini.component.HelpComponent;

public class GroupHelperPoker extends BaseGroup{
	private Table table;
	private ScrollPane scrollPane;

	
	private Image  bkg, bkg_poker_help;
    private Label lblTitle ;
    
    private Label lbl_cuoc, lbl_cuoc_1, lbl_cuoc_2, lbl_cuoc_3;
	
	public GroupHelperPoker (MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}
	
	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setOrigin(Align.center);
		addActor(bkg);
		// The group takes its size from the background texture, and an origin at its middle makes
		// any scale or rotation of the group pivot around the centre.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2f, getHeight() / 2f);
		
		lblTitle = new Label("bảng thưởng", FontManager.getInstance().lblFont_Dialog_Title());		
		lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
         lblTitle.setAlignment(Align.center);
         lblTitle.setFontScale(0.8f, 0.8f);
         lblTitle.setWrap(true);
        // Centres the title across the background, 2 px left of true centre, with its top 8 px
        // below the background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2f - 2,  bkg.getY(Align.top) - lblTitle.getPrefHeight() - 8);
        
        addActor(lblTitle);
		
        bkg_poker_help = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(bkg_poker_help);
        bkg_poker_help.setSize(610, 270);
        bkg_poker_help.setPosition(10, 10);
        
        initLabelCuoc();
        initScrollPane();
        
	}
	
	private void initLabelCuoc(){
		lbl_cuoc = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
		lbl_cuoc_1 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
		lbl_cuoc_2 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
		lbl_cuoc_3 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
		
		lbl_cuoc.setAlignment(Align.center);
		lbl_cuoc_1.setAlignment(Align.center);
		lbl_cuoc_2.setAlignment(Align.center);
		lbl_cuoc_3.setAlignment(Align.center);
		
		
		lbl_cuoc_1.setSize(100, 40);
		lbl_cuoc_1.setSize(100, 40);
		lbl_cuoc_2.setSize(100, 40);
		lbl_cuoc_3.setSize(100, 40);
		
		addActor(lbl_cuoc);
		addActor(lbl_cuoc_1);
		addActor(lbl_cuoc_2);
		addActor(lbl_cuoc_3);
		
		// The header row hangs from the inner panel's top, which is 10 + 270 = 280; with
		// lbl_cuoc_1 already 40 px tall, lbl_cuoc sits at y 242 and lbl_cuoc_1 at y 235.
		lbl_cuoc.setPosition(210, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() + 2);
		lbl_cuoc_1.setPosition(300, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() - 5);
		// Each label starts at the right edge of the one before, so with 100 px widths the three
		// value columns begin at x 300, 400 and 500.
		lbl_cuoc_2.setPosition(lbl_cuoc_1.getX(Align.right), lbl_cuoc_1.getY());
		lbl_cuoc_3.setPosition(lbl_cuoc_2.getX(Align.right), lbl_cuoc_1.getY());
	}
	
	private void initScrollPane(){
		table = new Table();
		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling stays on; the 560 px pane sits 20 px
		// inside the inner panel, at (30, 30).
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(560, 210);
		scrollPane.setPosition(bkg_poker_help.getX() + 20, bkg_poker_help.getY() + 20);
		addActor(scrollPane);
	}
	
	public void onShow() {
		// Clearing first keeps rows from piling up when the dialog is shown again.
		table.clear();
		
		// Row count follows poker_bet_1, while poker_bet_2 and poker_bet_3 are read at the same
		// index, so they must hold at least as many entries. Each row is wrapped in a group as
		// wide as the pane, with 10 px of extra height for spacing.
		for (int i = 0; i < BaseInfo.gI().poker_bet_1.size(); i++) {
			Group gr = new Group();
			HelpComponent helpComponent = new HelpComponent(i);
			helpComponent.setQuy(BaseInfo.gI().poker_bet_1.get(i).floatValue(), BaseInfo.gI().poker_bet_2.get(i).floatValue(), BaseInfo.gI().poker_bet_3.get(i).floatValue());
			gr.setSize(560, helpComponent.getHeight() + 10);
			gr.addActor(helpComponent);
			table.add(gr).row();
			
		}
		
		lbl_cuoc.setText("bộ bài :");
		lbl_cuoc_1.setText("" + BaseInfo.gI().tile_bet_1);
		lbl_cuoc_2.setText("" + BaseInfo.gI().tile_bet_2);
		lbl_cuoc_3.setText("" + BaseInfo.gI().tile_bet_3);
	}
	
}
