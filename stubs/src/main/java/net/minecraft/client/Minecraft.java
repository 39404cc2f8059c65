// Stand-in for Minecraft's client (Minecraft): the singleton holding the client player and world, settings, renderers and the integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.common.CuriosHelper;

public class Minecraft {

    private static Minecraft instance;

    /** The client player (null until connected). */
    public ClientPlayerEntity field_71439_g;
    /** The client world (null until connected). */
    public ClientWorld field_71441_e;
    /** The player controller (null until connected). */
    public PlayerController field_71442_b;
    /** The open screen, null when playing. */
    public Screen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final GameRenderer field_71460_t = new GameRenderer();
    public final FontRenderer field_71466_p = new FontRenderer();

    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();
    private final EntityRendererManager renderManager = new EntityRendererManager(field_71460_t.func_215316_n());
    // An 854x480 window at GUI scale 2.
    private final MainWindow window = new MainWindow(427, 240);
    private MinecraftServer integratedServer;
    private boolean paused;

    /** The one client. */
    public static synchronized Minecraft func_71410_x() {
        // Creates the client on first call, unlike Minecraft, whose instance is set when its
        // constructor runs.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** isGamePaused. */
    public boolean func_147113_T() {
        return paused;
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    // ── Host ──────────────────────────────────────────────────────────────────

    /** Joins the integrated server as the given server player: makes the client world and client player. */
    public void connect(MinecraftServer server, ServerPlayerEntity serverPlayer) {
        this.integratedServer = server;
        this.field_71441_e = new ClientWorld(server.getWorld());
        this.field_71439_g = new ClientPlayerEntity(field_71441_e, serverPlayer);
        this.field_71442_b = new PlayerController();
        field_71441_e.setLocalPlayer(field_71439_g);
    }

    public MinecraftServer getIntegratedServer() {
        return integratedServer;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** One client tick: ClientTickEvent START, the client player ticks and then takes its server player's state, END. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (!paused && field_71439_g != null) {
            field_71439_g.func_70071_h_();
            field_71439_g.syncFromServer();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * One frame: the camera goes to the client player's eyes; the living entities are drawn (all but the local
     * player in first person), each through the Curios layer into the main buffer source, which is then flushed;
     * then RenderWorldLastEvent is posted with a fresh matrix stack, which must come back balanced.
     */
    public void renderFrame(float partialTicks) {
        if (field_71439_g == null || field_71441_e == null) {
            return;
        }
        ClientPlayerEntity p = field_71439_g;
        double x = p.field_70142_S + (p.func_226277_ct_() - p.field_70142_S) * partialTicks;
        double y = p.field_70137_T + (p.func_226278_cu_() - p.field_70137_T) * partialTicks + p.func_70047_e();
        double z = p.field_70136_U + (p.func_226281_cx_() - p.field_70136_U) * partialTicks;
        field_71460_t.func_215316_n().setPosition(new Vector3d(x, y, z));

        MatrixStack matrixStack = new MatrixStack();
        for (Entity entity : field_71441_e.getEntities()) {
            if (!(entity instanceof LivingEntity) || (entity == p && field_71474_y.func_243230_g().func_243192_a())) {
                continue;
            }
            // Every entity gets full-bright light 0xF000F0, unlike Minecraft, which takes each
            // entity's light from the world.
            CuriosHelper.INSTANCE.renderCurios((LivingEntity) entity, matrixStack, renderTypeBuffers.func_228487_b_(),
                    0xF000F0, 0.0F, 0.0F, partialTicks, entity.field_70173_aa + partialTicks, 0.0F, entity.field_70125_A);
        }
        renderTypeBuffers.func_228487_b_().func_228461_a_();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(matrixStack, partialTicks));
        if (matrixStack.depth() != 0) {
            throw new IllegalStateException("the frame left " + matrixStack.depth() + " matrix entries pushed");
        }
    }

    /** A keyboard key goes down: key bindings on it are pressed (not while a screen is open), then KeyInputEvent. */
    public void pressKey(int key) {
        if (field_71462_r == null) {
            for (KeyBinding binding : field_71474_y.keyBindings) {
                if (binding.getType() == InputMappings.Type.KEYSYM && binding.getKeyCode() == key) {
                    binding.press();
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, GLFW.GLFW_PRESS, 0));
    }

    /** A keyboard key comes up: key bindings on it are released, then KeyInputEvent. */
    public void releaseKey(int key) {
        for (KeyBinding binding : field_71474_y.keyBindings) {
            if (binding.getType() == InputMappings.Type.KEYSYM && binding.getKeyCode() == key) {
                binding.release();
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, GLFW.GLFW_RELEASE, 0));
    }

    /** The mouse wheel turns over the open screen; true when a handler cancelled it. */
    public boolean scrollMouse(double mouseX, double mouseY, double delta) {
        if (field_71462_r == null) {
            return false;
        }
        return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseScrollEvent.Pre(field_71462_r, mouseX, mouseY, delta));
    }
}
