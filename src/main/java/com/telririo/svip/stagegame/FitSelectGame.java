/*
 * Shows a sideways-scrolling strip of game icons and sends the chosen game's id to the server. The
 * constructor builds one ICONGAME per names entry and pairs it with region and gameID by index.
 * While the pane is flung or dragged, act enlarges the icons inside a middle band and dims the
 * rest. When scrolling stops, act calls checkGameClicked on the enlarged ones. A tap bounces the
 * icon, wobbles it, then runs click, which shows the waiting dialog and sends the id.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {
	private boolean ischangeEF = false;
	private String names[] = { "Xóc Đĩa", "TLMN", "TLMN Solo", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố",
			"3 Cây", "Chắn" };
	private String region[] = { "poker","xocdia", "phom","TLMN","TLMNSolo","sam","xito",
			"lieng", "bacay", "maubinh", "icon_chan" };
	/**
	 * Server game id for each icon index; index k sends gameID[k], so the icon at index 2 sends 0.
	 */
	private int gameID[] = { 8,9, 0, 1, 11, 6, 2, 5, 4, 3, 13 };
	public ScrollPane pane;
	private Table table = new Table();
	public ArrayList<ICONGAME> listIcon = new ArrayList<ICONGAME>();
	private boolean isScrolling;

	public FitSelectGame(MainScreen screen, Viewport viewport) {
		super(screen, viewport);
		creatscrollPane();
	}

	private void creatscrollPane() {
		table.clear();
		listIcon.clear();
		for (int i = 0; i < names.length; i++) {
			// Copies the loop index into a final local that the anonymous click method can capture
			// after the loop moves on.
			final int k = i;
			ICONGAME icon = new ICONGAME(region[i], names[i], this, i) {

				@Override
				public void click() {
					// Index 7 also writes 5 into screen.game.gameID before sending, which the
					// other icons leave unchanged; the id sent is 5 either way, since gameID[7] is
					// 5.
					if (k == 7) {
						screen.dialogWaitting.onShow();
						screen.game.gameID = 5;
						SendData.onSendGameID((byte) 5);
					} else {
						screen.dialogWaitting.onShow();
						SendData.onSendGameID((byte) gameID[k]);
					}

				}
			};
			table.add(icon);
			listIcon.add(icon);
		}

		pane = new ScrollPane(table);
		addActor(pane);
		// Disables vertical scrolling only, so the strip scrolls sideways; with a height of 340,
		// the y below is 270 - 340 + 120 = 50.
		pane.setScrollingDisabled(false, true);
		pane.setSize(860, 340);
		pane.setPosition(50, 270 - pane.getHeight() + 120);
		pane.setOrigin(pane.getWidth() / 2, pane.getHeight() / 2);

		// Icons 1 and 2 start enlarged and fully opaque before any scroll.
		listIcon.get(2).setEffectScale(true);
		listIcon.get(1).setEffectScale(true);
	}

	public void resetForMenu() {
		for (ICONGAME icongame : listIcon) {
			icongame.setEffectScale(false);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (pane.isFlinging() || pane.isPanning()) {
			isScrolling = true;
			// Summing the icon's x with its parent's and grandparent's x gives its position across
			// the stage; icons whose sum falls in 150..600 inclusive are enlarged, e.g. 100 + 40 +
			// 50 = 190 is inside.
			for (ICONGAME ic : listIcon) {
				if ((ic.getX() + ic.getParent().getX() + ic.getParent().getParent().getX()) >= 150
						&& (ic.getX() + ic.getParent().getX() + ic.getParent().getParent().getX()) <= 600) {
					ic.setEffectScale(true);
				} else {
					ic.setEffectScale(false);
				}
			}
		} else {
			isScrolling = false;
		}
		if (!isScrolling) {

			for (int i = 0; i < listIcon.size(); i++) {
				if (listIcon.get(i).isEffectScale) {
					listIcon.get(i).checkGameClicked(this);
				}
			}

		}
	}

	public abstract class ICONGAME extends Group {
		public boolean isEffectScale = false;
		public Image bg;
		public boolean isClick;
		public int id;

		public abstract void click();

		public ICONGAME(String region, final String name, final FitSelectGame fitSelectGame, final int id) {
			super();
			this.id = id;
			bg = new MyImage(region);
			bg.setSize(bg.getWidth(), bg.getHeight());
			setSize(bg.getWidth(), bg.getHeight());
			setOrigin(Align.center);
			bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 0);
			addActor(bg);

			this.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// isClick blocks further clicks until the wobble sequence has run click, so
					// rapid taps send one request.
					if (!isClick) {
						addActionClicked(ICONGAME.this, fitSelectGame);
					}
					isClick = true;
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					// The bounce plays on every press, even while a click animation is still
					// running.
					addActionTouchDown(ICONGAME.this);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);

				}

			});

		}

		/**
		 * Over 0.2 s, true animates to scale 1.25 and full opacity, and false animates back to
		 * scale 1 and 0.8 alpha.
		 */
		public void setEffectScale(boolean isEffect) {
			this.isEffectScale = isEffect;
			if (isEffect) {
				addAction(Actions.scaleTo(1.25f, 1.25f, 0.2f));
				addAction(Actions.alpha(1f, 0.2f));
			} else {
				addAction(Actions.scaleTo(1f, 1f, 0.2f));
				addAction(Actions.alpha(0.8f, 0.2f));
			}

		}

		public void checkGameClicked(final FitSelectGame fitSelectGame) {
		}

		public void addActionClicked(final Group target, final FitSelectGame fitSelectGame) {
			// Runs checkGameClicked first, then seven 0.1 s rotations (0.7 s of wobble), then
			// click, then clears isClick, so the request goes out only after the wobble.
			target.addAction(Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					checkGameClicked(fitSelectGame);

				}
			}), Actions.sequence(Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f),
					Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f),
					Actions.rotateTo(0, 0.1f)), Actions.run(new Runnable() {

						@Override
						public void run() {
							click();
							isClick = false;
						}
					})));

		}

		public void addActionTouchDown(Group target) {
			target.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.bounce),
					Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounce)));

		}

	}
}
