/*
 * Plain serializable holder for one recipe row, with a getter and setter per field and every field
 * starting null. time and mount are kept as text, so no parsing or units apply.
 */
package com.fendetra.lazymenu.bean;

import java.io.Serializable;

/**
 * One recipe in a list: id, image, name, cooking time and amount.
 */
public class ShowItem implements Serializable {
	private String id;
	private String imageUrl;
	private String name;
	private String time;
	private String mount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMount() {
		return mount;
	}

	public void setMount(String mount) {
		this.mount = mount;
	}
}
