package com.telririo.svip.base;

import com.telririo.svip.component.Image;

/** SKELETON: loads button pictures once by URL, finished by the profile issue. */
public class HttpImageNew {

	public void requestGift(String url, Image image) {
	}
}
