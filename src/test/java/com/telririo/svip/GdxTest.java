package com.telririo.svip;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/**
 * Runs the game's own code on mocked GL, graphics (960x540) and input, with the real resources.
 * Runnables posted to the render thread wait in a list until runPosted().
 */
public abstract class GdxTest {
	/**
	 * Static because the postRunnable mock fills it; setUp clears it for each test.
	 */
	protected static final List<Runnable> posted = new ArrayList<Runnable>();
	protected static InputProcessor processor;
	protected ServerSocket server;
	protected Socket client;
	protected DataInputStream fromClient;
	protected DataOutputStream toClient;
	protected MainGame game;
	protected int handled;
	protected RecordingUI ui = new RecordingUI();

	/** The device calls the game made. */
	public static class RecordingUI implements PlatformUI {
		public final List<String> calls = new ArrayList<String>();

		public void onSendSMS(String text, String number) { calls.add("sms " + text + " -> " + number); }
		public void onSendSMS9029(String syntax, String port) { calls.add("sms9029 " + syntax + " -> " + port); }
		public void onShowInAppPurchase() { calls.add("products"); }
		public void onPurchase(String productId) { calls.add("buy " + productId); }
		public void moibanbechoi(ArrayList<String> friends) { calls.add("invite " + friends.size()); }
		public void goInternetSetting() { calls.add("internet settings"); }
		public void getRegID() { calls.add("push id"); }
		public void onGetPhoneCSKH() { calls.add("hotline"); }
	}

	@Before
	public void setUpGdx() throws IOException {
		// The real resources decode pictures through the natives, so they load before anything
		// else.
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		GL20 gl = mock(GL20.class);
		// Mockito returns 0 by default; nonzero ids make shader, program and texture creation look
		// successful.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writing 1 as compile and link status makes shaders count as built; 0 would fail them.
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		// 960x540 matches the size the stages lay out for.
		when(graphics.getWidth()).thenReturn(960);
		when(graphics.getHeight()).thenReturn(540);
		when(graphics.getBackBufferWidth()).thenReturn(960);
		when(graphics.getBackBufferHeight()).thenReturn(540);
		// A fixed 1/60 s per frame keeps timed actions repeatable.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Application app = mock(Application.class);
		when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
		// Posted runnables are queued, not run, so the test decides when render-thread work
		// happens.
		doAnswer(inv -> {
			synchronized (posted) {
				posted.add(inv.getArgument(0));
			}
			return null;
		}).when(app).postRunnable(any(Runnable.class));
		Gdx.app = app;
		Input input = mock(Input.class);
		// Keeps the game's input processor so tap() can feed it touches.
		doAnswer(inv -> {
			processor = inv.getArgument(0);
			return null;
		}).when(input).setInputProcessor(any());
		Gdx.input = input;
		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenReturn(mock(Sound.class));
		Gdx.audio = audio;
		// no HTTP from tests: the lobby asks for its button pictures by URL
		Gdx.net = mock(Net.class);
		posted.clear();
		// as at a fresh start: an earlier test's failed connection does not carry over
		BaseInfo.gI().isInternet = true;
		// Port 0 takes a free port; only loopback is listened on, with a backlog of 1.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Points the game at this server.
		System.setProperty("svip.host", "localhost");
		System.setProperty("svip.port", "" + server.getLocalPort());
	}

	@After
	public void tearDownGdx() throws IOException {
		// Closes the game's connection, then the server and the accepted socket.
		NetworkUtil.GI().close();
		server.close();
		if (client != null) {
			client.close();
		}
	}

	protected static void runPosted() {
		List<Runnable> now;
		synchronized (posted) {
			// Copied and cleared under the lock, run outside it: anything posted while running
			// waits for the next call.
			now = new ArrayList<Runnable>(posted);
			posted.clear();
		}
		for (Runnable r : now) {
			r.run();
		}
	}

	/** Renders frames until the condition holds (at most 10 s). */
	protected void renderUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Bounded at 10 s so a condition that never holds fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			runPosted();
			game.render();
			// The short sleep gives the network thread time to move.
			Thread.sleep(2);
		}
	}

	/** Starts the game as the launcher does and waits for the login screen. */
	protected MainScreen startToLogin() throws Exception {
		game = new MainGame(ui);
		game.create();
		renderUntil(() -> game.mainScreen != null);
		// Blocks until the game, started above, connects.
		client = server.accept();
		// counts the frames the game's listener has taken, for deliver()
		final MessageHandler listener = game.listernerServer;
		// Counts only after the game's listener returns, so deliver() sees a frame as handled, not
		// just received.
		NetworkUtil.GI().setHandler(new MessageHandler() {
			public void onMessage(Message m) {
				listener.onMessage(m);
				handled++;
			}

			public void onDisconnected() {
				listener.onDisconnected();
			}
		});
		fromClient = new DataInputStream(client.getInputStream());
		toClient = new DataOutputStream(client.getOutputStream());
		return game.mainScreen;
	}

	/** Types the user and password on the login screen, taps its button and reads the frame sent. */
	protected Message login(String user, String pass) throws IOException {
		game.mainScreen.loginStage.txtUser.setText(user);
		game.mainScreen.loginStage.txtPass.setText(pass);
		tap(game.mainScreen.loginStage.btnLogin);
		return receive();
	}

	/** Logs in as "test" (isDoiThuong 1, every payment flag on) and waits for the lobby. */
	protected MainScreen loggedIn() throws Exception {
		MainScreen screen = startToLogin();
		login("test", "123456");
		send(Frames.settings(1, true));
		send(Frames.loginOk("test", 100001, "Người Chơi Thử", 2500000, 1));
		renderUntil(() -> screen.stateGame == MainScreen.StateGame.MENU);
		return screen;
	}

	/** Reads the client's next frame with the project's Message. */
	protected Message receive() throws IOException {
		// A frame is one command byte, a big-endian int length, then the body: a 5-byte body takes
		// 10 bytes in all.
		byte command = fromClient.readByte();
		byte[] data = new byte[fromClient.readInt()];
		fromClient.readFully(data);
		return new Message(command, data);
	}

	/**
	 * Writes the same layout receive() reads.
	 */
	protected void send(Message m) throws IOException {
		byte[] data = m.getData();
		toClient.writeByte(m.command);
		toClient.writeInt(data.length);
		toClient.write(data);
		toClient.flush();
	}

	/** Sends a frame and waits until the client's listener has handled it. */
	protected void deliver(Message m) throws Exception {
		int before = handled;
		send(m);
		long end = System.currentTimeMillis() + 10000;
		// Runs posted work but renders no frame while waiting.
		while (handled == before) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the client did not take the message");
			}
			runPosted();
			Thread.sleep(2);
		}
	}

	/** Taps the actor's centre through the screen's input, as a player's click. */
	protected static void tap(Actor actor) {
		tap(actor, actor.getWidth() / 2);
	}

	/** Taps the actor at x of its own, halfway up. */
	protected static void tap(Actor actor, float x) {
		assertTrue("tapped actor is not on a stage", actor.getStage() != null);
		// The actor's point goes to stage coordinates and then to screen ones, where y runs
		// downward.
		Vector2 p = actor.localToStageCoordinates(new Vector2(x, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(p);
		// Pointer 0, down and then up at the same point, makes one click.
		processor.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
		processor.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
	}
}
