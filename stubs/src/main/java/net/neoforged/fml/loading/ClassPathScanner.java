// Stand-in for NeoForge 21.1 (net.neoforged.fml), which is not served here.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/** Finds the class-path roots (folders, or jars opened as file systems) that hold a resource. */
public class ClassPathScanner {
    public static List<Path> roots(String resource) {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassPathScanner.class.getClassLoader().getResources(resource))) {
                String text = url.toString();
                if (text.startsWith("jar:file:")) {
                    Path jar = Path.of(new URL(text.substring(4, text.indexOf("!/"))).toURI());
                    roots.add(FileSystems.newFileSystem(jar).getPath("/"));
                } else {
                    Path path = Path.of(url.toURI());
                    for (int i = resource.split("/").length; i > 0; i--) path = path.getParent();
                    roots.add(path);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }
}
