package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.clientservice.ListenerServer;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/** The game: loads the resources behind the loading screen, then runs MainScreen. */
public class MainGame extends Game {
	/** True while the on-screen keyboard shows. */
	public static boolean isShowKeyboard = false;

	/**
	 * readSettings swaps these three lists for new ones on every settings message, so references
	 * kept from before go stale.
	 */
	public final PlatformUI ui;
	public MyPref myPref = new MyPref();
	public AssetManager manager;
	public MainScreen mainScreen;
	public ListenerServer listernerServer;
	public int gameID;
	public ArrayList<String> listProductIDs = new ArrayList<String>();
	public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_vina = new ArrayList<SMS9029>();

	public MainGame(PlatformUI ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		// The manager comes first because ResourceManager.load queues its assets into it.
		manager = new AssetManager();
		ResourceManager.load(manager);
		// Only made here; it starts taking the server's messages when initConnect registers it.
		listernerServer = new ListenerServer(this);
		setScreen(new LoadingScreen(this));
	}

	/** Takes an actor off whatever holds it; null is ignored. */
	public void removeActor(Actor actor) {
		if (actor != null) {
			actor.remove();
		}
	}
}
