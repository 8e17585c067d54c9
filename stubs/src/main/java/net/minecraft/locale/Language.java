// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.fml.loading.ClassPathScanner;

/** English texts from every assets/NAMESPACE/lang/en_us.json on the class path. */
public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (Path root : ClassPathScanner.roots("assets")) {
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(root.resolve("assets"))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (!Files.exists(file)) continue;
                        try (Reader reader = Files.newBufferedReader(file)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            json.entrySet().forEach(e -> instance.texts.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the language files under " + root, e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return texts.getOrDefault(key, key); }
}
