/*
 * Holds the game's art in a lazily made singleton that is filled in two steps: load queues the
 * atlas on an AssetManager, and once the manager has finished, getResource takes it and fills
 * every field. Until then the fields are null, and textFieldStyle, which reads atlasSvip, cannot
 * be used. getResource also reads the skin straight from its file and builds label and text styles
 * from FontManager's fonts.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.component.Label;

/**
 * The loaded art: the atlas, the avatars, the dialog backgrounds, label and text field styles.
 */
public class ResourceManager {
	public static final String ATLAS = "data/svip.atlas";
	public static final int NUM_AVATARS = 10;
	private static ResourceManager instance;

	public TextureAtlas atlasSvip;
	public TextureRegion[] avatars;
	public TextureRegion bkg_alert, bkg_noti, bg_selectGame;
	public Skin skinSvip;
	public BitmapFont fonttahoma16;
	public Label.LabelStyle lblStyleTahoma14, lblStyleTahoma18, lblFontNew16, lblFontNew18, lblFontNew20;
	public MyTextField.TextFieldStyle txtStyleDialogNapThe, txtStyleNapTheCao;

	public static ResourceManager shared() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	/** Queues what getResource takes from the manager. */
	public static void load(AssetManager manager) {
		manager.load(ATLAS, TextureAtlas.class);
	}

	public void getResource(AssetManager manager) {
		// get throws if the atlas is not yet loaded, so this needs the manager's loading to have
		// finished.
		atlasSvip = manager.get(ATLAS, TextureAtlas.class);
		avatars = new TextureRegion[NUM_AVATARS];
		for (int i = 0; i < NUM_AVATARS; i++) {
			// Looks up avatar_0 to avatar_9; findRegion gives null for any name the atlas lacks.
			avatars[i] = atlasSvip.findRegion("avatar_" + i);
		}
		bkg_alert = atlasSvip.findRegion("bkg_alert");
		bkg_noti = atlasSvip.findRegion("bkg_noti");
		bg_selectGame = atlasSvip.findRegion("bg_selectGame");
		skinSvip = new Skin(Gdx.files.internal("skin/svip.json"));

		FontManager fonts = FontManager.getInstance();
		// A new font object, not font_notoSans16, though it has the same size.
		fonttahoma16 = fonts.font(16);
		lblStyleTahoma14 = new Label.LabelStyle(fonts.font(14), Color.WHITE);
		lblStyleTahoma18 = new Label.LabelStyle(fonts.font(18), Color.WHITE);
		lblFontNew16 = new Label.LabelStyle(fonts.font_notoSans16, Color.WHITE);
		lblFontNew18 = new Label.LabelStyle(fonts.font_notoSans18, Color.WHITE);
		lblFontNew20 = new Label.LabelStyle(fonts.font_notoSans20, Color.WHITE);
		txtStyleDialogNapThe = textFieldStyle(fonts.font_notoSans20);
		txtStyleNapTheCao = textFieldStyle(fonts.font_notoSans20);
	}

	/** A text field on the edit_the box with a thin cursor. */
	public MyTextField.TextFieldStyle textFieldStyle(BitmapFont font) {
		TextureRegionDrawable background = new TextureRegionDrawable(atlasSvip.findRegion("edit_the"));
		// Ten pixels of padding on each side keep the text off the box's edges.
		background.setLeftWidth(10);
		background.setRightWidth(10);
		// tint returns a new drawable, so the shared white region stays untinted.
		return new MyTextField.TextFieldStyle(font, Color.BLACK, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
				new TextureRegionDrawable(atlasSvip.findRegion("white")).tint(Color.SKY), background);
	}
}
