package com.telririo.svip.object;

/** SKELETON: one gift-history entry, finished by the profile issue. */
public class HistoryGift {
	public String name = "", status = "", date = "";

	public void setHistory(String entry) {
	}
}
