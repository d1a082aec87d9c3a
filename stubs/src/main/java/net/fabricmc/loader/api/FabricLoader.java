/*
 * Unlike Fabric Loader, which answers from the mods it has loaded, this stub rereads every
 * fabric.mod.json on the classpath on each call, and its metadata gives only the version.
 */
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Optional;

import lombok.SneakyThrows;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in for Fabric Loader: answers for the mods whose fabric.mod.json is on the classpath.
 */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    @SneakyThrows
    public Optional<ModContainer> getModContainer(String id) {
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                if (json.get("id").getAsString().equals(id)) {
                    Version version = json.get("version")::getAsString;
                    ModMetadata metadata = () -> version;
                    return Optional.of(() -> metadata);
                }
            }
        }
        return Optional.empty();
    }
}
