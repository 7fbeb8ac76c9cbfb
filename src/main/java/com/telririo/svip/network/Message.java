package com.telririo.svip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame of the game protocol: the command byte, then the payload. An outgoing message is
 * written through writer(); a received one is read through reader().
 */
public class Message {
	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	/**
	 * For sending: the payload goes through writer(), and reader() returns null.
	 */
	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	/**
	 * For a received frame: reader() only. writer() returns null, and getData has no stream to
	 * read.
	 */
	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public DataOutputStream writer() {
		return dos;
	}

	public DataInputStream reader() {
		return dis;
	}

	/**
	 * The payload only; NetworkUtil writes the command and the length in front of it.
	 */
	public byte[] getData() {
		return os.toByteArray();
	}
}
