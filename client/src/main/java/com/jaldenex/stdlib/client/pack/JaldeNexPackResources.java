package com.jaldenex.stdlib.client.pack;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.class_2960;
import net.minecraft.class_3262;

/**
 * The mod's own pack, which ClientPackSourceMixin puts on top of the client's packs. It serves
 * the mod's assets/&lt;namespace&gt;/&lt;path&gt; from the mod's jar.
 */
public class JaldeNexPackResources implements class_3262 {
    private static final JaldeNexPackResources INSTANCE = new JaldeNexPackResources();

    public static JaldeNexPackResources getInstance() {
        return INSTANCE;
    }

    @Override
    public String method_14409() {
        return "jaldenex";
    }

    @Override
    public InputStream open(class_2960 location) throws IOException {
        InputStream stream = JaldeNexPackResources.class.getResourceAsStream("/assets/" + location.namespace() + "/" + location.path());
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return stream;
    }
}
