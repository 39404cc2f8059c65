/*
 * Builds the mod's common Forge config: one spec with a boolean toggle for each curio item, all
 * defaulting to true and grouped under an item_toggles section. The static block runs the Common
 * constructor against a fresh builder, so the spec and the object holding the value handles come
 * out of one pass and stay paired. Callers read a toggle through ModConfig.COMMON and the field's
 * get(), as the login handler does for the ring. COMMON_SPEC is the built spec that goes to Forge.
 */
package com.velvavia.mmcurios.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class ModConfig {

    /**
     * Both fields are set once in the static block and never reassigned; COMMON's handles belong
     * to COMMON_SPEC and read values only through it.
     */
    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        // configure passes the builder to Common::new, then builds the spec from every define made
        // there, and returns both as a pair.
        Pair<Common, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        COMMON_SPEC = pair.getRight();
    }

    /**
     * Private constructor: only the static members are used, so the class is never instantiated.
     */
    private ModConfig() {}

    /**
     * Each field is a handle into the loaded config rather than a copied boolean; reading it goes
     * through get() at the point of use.
     */
    public static class Common {

        public final ForgeConfigSpec.BooleanValue snailPhoneEnabled;
        public final ForgeConfigSpec.BooleanValue goldenBubblyCoralEnabled;
        public final ForgeConfigSpec.BooleanValue goldenBellyPouchEnabled;
        public final ForgeConfigSpec.BooleanValue frontierDomeProjectorEnabled;
        public final ForgeConfigSpec.BooleanValue powerViserEnabled;
        public final ForgeConfigSpec.BooleanValue geckoRingEnabled;
        public final ForgeConfigSpec.BooleanValue lineageFactorVialEnabled;
        public final ForgeConfigSpec.BooleanValue waterBackpackEnabled;
        public final ForgeConfigSpec.BooleanValue iceCubeEnabled;
        public final ForgeConfigSpec.BooleanValue ammoBoxBaseEnabled;
        public final ForgeConfigSpec.BooleanValue ammoBoxSeastoneEnabled;
        public final ForgeConfigSpec.BooleanValue domShoesEnabled;
        public final ForgeConfigSpec.BooleanValue sanjisPbsEnabled;
        public final ForgeConfigSpec.BooleanValue revivalArtifactEnabled;
        public final ForgeConfigSpec.BooleanValue ringOfCursedTidesEnabled;
        public final ForgeConfigSpec.BooleanValue superColaEnabled;
        public final ForgeConfigSpec.BooleanValue hakiManualEnabled;
        public final ForgeConfigSpec.BooleanValue combatManualEnabled;
        public final ForgeConfigSpec.BooleanValue observationLensEnabled;
        public final ForgeConfigSpec.BooleanValue pirateHookEnabled;

        /**
         * Every define must sit between the push below and the pop at the end so its key lands
         * inside item_toggles. Adding a toggle means a new final field here plus a define before
         * the pop.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            builder.comment(
                "Toggle individual Curios items on or off.",
                "When disabled, the item cannot be equipped and its effects will not activate."
            ).push("item_toggles");

            // Each key is snake_case and defaults to true, so a key missing from an existing file
            // leaves that item enabled.
            snailPhoneEnabled = builder
                .comment("Enable Snail Phone (Black Market access)")
                .define("snail_phone", true);

            goldenBubblyCoralEnabled = builder
                .comment("Enable Golden Bubbly Coral (permanent Bubbly Coral effect)")
                .define("golden_bubbly_coral", true);

            goldenBellyPouchEnabled = builder
                .comment("Enable Golden Belly Pouch (bonus Belly on hit)")
                .define("golden_belly_pouch", true);

            frontierDomeProjectorEnabled = builder
                .comment("Enable Frontier Dome Projector (damage shield)")
                .define("frontier_dome_projector", true);

            powerViserEnabled = builder
                .comment("Enable Power Viser (enemy scanner HUD)")
                .define("power_viser", true);

            geckoRingEnabled = builder
                .comment("Enable Gecko Ring (stealth camouflage)")
                .define("gecko_ring", true);

            lineageFactorVialEnabled = builder
                .comment("Enable Lineage Factor Vial (cycling buffs)")
                .define("lineage_factor_vial", true);

            waterBackpackEnabled = builder
                .comment("Enable Water Backpack (Fishman Karate on land)")
                .define("water_backpack", true);

            iceCubeEnabled = builder
                .comment("Enable Ice Cube (Mink hot biome boost)")
                .define("ice_cube", true);

            ammoBoxBaseEnabled = builder
                .comment("Enable Ammo Box (20% bullet save)")
                .define("ammo_box_base", true);

            ammoBoxSeastoneEnabled = builder
                .comment("Enable Seastone Ammo Box (40% bullet save)")
                .define("ammo_box_seastone", true);

            domShoesEnabled = builder
                .comment("Enable DOM Shoes (rocket boots)")
                .define("dom_shoes", true);

            sanjisPbsEnabled = builder
                .comment("Enable Sanji's PBS (cosmetic boots)")
                .define("sanjis_pbs", true);

            revivalArtifactEnabled = builder
                .comment("Enable Revival Artifact (revival on death)")
                .define("revival_artifact", true);

            ringOfCursedTidesEnabled = builder
                .comment("Enable Ring of Cursed Tides (7 curses + 7 blessings)")
                .define("ring_of_cursed_tides", true);

            superColaEnabled = builder
                .comment("Enable Super Cola (cyborg cola regen)")
                .define("super_cola", true);

            hakiManualEnabled = builder
                .comment("Enable Haki Manual (Haki XP boost)")
                .define("haki_manual", true);

            combatManualEnabled = builder
                .comment("Enable Combat Manual (Doriki XP boost)")
                .define("combat_manual", true);

            observationLensEnabled = builder
                .comment("Enable Observation Lens (unlimited Kenbunshoku Aura)")
                .define("observation_lens", true);

            pirateHookEnabled = builder
                .comment("Enable Pirate Hook (melee weapon)")
                .define("pirate_hook", true);

            // pop closes item_toggles; without it, any define added after this point would nest
            // inside that section.
            builder.pop();
        }
    }
}
