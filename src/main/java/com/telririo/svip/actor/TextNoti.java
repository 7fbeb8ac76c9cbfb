package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.statics.Res;

/**
 * The running notice: Res.TXT_Noti scrolls right to left across the lobby's notice bar, clipped to
 * it, and starts again from the right edge once it has left on the left.
 */
public class TextNoti extends Actor {
	/** Pixels the text moves each second. */
	private static final float SPEED = 80;
	public String text = "";
	/** The text's left edge, relative to the actor. */
	public float textX;
	private BitmapFont font;
	private GlyphLayout layout = new GlyphLayout();

	public TextNoti(SelectGameStage stage) {
		font = FontManager.getInstance().font(18);
		font.setColor(Color.YELLOW);
		setSize(stage.bgNoti.getWidth() - 10, 20);
		setTouchable(Touchable.disabled);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// the notice comes with the server's settings after the stage is made: a new text starts over
		if (!text.equals(Res.TXT_Noti)) {
			text = Res.TXT_Noti;
			layout.setText(font, text);
			textX = getWidth();
		}
		textX -= SPEED * delta;
		// The text restarts only once all of it has left: a 300-pixel text restarts when textX
		// falls below -300.
		if (textX < -layout.width) {
			textX = getWidth();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushing before the clip keeps earlier sprites outside the scissor; flushing before
		// clipEnd draws the text inside it.
		batch.flush();
		if (clipBegin()) {
			font.getColor().a = parentAlpha;
			// Centres the cap height in the actor: with height 20 and cap height 12 the baseline
			// is 16 above getY().
			font.draw(batch, text, getX() + textX, getY() + (getHeight() + font.getCapHeight()) / 2);
			batch.flush();
			clipEnd();
		}
	}
}
