// Stand-in for Forge's ModConfig: a mod's config spec with its file name (<modid>-<type>.toml); the host loads it from the config directory.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {

    public enum Type {
        /**
         * Only COMMON exists here, while Forge also has CLIENT and SERVER.
         */
        COMMON
    }

    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml";
    }

    /**
     * Host member: reads dir/fileName (TOML); missing or wrongly typed values get their defaults, comments are
     * put back, and the file is written when anything changed (so a missing file is created with the defaults).
     */
    public void load(Path dir) {
        Path file = dir.resolve(fileName);
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean existed = Files.exists(file);
        CommentedFileConfig cfg = CommentedFileConfig.builder(file).preserveInsertionOrder().sync()
                .writingMode(WritingMode.REPLACE).build();
        cfg.load();
        if (spec.correct(cfg) > 0 || !existed) {
            cfg.save();
        }
        cfg.close();
        spec.setConfig(cfg);
    }
}
