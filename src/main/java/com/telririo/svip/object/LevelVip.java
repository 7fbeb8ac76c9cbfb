package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.controller.ResourceManager;

/** The VIP level as a row of MAX_STAR stars, the first n lit (star) and the rest off (star_off). */
public class LevelVip extends Actor {
	public static final int MAX_STAR = 5;
	private final TextureRegion star, starOff;
	private final int starWidth, starHeight;
	private int numStar = 0;

	/** width and height: the size of one star; the actor is MAX_STAR stars wide. */
	public LevelVip(int width, int height) {
		starWidth = width;
		starHeight = height;
		star = ResourceManager.shared().atlasSvip.findRegion("star");
		starOff = ResourceManager.shared().atlasSvip.findRegion("star_off");
		setSize(width * MAX_STAR, height);
	}

	public void setNumStar(int n) {
		// Clamped to 0..MAX_STAR, so out-of-range levels draw as none or all.
		numStar = Math.max(0, Math.min(MAX_STAR, n));
	}

	public int getNumStar() {
		return numStar;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// The actor's tint, with its alpha multiplied by the parent's.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// each star fills 80% of its slot, so neighbours stay apart
		float gap = starWidth * 0.1f;
		// With a star width of 20, the gap is 2 and each star is 16 wide, at x 2, 22, 42, 62 and
		// 82.
		for (int i = 0; i < MAX_STAR; i++) {
			batch.draw(i < numStar ? star : starOff, getX() + (i * starWidth + gap) * getScaleX(), getY(), 0, 0,
					starWidth - 2 * gap, starHeight - 2 * gap, getScaleX(), getScaleY(), 0);
		}
		// Reset, so later draws in the batch are not tinted.
		batch.setColor(Color.WHITE);
	}
}
