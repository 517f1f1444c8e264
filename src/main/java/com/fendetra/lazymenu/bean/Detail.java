/*
 * Builds up a recipe as it is filled in. The list setters append rather than replace, the detail
 * text is split into steps only when asked, and check clamps the step count to the data that
 * actually arrived.
 */
package com.fendetra.lazymenu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One recipe in full. lsImage holds the cover first, then one image a step; detail holds one step
 * a line.
 */
public class Detail {
	private String id;
	private String name;
	/**
	 * Starts non-null so getDetails can always split it.
	 */
	private String detail = "";
	private int steps;
	private String time;
	private String difficult;
	private List<String> lsImage = new ArrayList<String>();
	private List<String> main = new ArrayList<String>();
	private List<String> assist = new ArrayList<String>();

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

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/** The step texts, one a line of the detail text. */
	public String[] getDetails() {
		// split drops trailing empty strings, so blank lines at the end of the detail add no
		// steps.
		return detail.split("\n");
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDifficult() {
		return difficult;
	}

	public void setDifficult(String difficult) {
		this.difficult = difficult;
	}

	public List<String> getLsImage() {
		return lsImage;
	}

	/** Appends an image: the cover first, then one a step. */
	public void setImage(String image) {
		// Each call appends and nothing ever clears the list, so calling it twice keeps both
		// images and the order of calls decides which image is the cover.
		lsImage.add(image);
	}

	public List<String> getMain() {
		return main;
	}

	public void setMain(String item) {
		// Appends like setImage; the same holds for setAssist.
		main.add(item);
	}

	public List<String> getAssist() {
		return assist;
	}

	public void setAssist(String item) {
		assist.add(item);
	}

	/** Lowers steps to the step texts and step images present. */
	public void check() {
		// The minus one leaves the cover out. For example, steps 5 with four detail lines and four
		// images (the cover plus three) gives min(5, min(4, 3)) = 3.
		steps = Math.min(steps, Math.min(getDetails().length, lsImage.size() - 1));
	}
}
