/*
 * Registers COPPER_RAIL as a block, and a block item wrapping it under the same
 * cubiccarts:copper_rail id, then loads config/cubiccarts.json relative to the working directory.
 */
package zalmelor.cubiccart;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import zalmelor.cubiccart.block.CopperRail;

/**
 * Main entry point: registers the copper rail with its block item and reads the config.
 */
public class Cubiccarts implements ModInitializer {
    /**
     * Built when the class initializes, before onInitialize runs, so both registrations and every
     * reader share this one object.
     */
    public static final CopperRail COPPER_RAIL = new CopperRail(class_4970.class_2251.method_9637().method_9634().method_9632(0.7f));

    @Override
    public void onInitialize() {
        class_2960 id = class_2960.method_60655("cubiccarts", "copper_rail");
        class_2378.method_10230(class_7923.field_41175, id, COPPER_RAIL);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(COPPER_RAIL, new class_1792.class_1793()));
        Config.load(Path.of("config", "cubiccarts.json"));
    }
}
