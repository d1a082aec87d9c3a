package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in for Fabric Loader's loaded mod: its metadata.
 */
public interface ModContainer {
    ModMetadata getMetadata();
}
