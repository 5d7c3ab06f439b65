// Stand-in for Fabric Loader, as the JVM's system class loader: it defines net.minecraft.* and zalmelor.*
// classes through the real Mixin transformer, booted on the first of them with fabric.mod.json's configs,
// and leaves other classes to its parent.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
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
            // Each mixins entry must be a string here; Fabric Loader also accepts objects giving a
            // config and an environment.
            for (JsonElement config : modMetadata().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = ((GameMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
