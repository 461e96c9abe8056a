package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

/** Stand-in for Minecraft 1.20.1 (the host): offers the names that start with what is typed. */
public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82967_(String[] names, SuggestionsBuilder builder) {
        for (String name : names) {
            if (name.startsWith(builder.getRemaining())) {
                builder.suggest(name);
            }
        }
        return builder.buildFuture();
    }
}
