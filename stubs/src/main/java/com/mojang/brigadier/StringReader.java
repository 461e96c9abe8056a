package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

/** Stand-in for Brigadier (the host's command library): a cursor over the typed command. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    /** Reads the characters allowed in an unquoted word: 0-9 A-Z a-z _ - . + */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) && peek() < 128 || "_-.+".indexOf(peek()) >= 0)) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    /** Reads a number with the given parser and refuses it outside min..max. */
    public <T extends Comparable<T>> T readBounded(Function<String, T> parser, T min, T max) throws CommandSyntaxException {
        String text = readUnquotedString();
        T value;
        try {
            value = parser.apply(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a number, found '" + text + "'");
        }
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
            throw new CommandSyntaxException(value + " is not between " + min + " and " + max);
        }
        return value;
    }
}
