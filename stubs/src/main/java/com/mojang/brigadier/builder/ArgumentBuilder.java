package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Brigadier (the host's command library): a node of the command tree. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /** Reads this node's part of the input into the arguments; throws when it does not match. */
    protected abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /**
     * Tries the children in the order they were added, one space between arguments. A child
     * hidden from the source or whose text does not parse is skipped; the first path that uses
     * the whole input and ends on a command wins. Null when there is none.
     */
    public Command<S> findCommand(S source, StringReader reader, Map<String, Object> arguments) {
        int start = reader.getCursor();
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            try {
                child.parse(reader, parsed);
            } catch (CommandSyntaxException e) {
                continue;
            }
            Command<S> found = null;
            if (!reader.canRead()) {
                found = child.command;
            } else if (reader.peek() == ' ') {
                reader.skip();
                found = child.findCommand(source, reader, parsed);
            }
            if (found != null) {
                arguments.putAll(parsed);
                return found;
            }
        }
        return null;
    }
}
