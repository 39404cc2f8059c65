/*
 * On each world render, while the client player wears the visor curio, finds living entities close
 * by and ahead of the player and draws a stack of coloured text lines beside each one's head.
 * onRenderWorld drives this: findTargetsInFront selects the targets, a map from entity UUID to
 * animation progress rises for each visible target and falls for each target no longer found, and
 * renderWorldSpaceOverlay places the lines built by buildStatLines. The progress changes once per
 * rendered frame, so the animations run faster at higher frame rates. Removing the visor clears
 * all stored state.
 */
package com.velvavia.mmcurios.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.velvavia.mmcurios.item.PowerViserItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Power Visor — while the visor is worn, stats of living entities in front of
 * the player are rendered as world-space text beside each target's head.
 */
@Mod.EventBusSubscriber(modid = "mmcurios", value = Dist.CLIENT)
public class PowerVisorOverlay {

    /**
     * Used both to grow the search box and as the eye-to-eye distance cutoff, so the scan covers a
     * sphere of this radius.
     */
    private static final double SCAN_RANGE = 24.0D;
    // Targets must be within this dot product of player look (≈ 70° off-axis)
    private static final double SCAN_DOT_THRESHOLD = 0.35D;
    // Animation speeds
    private static final float ANIM_IN_SPEED  = 0.08f;
    /**
     * Per-frame steps: fading in from 0 takes 13 frames to reach 1, and fading out from 1 takes
     * about 10 frames.
     */
    private static final float ANIM_OUT_SPEED = 0.10f;
    // Keep track per-target animation progress
    private static final Map<UUID, Float> animationProgressByTarget = new HashMap<>();
    private static final Map<UUID, Long> lastSeenByTarget = new HashMap<>();

    @SubscribeEvent
    public static void onRenderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity clientPlayer = mc.field_71439_g;
        if (clientPlayer == null) return;

        // Clearing the maps means that putting the visor back on starts every target from zero.
        if (!hasVisorEquipped(clientPlayer)) {
            animationProgressByTarget.clear();
            lastSeenByTarget.clear();
            return;
        }

        List<LivingEntity> targets = findTargetsInFront(clientPlayer);
        long now = System.currentTimeMillis();

        Set<UUID> seenIds = new HashSet<>();
        for (LivingEntity target : targets) {
            UUID id = target.func_110124_au();
            seenIds.add(id);
            // Animate up
            float anim = animationProgressByTarget.getOrDefault(id, 0.0f);
            // The value is capped at 1, so a target seen for its first frame has progress 0.08.
            anim = Math.min(1.0f, anim + ANIM_IN_SPEED);
            animationProgressByTarget.put(id, anim);
            lastSeenByTarget.put(id, now);

            if (anim > 0.01f) {
                renderWorldSpaceOverlay(event.getMatrixStack(), target, event.getPartialTicks(), anim);
            }
        }

