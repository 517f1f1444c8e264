/*
 * Checks that Detail.check, run on a recipe parsed from a hand-built JSON reply, lowers the step
 * count to whichever of the step texts and the step images is shorter.
 */
package com.fendetra.lazymenu.bean;

import static org.junit.Assert.assertEquals;

import com.fendetra.lazymenu.util.FromJsonToObject;

import org.junit.Test;

public class DetailTest {

	private static Detail parse(String detail, int steps, String stepImages) {
		// The detail text is pasted into the JSON unchanged, so a \\n in the Java literal reaches
		// the parser as a JSON newline escape that separates step texts; stepImages becomes the
		// body of the step object, keyed 1, 2, 3.
		return FromJsonToObject.getDetail("{\"code\":200,\"result\":{\"id\":\"9\",\"name\":\"汤\",\"detail\":\""
				+ detail + "\",\"steps\":" + steps + ",\"tags\":{\"time\":\"5分钟\",\"difficult\":\"简单\"},"
				+ "\"img\":\"c.png\",\"step\":{" + stepImages + "},\"main\":[\"豆腐\"],\"assist\":[]}}");
	}

	@Test
	public void checkLowersStepsToTheTextsAndImagesPresent() {
		// Two texts against three images, so a steps value of 3 must fall to 2.
		Detail fewerTexts = parse("切\\n煮", 3, "\"1\":\"a.png\",\"2\":\"b.png\",\"3\":\"d.png\"");
		fewerTexts.check();
		assertEquals(2, fewerTexts.getSteps());
		assertEquals("煮", fewerTexts.getDetails()[1]);

		// Three texts against one image gives 1 step, and the image list starts with the top-level
		// img before the step images.
		Detail fewerImages = parse("切\\n煮\\n盛", 3, "\"1\":\"a.png\"");
		fewerImages.check();
		assertEquals(1, fewerImages.getSteps());
		assertEquals("c.png", fewerImages.getLsImage().get(0));
		assertEquals("a.png", fewerImages.getLsImage().get(1));
	}
}
