/*
 * Declares the mod entry point, whose id the client event subscribers reuse.
 */
package org.ixdanor.craftrecall;

import net.neoforged.fml.common.Mod;

@Mod(Craftrecall.MODID)
public final class Craftrecall {
    public static final String MODID = "craftrecall";

    public Craftrecall() {
    }
}
