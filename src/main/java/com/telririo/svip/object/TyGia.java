package com.telririo.svip.object;

/** One row of the scratch-card rate table: card value, xu given and bonus xu. */
public class TyGia {
	public long menhgia;
	public long xu;
	public long khuyenmai;
}
