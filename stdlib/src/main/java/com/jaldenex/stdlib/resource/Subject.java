/*
 * Holds an id and an internalId, with Lombok getters and both constructors.
 */
package com.jaldenex.stdlib.resource;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public class Subject implements UniversalResource<Subject> {
    int id;
    String internalId;
}
