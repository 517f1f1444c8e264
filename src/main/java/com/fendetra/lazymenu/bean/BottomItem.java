/*
 * Plain serializable holder with a getter and setter for each of a card's four text fields; all
 * fields start null. Being Serializable, it can be put into a Bundle or Intent extra.
 */
package com.fendetra.lazymenu.bean;

import java.io.Serializable;

/**
 * One bottom card of the home screen: a tag's id, name, description and image.
 */
public class BottomItem implements Serializable {
	private String id;
	private String name;
	private String content;
	private String img;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
