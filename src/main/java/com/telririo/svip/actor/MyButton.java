/*
 * A button actor built from two stacked images of one atlas region and a caption on top. Every
 * constructor ends up in the four-argument one. The click listener calls the subclass's
 * precessClicked only while the disable flag is off. setDisabled swaps which image is visible.
 * Resizing the group stretches both images and the caption to fill it.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A button: an atlas image with an optional caption. A click runs precessClicked unless the
 * button is disabled; a disabled button shows its disabled image when it has one.
 */
public abstract class MyButton extends Group {
	private Image image, imageDisable;
	private Label label;
	private boolean disable = false;

	public MyButton(String region) {
		this("", ResourceManager.shared().atlasSvip.findRegion(region), FontManager.getInstance().font_notoSans20, Color.WHITE);
	}

	/** The int is the caption's alignment, -1 for centred. */
	public MyButton(String text, String region, int align, BitmapFont font) {
		this(text, ResourceManager.shared().atlasSvip.findRegion(region), font, Color.WHITE);
		if (align != -1) {
			// Any value other than -1 replaces the centred alignment that the four-argument
			// constructor sets, for example Align.left for a left-aligned caption.
			label.setAlignment(align);
		}
	}

	public MyButton(String text, TextureRegion region, Color color) {
		this(text, region, FontManager.getInstance().font_notoSans20, color);
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
		image = new Image(region);
		// The disabled image starts as the same region, so disabling changes nothing visible until
		// setImgDisable gives it another drawable.
		imageDisable = new Image(region);
		imageDisable.setVisible(false);
		label = new Label(text, new Label.LabelStyle(font, color));
		label.setAlignment(Align.center);
		// The caption ignores touches, so a tap on the text reaches the group's click listener.
		label.setTouchable(Touchable.disabled);
		addActor(image);
		addActor(imageDisable);
		addActor(label);
		// This setSize triggers sizeChanged, which stretches both images and the caption to the
		// region's natural size.
		setSize(image.getWidth(), image.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The base listener still sees clicks on a disabled button; only precessClicked is
				// skipped.
				super.clicked(event, x, y);
				if (!disable) {
					precessClicked();
				}
			}
		});
	}

	public abstract void precessClicked();

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// image stays null until the four-argument constructor assigns it, so an earlier size
		// change has nothing to stretch.
		if (image != null) {
			image.setSize(getWidth(), getHeight());
			imageDisable.setSize(getWidth(), getHeight());
			label.setSize(getWidth(), getHeight());
		}
	}

	public void setImgDisable(Drawable drawable) {
		imageDisable.setDrawable(drawable);
	}

	public void setDisabled(boolean disable) {
		// Exactly one of the two images is visible after this call.
		this.disable = disable;
		image.setVisible(!disable);
		imageDisable.setVisible(disable);
	}

	/** The second flag is accepted for the callers' form and changes nothing more. */
	public void setDisabled(boolean disable, boolean unused) {
		setDisabled(disable);
	}

	/** Disables or enables the button and gives its caption the colour. */
	public void setDisabled(boolean disable, Color textColor) {
		setDisabled(disable);
		setColorText(textColor);
	}

	public boolean getdisable() {
		return disable;
	}

	public Image getImage() {
		return image;
	}

	public Image getImageDisable() {
		return imageDisable;
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setColorText(Color color) {
		// Builds a new style around the label's current font, so only the colour changes.
		label.setStyle(new Label.LabelStyle(label.getStyle().font, color));
	}

	public void setFontScale(float scale) {
		label.setFontScale(scale);
	}
}
