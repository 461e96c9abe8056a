package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier (the host's command library). */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
