// Stand-in for Forge's ForgeConfigSpec: a commented, sectioned set of config values with defaults, bound to a TOML file on load.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Builds config values and section comments, binds them to a loaded config, and fills in defaults;
 * correct checks values only by their type and leaves keys the spec does not name, unlike Forge,
 * which also runs each value's validator and removes unknown keys.
 */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public boolean isLoaded() {
        return config != null;
    }

    /** Binds the values to a loaded (and corrected) config. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    /**
     * Puts the default of every value that is missing or of the wrong type, and the comments of values and
     * sections. Answers how many entries changed, values and comments, so the caller knows whether to save.
     */
    public int correct(CommentedConfig cfg) {
        int changes = 0;
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            if (!Objects.equals(e.getValue(), cfg.getComment(e.getKey()))) {
                cfg.setComment(e.getKey(), e.getValue());
                changes++;
            }
        }
        for (ConfigValue<?> v : values) {
            Object present = cfg.get(v.path);
            if (present == null || !v.defaultValue.getClass().isInstance(present)) {
                cfg.set(v.path, v.defaultValue);
                changes++;
            }
            if (v.comment != null && !Objects.equals(v.comment, cfg.getComment(v.path))) {
                cfg.setComment(v.path, v.comment);
                changes++;
            }
        }
        return changes;
    }

    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;

        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (pendingComment != null) {
                sectionComments.put(new ArrayList<>(currentPath), pendingComment);
                pendingComment = null;
            }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop a level when none exist");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(this, fullPath(path), defaultValue));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Config section " + currentPath + " was pushed but never popped");
            }
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> v : values) v.spec = spec;
            return spec;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ConfigValue<?> v = value;
            v.comment = pendingComment;
            pendingComment = null;
            values.add(v);
            return value;
        }
    }

    public static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder parent, List<String> path, T defaultValue) {
            this.path = Collections.unmodifiableList(path);
            this.defaultValue = Objects.requireNonNull(defaultValue, "Default value cannot be null");
        }

        public T get() {
            if (spec == null) throw new IllegalStateException("Cannot get config value without assigned Config object present");
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            T value = spec.config.get(path);
            return value == null ? defaultValue : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder parent, List<String> path, boolean defaultValue) {
            super(parent, path, defaultValue);
        }
    }
}
