package com.telririo.svip.base;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.telririo.svip.component.Image;
import com.telririo.svip.utils.HttpImage;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Loads button pictures by URL once and reuses them: a URL that is loading, loaded or failed is
 * never asked for again (the lobby calls requestGift every 0.3 s).
 */
public class HttpImageNew {
	private final HashMap<String, Drawable> loaded = new HashMap<String, Drawable>();
	private final HashSet<String> requested = new HashSet<String>();

	/** Shows the URL's picture on the image: at once when loaded, else when it arrives. */
	public void requestGift(final String url, final Image image) {
		Drawable drawable = loaded.get(url);
		if (drawable != null) {
			// The drawable is set only when it differs, since this runs every 0.3 s.
			if (image.getDrawable() != drawable) {
				image.setDrawable(drawable);
			}
		} else if (requested.add(url)) {
			// Only the image that asked first gets the picture here; other images asking while it
			// loads get it on their next call.
			HttpImage.load(url, d -> {
				loaded.put(url, d);
				image.setDrawable(d);
			});
		}
	}
}
