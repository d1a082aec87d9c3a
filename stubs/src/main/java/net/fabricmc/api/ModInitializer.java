package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's main entrypoint type: the loader calls onInitialize() once.
 */
public interface ModInitializer {
    void onInitialize();
}
