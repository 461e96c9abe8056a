package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1 (the host): chat text, literal or translated through the loaded lang files. */
public class Component {
    /** en_us translations, filled by the loader from each mod's lang file. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
