package com.telririo.svip.network;

/** Takes the server's messages on the render thread. */
public interface MessageHandler {
	void onMessage(Message message);

	/**
	 * Called once when an open connection drops; NetworkUtil never calls it after close().
	 */
	void onDisconnected();
}
