/*
 * Holds the game's bitmap fonts in a singleton made on the first getInstance call, which must come
 * after the application starts because the constructor reads a file and builds a texture. The
 * constructor loads the font once as base. font(size) then parses the same file again into a new
 * font that draws from base's texture pages, scaled by size over 28. Every named field, and every
 * size ResourceManager asks for, goes through font, so all of them share one texture.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.telririo.svip.component.Label;

/**
 * The game's fonts: the one bitmap font of the resources, at the sizes the screens ask for.
 */
public class FontManager {
	private static final String FONT = "font/fonttahoma/tahoma28.fnt";
	private static final float BASE_SIZE = 28f;
	private static FontManager instance;

	private BitmapFont base;
	public BitmapFont font_notoSans16, font_notoSans18, font_notoSans20, font_notoSans22;
	public BitmapFont font_dialog_content, font_dialog_button, font_dialog_title, font_svip1;

	public static FontManager getInstance() {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	private FontManager() {
		base = new BitmapFont(Gdx.files.internal(FONT));
		// Linear filtering on the shared page smooths the glyphs that the scaled fonts shrink.
		base.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_notoSans16 = font(16);
		font_notoSans18 = font(18);
		font_notoSans20 = font(20);
		font_notoSans22 = font(22);
		// These are separate objects from font_notoSans20 despite the same size, so scaling one
		// leaves the other alone.
		font_dialog_content = font(20);
		font_dialog_button = font(20);
		font_dialog_title = font(24);
		font_svip1 = font(26);
	}

	/** The font at the given pixel size, sharing the page texture of the loaded one. */
	public BitmapFont font(float size) {
		BitmapFont font = new BitmapFont(new BitmapFontData(Gdx.files.internal(FONT), false), base.getRegions(), true);
		// For size 16 the scale is 16/28 ≈ 0.571; a size of 28 keeps the loaded size.
		font.getData().setScale(size / BASE_SIZE);
		font.setUseIntegerPositions(false);
		return font;
	}

	public Label.LabelStyle lblStyleNotoSans16(Color color) {
		return new Label.LabelStyle(font_notoSans16, color);
	}

	public Label.LabelStyle lblStyleNotoSans20(Color color) {
		return new Label.LabelStyle(font_notoSans20, color);
	}

	public Label.LabelStyle lblStyleNotoSans22(Color color) {
		return new Label.LabelStyle(font_notoSans22, color);
	}

	public Label.LabelStyle lblSvip1(Color color) {
		return new Label.LabelStyle(font_svip1, color);
	}

	public Label.LabelStyle lblFont_Dialog_Content() {
		return new Label.LabelStyle(font_dialog_content, Color.WHITE);
	}

	public Label.LabelStyle lblFont_Dialog_Title() {
		return new Label.LabelStyle(font_dialog_title, Color.WHITE);
	}
}
