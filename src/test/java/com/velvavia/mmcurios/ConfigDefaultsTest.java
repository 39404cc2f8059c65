/*
 * Deletes the common config, starts the game and reads the regenerated TOML. The test expects the
 * item_toggles section, a descriptive comment line and true defaults, which shows that an absent
 * file is rebuilt from the spec.
 */
package com.velvavia.mmcurios;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

// A missing config file is written with its defaults and comments.
class ConfigDefaultsTest {
    @Test
    void missingFileIsWrittenWithDefaultsAndComments() throws Exception {
        Path file = Paths.get("config", "mmcurios-common.toml");
        Files.deleteIfExists(file);
        Game.start(1L);
        String toml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        assertTrue(toml.contains("[item_toggles]"));
        assertTrue(toml.contains("Enable Snail Phone (Black Market access)"));
        assertTrue(toml.contains("snail_phone = true"));
        assertTrue(toml.contains("pirate_hook = true"));
    }
}
