package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.KeyBoard;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Stage;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogChangePass;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogDatTen;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogHelperPoker;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogHuongDanTaiXiu;
import com.telririo.svip.dialog.DialogMoiChoi;
import com.telririo.svip.dialog.DialogNapTien;
import com.telririo.svip.dialog.DialogRutTien;
import com.telririo.svip.dialog.DialogSetting;
import com.telririo.svip.dialog.DialogTaoBan;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogTop;
import com.telririo.svip.dialog.DialogWaitting;
import com.telririo.svip.stagegame.FitSelectGame;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;

/**
 * The game after loading: the login, lobby (MenuStage with the FitSelectGame carousel) and room
 * stages, a mini game over them when one is open, and the dialogs on top. Dialogs take input
 * before the mini game, and the mini game's panel before the stages under it.
 */
public class MainScreen extends DefaultScreen {
	/**
	 * VIPFREE falls to the default branch of setStage and shows the lobby.
	 */
	public enum StateGame {
		LOGIN, MENU, ROOM, VIPFREE
	}

	public StateGame stateGame;
	public GameStage currenStage;
	public LoginStage loginStage;
	public MenuStage menuStage;
	public SelectGameStage selectGameStage;
	public FitSelectGame fitSelectGame;
	public RoomStage roomStage;
	/** A mini game's board, drawn over the current stage while it is open. */
	public GameStage miniGame;
	public TaiXiuStage taiXiuStage;
	public PokerMiniStage pokerMiniStage;
	public Stage dialogStage;
	public KeyBoard keyboard;

	public DialogThongBao dialogThongBao;
	public DialogConfirm dialogConfirm;
	public DialogWaitting dialogWaitting;
	public DialogHuongDan dialogHuongDan;
	public DialogThongTin dialogThongTin;
	public DialogChangePass dialogChangePass;
	public DialogNapTien dialogNapTien;
	public DialogRutTien dialogRutTien;
	public DialogTaoBan dialogTaoBan;
	public DialogSetting dialogSetting;
	public DialogMoiChoi dialogMoiChoi;
	public DialogDatTen dialogDatTen;
	public DialogAvatar dialogAvatar;
	public DialogDoiThuong dialogDoiThuong;
	public DialogHomThu dialogHomThu;
	public DialogTop dialogTop;
	public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
	public DialogHelperPoker dialogHelperPoker;

	private InputMultiplexer input = new InputMultiplexer();
	/** The desktop has no BACK key: ESCAPE goes through the input as BACK. */
	private InputAdapter escapeAsBack = new InputAdapter() {
		@Override
		public boolean keyDown(int keycode) {
			// Replays BACK through every processor in order. It returns true only when ESCAPE was
			// handled that way; this adapter passes BACK on.
			return keycode == Input.Keys.ESCAPE && input.keyDown(Input.Keys.BACK);
		}
	};

	public MainScreen(MainGame game) {
		super(game);
		// Dialogs share the screen's viewport, so their coordinates match the stages.
		dialogStage = new Stage(viewport);
		dialogThongBao = new DialogThongBao(this);
		dialogConfirm = new DialogConfirm(this);
		dialogWaitting = new DialogWaitting(this);
		dialogHuongDan = new DialogHuongDan(this);
		dialogThongTin = new DialogThongTin(this);
		dialogChangePass = new DialogChangePass(this);
		dialogNapTien = new DialogNapTien(this);
		dialogRutTien = new DialogRutTien(this);
		dialogTaoBan = new DialogTaoBan(this);
		dialogSetting = new DialogSetting(this);
		dialogMoiChoi = new DialogMoiChoi(this);
		dialogDatTen = new DialogDatTen(this);
		dialogAvatar = new DialogAvatar(this);
		dialogDoiThuong = new DialogDoiThuong(this);
		dialogHomThu = new DialogHomThu(this);
		dialogTop = new DialogTop(this);
		dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(this);
		dialogHelperPoker = new DialogHelperPoker(this);
		keyboard = new KeyBoard(this);

		loginStage = new LoginStage(this);
		menuStage = new MenuStage(this);
		// Both names refer to the same lobby object.
		selectGameStage = menuStage;
		// Drawn, updated and given input only while the lobby is the current stage.
		fitSelectGame = new FitSelectGame(this, viewport);
		roomStage = new RoomStage(this);

		// the mini games' entries, in the lobby right of the running notice
		taiXiuStage = new TaiXiuStage(this);
		pokerMiniStage = new PokerMiniStage(this);
		taiXiuStage.btnEntry.setPosition(785, 400);
		pokerMiniStage.btnEntry.setPosition(870, 400);
		// The entry buttons belong to the lobby, so they show only there.
		menuStage.addActor(taiXiuStage.btnEntry);
		menuStage.addActor(pokerMiniStage.btnEntry);
	}

