package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;

/**
 * Starts the game in a 960x540 window. Arguments: the game server's host and port (default
 * localhost 8899), also settable as the properties svip.host and svip.port.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		// These overwrite any svip.host or svip.port given with -D, and they are set before the
		// game starts reading them.
		if (args.length > 0) {
			System.setProperty("svip.host", args[0]);
		}
		if (args.length > 1) {
			System.setProperty("svip.port", args[1]);
		}
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SVIP");
		// The same 960x540 that BaseDialog and its dim layer cover.
		config.setWindowedMode(960, 540);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
