/*
 * Converts JSON response strings into app beans: each parser reads a top-level "result" field and
 * copies named fields into new beans. Any JSONException, such as a missing key or a wrong type, is
 * printed and makes the method return null instead of a partial result. Callers therefore see null
 * for unusable input and an empty list for an empty "result" array.
 */
package com.fendetra.lazymenu.util;

import com.fendetra.lazymenu.bean.BottomItem;
import com.fendetra.lazymenu.bean.Detail;
import com.fendetra.lazymenu.bean.HotMarterials;
import com.fendetra.lazymenu.bean.ShowItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FromJsonToObject {
	/**
	 * Expects an object whose "result" array holds elements with "id" and "name"; each element
	 * becomes one HotMarterials.
	 */
	public static List<HotMarterials> getHotMarterials(String json) {
		List<HotMarterials> ls = new ArrayList<HotMarterials>();
		try {
			JSONObject result = new JSONObject(json);
			JSONArray array = result.getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				JSONObject job = array.getJSONObject(i);
				HotMarterials hm = new HotMarterials();
				hm.setId(job.getString("id"));
				hm.setName(job.getString("name"));
				ls.add(hm);

			}
			return ls;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
	/**
	 * Same array shape as getHotMarterials, but the id comes from "tag_id" and "material_id" is
	 * copied as well.
	 */
	public static List<HotMarterials> getCatalog(String json) {
		List<HotMarterials> ls = new ArrayList<HotMarterials>();
		try {
			JSONObject result = new JSONObject(json);
			JSONArray array = result.getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				JSONObject job = array.getJSONObject(i);
				HotMarterials hm = new HotMarterials();
				hm.setId(job.getString("tag_id"));
				hm.setName(job.getString("name"));
				hm.setMaterial_id(job.getString("material_id"));
				ls.add(hm);

			}
			return ls;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
	/**
	 * Here "result" is a single object, not an array; time and difficult come from its nested
	 * "tags" object.
	 */
	public static Detail getDetail(String json) {
		Detail detail = new Detail();
		JSONArray array;
		try {

			JSONObject result = new JSONObject(json);
			JSONObject job = result.getJSONObject("result");
			detail.setId(job.getString("id"));
			detail.setName(job.getString("name"));
			detail.setDetail(job.getString("detail"));
			detail.setSteps(job.getInt("steps"));
			detail.setTime(job.getJSONObject("tags").getString("time"));
			detail.setDifficult(job.getJSONObject("tags").getString("difficult"));
			detail.setImage(job.getString("img"));
			// "step" is an object keyed "1", "2" and so on up to its key count, e.g. three keys
			// are read as "1", "2", "3"; a gap in the numbering throws, and the method returns
			// null.
			JSONObject istep = job.getJSONObject("step");
			for (int i = 0; i < istep.length(); i++) {
				String item = istep.getString(i + 1 + "");
				detail.setImage(item);

			}
			// "main" and "assist" are string arrays; each entry is passed to its setter one at a
			// time, in array order.
			array = job.getJSONArray("main");
			for (int i = 0; i < array.length(); i++) {
				detail.setMain(array.getString(i));
			}
			array = job.getJSONArray("assist");
			for (int i = 0; i < array.length(); i++) {
				detail.setAssist(array.getString(i));
			}
			return detail;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each element needs id, img, name and a nested "tags" object with time and mount; any one
	 * missing makes the whole list null.
	 */
	public static List<ShowItem> getShowList(String json) {

		List<ShowItem> ls = new ArrayList<ShowItem>();
		try {
			JSONObject jobject = new JSONObject(json);
			JSONArray jArray = jobject.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jItem = jArray.getJSONObject(i);
				ShowItem item = new ShowItem();
				item.setId(jItem.getString("id"));
				item.setImageUrl(jItem.getString("img"));
				item.setName(jItem.getString("name"));
				item.setTime(jItem.getJSONObject("tags").getString("time"));
				item.setMount(jItem.getJSONObject("tags").getString("mount"));
				ls.add(item);

			}
			return ls;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Each element's id, name, content and img are copied onto a new BottomItem, kept in array
	 * order.
	 */
	public static List<BottomItem> getBottomList(String json) {
		List<BottomItem> lsBottom = new ArrayList<BottomItem>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray jArray = object.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++) {
				BottomItem item = new BottomItem();
				JSONObject jItem = jArray.getJSONObject(i);
				item.setId(jItem.getString("id"));
				item.setName(jItem.getString("name"));
				item.setContent(jItem.getString("content"));
				item.setImg(jItem.getString("img"));
				lsBottom.add(item);

			}
			return lsBottom;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}


	}

}
