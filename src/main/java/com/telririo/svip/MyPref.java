package com.telririo.svip;

/** The player's saved choices and the server's page settings. */
public class MyPref {
	/** How the player logged in: 1 with a user name and password, 2 through a social account. */
	private int typeLogin = 1;
	private String fbFanpage = "";
	private String idFbFanpage = "";

	public int getTypeLogin() {
		return typeLogin;
	}

	public void setTypeLogin(int typeLogin) {
		this.typeLogin = typeLogin;
	}

	public String getFBfanpage() {
		return fbFanpage;
	}

	public String getIDFBfanpage() {
		return idFbFanpage;
	}

	/**
	 * The page and its id come together from the server's settings; until then both are empty
	 * strings.
	 */
	public void setFBfanpage(String fbFanpage, String idFbFanpage) {
		this.fbFanpage = fbFanpage;
		this.idFbFanpage = idFbFanpage;
	}
}
