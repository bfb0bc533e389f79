// Stand-in for Minecraft: reads a compound written as text, such as {Invul:110,NeoForgeData:{portal_direction:"south_X"}}.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
	private final String text;
	private int cursor;

	private TagParser(String text) {
		this.text = text;
	}

	public static CompoundTag parseTag(String text) throws CommandSyntaxException {
		TagParser parser = new TagParser(text.trim());
		CompoundTag tag = parser.readCompound();
		if (parser.cursor != parser.text.length())
			throw new CommandSyntaxException("Unexpected trailing data at position " + parser.cursor);
		return tag;
	}

	private CompoundTag readCompound() throws CommandSyntaxException {
		CompoundTag tag = new CompoundTag();
		expect('{');
		while (peek() != '}') {
			String key = readString();
			expect(':');
			tag.put(key, readValue());
			if (peek() != ',')
				break;
			expect(',');
		}
		expect('}');
		return tag;
	}

	/**
	 * Lists and arrays such as [1,2] are not read here, unlike Minecraft's parser, which accepts
	 * them.
	 */
	private Object readValue() throws CommandSyntaxException {
		if (peek() == '{')
			return readCompound();
		boolean quoted = peek() == '"' || peek() == '\'';
		String word = readString();
		if (quoted)
			return word;
		if (word.equals("true") || word.equals("false"))
			return (byte) (word.equals("true") ? 1 : 0);
		try {
			char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
			String number = word.substring(0, word.length() - 1);
			return switch (suffix) {
				case 'b' -> Byte.parseByte(number);
				case 's' -> Short.parseShort(number);
				case 'l' -> Long.parseLong(number);
				case 'f' -> Float.parseFloat(number);
				case 'd' -> Double.parseDouble(number);
				default -> word.contains(".") ? (Object) Double.parseDouble(word) : (Object) Integer.parseInt(word);
			};
		} catch (NumberFormatException e) {
			return word;
		}
	}

	private String readString() throws CommandSyntaxException {
		char quote = peek();
		if (quote == '"' || quote == '\'') {
			// No backslash escapes are handled: the string ends at the next matching quote, unlike
			// Minecraft.
			int end = text.indexOf(quote, cursor + 1);
			if (end < 0)
				throw new CommandSyntaxException("Unclosed quoted string");
			String value = text.substring(cursor + 1, end);
			cursor = end + 1;
			return value;
		}
		int start = cursor;
		while (cursor < text.length() && (Character.isLetterOrDigit(text.charAt(cursor)) || "_-.+".indexOf(text.charAt(cursor)) >= 0))
			cursor++;
		if (start == cursor)
			throw new CommandSyntaxException("Expected value at position " + cursor);
		return text.substring(start, cursor);
	}

	private char peek() {
		// Only spaces are skipped, unlike Minecraft, which skips any whitespace.
		while (cursor < text.length() && text.charAt(cursor) == ' ')
			cursor++;
		return cursor < text.length() ? text.charAt(cursor) : 0;
	}

	private void expect(char c) throws CommandSyntaxException {
		if (peek() != c)
			throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor);
		cursor++;
	}
}
