package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for Forge 47's mod loader (the host). Reads each META-INF/mods.toml on the class path,
 * constructs the {@code @Mod} class of each modId with its own mod bus, puts the mod's
 * {@code @Mod.EventBusSubscriber} classes on their bus for this side, loads the mod's en_us.json,
 * then fires registration, EntityAttributeCreationEvent and SpawnPlacementRegisterEvent (and, on
 * the client, the renderer registration). Loads once per process.
 */
public final class ModLoader {
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static Dist loadedSide;

    private ModLoader() {
    }

    public static synchronized void load(Dist side) throws Exception {
        if (loadedSide != null) {
            if (loadedSide != side) {
                throw new IllegalStateException("Already loaded for " + loadedSide);
            }
            return;
        }
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<URL> modFiles = Collections.list(loader.getResources("META-INF/mods.toml"));
        if (modFiles.isEmpty()) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        for (URL modsToml : modFiles) {
            Config config;
            try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
                config = new TomlParser().parse(reader);
            }
            List<Class<?>> classes = classesBeside(modsToml.toURI(), loader);
            List<Config> mods = config.get("mods");
            for (Config mod : mods) {
                loadMod(mod.get("modId"), classes, side, loader);
            }
        }
        loadedSide = side;
        // Posts RegisterEvent for these three registries only, in this order; Forge posts one for
        // every registry, so a DeferredRegister for any other registry gets no event here and its
        // objects stay empty.
        post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        post(new RegisterEvent(ForgeRegistries.ITEMS));
        post(new RegisterEvent(Registries.f_279569_));
        post(new EntityAttributeCreationEvent());
        post(new SpawnPlacementRegisterEvent());
        if (side == Dist.CLIENT) {
            post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        }
    }

    /** A new renderer from the provider registered for the type, as the client makes them; null with none. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) RENDERERS.get(type);
        return provider == null ? null : provider.create(new EntityRendererProvider.Context());
    }

    private static void post(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
    }

    private static void loadMod(String modId, List<Class<?>> classes, Dist side, ClassLoader loader) throws Exception {
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Class<?> main = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class in the mod file"));
        main.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        FMLJavaModLoadingContext.set(null);
        MOD_BUSES.add(modBus);
        try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) {
                Map<String, String> entries = new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
                Component.LANGUAGE.putAll(entries);
            }
        }
    }

    /** Every class of the mod file (folder or jar) that holds this mods.toml. */
    private static List<Class<?>> classesBeside(URI modsToml, ClassLoader loader) throws Exception {
        if ("jar".equals(modsToml.getScheme())) {
            FileSystems.newFileSystem(modsToml, Map.of());
        }
        Path root = Path.of(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
        }
        return classes;
    }
}