	public void setStage(StateGame state) {
		stateGame = state;
		// an open mini game stays over the lobby and the rooms; logging out closes it
		if (state == StateGame.LOGIN) {
			// closeMiniGame also clears isPKMN.
			closeMiniGame();
		}
		switch (state) {
			case LOGIN:
				currenStage = loginStage;
				break;
			case ROOM:
				currenStage = roomStage;
				break;
			default:
				currenStage = menuStage;
				break;
		}
		// Each switch reopens the stage, and the lobby reopens the carousel too.
		currenStage.openStage();
		if (currenStage == menuStage) {
			fitSelectGame.openStage();
		}
		// Runs after currenStage is set, so the processors match the new stage.
		updateInput();
	}

	/** Opens a mini game's board over the current stage. */
	public void openMiniGame(GameStage stage) {
		// one board at a time: the one it replaces is closed
		closeMiniGame();
		// Set before openStage, so the board counts as open while it opens.
		miniGame = stage;
		stage.openStage();
		// Puts the board ahead of the current stage for input.
		updateInput();
	}

	public void closeMiniGame() {
		// No call reaches the board; it stops being updated, drawn and given input.
		miniGame = null;
		// only the Mini Poker board sets it
		BaseInfo.gI().isPKMN = false;
		updateInput();
	}

	private void updateInput() {
		// Rebuilt in full on every change. Order is priority: dialogs, mini game, current stage,
		// carousel, then ESCAPE. An event stops at the first processor that handles it.
		input.clear();
		input.addProcessor(dialogStage);
		// an open board keeps the touches on its panel; the others reach the stages under it
		if (miniGame != null) {
			input.addProcessor(miniGame);
		}
		// the lobby's buttons first: the carousel's pane reaches over the top of the bottom row
		if (currenStage != null) {
			input.addProcessor(currenStage);
		}
		if (currenStage == menuStage) {
			input.addProcessor(fitSelectGame);
		}
		input.addProcessor(escapeAsBack);
		Gdx.input.setInputProcessor(input);
	}

	/** Hides every dialog that shows. */
	public void disableAllDialog() {
		// A copy, so the loop is unaffected if onHide removes a dialog from the stage.
		for (Actor actor : dialogStage.getActors().toArray(Actor.class)) {
			if (actor instanceof BaseDialog) {
				((BaseDialog) actor).onHide();
			}
		}
	}

	@Override
	protected void update(float delta) {
		// Updated in the same order as drawn.
		currenStage.act(delta);
		if (currenStage == menuStage) {
			fitSelectGame.act(delta);
		}
		if (miniGame != null) {
			miniGame.act(delta);
		}
		dialogStage.act(delta);
	}

	@Override
	protected void draw(float delta) {
		// Back to front: stage, carousel, mini game, then dialogs on top.
		currenStage.draw();
		if (currenStage == menuStage) {
			fitSelectGame.draw();
		}
		if (miniGame != null) {
			miniGame.draw();
		}
		dialogStage.draw();
	}
}
