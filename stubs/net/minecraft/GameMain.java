// Stand-in for the game: starts the mod as Fabric Loader would, then plays the README's example.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.GameClassLoader;

public class GameMain {
    private static boolean started;

    public static synchronized void start() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints = GameClassLoader.modMetadata().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /**
     * Only a plain class name with a public no-argument constructor works here; Fabric Loader's
     * default adapter also accepts Class::member references and entries given as objects with an
     * adapter.
     */
    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        int power = Integer.parseInt(args[0]);
        int ticks = Integer.parseInt(args[1]);
        double speed = Double.parseDouble(args[2]);
        start();

        class_2241 rail = (class_2241) class_7923.field_41175.method_10223(class_2960.method_60655("cubiccarts", "copper_rail"));
        class_2680 eastWest = rail.method_9564().method_11657(rail.method_9474(), class_2768.field_12674);
        class_1937 world = new class_1937();
        for (int x = 0; x < 12; x++) {
            world.method_8652(new class_2338(x, 0, 0), eastWest, 3);
        }
        world.setReceivedPower(new class_2338(0, 0, 0), power);
        for (int x = 0; x < 12; x++) {
            System.out.println("rail x=" + x + ": level " + world.method_8320(new class_2338(x, 0, 0)).method_11654(class_2741.field_12511));
        }

        class_9879 controller = new class_9879(new class_1695(world, new class_2338(4, 0, 0)));
        controller.velocity = new class_243(speed, 0, 0);
        for (int tick = 1; tick <= ticks; tick++) {
            controller.tick();
            System.out.printf("tick %d: speed %.4f%n", tick, controller.velocity.method_1033());
        }
    }
}
