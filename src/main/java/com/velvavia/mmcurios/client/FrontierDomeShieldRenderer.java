/*
 * Draws a translucent spherical shield, a jittering line lattice and, in first person, a draggable
 * text readout around every player in the client world who has the projector curio equipped. Each
 * frame onRenderWorldLast looks the curio up with findProjector and passes its points and active
 * flag to updateVisualState. That method keeps a per-player DomeVisualState, keyed by UUID, which
 * steps the smoothed bar and the break and form sweeps in whole game ticks. The sphere and lattice
 * passes then ask isLatitudeVisible which bands survive a running sweep. The readout's angles are
 * static and shared across frames, and updateReadoutDragState moves them from the polled right
 * mouse button.
 */
package com.velvavia.mmcurios.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.velvavia.mmcurios.item.FrontierDomeProjectorItem;
import com.velvavia.mmcurios.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Registered on the Forge event bus on the client only, so onRenderWorldLast runs as part of world
 * rendering each frame.
 */
@Mod.EventBusSubscriber(modid = "mmcurios", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FrontierDomeShieldRenderer {
    /**
     * Dome radius in blocks around the player's body center; the third-person rim sphere and
     * lattice sit a few hundredths outside it.
     */
    private static final float SHIELD_RADIUS = 1.35F;

    /**
     * The full sphere is split into 16 latitude bands of 24 quads each, 384 quads when no band is
     * cut.
     */
    private static final int LAT_STEPS = 16;
    private static final int LON_STEPS = 24;

    /**
     * Lattice grid: rings at latitude indices 1 to 11 of 12, each split into 20 longitude cells.
     */
    private static final int SEG_LAT_STEPS = 12;
    private static final int SEG_LON_STEPS = 20;

    /**
     * Converts ticks into lattice animation time: 4 ticks advance the time value by 1.
     */
    private static final float ENERGY_ANIM_SPEED = 0.25F;
    /**
     * Peak angular jitter of a lattice vertex in radians, before the 0.85 and 0.45 factors applied
     * per axis.
     */
    private static final float SEG_SHIFT = 0.012F;

    /**
     * Transition modes passed down to isLatitudeVisible; breaking takes priority when one is
     * picked.
     */
    private static final int TRANSITION_NONE = 0;
    private static final int TRANSITION_BREAKING = 1;
    private static final int TRANSITION_FORMING = 2;

    /**
     * A break sweep completes in 22 game ticks, a form sweep in 30.
     */
    private static final float BREAK_ANIM_SPEED_PER_TICK = 1.0F / 22.0F;
    private static final float FORM_ANIM_SPEED_PER_TICK = 1.0F / 30.0F;

    // Fraction of the full 40-point shield per tick
    private static final float VISUAL_LOSS_SPEED_PER_TICK = 0.02F;
    /**
     * Gain is half the loss rate: a full bar drains in 50 ticks and refills in 100.
     */
    private static final float VISUAL_GAIN_SPEED_PER_TICK = 0.01F;

    /**
     * Limits, in degrees of elevation above the horizon, that a drag may set for the readout.
     */
    private static final float READOUT_MIN_PITCH = -40.0F;
    private static final float READOUT_MAX_PITCH = 70.0F;
    /**
     * A fresh right click grabs the readout only when the look vector and the readout direction
     * are within about 7 degrees, since the cosine of 7 degrees is about 0.9925.
     */
    private static final float READOUT_HIT_DOT = 0.9925F;

    /**
     * Per-player animation state keyed by UUID; an entry is dropped when its player is seen
     * without the projector, so re-equipping starts from a fresh state.
     */
    private static final Map<UUID, DomeVisualState> VISUAL_STATES = new HashMap<>();

    /**
     * Readout placement as longitude (phi) and elevation (theta) in radians about the dome center;
     * a single pair serves whichever local player draws it.
     */
    private static float readoutPhi = 0.0F;
    private static float readoutTheta = 0.0F;

    /**
     * Set the first time the readout is drawn and never cleared, so the starting placement is
     * chosen only once and later drags persist.
     */
    private static boolean readoutInitialized = false;
    private static boolean readoutDragging = false;
    /**
     * Right mouse state from the previous readout call, used to react only to the press edge.
     */
    private static boolean rightMouseWasDown = false;

    /**
     * Client-side smoothing and animation state for one player's dome, advanced only by
     * updateVisualState.
     */
    private static class DomeVisualState {
        /**
         * Active flag and raw points from the previous update; together they detect a break or the
         * start of a recharge.
         */
        boolean previousActive = false;
        float previousShieldPoints = FrontierDomeProjectorItem.MAX_SHIELD;

        /**
         * Displayed points, easing toward the real value at the limited loss and gain rates.
         */
        float visualShieldPoints = FrontierDomeProjectorItem.MAX_SHIELD;

        boolean breaking = false;
        float breakProgress = 0.0F;

        boolean forming = false;
        /**
         * Starts at 1 so a new state shows no forming sweep.
         */
        float formProgress = 1.0F;

        /**
         * Game time of the last update; the sentinel marks a state that has never been updated.
         */
        long lastGameTime = Long.MIN_VALUE;
    }

    /**
     * Returns the player's state, creating a default one on first lookup.
     */
    private static DomeVisualState getVisualState(PlayerEntity player) {
        return VISUAL_STATES.computeIfAbsent(player.func_110124_au(), id -> new DomeVisualState());
    }

    /**
     * Advances one state by the whole game ticks elapsed since its last call: it detects break and
     * recharge edges, steps the running sweep and moves the displayed points toward the clamped
     * real value. Frames within one tick still detect edges but advance no progress or points.
     * Example: last update at time 100 and now 103 gives tickDelta 3, so a break sweep gains 3/22,
     * about 0.136.
     */
    private static void updateVisualState(DomeVisualState state, boolean shieldActive, float shieldPoints, long gameTime) {
        // A state with no recorded time advances by one tick on its first call.
        int tickDelta = 1;

        if (state.lastGameTime != Long.MIN_VALUE) {
            // Clamped to at least 0 so a second frame in the same game tick does not advance the
            // animations again, and a clock that went backwards never runs them in reverse.
            tickDelta = (int) Math.max(0L, gameTime - state.lastGameTime);
        }

        state.lastGameTime = gameTime;

        // A break is a change from active to inactive; a recharge start is a change from inactive
        // to active coming from zero or fewer points. A new state holds MAX_SHIELD as its previous
        // points, so a shield already active when first seen gets no forming sweep.
        boolean brokeThisFrame = state.previousActive && !shieldActive;
        boolean startedRechargeThisFrame = !state.previousActive && shieldActive && state.previousShieldPoints <= 0.0F;

        // A break cancels any forming sweep and restarts the break sweep from 0.
        if (brokeThisFrame) {
            state.breaking = true;
            state.breakProgress = 0.0F;
            state.forming = false;
            state.formProgress = 0.0F;
        }

        // A recharge start cancels the break sweep and restarts forming from 0; both edges cannot
        // fire on one call because they need opposite previousActive values.
        if (startedRechargeThisFrame) {
            state.forming = true;
            state.formProgress = 0.0F;
            state.breaking = false;
            state.breakProgress = 1.0F;
        }

        // Progress is capped at 1 and the flag is cleared on reaching it, which lets
        // onRenderWorldLast stop drawing an inactive dome.
        if (state.breaking) {
            state.breakProgress = Math.min(1.0F, state.breakProgress + BREAK_ANIM_SPEED_PER_TICK * tickDelta);

            if (state.breakProgress >= 1.0F) {
                state.breaking = false;
            }
        }

        if (state.forming) {
            state.formProgress = Math.min(1.0F, state.formProgress + FORM_ANIM_SPEED_PER_TICK * tickDelta);

            if (state.formProgress >= 1.0F) {
                state.forming = false;
            }
        }

        // The real points are clamped to 0..MAX_SHIELD, then the displayed value moves toward them
        // by at most rate times tickDelta without overshooting. Example with a 40-point maximum: a
        // drop from 40 to 10 lowers the display by 0.8 per tick and reaches 10 after 38 ticks
        // (37.5 rounded up).
        float targetShield = MathHelper.func_76131_a(shieldPoints, 0.0F, FrontierDomeProjectorItem.MAX_SHIELD);

        if (targetShield < state.visualShieldPoints) {
            state.visualShieldPoints = Math.max(
                    targetShield,
                    state.visualShieldPoints - FrontierDomeProjectorItem.MAX_SHIELD * VISUAL_LOSS_SPEED_PER_TICK * tickDelta
            );
        } else if (targetShield > state.visualShieldPoints) {
            state.visualShieldPoints = Math.min(
                    targetShield,
                    state.visualShieldPoints + FrontierDomeProjectorItem.MAX_SHIELD * VISUAL_GAIN_SPEED_PER_TICK * tickDelta
            );
        }

        // Stored last so the next call compares against this call's inputs.
        state.previousActive = shieldActive;
        state.previousShieldPoints = shieldPoints;
    }

    /**
     * For each player in the client world, either forgets its state when no projector is equipped,
     * or updates that state and draws the dome while the shield is active or a sweep is still
     * running.
     */
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // There is nothing to draw without a local player and a loaded world.
        if (minecraft.field_71439_g == null || minecraft.field_71441_e == null) {
            return;
        }

        // The event's matrices are relative to the camera, so each dome is translated by its
        // offset from the camera position read here.
        MatrixStack matrixStack = event.getMatrixStack();
        ActiveRenderInfo camera = minecraft.field_71460_t.func_215316_n();

        double camX = camera.func_216785_c().field_72450_a;
        double camY = camera.func_216785_c().field_72448_b;
        double camZ = camera.func_216785_c().field_72449_c;

        for (PlayerEntity player : minecraft.field_71441_e.func_217369_A()) {
            Optional<ItemStack> projector = findProjector(player);

            if (!projector.isPresent()) {
                VISUAL_STATES.remove(player.func_110124_au());
                continue;
            }

            FrontierDomeProjectorItem item = (FrontierDomeProjectorItem) projector.get().func_77973_b();
            float shieldPoints = item.getShieldPoints(projector.get());
            boolean shieldActive = item.isShieldActive(projector.get());

            DomeVisualState visualState = getVisualState(player);
            // Game time, not frame time, drives the animations, so they keep pace with ticks at
            // any frame rate.
            updateVisualState(visualState, shieldActive, shieldPoints, player.field_70170_p.func_82737_E());

            // Keeps drawing after the shield goes down until the break sweep ends, and during a
            // forming sweep.
            boolean shouldRenderDome = shieldActive || visualState.breaking || visualState.forming;

            if (!shouldRenderDome) {
                continue;
            }

            // Displayed fraction 0..1 that drives alpha, brightness and pulse strength in every
            // layer.
            float shieldRatio = MathHelper.func_76131_a(visualState.visualShieldPoints / FrontierDomeProjectorItem.MAX_SHIELD, 0.0F, 1.0F);

            int transitionMode = TRANSITION_NONE;
            float transitionProgress = 0.0F;

            // Breaking wins if both flags were set, though updateVisualState clears one whenever
            // it sets the other.
            if (visualState.breaking) {
                transitionMode = TRANSITION_BREAKING;
                transitionProgress = visualState.breakProgress;
            } else if (visualState.forming) {
                transitionMode = TRANSITION_FORMING;
                transitionProgress = visualState.formProgress;
            }

            // Each coordinate is interpolated between the previous and current tick by the partial
            // tick, so the dome follows the player smoothly between ticks.
            double playerX = MathHelper.func_219803_d(
                    event.getPartialTicks(),
                    player.field_70142_S,
                    player.func_226277_ct_()
            );

            // The dome center is raised to 55% of the player's height, for example 0.99 blocks for
            // a player 1.8 blocks tall.
            double playerY = MathHelper.func_219803_d(
                    event.getPartialTicks(),
                    player.field_70137_T,
                    player.func_226278_cu_()
            ) + player.func_213302_cg() * 0.55D;

            double playerZ = MathHelper.func_219803_d(
                    event.getPartialTicks(),
                    player.field_70136_U,
                    player.func_226281_cx_()
            );

            // The translation is undone by the call at the end of the loop body, so each player's
            // dome starts from the camera-relative base matrix.
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(playerX - camX, playerY - camY, playerZ - camZ);

            // Only the local player in first-person view gets the faint variant and the readout;
            // other players, and the local player in third person, get the brighter layered dome.
            boolean localFirstPerson = player == minecraft.field_71439_g
                    && minecraft.field_71474_y.func_243230_g().func_243192_a();

            if (localFirstPerson) {
                // Includes the partial tick so lattice motion stays smooth between ticks.
                float time = (player.field_70173_aa + event.getPartialTicks()) * ENERGY_ANIM_SPEED;

                // Near-white sphere with alpha from 0.018 at an empty bar to 0.036 at a full one.
                renderSphere(
                        matrixStack,
                        SHIELD_RADIUS,
                        0.95F,
                        0.98F,
                        1.0F,
                        0.018F + 0.018F * shieldRatio,
                        transitionMode,
                        transitionProgress
                );

                // Lattice just outside that sphere, in its first-person style.
                renderSegmentedWeb(
                        matrixStack,
                        SHIELD_RADIUS + 0.010F,
                        shieldRatio,
                        time,
                        true,
                        transitionMode,
                        transitionProgress
                );

                // Drawn with the same translated matrix, so the readout position is relative to
                // the dome center.
                renderDomeReadout(matrixStack, minecraft, player, shieldPoints, time);
            } else {
                // Third-person alpha ranges as shieldRatio goes from 0 to 1: core 0.07 to 0.16,
                // rim 0.17 to 0.33.
                float coreAlpha = 0.07F + 0.09F * shieldRatio;
                float rimAlpha = 0.17F + 0.16F * shieldRatio;

                renderSphere(
                        matrixStack,
                        SHIELD_RADIUS,
                        0.24F,
                        0.58F,
                        0.98F,
                        coreAlpha,
                        transitionMode,
                        transitionProgress
                );

                // The rim shell at 1.385 encloses the core at 1.35, and the lattice at 1.362 sits
                // between them before its layer offsets.
                renderSphere(
                        matrixStack,
                        1.385F,
                        0.62F,
                        0.96F,
                        1.0F,
                        rimAlpha,
                        transitionMode,
                        transitionProgress
                );

                renderSegmentedWeb(
                        matrixStack,
                        1.362F,
                        shieldRatio,
                        (player.field_70173_aa + event.getPartialTicks()) * ENERGY_ANIM_SPEED,
                        false,
                        transitionMode,
                        transitionProgress
                );
            }

            matrixStack.func_227865_b_();
        }
    }

    /**
     * Emits one quad batch over the full sphere, skipping whole latitude bands that
     * isLatitudeVisible rejects, then restores the GL state it changed. Blending is on and
     * textures off, back faces are drawn because culling is off, and depth writes are off so
     * overlapping translucent shells do not hide each other.
     */
    private static void renderSphere(
            MatrixStack matrixStack,
            float radius,
            float red,
            float green,
            float blue,
            float alpha,
            int transitionMode,
            float transitionProgress
    ) {
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableTexture();
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);

        bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        for (int lat = 0; lat < LAT_STEPS; lat++) {
            float v0 = lat / (float) LAT_STEPS;
            float v1 = (lat + 1) / (float) LAT_STEPS;

            // Theta runs from -π/2 at the bottom to π/2 at the top, so its sine is the height on
            // the unit sphere.
            float theta0 = (float) (v0 * Math.PI - Math.PI / 2.0D);
            float theta1 = (float) (v1 * Math.PI - Math.PI / 2.0D);

            // A band is kept or cut as a whole by the mean of its edge heights; for the lowest
            // band that is (-1 + sin(-7π/16)) / 2, about -0.99.
            float yMid = (MathHelper.func_76126_a(theta0) + MathHelper.func_76126_a(theta1)) * 0.5F;

            if (!isLatitudeVisible(yMid, transitionMode, transitionProgress)) {
                continue;
            }

            for (int lon = 0; lon < LON_STEPS; lon++) {
                float u0 = lon / (float) LON_STEPS;
                float u1 = (lon + 1) / (float) LON_STEPS;

                float phi0 = (float) (u0 * Math.PI * 2.0D);
                float phi1 = (float) (u1 * Math.PI * 2.0D);

                // Corners go around the cell in order; with culling off the winding does not
                // matter.
                addVertex(bufferBuilder, matrix, radius, theta0, phi0, red, green, blue, alpha);
                addVertex(bufferBuilder, matrix, radius, theta0, phi1, red, green, blue, alpha);
                addVertex(bufferBuilder, matrix, radius, theta1, phi1, red, green, blue, alpha);
                addVertex(bufferBuilder, matrix, radius, theta1, phi0, red, green, blue, alpha);
            }
        }

        // The batch is drawn here, before the state is restored.
        tessellator.func_78381_a();

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.enableTexture();
        RenderSystem.disableBlend();
    }

    /**
     * Draws two offset lattice layers that share one pulse, colour and transition: an inner,
     * dimmer layer and an outer one whose time is shifted by 5 so the two jitter out of step.
     */
    private static void renderSegmentedWeb(
            MatrixStack matrixStack,
            float radius,
            float shieldRatio,
            float time,
            boolean firstPerson,
            int transitionMode,
            float transitionProgress
    ) {
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();

        // Pulse swings between 0.84 and 1.0. Example for third person at a full bar and peak
        // pulse: alphaBase is 0.45 + 0.30 = 0.75, while first person reaches only 0.13 + 0.08 =
        // 0.21.
        float pulse = 0.92F + 0.08F * MathHelper.func_76126_a(time * 0.35F);
        float alphaBase = (firstPerson ? 0.13F : 0.45F) + (firstPerson ? 0.08F : 0.30F) * shieldRatio * pulse;

        // An empty bar keeps 35% of the red and green, while blue falls from 1.0 to 0.58.
        float dim = 0.35F + 0.65F * shieldRatio;

        float lineR = (firstPerson ? 0.93F : 0.45F) * dim;
        float lineG = (firstPerson ? 0.97F : 0.94F) * dim;
        float lineB = 0.58F + 0.42F * shieldRatio;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableTexture();
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);

        // The inner layer sits slightly inside the given radius, with its red, green and alpha
        // scaled down.
        renderSegmentLayer(
                matrix,
                radius - (firstPerson ? 0.003F : 0.010F),
                time,
                lineR * 0.65F,
                lineG * 0.78F,
                lineB,
                alphaBase * (firstPerson ? 0.55F : 0.62F),
                firstPerson,
                1.0F,
                transitionMode,
                transitionProgress
        );

        // The outer layer sits slightly outside; in third person it asks for 1.35-pixel lines.
        renderSegmentLayer(
                matrix,
                radius + (firstPerson ? 0.008F : 0.015F),
                time + 5.0F,
                lineR,
                lineG,
                lineB,
                alphaBase,
                firstPerson,
                firstPerson ? 1.0F : 1.35F,
                transitionMode,
                transitionProgress
        );

        // Line width is reset to 1 because renderSegmentLayer changes it.
        RenderSystem.lineWidth(1.0F);
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.enableTexture();
        RenderSystem.disableBlend();
    }

    /**
     * Builds one batch of lines over the lattice cells: for each cell a ring edge to the next
     * longitude and a meridian edge to the next latitude, plus, in third person, a diagonal on
     * cells where lat + lon is even. With 11 rings of 20 cells that makes 440 lines, plus 110
     * diagonals in third person, before transition culling.
     */
    private static void renderSegmentLayer(
            Matrix4f matrix,
            float radius,
            float time,
            float lineR,
            float lineG,
            float lineB,
            float alpha,
            boolean firstPerson,
            float width,
            int transitionMode,
            float transitionProgress
    ) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();

        // First person caps the width at 1.15; third person uses the width as given.
        RenderSystem.lineWidth(firstPerson ? Math.min(width, 1.15F) : width);
        bufferBuilder.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);

        // Starting at index 1 leaves out index 0, the bottom pole, so no edge starts there;
        // meridian edges still reach index 12 at the top pole.
        for (int lat = 1; lat < SEG_LAT_STEPS; lat++) {
            for (int lon = 0; lon < SEG_LON_STEPS; lon++) {
                // Wrapping the index closes each ring between the last and the first longitude.
                int lonNext = (lon + 1) % SEG_LON_STEPS;
                int latNext = Math.min(lat + 1, SEG_LAT_STEPS);

                // Each vertex's jitter depends only on its own indices, so a shared cell corner
                // lands on the same angles in every edge that uses it.
                float shiftA = segmentShift(lat, lon, time);
                float shiftB = segmentShift(lat, lonNext, time);
                float shiftC = segmentShift(latNext, lon, time);

                float thetaA = latToTheta(lat, SEG_LAT_STEPS) + shiftA * 0.85F;
                float phiA = lonToPhi(lon, SEG_LON_STEPS) + shiftA * 0.45F;

                float thetaB = latToTheta(lat, SEG_LAT_STEPS) + shiftB * 0.85F;
                float phiB = lonToPhi(lonNext, SEG_LON_STEPS) + shiftB * 0.45F;

                float thetaC = latToTheta(latNext, SEG_LAT_STEPS) + shiftC * 0.85F;
                float phiC = lonToPhi(lon, SEG_LON_STEPS) + shiftC * 0.45F;

                // Radial depth is chosen per edge rather than per vertex, so joined edges may
                // differ by up to 0.016 in radius at a shared corner.
                addLineSegment(
                        bufferBuilder,
                        matrix,
                        radius + segmentDepth(lat, lon, time),
                        thetaA,
                        phiA,
                        thetaB,
                        phiB,
                        lineR,
                        lineG,
                        lineB,
                        alpha * 0.95F,
                        transitionMode,
                        transitionProgress
                );

                // The index offsets give this edge a depth phase distinct from the ring edge of
                // the same cell.
                addLineSegment(
                        bufferBuilder,
                        matrix,
                        radius + segmentDepth(lat + 13, lon + 7, time),
                        thetaA,
                        phiA,
                        thetaC,
                        phiC,
                        lineR,
                        lineG,
                        lineB,
                        alpha * 0.90F,
                        transitionMode,
                        transitionProgress
                );

                // Diagonal braces on every other cell, third person only
                if (!firstPerson && ((lat + lon) & 1) == 0) {
                    // Corner D is the cell's opposite corner, jittered the same way as the other
                    // corners.
                    float thetaD = latToTheta(latNext, SEG_LAT_STEPS) + segmentShift(latNext, lonNext, time) * 0.85F;
                    float phiD = lonToPhi(lonNext, SEG_LON_STEPS) + segmentShift(latNext, lonNext, time) * 0.45F;

                    addLineSegment(
                            bufferBuilder,
                            matrix,
                            radius + segmentDepth(lat + 19, lon + 11, time),
                            thetaA,
                            phiA,
                            thetaD,
                            phiD,
                            lineR,
                            lineG,
                            lineB,
                            alpha * 0.78F,
                            transitionMode,
                            transitionProgress
                    );
                }
            }
        }

        tessellator.func_78381_a();
    }

    /**
     * Angular jitter of vertex (lat, lon) at the given time, within ±SEG_SHIFT; the per-index
     * phase keeps neighbouring vertices out of step.
     */
    private static float segmentShift(int lat, int lon, float time) {
        float phase = lat * 0.63F + lon * 1.11F;
        return MathHelper.func_76126_a(time * 0.55F + phase) * SEG_SHIFT;
    }

    /**
     * Radial offset of up to ±0.008 blocks, with a phase pattern and rate different from
     * segmentShift.
     */
    private static float segmentDepth(int lat, int lon, float time) {
        float phase = lat * 0.49F - lon * 0.37F;
        return MathHelper.func_76126_a(time * 0.42F + phase) * 0.008F;
    }

    /**
     * Appends one line to the open batch, or nothing when isLatitudeVisible rejects the mean
     * height of its endpoints.
     */
    private static void addLineSegment(
            BufferBuilder bufferBuilder,
            Matrix4f matrix,
            float radius,
            float thetaA,
            float phiA,
            float thetaB,
            float phiB,
            float red,
            float green,
            float blue,
            float alpha,
            int transitionMode,
            float transitionProgress
    ) {
        // Uses the mean of the endpoint heights, not the height at the mid-angle; for a ring edge
        // the two differ only through the jitter.
        float yMid = (MathHelper.func_76126_a(thetaA) + MathHelper.func_76126_a(thetaB)) * 0.5F;

        if (!isLatitudeVisible(yMid, transitionMode, transitionProgress)) {
            return;
        }

        float[] pA = toCartesian(radius, thetaA, phiA);
        float[] pB = toCartesian(radius, thetaB, phiB);

        bufferBuilder.func_227888_a_(matrix, pA[0], pA[1], pA[2]).func_227885_a_(red, green, blue, alpha).func_181675_d();
        bufferBuilder.func_227888_a_(matrix, pB[0], pB[1], pB[2]).func_227885_a_(red, green, blue, alpha).func_181675_d();
    }

    // Sweeps a horizontal cut from top to bottom: breaking keeps what is below it, forming what is above it
    private static boolean isLatitudeVisible(float yNormalized, int transitionMode, float transitionProgress) {
        // With no transition every band and edge is drawn.
        if (transitionMode == TRANSITION_NONE) {
            return true;
        }

        float progress = MathHelper.func_76131_a(transitionProgress, 0.0F, 1.0F);

        // Cut height on the unit sphere: progress 0 gives 1 (top), 0.5 gives 0 (equator) and 1
        // gives -1 (bottom). At progress 0.25 a break keeps heights up to 0.5, while forming keeps
        // heights from 0.5 up.
        float edgeY = 1.0F - 2.0F * progress;

        if (transitionMode == TRANSITION_BREAKING) {
            return yNormalized <= edgeY;
        }

        return yNormalized >= edgeY;
    }

    /**
     * Same axes as addVertex: y is up, theta is elevation and phi turns around the vertical axis
     * from +x toward +z.
     */
    private static float[] toCartesian(float radius, float theta, float phi) {
        float cosTheta = MathHelper.func_76134_b(theta);
        float sinTheta = MathHelper.func_76126_a(theta);
        float cosPhi = MathHelper.func_76134_b(phi);
        float sinPhi = MathHelper.func_76126_a(phi);

        return new float[]{
                radius * cosTheta * cosPhi,
                radius * sinTheta,
                radius * cosTheta * sinPhi
        };
    }

    /**
     * Index 0 maps to -π/2 and maxLat to π/2; for example, 6 of 12 gives 0, the equator.
     */
    private static float latToTheta(int lat, int maxLat) {
        float v = lat / (float) maxLat;
        return (float) (v * Math.PI - Math.PI / 2.0D);
    }

    /**
     * Index maxLon would give 2π, the same direction as index 0.
     */
    private static float lonToPhi(int lon, int maxLon) {
        return (float) ((lon / (float) maxLon) * Math.PI * 2.0D);
    }

    /**
     * Places a two-line text label on the dome surface at the stored readout angles, lets
     * updateReadoutDragState move it, then draws it facing outward from the dome center without
     * depth testing. On first use the angles are seeded from a direction slightly beside and above
     * where the player looks.
     */
    private static void renderDomeReadout(
            MatrixStack matrixStack,
            Minecraft minecraft,
            PlayerEntity player,
            float shieldPoints,
            float time
    ) {
        Vector3d look = player.func_70040_Z().func_72432_b();
        Vector3d worldUp = new Vector3d(0.0D, 1.0D, 0.0D);

        // For look (lx, ly, lz) the cross product is (lz, 0, -lx), a horizontal vector
        // perpendicular to the look; looking straight up or down makes it near zero, so +x is used
        // instead.
        Vector3d lookRight = worldUp.func_72431_c(look);

        if (lookRight.func_189985_c() < 1.0E-6D) {
            lookRight = new Vector3d(1.0D, 0.0D, 0.0D);
        } else {
            lookRight = lookRight.func_72432_b();
        }

        // Seed: the look plus 0.52 of the sideways vector plus 0.08 up, normalised, then turned
        // into elevation asin(y) and longitude atan2(z, x), which directionFromSpherical inverts.
        if (!readoutInitialized) {
            Vector3d initialDir = look
                    .func_178787_e(lookRight.func_186678_a(0.52D))
                    .func_178787_e(worldUp.func_186678_a(0.08D))
                    .func_72432_b();

            readoutTheta = (float) Math.asin(MathHelper.func_151237_a(initialDir.field_72448_b, -1.0D, 1.0D));
            readoutPhi = (float) Math.atan2(initialDir.field_72449_c, initialDir.field_72450_a);
            readoutInitialized = true;
        }

        Vector3d dir = directionFromSpherical(readoutTheta, readoutPhi);

        // Tangent axes at the readout direction, used to apply the jitter sideways and upward
        // along the surface.
        Vector3d tangentRight = worldUp.func_72431_c(dir);

        if (tangentRight.func_189985_c() < 1.0E-6D) {
            tangentRight = new Vector3d(1.0D, 0.0D, 0.0D);
        } else {
            tangentRight = tangentRight.func_72432_b();
        }

        Vector3d tangentUp = tangentRight.func_72431_c(dir).func_72432_b();

        // Same formulas as segmentShift and segmentDepth, with their index phase replaced by a
        // fixed 10.
        float phase = 10.0F;
        float shift = MathHelper.func_76126_a(time * 0.55F + phase) * SEG_SHIFT;
        float depth = MathHelper.func_76126_a(time * 0.42F + phase) * 0.008F;

        // The radius is just inside the dome surface, plus the depth bob.
        Vector3d readoutPos = dir
                .func_186678_a((double) (SHIELD_RADIUS - 0.01F) + depth)
                .func_178787_e(tangentRight.func_186678_a(shift))
                .func_178787_e(tangentUp.func_186678_a(shift * 0.5F));

        // Direction from the dome center to the readout; its dot product with the look vector is
        // the grab test.
        Vector3d toReadout = readoutPos.func_72432_b();
        float grabDot = (float) MathHelper.func_151237_a(look.func_72430_b(toReadout), 0.0D, 1.0D);

        updateReadoutDragState(minecraft, look, grabDot);

        // Recompute placement, the drag may have moved the readout
        dir = directionFromSpherical(readoutTheta, readoutPhi);

        tangentRight = worldUp.func_72431_c(dir);

        if (tangentRight.func_189985_c() < 1.0E-6D) {
            tangentRight = new Vector3d(1.0D, 0.0D, 0.0D);
        } else {
            tangentRight = tangentRight.func_72432_b();
        }

        tangentUp = tangentRight.func_72431_c(dir).func_72432_b();

        readoutPos = dir
                .func_186678_a((double) (SHIELD_RADIUS - 0.01F) + depth)
                .func_178787_e(tangentRight.func_186678_a(shift))
                .func_178787_e(tangentUp.func_186678_a(shift * 0.5F));

        String label = "SHIELD";
        // Points with one decimal over the maximum with none, for example "12.5 / 40".
        String value = String.format("%.1f / %.0f", shieldPoints, FrontierDomeProjectorItem.MAX_SHIELD);

        // Fade the readout out while the player looks straight at it
        toReadout = readoutPos.func_72432_b();
        // Smoothstep fade: full alpha of 180 until the dot reaches 0.9965 (about 4.8 degrees off),
        // zero from 0.9995 (about 1.8 degrees). Example: a dot of 0.998 gives lerp 0.5, curve 0.5
        // and alpha 90. While a drag holds the readout on the look direction the dot is near 1, so
        // the readout is hidden.
        float facing = (float) MathHelper.func_151237_a(look.func_72430_b(toReadout), 0.0D, 1.0D);
        float fadeLerp = MathHelper.func_76131_a((facing - 0.99650F) / 0.00300F, 0.0F, 1.0F);
        float fadeCurve = fadeLerp * fadeLerp * (3.0F - 2.0F * fadeLerp);
        int alpha = MathHelper.func_76125_a((int) (180.0F * (1.0F - fadeCurve)), 0, 180);

        // Skips drawing once the fade leaves almost nothing.
        if (alpha <= 2) {
            return;
        }

        // Alpha goes in the top byte of the ARGB colour; the value line switches to a red tint
        // once the points reach zero.
        int baseColor = (alpha << 24) | 0xEDF7FF;
        int valueColor = shieldPoints > 0.0F ? baseColor : (alpha << 24) | 0xFF6E6E;

        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(readoutPos.field_72450_a, readoutPos.field_72448_b, readoutPos.field_72449_c);

        // Yaw and pitch of dir, so the two rotations turn the text plane to face along dir.
        float yaw = (float) Math.toDegrees(Math.atan2(dir.field_72450_a, dir.field_72449_c));
        float pitch = (float) Math.toDegrees(Math.asin(dir.field_72448_b));

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-pitch));
        // The negative x and y scales flip the font's axes into the rotated frame, and each font
        // unit becomes 0.015 blocks, so the label's x offset of -22 is 0.33 blocks.
        matrixStack.func_227862_a_(-0.015F, -0.015F, 0.015F);

        IRenderTypeBuffer.Impl buffer = minecraft.func_228019_au_().func_228487_b_();
        // Packed full block and sky light, so the text draws at full brightness regardless of its
        // surroundings.
        int light = 0x00F000F0;

        // Depth testing is off so the text shows through the dome and the world; the buffer is
        // flushed before depth testing returns, because the text is only drawn at the flush.
        RenderSystem.disableDepthTest();

        minecraft.field_71466_p.func_228079_a_(
                label,
                -22.0F,
                -10.0F,
                baseColor,
                false,
                matrixStack.func_227866_c_().func_227870_a_(),
                buffer,
                true,
                0,
                light
        );

        minecraft.field_71466_p.func_228079_a_(
                value,
                -34.0F,
                2.0F,
                valueColor,
                false,
                matrixStack.func_227866_c_().func_227870_a_(),
                buffer,
                true,
                0,
                light
        );

        buffer.func_228461_a_();

        RenderSystem.enableDepthTest();
        matrixStack.func_227865_b_();
    }

    /**
     * Polls the right mouse button directly on each call. A press that starts while the grab dot
     * is at least READOUT_HIT_DOT begins a drag; while the button is held the readout angles
     * follow the look, and release ends the drag. A press that starts elsewhere never grabs, even
     * if the look then moves onto the readout while the button is held.
     */
    private static void updateReadoutDragState(Minecraft minecraft, Vector3d look, float grabDot) {
        long window = minecraft.func_228018_at_().func_198092_i();
        boolean rightMouseDown = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

        // A fresh right click while looking at the readout grabs it
        if (!rightMouseWasDown && rightMouseDown && grabDot >= READOUT_HIT_DOT) {
            readoutDragging = true;
        }

        if (readoutDragging) {
            if (rightMouseDown) {
                // Elevation is the asin of the look's y, clamped to -40..70 degrees; longitude
                // uses the same atan2(z, x) form as the seed, so directionFromSpherical returns
                // the look direction when no clamp applies.
                readoutTheta = (float) Math.asin(MathHelper.func_151237_a(look.field_72448_b, -1.0D, 1.0D));

                float thetaMin = (float) Math.toRadians(READOUT_MIN_PITCH);
                float thetaMax = (float) Math.toRadians(READOUT_MAX_PITCH);

                readoutTheta = MathHelper.func_76131_a(readoutTheta, thetaMin, thetaMax);
                readoutPhi = (float) Math.atan2(look.field_72449_c, look.field_72450_a);
            } else {
                readoutDragging = false;
            }
        }

        // Recorded on every call, and calls happen only while the first-person readout is being
        // rendered.
        rightMouseWasDown = rightMouseDown;
    }

    /**
     * Unit vector for elevation theta and longitude phi, in the same convention as toCartesian;
     * the final normalisation only absorbs rounding.
     */
    private static Vector3d directionFromSpherical(float theta, float phi) {
        double cosTheta = Math.cos(theta);

        return new Vector3d(
                cosTheta * Math.cos(phi),
                Math.sin(theta),
                cosTheta * Math.sin(phi)
        ).func_72432_b();
    }

    /**
     * Appends one coloured sphere vertex in the space of the given matrix.
     */
    private static void addVertex(
            BufferBuilder bufferBuilder,
            Matrix4f matrix,
            float radius,
            float theta,
            float phi,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        float cosTheta = MathHelper.func_76134_b(theta);
        float sinTheta = MathHelper.func_76126_a(theta);
        float cosPhi = MathHelper.func_76134_b(phi);
        float sinPhi = MathHelper.func_76126_a(phi);

        float x = radius * cosTheta * cosPhi;
        float y = radius * sinTheta;
        float z = radius * cosTheta * sinPhi;

        bufferBuilder.func_227888_a_(matrix, x, y, z).func_227885_a_(red, green, blue, alpha).func_181675_d();
    }

    /**
     * Returns the stack Curios reports for the projector item, or empty when none is found or the
     * stack found is empty; the reference is a holder the lambda can write into.
     */
    private static Optional<ItemStack> findProjector(PlayerEntity player) {
        AtomicReference<ItemStack> found = new AtomicReference<>(ItemStack.field_190927_a);

        CuriosApi.getCuriosHelper()
                .findEquippedCurio(ModItems.FRONTIER_DOME_PROJECTOR.get(), player)
                .ifPresent(result -> found.set(result.getRight()));

        ItemStack stack = found.get();
        return stack.func_190926_b() ? Optional.empty() : Optional.of(stack);
    }
}
