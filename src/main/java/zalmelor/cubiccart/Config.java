/*
 * Holds the settings in one static instance that load replaces: a fresh default when the file is
 * absent, or else the object Gson builds from the JSON, where missing fields keep their defaults
 * because Config has a no-argument constructor.
 */
package zalmelor.cubiccart;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod's settings, read with Gson from a JSON file. Without the file the defaults hold.
 */
public class Config {
    public static Config instance = new Config();

    // Acceleration target per power level of a copper rail.
    public double copper_speed_per_tick_per_level = 2.5;

    static void load(Path file) {
        if (!Files.exists(file)) {
            instance = new Config();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            instance = new Gson().fromJson(reader, Config.class);
        } catch (IOException e) {
            // A failed read leaves the previous instance in place.
            throw new UncheckedIOException(e);
        }
    }
}
