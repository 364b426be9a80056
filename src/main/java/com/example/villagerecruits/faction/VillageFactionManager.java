package com.example.villagerecruits.faction;

/** The factions this mod creates for AI villages. */
public final class VillageFactionManager {
    public static final String AI_VILLAGE_PREFIX = "village_";

    public static boolean isAiVillageFaction(String factionId) {
        return factionId != null && factionId.startsWith(AI_VILLAGE_PREFIX);
    }
}
