package com.telririo.svip.items;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

/** An image of an atlas region, named or given as a drawable. */
public class MyImage extends Image {

	/**
	 * The region is looked up in atlasSvip.
	 */
	public MyImage(String region) {
		super(ResourceManager.shared().atlasSvip.findRegion(region));
	}

	public MyImage(Drawable drawable) {
		super(drawable);
	}
}
