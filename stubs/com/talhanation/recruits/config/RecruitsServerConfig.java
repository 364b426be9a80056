// Stand-in for the Recruits mod's server settings.
package com.talhanation.recruits.config;

import java.util.concurrent.atomic.*;

public final class RecruitsServerConfig {
    public static final AtomicInteger ClaimingCost = new AtomicInteger(10);
    public static final AtomicBoolean CascadeThePriceOfClaims = new AtomicBoolean(true);
}
