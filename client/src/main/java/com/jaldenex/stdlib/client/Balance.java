/*
 * Stores two client-side counters plus a reserved amount and renders them as text; -1 means not
 * yet received, so the text getters call JaldeNex.requestUpdate and show "Loading..." until a
 * setter stores a value.
 */
package com.jaldenex.stdlib.client;

import net.minecraft.class_2561;

public class Balance {
    int spark = -1;
    int idea = -1;
    int ideaReserved;

    public class_2561 getSparkText() {
        // Only exactly -1 requests an update; other negative values just show "Loading..." without
        // asking again.
        if(this.spark==-1) {
            JaldeNex.getInstance().requestUpdate();
        }
        return class_2561.method_43470(spark<0?"Loading...":spark+"");
    }

    public class_2561 getIdeaText() {
        if(this.idea==-1) {
            JaldeNex.getInstance().requestUpdate();
        }
        // Example: idea 5 and ideaReserved 2 render as "5 (2)".
        return idea<0?class_2561.method_43470("Loading..."):class_2561.method_43470(idea+" ("+ideaReserved+")");
    }

    public int getSpark() {
        return spark;
    }

    public int getIdea() {
        return idea;
    }

    public int getIdeaReserved() {
        return ideaReserved;
    }

    public void setSpark(int spark) {
        this.spark = spark;
    }

    public void setIdea(int idea) {
        this.idea = idea;
    }

    public void setIdeaReserved(int ideaReserved) {
        this.ideaReserved = ideaReserved;
    }
}
