package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {

	public Label(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	/** The scale is relative to the style's font, which is itself the one font scaled (FontManager). */
	@Override
	public void setFontScale(float fontScaleX, float fontScaleY) {
		// Worked: with a style font at scale 0.75 and setFontScale(2, 2), the label gets 1.5. A
		// scale of 1 keeps the style font's own size.
		super.setFontScale(fontScaleX * getStyle().font.getScaleX(), fontScaleY * getStyle().font.getScaleY());
	}

	public static class LabelStyle extends com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle {
		public LabelStyle(BitmapFont font, Color color) {
			super(font, color);
		}
	}
}
