// Stand-in for Fabric Loader and its Mixin: finds the mods on the classpath, applies their mixins'
// HEAD injections and starts their entrypoints. It checks no dependencies and transforms no class.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.classfile.AccessFlags;
import java.lang.classfile.AnnotationValue;
import java.lang.classfile.Attributes;
import java.lang.classfile.ClassFile;
import java.lang.classfile.ClassModel;
import java.lang.constant.ClassDesc;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.network.chat.Component;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static final ClassDesc MIXIN = ClassDesc.of("org.spongepowered.asm.mixin.Mixin");

    private final ClassLoader classLoader = FabricLoader.class.getClassLoader();
    /**
     * HEAD handlers by target class descriptor and method name.
     */
    private final Map<String, List<Injection>> heads = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // Resolved against the working directory here; real Fabric Loader puts the config dir
        // under the game directory.
        return Path.of("config").toAbsolutePath();
    }

    /**
     * Languages and mixins first, then every main entrypoint, then every client one, as Fabric does.
     */
    public void launch() throws ReflectiveOperationException, IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(this.classLoader.getResources("fabric.mod.json"))) {
            mods.add(this.read(url.openStream()));
        }
        for (JsonObject mod : mods) {
            InputStream language = this.classLoader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (language != null) {
                this.read(language).entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
            // Each entry must be a plain string here; Fabric also accepts an object naming the
            // config and its environment.
            for (JsonElement config : array(mod, "mixins")) {
                this.applyMixins(this.read(this.classLoader.getResourceAsStream(config.getAsString())));
            }
        }
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                for (JsonElement name : array(mod.getAsJsonObject("entrypoints"), kind)) {
                    Object entrypoint = Class.forName(name.getAsString(), true, this.classLoader).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer initializer) {
                        initializer.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    /**
     * Runs the HEAD handlers of a target method with its arguments and a new CallbackInfo.
     */
    public void runHeadInjections(Class<?> target, String method, Object... arguments) {
        Object[] withInfo = Arrays.copyOf(arguments, arguments.length + 1);
        // This CallbackInfo is never cancellable and nothing checks it after the handlers, so a
        // handler cannot stop the target method, as a cancellable injection can under real Mixin.
        withInfo[arguments.length] = new CallbackInfo(method, false);
        for (Injection injection : this.heads.getOrDefault(target.descriptorString() + method, List.of())) {
            try {
                injection.handler().invoke(injection.mixin(), withInfo);
            } catch (InvocationTargetException exception) {
                throw new IllegalStateException(exception.getCause());
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }
    }

    /**
     * A mixin class is abstract, so a copy without that flag is defined in a loader of its own,
     * whose parent gives it the same mod classes; its handlers then run on an instance of it.
     */
    private void applyMixins(JsonObject config) throws ReflectiveOperationException, IOException {
        // Only the config's client list is read; real Mixin also applies its common mixins list.
        for (JsonElement entry : array(config, "client")) {
            String className = config.get("package").getAsString() + "." + entry.getAsString();
            ClassModel model;
            try (InputStream in = this.classLoader.getResourceAsStream(className.replace('.', '/') + ".class")) {
                model = ClassFile.of().parse(in.readAllBytes());
            }
            byte[] copy = ClassFile.of().transformClass(model, (builder, element) -> {
                if (element instanceof AccessFlags flags) {
                    builder.withFlags(flags.flagsMask() & ~ClassFile.ACC_ABSTRACT);
                } else {
                    builder.with(element);
                }
            });
            Class<?> mixinClass = new ClassLoader(this.classLoader) {
                {
                    this.defineClass(className, copy, 0, copy.length);
                }
            }.loadClass(className);
            Object mixin = mixinClass.getConstructor().newInstance();
            // @Mixin is kept only in the class file, so its targets are read from there.
            List<String> targets = model.findAttribute(Attributes.runtimeInvisibleAnnotations()).orElseThrow().annotations().stream()
                    .filter(annotation -> annotation.classSymbol().equals(MIXIN))
                    .flatMap(annotation -> annotation.elements().stream())
                    .filter(element -> element.name().equalsString("value"))
                    .flatMap(element -> ((AnnotationValue.OfArray) element.value()).values().stream())
                    .map(value -> ((AnnotationValue.OfClass) value).className().stringValue())
                    .toList();
            for (Method handler : mixinClass.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only the first @At is read and anything but HEAD is skipped, where real Mixin
                // applies other injection points too.
                if (inject == null || !inject.at()[0].value().equals("HEAD")) {
                    continue;
                }
                handler.setAccessible(true);
                for (String target : targets) {
                    for (String method : inject.method()) {
                        this.heads.computeIfAbsent(target + method, key -> new ArrayList<>()).add(new Injection(mixin, handler));
                    }
                }
            }
        }
    }

    private JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private record Injection(Object mixin, Method handler) {
    }
}
