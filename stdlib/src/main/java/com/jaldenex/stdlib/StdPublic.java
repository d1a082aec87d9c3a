/*
 * Keeps one process-wide StdPublic that records whether this side is the client, a shared Gson
 * instance and a replaceable list of universal resources. Callers must run init before get or
 * getInstance, because until then both return null. getSubjects reads whatever list is current and
 * picks out its Subject entries.
 */
package com.jaldenex.stdlib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldenex.stdlib.resource.Subject;
import com.jaldenex.stdlib.resource.UniversalResource;
import com.jaldenex.stdlib.resource.UniversalResourceList;

import java.util.ArrayList;
import java.util.List;

public class StdPublic {
    static StdPublic instance;
    boolean client;
    Gson gson = new GsonBuilder().create();
    List<UniversalResource<?>> universalResources = new ArrayList<>();

    public StdPublic(boolean client) {
        this.client = client;
    }

    /**
     * The stream's toList gives an unmodifiable snapshot, so later changes to the resource list do
     * not show up in a list already returned.
     */
    public UniversalResourceList<Subject> getSubjects() {
        return new UniversalResourceList<>(
            getUniversalResources()
                .stream()
                .filter(it -> it instanceof Subject)
                .map(it -> (Subject)it)
                .toList()
        );
    }

    public static void init(boolean client) {
        instance = new StdPublic(client);
    }

    public static StdPublic get() {
        return getInstance();
    }

    public boolean isClient() {
        return client;
    }

    public Gson getGson() {
        return gson;
    }

    public List<UniversalResource<?>> getUniversalResources() {
        return universalResources;
    }

    public static StdPublic getInstance() {
        return instance;
    }

    /**
     * This swaps the list reference rather than copying it, so whoever passes the list here still
     * shares it with this object.
     */
    public void setUniversalResources(final List<UniversalResource<?>> universalResources) {
        this.universalResources = universalResources;
    }
}
