/*
 * Builds server frames for the tests by writing fields into a Message through its
 * DataOutputStream, in a fixed order that must match what the client reads. loginOk and
 * loginRefused share CMD.LOGIN and differ by the leading boolean. settings writes one long, fixed
 * layout whose texts the lobby tests check.
 */
package com.telririo.svip;

import com.telririo.svip.clientservice.CMD;
import com.telririo.svip.network.Message;

import java.io.DataOutputStream;
import java.io.IOException;

/** Server frames the tests feed to the client. */
public class Frames {

	public static Message loginOk(String nick, long id, String name, long money, int avatar) throws IOException {
		Message m = new Message(CMD.LOGIN);
		DataOutputStream w = m.writer();
		w.writeBoolean(true);
		w.writeUTF(nick);
		w.writeLong(id);
		w.writeUTF(name);
		w.writeLong(money);
		w.writeInt(avatar);
		w.writeInt(2);
		w.writeUTF("0-3,1-5");
		w.writeUTF("0-2,1-1");
		// Derived from money, so loggedIn's 2500000 gives 5000000 here.
		w.writeLong(money * 2);
		w.writeUTF("0900000000");
		w.writeUTF("11/12/2026");
		w.writeUTF("");
		return m;
	}

	public static Message loginRefused(String reason) throws IOException {
		Message m = new Message(CMD.LOGIN);
		// Both writes go through writer(), so the frame holds the reason only if writer() returns
		// the same stream on each call.
		m.writer().writeBoolean(false);
		m.writer().writeUTF(reason);
		return m;
	}

	/** Settings with every payment flag as given and one entry in each list. */
	public static Message settings(int isDoiThuong, boolean flags) throws IOException {
		Message m = new Message(CMD.SETTINGS);
		DataOutputStream w = m.writer();
		w.writeInt(isDoiThuong);
		w.writeInt(0);
		for (int i = 0; i < 5; i++) {
			w.writeBoolean(flags);
		}
		w.writeInt(8000);
		w.writeUTF("NAP10");
		w.writeUTF("8710");
		w.writeInt(12000);
		w.writeUTF("NAP15");
		w.writeUTF("8715");
		w.writeUTF("MK");
		w.writeUTF("8085");
		w.writeInt(1);
		w.writeLong(10000);
		w.writeLong(12000);
		w.writeLong(2000);
		// Writes the same five fields for each carrier; only the text changes, as in "SVIP VT".
		for (String carrier : new String[] {"VT", "MB", "VN"}) {
			w.writeInt(1);
			w.writeUTF("10000");
			w.writeLong(90000);
			w.writeUTF("SVIP " + carrier);
			w.writeLong(9029);
		}
		w.writeUTF("2 thẻ");
		w.writeInt(1);
		w.writeUTF("01/12/2026|Mũ|Đã giao");
		w.writeInt(1);
		w.writeInt(1);
		w.writeUTF("Thư 1");
		w.writeInt(1);
		w.writeUTF("Sự kiện 1");
		// LobbyExtrasTest checks these three strings on the running notice and in the fan page
		// dialog.
		w.writeUTF("Tin chạy");
		w.writeUTF("Fanpage");
		w.writeUTF("123");
		w.writeUTF("https://svip.example/");
		w.writeUTF("");
		w.writeUTF("");
		w.writeUTF("");
		w.writeLong(500000);
		w.writeInt(2);
		w.writeLong(2000);
		w.writeLong(20000);
		w.writeLong(200000);
		w.writeLong(1000);
		w.writeLong(10000);
		w.writeLong(100000);
		w.writeLong(100);
		w.writeLong(1000);
		w.writeLong(10000);
		w.writeInt(1);
		w.writeUTF("svip.xu.100k");
		return m;
	}
}
