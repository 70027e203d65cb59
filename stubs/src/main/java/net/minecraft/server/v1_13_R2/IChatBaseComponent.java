// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package net.minecraft.server.v1_13_R2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A chat line: its text, the text shown on hover and the command run on a click.
 */
public class IChatBaseComponent {

	final String text;
	final String hover;
	final String click;

	IChatBaseComponent(String text, String hover, String click) {
		this.text = text;
		this.hover = hover;
		this.click = click;
	}

	public static class ChatSerializer {

		/**
		 * Parses a chat line from its JSON; malformed JSON throws.
		 */
		public static IChatBaseComponent a(String json) {
			JsonObject chat = JsonParser.parseString(json).getAsJsonObject();
			return new IChatBaseComponent(text(chat),
					text(chat.getAsJsonObject("hoverEvent").get("value")),
					chat.getAsJsonObject("clickEvent").get("value").getAsString());
		}

		private static String text(JsonElement element) {
			if (element.isJsonObject()) {
				return element.getAsJsonObject().get("text").getAsString();
			}
			StringBuilder text = new StringBuilder();
			for (JsonElement part : element.getAsJsonArray()) {
				text.append(text(part));
			}
			return text.toString();
		}
	}
}
