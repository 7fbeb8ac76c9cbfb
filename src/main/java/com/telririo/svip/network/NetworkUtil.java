/*
 * NetworkUtil is a single shared instance. connect opens the socket on a daemon thread, publishes
 * socket and out under the instance lock, posts onConnect to the render thread, then reads frames
 * on that same thread until the stream fails. Every frame and the disconnect notice reach the
 * handler through Gdx.app.postRunnable. The handler is read when each runnable runs, and a null
 * handler drops them. sendMessage and close take the same lock as the connect thread.
 */
package com.telririo.svip.network;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ChildScrListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The connection to the game server. Frames are the command byte, an int length and the payload.
 * The server's address is a setting: the system properties svip.host and svip.port.
 */
public class NetworkUtil {
	public static final String DEFAULT_HOST = "localhost";
	public static final int DEFAULT_PORT = 8899;
	private static NetworkUtil instance;

	public volatile boolean connected = false;
	private MessageHandler handler;
	private Socket socket;
	private DataOutputStream out;

	/**
	 * The instance is created on the first call.
	 */
	public static NetworkUtil GI() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	public void setHandler(MessageHandler handler) {
		this.handler = handler;
	}

	/**
	 * Connects on a background thread. When it succeeds, onConnect runs on the render thread; when
	 * it fails, BaseInfo.isInternet turns false.
	 */
	public void connect(final ChildScrListener onConnect) {
		final String host = System.getProperty("svip.host", DEFAULT_HOST);
		// A port that is not a number throws here, in the caller, before any thread starts.
		final int port = Integer.parseInt(System.getProperty("svip.port", "" + DEFAULT_PORT));
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Socket s = new Socket();
				try {
					// The connect waits at most 5000 ms.
					s.connect(new InetSocketAddress(host, port), 5000);
				} catch (IOException e) {
					BaseInfo.gI().isInternet = false;
					return;
				}
				// The lock is the one sendMessage and close take, so they see socket, out and
				// connected change together.
				synchronized (NetworkUtil.this) {
					socket = s;
					try {
						out = new DataOutputStream(s.getOutputStream());
					} catch (IOException e) {
						BaseInfo.gI().isInternet = false;
						return;
					}
					BaseInfo.gI().isInternet = true;
					connected = true;
				}
				if (onConnect != null) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							onConnect.onChildScrDismiss();
						}
					});
				}
				// The connecting thread becomes the reader and blocks here for the life of the
				// connection.
				read(s);
			}
		}, "svip-network");
		thread.setDaemon(true);
		thread.start();
	}

	private void read(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				byte command = in.readByte();
				byte[] data = new byte[in.readInt()];
				// readFully waits for the whole payload. The stream ending midway throws
				// EOFException, which ends the loop.
				in.readFully(data);
				final Message message = new Message(command, data);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (handler != null) {
							handler.onMessage(message);
						}
					}
				});
			}
		} catch (IOException e) {
			boolean wasOpen;
			synchronized (this) {
				// The notice goes out only if this socket is still the current one. After close()
				// or a newer connect it is not, so nothing is posted.
				wasOpen = socket == s;
				if (wasOpen) {
					connected = false;
					socket = null;
				}
			}
			if (wasOpen) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (handler != null) {
							handler.onDisconnected();
						}
					}
				});
			}
		}
	}

	/**
	 * Under the lock, the byte, the length and the payload of one frame never interleave with
	 * another sender's frame.
	 */
	public synchronized void sendMessage(Message m) {
		if (!connected) {
			Gdx.app.log("NetworkUtil", "not connected, message " + m.command + " dropped");
			return;
		}
		try {
			byte[] data = m.getData();
			out.writeByte(m.command);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			// A failed write leaves connected true. Only the reader's failure or close() clears
			// it.
			Gdx.app.error("NetworkUtil", "send failed", e);
		}
	}

	/** Closes the connection; no disconnect notice follows, since the player asked for it. */
	public synchronized void close() {
		// Nulling socket under the lock makes the reader's later IOException see a different
		// socket, so it posts no notice.
		connected = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Gdx.app.error("NetworkUtil", "close failed", e);
			}
			socket = null;
		}
	}
}
