// Stand-in for Forge's FMLEnvironment: the physical side the game runs as (the host may set it before loading).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {

    /** CLIENT by default: the client with its integrated server, so both sides' code is live. */
    public static Dist dist = Dist.CLIENT;
}
