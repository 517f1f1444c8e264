/*
 * Plain serializable id and name pair with one more field for a material id; CatalogAdapter shows
 * the name of each entry.
 */
package com.fendetra.lazymenu.bean;

import java.io.Serializable;

/**
 * A hot material or a category: id and name, and for a sub-category the material it lists.
 */
public class HotMarterials implements Serializable {
	private String id;
	private String name;
	private String material_id;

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

	public String getMaterial_id() {
		return material_id;
	}

	public void setMaterial_id(String material_id) {
		this.material_id = material_id;
	}
}
