package com.telririo.svip.object;

/** A table of a game room as the server lists it. */
public class TableItem {
	public int id;
	public long money;
	public long needMoney;
	public long maxMoney;
	public int maxUser;
}
