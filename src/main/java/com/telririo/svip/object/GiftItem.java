package com.telririo.svip.object;

/** A gift the player can exchange xu for: an item (phần quà) or a phone card (thẻ cào). */
public class GiftItem {
	public int id;
	public String name;
	/**
	 * The xu the gift costs.
	 */
	public long price;
}
