// Stand-in for Forge's mod loader (FML): finds the mods of META-INF/mods.toml on the classpath, constructs their @Mod
// classes, registers their @Mod.EventBusSubscriber classes and fires the loading stages in order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {

    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    private static final class Subscriber {
        final Class<?> type;
        final Mod.EventBusSubscriber info;
        final String modId;

        Subscriber(Class<?> type, Mod.EventBusSubscriber info, String modId) {
            this.type = type;
            this.info = info;
            this.modId = modId;
        }
    }

    /**
     * Loads the game's mods once: the mods declared in every META-INF/mods.toml on the classpath, and before them each
     * dependency they declare whose @Mod class is found in the same classpath root. Then fires, in order: registry
     * events, entity attribute creation, config loading, common setup, client setup, particle factories and
     * their descriptions (client dist), InterModComms enqueue and process.
     */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ModLoader.class.getClassLoader();
        Dist dist = FMLEnvironment.dist;

        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        List<Subscriber> subscribers = new ArrayList<>();
        List<String> order = new ArrayList<>();
        List<String> declared = new ArrayList<>();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
            if (!tomls.hasMoreElements()) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                UnmodifiableConfig toml;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    toml = new TomlParser().parse(reader);
                }
                List<String> ids = new ArrayList<>();
                List<UnmodifiableConfig> mods = toml.get("mods");
                for (UnmodifiableConfig m : mods) ids.add(m.get("modId"));
                List<String> dependencies = new ArrayList<>();
                for (String id : ids) {
                    List<UnmodifiableConfig> deps = toml.get(Arrays.asList("dependencies", id));
                    if (deps == null) continue;
                    for (UnmodifiableConfig d : deps) dependencies.add(d.get("modId"));
                }
                scanRoot(url, loader, ids.get(0), modClasses, subscribers);
                for (String dep : dependencies) {
                    // Forge sorts all mods by the ordering their dependencies declare; here a
                    // dependency moves ahead of the declaring mods only when its @Mod class has
                    // already been scanned, and the mods are not sorted further.
                    if (modClasses.containsKey(dep) && !order.contains(dep) && !ids.contains(dep)) order.add(dep);
                }
                declared.addAll(ids);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String id : declared) {
            if (!modClasses.containsKey(id)) throw new IllegalStateException("No @Mod(\"" + id + "\") class found for mods.toml mod " + id);
            if (!order.contains(id)) order.add(id);
        }

        for (String id : order) {
            ModContainer container = new ModContainer(id);
            MODS.put(id, container);
            withContext(container, () -> {
                construct(modClasses.get(id));
                for (Subscriber s : subscribers) {
                    if (s.modId.equals(id) && Arrays.asList(s.info.value()).contains(dist)) {
                        s.info.bus().bus().get().register(s.type);
                    }
                }
            });
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            dispatch(c -> registryEvent(registry));
        }
        dispatch(c -> new EntityAttributeCreationEvent());
        for (ModContainer c : MODS.values()) {
            withContext(c, () -> {
                for (ModConfig config : c.getConfigs()) config.load(FMLPaths.CONFIGDIR.get());
            });
        }
        dispatch(FMLCommonSetupEvent::new);
        if (dist == Dist.CLIENT) {
            dispatch(FMLClientSetupEvent::new);
            dispatch(c -> new ParticleFactoryRegisterEvent());
            Minecraft.func_71410_x().field_71452_i.loadDescriptions();
        }
        dispatch(InterModEnqueueEvent::new);
        dispatch(InterModProcessEvent::new);
    }

    /** Host member: the ids of the loaded mods, in loading order. */
    public static synchronized List<String> getModIds() {
        return Collections.unmodifiableList(new ArrayList<>(MODS.keySet()));
    }

    private static <T> RegistryEvent.Register<T> registryEvent(IForgeRegistry<T> registry) {
        return new RegistryEvent.Register<>(registry);
    }

    private static void dispatch(Function<ModContainer, Event> eventFactory) {
        // Each mod gets the event in turn on the calling thread, in loading order, whereas Forge
        // dispatches its parallel loading stages, such as common setup and the InterModComms
        // stages, to the mods concurrently.
        for (ModContainer c : MODS.values()) {
            withContext(c, () -> c.getEventBus().post(eventFactory.apply(c)));
        }
    }

    private static void withContext(ModContainer container, Runnable work) {
        ModLoadingContext.get().setActiveContainer(container);
        try {
            work.run();
        } finally {
            ModLoadingContext.get().setActiveContainer(null);
        }
    }

    private static Object construct(Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Failed to construct mod " + modClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to construct mod " + modClass.getName(), e);
        }
    }

    /** Finds the @Mod and @Mod.EventBusSubscriber classes in the classpath root (directory or jar) of a mods.toml. */
    private static void scanRoot(URL toml, ClassLoader loader, String defaultModId,
            Map<String, Class<?>> modClasses, List<Subscriber> subscribers) throws IOException {
        FileSystem jarFs = null;
        Path root;
        try {
            if ("jar".equals(toml.getProtocol())) {
                Path jar = Paths.get(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI());
                jarFs = FileSystems.newFileSystem(jar, (ClassLoader) null);
                root = jarFs.getPath("/");
            } else {
                root = Paths.get(toml.toURI()).getParent().getParent();
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try {
            List<Path> classFiles;
            try (Stream<Path> walk = Files.walk(root)) {
                classFiles = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path file : classFiles) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // Forge finds these annotations through its structured scan of class files; here a
                // class counts as a candidate only when its raw bytes contain the annotation's
                // descriptor text, and it is then loaded without initialization to read the
                // annotation.
                if (!bytes.contains(MOD_DESC) && !bytes.contains(SUBSCRIBER_DESC)) continue;
                String rel = root.relativize(file).toString().replace('\\', '/');
                String name = rel.substring(0, rel.length() - ".class".length()).replace('/', '.');
                if (name.endsWith("package-info") || name.endsWith("module-info")) continue;
                Class<?> type;
                try {
                    type = Class.forName(name, false, loader);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    Class<?> previous = modClasses.put(mod.value(), type);
                    if (previous != null && previous != type) {
                        throw new IllegalStateException("Two @Mod classes for " + mod.value() + ": " + previous.getName() + ", " + name);
                    }
                }
                Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null) {
                    subscribers.add(new Subscriber(type, sub, sub.modid().isEmpty() ? defaultModId : sub.modid()));
                }
            }
        } finally {
            if (jarFs != null) jarFs.close();
        }
    }
}
