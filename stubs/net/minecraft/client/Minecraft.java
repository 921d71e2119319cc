package net.minecraft.client;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

/**
 * Stand-in for the Minecraft 1.12.2 client: the singleton with player, world, settings and the open screen. Actions
 * that would change the real game change a field here and report one line, which the game loop prints.
 */
public class Minecraft {
    /** One-line reports of the stand-ins, printed and cleared by the game loop each tick. */
    public static final List<String> reports = new ArrayList<>();
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public MouseHelper field_71417_B = new MouseHelper();
    public int field_71443_c;
    public int field_71440_d;
    public RayTraceResult field_71476_x;
    public World field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    public File field_71412_D = new File(".");
    public DebugRenderer field_184132_p = new DebugRenderer();
    public RenderGlobal field_71438_f = new RenderGlobal();
    public GuiIngame field_71456_v = new GuiIngame();
    public boolean fullscreen;
    private final RenderManager renderManager = new RenderManager();
    private final Framebuffer framebuffer = new Framebuffer();
    private final SoundHandler soundHandler = new SoundHandler();
    private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();

    public Minecraft(int displayWidth, int displayHeight) {
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens a screen at the GUI size (display size scaled by 2), or returns to the game with null. */
    public void func_147108_a(GuiScreen guiScreenIn) {
        // Unlike the real method, the old screen is not told it closed, and null does not regrab
        // the mouse.
        this.field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            if (Mouse.isCreated()) Mouse.setGrabbed(false);
            guiScreenIn.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
        }
    }

    /**
     * Always queued for the next tick; the real method runs the task at once on the client thread
     * and returns a future.
     */
    public void func_152344_a(Runnable task) {
        synchronized (scheduledTasks) {
            scheduledTasks.add(task);
        }
    }

    /** Runs the tasks queued before this tick; tasks queued while they run wait for the next tick. */
    public void runScheduledTasks() {
        List<Runnable> tasks;
        synchronized (scheduledTasks) {
            tasks = new ArrayList<>(scheduledTasks);
            scheduledTasks.clear();
        }
        tasks.forEach(Runnable::run);
    }

    public void func_71385_j() {
        if (this.field_71462_r == null) func_147108_a(new GuiIngameMenu());
    }

    public void func_71352_k() {
        this.fullscreen = !this.fullscreen;
        reports.add("fullscreen " + (fullscreen ? "on" : "off"));
    }

    public void func_110436_a() {
        reports.add("resources reloaded");
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public Framebuffer func_147110_a() {
        return framebuffer;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }
}
