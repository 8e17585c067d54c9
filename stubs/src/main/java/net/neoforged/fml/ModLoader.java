// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.ClassPathScanner;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.apache.logging.log4j.*;

/** Finds the mods on the class path by their mods.toml, constructs them and fills the registries. */
public class ModLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static Dist dist;

    /** Loads once per process: NeoForge mods with their mod bus, Forge mods by their constructor; then registries and setup. */
    public static synchronized void load(Dist running) {
        if (dist != null) return;
        dist = running;
        Items.AIR.getClass();
        BlockEntityType.CHEST.getClass();
        VillagerProfession.FARMER.getClass();
        if (running == Dist.CLIENT) Minecraft.create();
        Map<String, IEventBus> modBuses = new LinkedHashMap<>();
        for (Path root : ClassPathScanner.roots("META-INF/neoforge.mods.toml")) {
            List<Class<?>> classes = classesUnder(root);
            for (String modId : modIds(root.resolve("META-INF/neoforge.mods.toml"))) {
                IEventBus modBus = BusBuilder.builder().build();
                modBuses.put(modId, modBus);
                Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
                construct(modClass, modBus);
                for (Class<?> c : classes) {
                    EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                    if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) || !List.of(subscriber.value()).contains(running)) continue;
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
                }
                LOGGER.info("Loaded mod {} ({})", modId, modClass.getName());
            }
        }
        // NeoForge itself reads only neoforge.mods.toml; this stub also constructs classes marked
        // with Forge's @Mod from mods.toml, with no mod bus, so they get no registry or setup
        // events.
        for (Path root : ClassPathScanner.roots("META-INF/mods.toml")) {
            List<Class<?>> classes = classesUnder(root);
            for (String modId : modIds(root.resolve("META-INF/mods.toml"))) {
                Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(net.minecraftforge.fml.common.Mod.class)
                        && c.getAnnotation(net.minecraftforge.fml.common.Mod.class).value().equals(modId)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
                construct(modClass, null);
                LOGGER.info("Loaded Forge mod {} ({})", modId, modClass.getName());
            }
        }
        BuiltInRegistries.REGISTRY.keySet().forEach(key -> post(modBuses, new RegisterEvent(key)));
        post(modBuses, new RegisterPayloadHandlersEvent());
        post(modBuses, new FMLCommonSetupEvent());
        if (running == Dist.CLIENT) {
            post(modBuses, new FMLClientSetupEvent());
            post(modBuses, new RegisterMenuScreensEvent());
        }
    }

    private static void post(Map<String, IEventBus> modBuses, Event event) { modBuses.values().forEach(bus -> bus.post(event)); }

    private static void construct(Class<?> modClass, IEventBus modBus) {
        try {
            // NeoForge's loader also injects ModContainer and Dist parameters in any order; here
            // only a constructor with a lone IEventBus, or a public no-argument one, is used.
            for (Constructor<?> constructor : modClass.getConstructors()) {
                if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] == IEventBus.class) {
                    constructor.newInstance(modBus);
                    return;
                }
            }
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
    }

    /**
     * A line scan, not a TOML parser as in NeoForge: only a modId line with double quotes, inside
     * a [[mods]] table, counts.
     */
    private static List<String> modIds(Path toml) {
        try {
            List<String> ids = new ArrayList<>();
            String table = "";
            for (String line : Files.readAllLines(toml)) {
                if (line.trim().startsWith("[")) table = line.trim();
                Matcher m = MOD_ID.matcher(line);
                if (table.equals("[[mods]]") && m.find()) ids.add(m.group(1));
            }
            return ids;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<Class<?>> classesUnder(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().equals("module-info.class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
