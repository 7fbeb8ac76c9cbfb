package com.telririo.svip.utils;

import com.telririo.svip.component.Image;

/** SKELETON: loads a remote picture into an image, finished by the profile issue. */
public class HttpImage {

	public HttpImage(Image image, String url) {
	}
}
