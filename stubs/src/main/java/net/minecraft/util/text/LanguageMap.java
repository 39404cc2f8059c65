// Stand-in for Minecraft's LanguageMap: en_us translations read from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class LanguageMap {
    private static final Map<String, Map<String, String>> BY_NAMESPACE = new HashMap<>();

    private LanguageMap() {}

    /**
     * The en_us text of key, or the key itself. Every dot-separated part of the key that is a valid
     * namespace ("item.mmcurios.x" -> "item", "mmcurios", "x"), then "minecraft", names a lang file to look in.
     */
    public static synchronized String translate(String key) {
        String found = lookup(key);
        return found == null ? key : found;
    }

    private static String lookup(String key) {
        for (String part : key.split("\\.")) {
            if (!part.matches("[a-z0-9_\\-]+")) continue;
            String value = load(part).get(key);
            if (value != null) return value;
        }
        return load("minecraft").get(key);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> map = BY_NAMESPACE.get(namespace);
        if (map != null) return map;
        map = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = LanguageMap.class.getClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources("assets/" + namespace + "/lang/en_us.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                        // Values are kept as written; Minecraft rewrites %d and %f specifiers to
                        // %s when loading.
                        map.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read lang file of " + namespace, e);
        }
        BY_NAMESPACE.put(namespace, map);
        return map;
    }
}
