package com.telririo.svip.object;

/** An SMS 9029 offer: name is the price, money the xu it gives. */
public class SMS9029 {
	public String name;
	public long money;
	public String syntax;
	/**
	 * Held as long, like money.
	 */
	public long port;
}
