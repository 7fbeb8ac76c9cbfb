package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Image;

import java.util.function.Consumer;

/**
 * Loads a picture over HTTP and puts it on an image on the render thread; a failure keeps the
 * image's current picture.
 */
public class HttpImage {

	public HttpImage(final Image image, String url) {
		// The image's own setDrawable takes the picture; on failure it is never called.
		load(url, image::setDrawable);
	}

	/** Fetches the picture at url and hands it to done on the render thread; a failure does nothing. */
	public static void load(final String url, final Consumer<Drawable> done) {
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
		request.setUrl(url);
		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse response) {
				int status = response.getStatus().getStatusCode();
				final byte[] bytes = response.getResult();
				// A status outside 200-299 or an empty body goes to failed() and is only logged.
				if (status < 200 || status >= 300 || bytes == null || bytes.length == 0) {
					failed(new Exception("status " + status));
					return;
				}
				// A Texture needs the GL context, so decoding waits for the render thread; the
				// response comes on another thread.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							Texture texture = new Texture(pixmap);
							// The pixmap is freed once the texture holds its pixels; the texture
							// stays with the drawable.
							pixmap.dispose();
							done.accept(new TextureRegionDrawable(new TextureRegion(texture)));
						} catch (Exception e) {
							Gdx.app.log("HttpImage", "not a picture: " + url);
						}
					}
				});
			}

			@Override
			public void failed(Throwable t) {
				Gdx.app.log("HttpImage", "cannot load " + url + ": " + t.getMessage());
			}

			@Override
			public void cancelled() {
			}
		});
	}
}
