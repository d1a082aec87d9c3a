package com.jaldenex.launcher;

import com.google.gson.JsonParser;
import com.jaldenex.stdlib.auth.TokenData;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

/**
 * Stand-in for the launcher's config, which the launcher writes before it starts the game: the
 * JSON file named by the system property jaldenex.launcher.config (default launcher.json), whose
 * tokenData is the player's token. Without the file there is no token.
 */
public class LauncherConfig {
    private final TokenData tokenData;

    LauncherConfig(TokenData tokenData) {
        this.tokenData = tokenData;
    }

    @SneakyThrows
    public static LauncherConfig get() {
        Path file = Path.of(System.getProperty("jaldenex.launcher.config", "launcher.json"));
        if (!Files.exists(file)) {
            return new LauncherConfig(null);
        }
        return new LauncherConfig(TokenData.fromJson(JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("tokenData")));
    }

    public TokenData getTokenData() {
        return tokenData;
    }
}
