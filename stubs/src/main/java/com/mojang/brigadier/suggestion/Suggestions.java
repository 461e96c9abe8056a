package com.mojang.brigadier.suggestion;

import java.util.List;

/** Stand-in for Brigadier (the host's command library): the completions offered. */
public record Suggestions(List<String> getList) {
}