        // Animate out for entities no longer detected
        animationProgressByTarget.entrySet().removeIf(entry -> {
            UUID targetId = entry.getKey();
            if (seenIds.contains(targetId)) return false;

            // An unseen target is not drawn, but its stored progress decays here, so a target that
            // comes back within a few frames resumes from what is left instead of from zero.
            float fadedAnim = Math.max(0.0f, entry.getValue() - ANIM_OUT_SPEED);
            if (fadedAnim <= 0.0f) {
                lastSeenByTarget.remove(targetId);
                return true;
            }
            entry.setValue(fadedAnim);
            return false;
        });
    }

    /**
     * Returns entities in the 3D forward frustum using target dot product + line-of-sight.
     * Entities must be in front of the player's look vector.
     */
    private static List<LivingEntity> findTargetsInFront(PlayerEntity player) {
        // With both the look vector and the target direction normalised, their dot product is the
        // cosine of the angle between them.
        Vector3d look = player.func_70040_Z().func_72432_b();
        Vector3d playerPos = player.func_213303_ch();
        // The box is only a coarse prefilter; the exact radius test is done on squared distances
        // below.
        AxisAlignedBB box = player.func_174813_aQ().func_72314_b(SCAN_RANGE, SCAN_RANGE, SCAN_RANGE);

        return player.field_70170_p.func_175647_a(LivingEntity.class, box, entity -> {
            if (entity == player) return false;
            if (!entity.func_70089_S()) return false;

            // Measured from the player's eye height to the target's eye height.
            Vector3d toTarget = entity.func_213303_ch().func_72441_c(0, entity.func_70047_e(), 0)
                    .func_178788_d(playerPos.func_72441_c(0, player.func_70047_e(), 0));
            double distSqr = toTarget.func_189985_c();
            // A target at the player's own eye point has no direction, and normalising a near-zero
            // vector would give nothing usable.
            if (distSqr < 1.0E-6) return false;
            if (distSqr > SCAN_RANGE * SCAN_RANGE) return false;

            Vector3d dir = toTarget.func_72432_b();
            double dot = look.func_72430_b(dir);
            // A target straight to the side gives a dot product of 0 and is dropped, as does
            // anything behind the player.
            if (dot < SCAN_DOT_THRESHOLD) return false;

            // Simple line-of-sight check
            return player.func_70685_l(entity);
        });
    }

    /**
     * Returns true when the player is actively wearing a Power Visor in the Curios slot.
     */
    private static boolean hasVisorEquipped(PlayerEntity player) {
        // An AtomicBoolean is used because the lambda cannot assign a local variable.
        AtomicBoolean found = new AtomicBoolean(false);
        CuriosApi.getCuriosHelper()
                .findEquippedCurio(stack -> stack.func_77973_b() instanceof PowerViserItem, player)
                .ifPresent(result -> found.set(true));
        return found.get();
    }

    /**
     * Renders all stats for a target as 3D world-space text quads to the right of its head.
     */
    private static void renderWorldSpaceOverlay(MatrixStack matrixStack, LivingEntity target, float partialTicks, float anim) {
        Minecraft mc = Minecraft.func_71410_x();

        // Interpolate entity position
        double x = target.field_70169_q + (target.func_226277_ct_() - target.field_70169_q) * partialTicks;
        // For example, a previous y of 64, a current y of 65 and partialTicks of 0.25 give 64.25.
        double y = target.field_70167_r + (target.func_226278_cu_() - target.field_70167_r) * partialTicks;
        double z = target.field_70166_s + (target.func_226281_cx_() - target.field_70166_s) * partialTicks;

        // The camera position comes from the game renderer's active render info, which can differ
        // from the player's eyes.
        Vector3d camPos = mc.field_71460_t.func_215316_n().func_216785_c();
        Vector3d entityHead = new Vector3d(x, y + target.func_70047_e(), z);

        // Direction from the entity's head towards the camera
        Vector3d toCam = camPos.func_178788_d(entityHead);
        if (toCam.func_189985_c() < 1.0E-6) toCam = new Vector3d(0, 0, 1);
        else toCam = toCam.func_72432_b();

        // Horizontal vector perpendicular to the view direction
        Vector3d up = new Vector3d(0, 1, 0);
        // up × toCam is horizontal and perpendicular to the view direction; it becomes zero when
        // the camera is directly above or below the head, so the x axis is used instead.
        Vector3d right = up.func_72431_c(toCam);
        if (right.func_189985_c() < 1.0E-6) right = new Vector3d(1, 0, 0);
        else right = right.func_72432_b();

        // Build lines with animation
        List<StatLine> lines = buildStatLines(target, anim);

        // Render with animated effects
        IRenderTypeBuffer.Impl buf = mc.func_228019_au_().func_228487_b_();
        int light = 0xF000F0; // full brightness for HUD

        // Anchor position: head height, offset sideways
        Vector3d anchor = entityHead.func_178787_e(right.func_186678_a(0.9D));

        // With depth testing off, the text shows through blocks and entities; it is turned back on
        // only after the buffer has been drawn.
        RenderSystem.disableDepthTest();

        // Slide-in animation: lines appear one by one from top
        float lineSpacing = 0.28f;
        float baseY = 0.4f;

        for (int i = 0; i < lines.size(); i++) {
            StatLine line = lines.get(i);
            float lineDelay = i * 0.08f;
            float lineAnim = Math.max(0.0f, Math.min(1.0f, (anim - lineDelay) / 0.3f));

            if (lineAnim <= 0.0f) continue;

            // Stack lines vertically
            Vector3d linePos = anchor.func_72441_c(0, baseY - (i * lineSpacing), 0);

            // Make relative to camera for precise rendering
            linePos = linePos.func_178788_d(camPos);

            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(linePos.field_72450_a, linePos.field_72448_b, linePos.field_72449_c);
            // The translation is done first and the renderer's camera orientation is applied
            // second, so each line turns to face the camera about its own position.
            matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());

            // Same scale as nametag
            matrixStack.func_227862_a_(-0.025f, -0.025f, 0.025f);

            // Horizontal slide-in offset that shrinks as the line appears
            float slideOffset = (1.0f - lineAnim) * 50.0f;
            // At least 4: the font renderer draws an alpha of 0-3 fully opaque.
            int alpha = Math.max(4, (int)(lineAnim * 0xFF));
            // The alpha goes into the top byte over an RGB-only colour: lineAnim 0.5 gives alpha
            // 127, so 0x00FF00 becomes 0x7F00FF00.
            int color = (alpha << 24) | line.color;

            // Arguments: text, x shifted by the slide offset, y, colour, drop shadow on, the
            // current pose matrix, the buffer, see-through on, no background, and full-bright
            // light.
            mc.field_71466_p.func_228079_a_(
                    line.text,
                    slideOffset, 0,
                    color,
                    true,
                    matrixStack.func_227866_c_().func_227870_a_(),
                    buf,
                    true,
                    0,
                    light
            );

            matrixStack.func_227865_b_();
        }

        // Add scanning effect (pulse line moving down)
        if (anim < 0.8f) {
            // The scanning text moves from baseY down through the whole block of lines as anim
            // goes to 0.8. With 9 lines the block is 2.52 high, so anim 0.4 gives 0.4 - 0.5 * 2.52
            // = -0.86.
            float scanY = baseY - (anim / 0.8f) * (lines.size() * lineSpacing);
            Vector3d scanPos = anchor.func_72441_c(0, scanY, 0).func_178788_d(camPos);

            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(scanPos.field_72450_a, scanPos.field_72448_b, scanPos.field_72449_c);
            matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
            matrixStack.func_227862_a_(-0.025f, -0.025f, 0.025f);

            String scanText = ">>> SCANNING...";
            // anim is below 0.8 here, so scanAlpha stays above 40 and never falls into the 0 to 3
            // range that draws fully opaque.
            int scanAlpha = (int)((1.0f - anim) * 200.0f);
            int scanColor = (scanAlpha << 24) | 0x00FF00;

            mc.field_71466_p.func_228079_a_(
                    scanText,
                    0, 0,
                    scanColor,
                    true,
                    matrixStack.func_227866_c_().func_227870_a_(),
                    buf,
                    true,
                    0,
                    light
            );
            matrixStack.func_227865_b_();
        }

        // Flushing here draws the buffered text while the depth test is still disabled.
        buf.func_228461_a_();
        RenderSystem.enableDepthTest();
    }

    /**
     * Builds stat lines with enhanced information and visual indicators.
     */
    private static List<StatLine> buildStatLines(LivingEntity target, float anim) {
        List<StatLine> lines = new ArrayList<>();

        // Header with decoration
        lines.add(new StatLine("[TARGET ACQUIRED]", 0x00FF00));

        // Identity
        String name = target.func_145748_c_().getString();
        // Names longer than 18 characters are cut to 16 plus "..", so the result is 18 characters
        // long.
        if (name.length() > 18) name = name.substring(0, 16) + "..";
        lines.add(new StatLine("ID: " + name, 0x00DD00));

        // Entity stats if available
        IEntityStats stats = EntityStatsCapability.get(target);
        // Entities for which the capability lookup returns null get no power, race or faction
        // lines.
        if (stats != null) {
            // The cast drops any fractional part of the value.
            long doriki = (long) stats.getDoriki();
            lines.add(new StatLine("PWR: " + formatNumber(doriki), 0x00FF66));

            String race = stats.getRace().toString();
            // Only the text after the first colon is kept, so "a:b_c" becomes "b_c" and then "B
            // C".
            if (race.contains(":")) race = race.substring(race.indexOf(":") + 1);
            lines.add(new StatLine("RACE: " + capitalizeWords(race), 0x00CC44));

            String faction = stats.getFaction().toString();
            if (faction.contains(":")) faction = faction.substring(faction.indexOf(":") + 1);
            lines.add(new StatLine("FACTION: " + capitalizeWords(faction), 0x00CC44));
        }

        // Health bar
        float health = target.func_110143_aJ();
        float maxHealth = target.func_110138_aP();
        // The percentage is truncated: 7 of 20 health gives 35, which is shown in yellow.
        int healthPercent = (int)((health / maxHealth) * 100);
        String healthBar = buildHealthBar(health, maxHealth, 10);
        lines.add(new StatLine("HP: " + healthBar + " " + healthPercent + "%", getHealthColor(healthPercent)));

        // Armor
        int armor = target.func_70658_aO();
        // An armour value of 0 gives no line at all.
        if (armor > 0) lines.add(new StatLine("DEF: " + armor, 0x44AAFF));

        // Distance to player
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null) {
            // Measured between the entities' positions rather than eye to eye as in the scan.
            double dist = mc.field_71439_g.func_70032_d(target);
            lines.add(new StatLine("DIST: " + String.format("%.1fm", dist), 0x888888));
        }

        // entity classification
        String classification = classifyEntity(target);
        int classColor = getClassificationColor(classification);
        lines.add(new StatLine("CLASS: " + classification, classColor));

        return lines;
    }

    /**
     * Builds a visual health bar.
     */
    private static String buildHealthBar(float health, float maxHealth, int segments) {
        // The filled count is truncated: 7 of 20 health with 10 segments gives 3.5, so the bar is
        // "[|||.......]".
        int filled = (int)((health / maxHealth) * segments);
        StringBuilder bar = new StringBuilder("[");
        for (int i = 0; i < segments; i++) {
            bar.append(i < filled ? "|" : ".");
        }
        bar.append("]");
        return bar.toString();
    }

    /**
     * Formats numbers with K/M suffix.
     */
    private static String formatNumber(long num) {
        // For example, 1,500 gives "1.5K", 2,340,000 gives "2.3M", and 999 is printed as is.
        if (num >= 1_000_000) return String.format("%.1fM", num / 1_000_000.0);
        if (num >= 1_000) return String.format("%.1fK", num / 1_000.0);
        return String.valueOf(num);
    }

    /**
     * Classifies entity type.
     */
    private static String classifyEntity(LivingEntity target) {
        // The checks run in order and the first match wins; the registry name is tried only for
        // entities that are none of these four types.
        if (target instanceof PlayerEntity) return "PLAYER";
        if (target instanceof MonsterEntity) return "HOSTILE";
        if (target instanceof AnimalEntity) return "PASSIVE";
        if (target instanceof VillagerEntity) return "NPC";

        ResourceLocation rl = target.func_200600_R().getRegistryName();
        if (rl != null) {
            // The substrings can match anywhere in the lowercased id, including its namespace
            // part.
            String name = rl.toString().toLowerCase();
            if (name.contains("zombie") || name.contains("skeleton") || name.contains("creeper"))
                return "HOSTILE";
            if (name.contains("villager") || name.contains("golem"))
                return "NPC";
        }

        return "NEUTRAL";
    }

    /**
     * Gets color for entity classification.
     */
    private static int getClassificationColor(String classification) {
        // Unknown labels, such as NEUTRAL, get the same grey as the distance line.
        switch (classification) {
            case "HOSTILE":  return 0xFF4444;
            case "PASSIVE":  return 0x44FF44;
            case "PLAYER":   return 0x44AAFF;
            case "NPC":      return 0xFFFF44;
            default:         return 0x888888;
        }
    }

    /**
     * Gets color for health percentage.
     */
    private static int getHealthColor(int percent) {
        // The thresholds are strict: 61 and above is green, 31 to 60 is yellow, and 30 or below is
        // red.
        if (percent > 60) return 0x00FF00; // Green
        if (percent > 30) return 0xFFFF00; // Yellow
        return 0xFF4444; // Red
    }

    /**
     * Capitalizes words and replaces underscores with spaces.
     */
    private static String capitalizeWords(String text) {
        // Null and empty input is returned unchanged.
        if (text == null || text.isEmpty()) return text;
        text = text.replace('_', ' ');
        StringBuilder result = new StringBuilder();
        // The text is split on single whitespace characters, so runs of spaces produce empty
        // pieces, which are skipped; the rest of each word is lowercased, so "FISH_MAN" becomes
        // "Fish Man".
        for (String word : text.split("\\s")) {
            if (!word.isEmpty()) {
                result.append(Character.toUpperCase(word.charAt(0)));
                if (word.length() > 1) {
                    result.append(word.substring(1).toLowerCase());
                }
                result.append(" ");
            }
        }
        // trim drops the space added after the last word.
        return result.toString().trim();
    }

    /**
     * Simple text-color pair for display.
     */
    private static class StatLine {
        final String text;
        /**
         * RGB only; the alpha byte is added when the line is drawn.
         */
        final int color;
        StatLine(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }
}
