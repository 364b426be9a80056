/*
 * Forge's entry object for the mod: constructing it registers a new PlayerClaimRules on the global
 * event bus, so that object's annotated listener methods receive posted events.
 */
package com.example.villagerecruits;

import com.example.villagerecruits.claim.PlayerClaimRules;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/** The mod class that Forge constructs on loading. */
@Mod(VillageRecruits.MOD_ID)
public final class VillageRecruits {
    public static final String MOD_ID = "villagerecruits";

    public VillageRecruits() {
        MinecraftForge.EVENT_BUS.register(new PlayerClaimRules());
    }
}
