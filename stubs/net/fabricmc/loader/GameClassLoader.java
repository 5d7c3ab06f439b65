// Stand-in for Fabric Loader's class loading, not the loader's code. It is the JVM's system class loader
// (-Djava.system.class.loader): it defines the game's and the mod's classes (net.minecraft.*, zalmelor.*)
// from their bytes passed through the real Mixin transformer, and leaves every other class to its parent.
// The first such class boots Mixin with the mixin configs that fabric.mod.json names.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class GameClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** The mod's fabric.mod.json. */
    public static JsonObject modMetadata() {
        try (Reader reader = new InputStreamReader(GameMixinService.resource("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("zalmelor.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer().transformClassBytes(name, name, GameMixinService.classBytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : modMetadata().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = ((GameMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
