/*
 * Thread-safe copy-on-write list of resources, searched linearly by numeric or string id.
 */
package com.jaldenex.stdlib.resource;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

public class UniversalResourceList<T extends UniversalResource<T>> extends CopyOnWriteArrayList<T> {

    public UniversalResourceList(List<T> list) {
        super(list);
    }

    public Optional<T> getById(int id) {
        // With duplicate ids, findAny may return any match.
        return stream().filter(it -> it.getId() == id).findAny();
    }

    public Optional<T> getByInternalId(String id) {
        // A null id matches resources with a null internal id.
        return stream().filter(it -> Objects.equals(it.getInternalId(), id)).findAny();
    }

}
