/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the content
 * of one share. See the README.
 */
package com.baidu.frontia.api;

import android.graphics.Bitmap;
import android.net.Uri;

public class FrontiaSocialShareContent {
	String title = null;
	String content = null;
	String linkUrl = null;
	Uri imageUri = null;
	Bitmap imageData = null;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	public void setImageData(Bitmap imageData) {
		this.imageData = imageData;
	}
}
