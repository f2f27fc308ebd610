/*
 * Entry class that registers the mod under the id held in MODID.
 */
package com.example.create_compostable_chute;

import net.minecraftforge.fml.common.Mod;

@Mod(CreateCompostableChute.MODID)
public class CreateCompostableChute {

    public static final String MODID = "create_compostable_chute";

    public CreateCompostableChute() {
    }
}
