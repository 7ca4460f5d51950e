// Stand-in for Minecraft's Text (class_2561): a literal, or a key read from the assets/*/lang/en_us.json files.
package net.minecraft;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class class_2561 {
    private static final Map<String, String> LANGUAGE = loadLanguage();

    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    /**
     * The key is looked up once, at creation, while the game looks it up when the text is shown.
     */
    public static class_2561 method_43471(String key) {
        return new class_2561(LANGUAGE.getOrDefault(key, key));
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /**
     * Formatting is dropped here, while the game's text keeps it in its style.
     */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        return string;
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> language = new HashMap<>();
        try {
            for (var assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(assets.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (Files.exists(file)) {
                            language.putAll(new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the language files", e);
        }
        return language;
    }
}
