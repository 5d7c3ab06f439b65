/*
 * Checks the startup wiring after GameMain.start has run the entrypoints. The block and item
 * registries must share COPPER_RAIL under one id, and the first client entrypoint named in
 * fabric.mod.json must construct and run. Config.load must read a file, or fall back to the
 * defaults when the file is absent.
 */
package zalmelor.cubiccart;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.GameClassLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zalmelor.cubiccart.block.CopperRail;

class CubiccartsTest {
    private static final class_2960 ID = class_2960.method_60655("cubiccarts", "copper_rail");

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        GameMain.start();
    }

    @Test
    void modStartRegistersCopperRailAndItsItem() {
        CopperRail rail = (CopperRail) class_7923.field_41175.method_10223(ID);
        assertSame(Cubiccarts.COPPER_RAIL, rail);
        assertSame(rail, ((class_1747) class_7923.field_41178.method_10223(ID)).method_7711());
    }

    @Test
    void clientEntrypointRuns() throws ReflectiveOperationException {
        // The client initializer runs here a second time, after GameMain.start already ran it, so
        // it must tolerate repeated calls.
        String name = GameClassLoader.modMetadata().getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
    }

    @Test
    void configFileIsReadAndNoFileGivesTheDefault(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("cubiccarts.json"), "{\"copper_speed_per_tick_per_level\": 4.0}");
        Config.load(file);
        assertEquals(4.0, Config.instance.copper_speed_per_tick_per_level);
        // A missing file replaces the instance with a fresh Config, which also leaves the default
        // 2.5 in place for later tests.
        Config.load(dir.resolve("missing.json"));
        assertEquals(2.5, Config.instance.copper_speed_per_tick_per_level);
    }
}
