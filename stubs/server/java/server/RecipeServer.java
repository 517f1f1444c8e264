/*
 * Small working replacement for the recipe server (menu-api, api.recipes, api.food and img
 * hosts), which can't be reached here. Every answer is computed from its data file: hot
 * materials, recipes marked daily, recipes by popularity, tags, categories, lists by category,
 * material or tag, search and detail, plus the dish images the data names.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class RecipeServer implements HttpHandler {
	static final int PAGE_SIZE = 4;
	private final JSONObject data;

	public RecipeServer(Path dataFile) throws IOException {
		try {
			data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = StubServer.query(exchange.getRequestURI().getRawQuery());
		try {
			// The eight-character prefix "/dishes/" is cut off to get the image name, and only
			// names the data holds are drawn. The short-circuit means imageNames() is built only
			// for such paths, and it is rebuilt on each request. Any other "/dishes/" path falls
			// through to answer(), whose default gives null and so 404.
			if (path.startsWith("/dishes/") && imageNames().contains(path.substring(8))) {
				StubServer.send(exchange, 200, "image/png", image(path.substring(8)));
				return;
			}
			// A null answer means the path is unknown. A known path that matches nothing still
			// gets HTTP 200, with "code" 404 or 100 inside the JSON.
			JSONObject answer = answer(path, query);
			if (answer == null)
				StubServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			else
				StubServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			// A required key missing from the data, such as a recipe without "img", surfaces here
			// as a 500 carrying the exception text.
			StubServer.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(String path, Map<String, String> q) throws JSONException {
		// Only the detail case reads this array; every other case goes through select().
		JSONArray recipes = data.getJSONArray("recipes");
		switch (path) {
		case "/api/material/getHotMarterials":
			return ok(data.getJSONArray("materials"));
		case "/api/category/tag_list":
			return ok(data.getJSONArray("tags"));
		case "/api/category/recommend":
			// Daily recipes come in data order, unpaged.
			return ok(showItems(select(r -> r.optBoolean("daily"))));
		case "/api/category/hot": {
			List<JSONObject> hot = select(r -> true);
			// Recipes are ordered by "hot" from highest to lowest, and a missing "hot" counts as
			// 0. The sort is stable, so ties keep data order: hot values 5, 9, 9 come out as 9, 9,
			// 5.
			hot.sort((a, b) -> b.optInt("hot") - a.optInt("hot"));
			// At most six recipes are returned; fewer are returned whole.
			return ok(showItems(hot.subList(0, Math.min(6, hot.size()))));
		}
		case "/api/category/cate_list": {
			JSONArray result = new JSONArray();
			JSONArray categories = data.getJSONArray("categories");
			for (int i = 0; i < categories.length(); i++) {
				JSONObject c = categories.getJSONObject(i);
				// Only id and name are copied, so "subs" stay out of the list.
				result.put(new JSONObject().put("id", c.getString("id")).put("name", c.getString("name")));
			}
			return ok(result);
		}
		case "/api/category/cate_info": {
			String id = q.get("id");
			// A "page" parameter turns this into a paged recipe list for the category. Without it,
			// the category's sub-categories are returned.
			if (q.containsKey("page"))
				return page(select(r -> contains(r.optJSONArray("categories"), id)), q.get("page"));
			JSONArray categories = data.getJSONArray("categories");
			for (int i = 0; i < categories.length(); i++) {
				JSONObject c = categories.getJSONObject(i);
				if (c.getString("id").equals(id) && c.has("subs"))
					return ok(c.getJSONArray("subs"));
			}
			// An unknown id, or a category without "subs", gets code 404 in the body.
			return new JSONObject().put("code", 404);
		}
		case "/api/material/index":
			// A missing id never equals a stored id, so the list is empty and page() answers 404.
			return page(select(r -> contains(r.optJSONArray("materials"), q.get("id"))), q.get("page"));
		case "/api/search/index": {
			// A missing keyword becomes "", which every name contains, so all recipes match.
			String keyword = q.getOrDefault("q", "");
			return page(select(r -> r.optString("name").contains(keyword)), q.get("page"));
		}
		case "/api/cookbook/detail":
			for (int i = 0; i < recipes.length(); i++) {
				// A missing id equals no recipe's id, so the loop ends in the 404 below.
				if (recipes.getJSONObject(i).getString("id").equals(q.get("id")))
					return new JSONObject().put("code", 200).put("result", detail(recipes.getJSONObject(i)));
			}
			return new JSONObject().put("code", 404);
		default:
			return null;
		}
	}

	/** One page of a list: code 200 with its items, 100 past the last page, 404 when none matched. */
	private JSONObject page(List<JSONObject> matches, String page) throws JSONException {
		// The page number is 1-based and defaults to 1. For example, page 3 starts at index
		// (3-1)*4 = 8.
		int from = (Integer.parseInt(page == null ? "1" : page) - 1) * PAGE_SIZE;
		// Emptiness is checked first, so no match gives 404 whatever page is asked.
		if (matches.isEmpty())
			return new JSONObject().put("code", 404);
		// With 6 matches, page 3 starts at 8, which is at or past 6, so the answer is 100.
		if (from >= matches.size())
			return new JSONObject().put("code", 100);
		// The last page may be short: with 6 matches, page 2 holds indices 4 and 5.
		return ok(showItems(matches.subList(from, Math.min(from + PAGE_SIZE, matches.size()))));
	}

	private JSONObject detail(JSONObject r) throws JSONException {
		JSONArray steps = r.getJSONArray("steps");
		StringBuilder text = new StringBuilder();
		JSONObject images = new JSONObject();
		for (int i = 0; i < steps.length(); i++) {
			// Step texts are joined by newlines with none trailing. Their images are keyed by
			// 1-based step number as strings, "1", "2" and so on.
			text.append(i == 0 ? "" : "\n").append(steps.getJSONObject(i).getString("text"));
			images.put(String.valueOf(i + 1), steps.getJSONObject(i).getString("img"));
		}
		return new JSONObject().put("id", r.getString("id")).put("name", r.getString("name"))
				.put("detail", text.toString()).put("steps", steps.length()).put("img", r.getString("img"))
				.put("tags", new JSONObject().put("time", r.getString("time")).put("difficult", r.getString("difficult")))
				.put("step", images).put("main", r.getJSONArray("main")).put("assist", r.getJSONArray("assist"));
	}

	private JSONArray showItems(List<JSONObject> recipes) throws JSONException {
		JSONArray result = new JSONArray();
		for (JSONObject r : recipes) {
			// List items carry time and "mount" in their tags, while detail() carries time and
			// "difficult".
			result.put(new JSONObject().put("id", r.getString("id")).put("name", r.getString("name"))
					.put("img", r.getString("img"))
					.put("tags", new JSONObject().put("time", r.getString("time")).put("mount", r.getString("mount"))));
		}
		return result;
	}

	/**
	 * Data order is kept, and the stored objects themselves are returned, not copies.
	 */
	private List<JSONObject> select(Predicate<JSONObject> test) throws JSONException {
		List<JSONObject> result = new ArrayList<JSONObject>();
		JSONArray recipes = data.getJSONArray("recipes");
		for (int i = 0; i < recipes.length(); i++) {
			if (test.test(recipes.getJSONObject(i)))
				result.add(recipes.getJSONObject(i));
		}
		return result;
	}

	private static boolean contains(JSONArray ids, String id) {
		// A recipe without the array (optJSONArray gives null) matches no id.
		for (int i = 0; ids != null && i < ids.length(); i++) {
			if (ids.optString(i).equals(id))
				return true;
		}
		return false;
	}

	private static JSONObject ok(JSONArray result) throws JSONException {
		return new JSONObject().put("code", 200).put("result", result);
	}

	/** The image names that the data holds: tags', recipes' and steps'. */
	private List<String> imageNames() throws JSONException {
		List<String> names = new ArrayList<String>();
		JSONArray tags = data.getJSONArray("tags");
		// Each tag must have "img"; otherwise every "/dishes/" request fails with 500.
		for (int i = 0; i < tags.length(); i++)
			names.add(tags.getJSONObject(i).getString("img"));
		for (JSONObject r : select(r -> true)) {
			names.add(r.getString("img"));
			JSONArray steps = r.getJSONArray("steps");
			for (int i = 0; i < steps.length(); i++)
				names.add(steps.getJSONObject(i).getString("img"));
		}
		return names;
	}

	/** A plain picture for an image name: one colour, chosen by the name. */
	private static byte[] image(String name) throws IOException {
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		// The hue comes from the low eight bits of the name's hash, scaled to 0..1. The same name
		// therefore always gets the same colour.
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The picture is encoded as PNG in memory and returned as bytes.
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
