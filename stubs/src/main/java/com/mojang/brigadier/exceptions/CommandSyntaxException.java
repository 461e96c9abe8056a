package com.mojang.brigadier.exceptions;

/** Stand-in for Brigadier (the host's command library): input that does not parse. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
