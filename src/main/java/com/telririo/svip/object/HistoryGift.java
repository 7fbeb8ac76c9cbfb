package com.telririo.svip.object;

/** One gift-history entry, given by the server as "date|name|status". */
public class HistoryGift {
	public String name = "", status = "", date = "";

	/** Missing parts stay empty. */
	public void setHistory(String entry) {
		// The -1 keeps empty trailing parts. parts[0] always exists, so "d|n" leaves status empty.
		String[] parts = entry.split("\\|", -1);
		date = parts[0];
		name = parts.length > 1 ? parts[1] : "";
		status = parts.length > 2 ? parts[2] : "";
	}
}
