package com.example.villagerecruits.entities.ai;

import static com.example.villagerecruits.faction.VillageFactionManager.isAiVillageFaction;

/** Two different factions are at war when either is an AI village faction. */
public final class FactionTargeting {
    public static boolean atWar(String a, String b) {
        return a != null && b != null && !a.equals(b) && (isAiVillageFaction(a) || isAiVillageFaction(b));
    }
}
