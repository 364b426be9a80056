package com.example.villagerecruits.entities.ai;

import static com.example.villagerecruits.faction.VillageFactionManager.isAiVillageFaction;

/** Which factions the AI villages fight. */
public final class FactionTargeting {
    /** Two different factions are at war when either is an AI village faction. */
    public static boolean atWar(String a, String b) {
        return a != null && b != null && !a.equals(b) && (isAiVillageFaction(a) || isAiVillageFaction(b));
    }
}
