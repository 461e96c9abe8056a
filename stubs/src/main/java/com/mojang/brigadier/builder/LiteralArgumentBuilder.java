package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

/** Stand-in for Brigadier (the host's command library): a fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    protected void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        // Unlike Brigadier, a literal containing ':' or other non-word characters never matches
        // here.
        if (!reader.readUnquotedString().equals(literal)) {
            throw new CommandSyntaxException("Expected " + literal);
        }
    }
}
