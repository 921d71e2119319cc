package net.minecraft.client.main;

import com.dorlenia.mccontroller.ControllerSettingsGui;
import com.dorlenia.mccontroller.GamepadHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockButton;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Stand-in for the game's client main and tick loop, with FML's mod loading. It loads the mod, opens an LWJGL window,
 * puts a player in a world, plugs in the scripted gamepad, and then runs one client tick per pad-script line every
 * 50 ms in vanilla's order, printing one line of what changed.
 */
public class Main {
    private static final BlockPos LOOKED_AT = new BlockPos(0, 1, 2);
    public final Minecraft mc;
    public final ScriptedGamepad pad = new ScriptedGamepad();
    private final Map<String, String> shown = new HashMap<>();
    private long nextTick;
    private int ticks;

    /**
     * Unlike the game's main, which parses launch options, this reads pad-script lines from the
     * named file or stdin. A trailing *N repeats a line N times, and # starts a comment.
     */
    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
        Main game = new Main();
        Pattern repeat = Pattern.compile("\\*(\\d+)");
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().startsWith("#")) continue;
            Matcher times = repeat.matcher(line.replaceAll("#.*", ""));
            int count = times.find() ? Integer.parseInt(times.group(1)) : 1;
            for (int i = 0; i < count; i++) System.out.println(game.tick(times.replaceAll("")));
        }
        System.exit(0);
    }

    public Main() throws Exception {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.create();
        // The pointer starts inside the window, so typed keys reach it
        Mouse.setCursorPosition(427, 239);
        mc = new Minecraft(854, 480);
        loadMods();
        mc.field_71441_e = new World();
        mc.field_71439_g = new EntityPlayerSP();
        mc.field_71439_g.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        pad.plugInto(GamepadHandler.class);
    }

    /** As FML does: registers event-bus subscribers, constructs each @Mod class, then runs its preInit and init. */
    private void loadMods() throws Exception {
        // Scans class files under this code's own location and skips net. packages, where FML
        // discovers mods in jars and on the classpath.
        Path root = Paths.get(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Object> mods = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                if (!name.endsWith(".class") || name.startsWith("net.")) continue;
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                // Registers without checking the annotation's side or mod id, both of which FML
                // applies.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    mods.add(type.getDeclaredConstructor().newInstance());
                    System.out.println("FML: constructed " + mod.name() + " (" + mod.modid() + " " + mod.version() + ")");
                }
            }
        }
        // Only preInit and init are sent; FML also sends construction, postInit and later events.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(mod, event);
                    }
                }
            }
        }
    }

    /** Runs one client tick with a pad-script line (without its *N) and returns the line it prints. */
    public String tick(String line) throws Exception {
        long wait = nextTick - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        nextTick = System.currentTimeMillis() + 50;
        ticks++;
        EntityPlayerSP player = mc.field_71439_g;
        pad.read(line);
        boolean bow = false;
        int typedKey = 0;
        for (String token : line.trim().split("\\s+")) {
            String[] pair = token.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            String[] numbers = value.split("[,@]");
            if (pair[0].equals("key")) {
                typedKey = Keyboard.getKeyIndex(value);
                Minecraft.reports.add("key " + value);
                if (mc.field_71462_r != null) {
                    // A scripted key bypasses LWJGL. On a screen it goes straight to keyTyped with
                    // no character; in game it sets its binding and counts a press.
                    mc.field_71462_r.invokeKeyTyped((char) 0, typedKey);
                } else {
                    KeyBinding.func_74510_a(typedKey, true);
                    KeyBinding.func_74507_a(typedKey);
                }
            } else if (token.equals("open=settings")) {
                mc.func_147108_a(new ControllerSettingsGui(mc.field_71462_r));
            } else if (pair[0].equals("look")) {
                Block block = block(value);
                if (block != null) mc.field_71441_e.func_175656_a(LOOKED_AT, block.func_176223_P());
                mc.field_71476_x = block == null ? null : new RayTraceResult(RayTraceResult.Type.BLOCK, LOOKED_AT);
            } else if (pair[0].equals("hurt")) {
                // Health drops by the full amount, with no armor, no clamping and no death, unlike
                // vanilla's damage path.
                player.health -= Float.parseFloat(numbers[0]);
                player.field_70737_aN = 10;
                if (numbers.length == 3) {
                    EntityLivingBase attacker = new EntityLivingBase();
                    attacker.field_70165_t = Double.parseDouble(numbers[1]);
                    attacker.field_70161_v = Double.parseDouble(numbers[2]);
                    player.revengeTarget = attacker;
                    player.revengeTimer = player.field_70173_aa;
                }
                Minecraft.reports.add("player hurt, health " + player.health);
            } else if (pair[0].equals("boom")) {
                MinecraftForge.EVENT_BUS.post(new PlaySoundEvent("entity.generic.explode", new ISound() {
                    public float func_147649_g() { return Float.parseFloat(numbers[0]); }
                    public float func_147654_h() { return Float.parseFloat(numbers[1]); }
                    public float func_147651_i() { return Float.parseFloat(numbers[2]); }
                }));
            } else if (token.equals("pickup")) {
                // As in single player, the event carries the integrated server's copy of the player
                EntityPlayer serverPlayer = new EntityPlayer();
                serverPlayer.uniqueID = player.uniqueID;
                MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(serverPlayer));
            } else if (token.equals("bow")) {
                bow = true;
            }
        }
        player.activeItemStack = bow ? new ItemStack(new ItemBow()) : ItemStack.field_190927_a;
        // The use count rises by one for each bow tick, starting at 1, while vanilla's counts down
        // from the item's maximum use duration.
        player.itemInUseCount = bow ? player.itemInUseCount + 1 : 0;

        mc.runScheduledTasks();
        // Only the START phase of the render tick is posted; Forge also posts END after rendering.
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_146269_k();
            if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
        } else {
            gameInput();
            player.field_71158_b.func_78898_a();
            mc.field_71417_B.func_74374_c();
        }
        player.field_70173_aa++;
        if (player.field_70737_aN > 0) player.field_70737_aN--;
        // Player and client ticks get only their END phase; Forge also posts START.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.field_71466_p.drawn.clear();
        GuiScreen screen = mc.field_71462_r;
        if (screen != null) {
            int x = Mouse.getX() * screen.field_146294_l / mc.field_71443_c;
            int y = screen.field_146295_m - Mouse.getY() * screen.field_146295_m / mc.field_71440_d - 1;
            screen.func_73863_a(x, y, 0.0F);
        } else {
            // Only the crosshair Post event is fired, where Forge's HUD posts Pre and Post for
            // each element.
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CROSSHAIRS, new ScaledResolution(mc)));
        }
        Display.update();
        String printed = describe();
        // A scripted key is held for this one tick and is released only after the line is built,
        // so held shows it.
        if (typedKey != 0 && mc.field_71462_r == null) KeyBinding.func_74510_a(typedKey, false);
        return printed;
    }

    private static Block block(String name) {
        switch (name) {
            case "chest": return new BlockChest();
            case "workbench": return new BlockWorkbench();
            case "furnace": return new BlockFurnace();
            case "door": return new BlockDoor();
            case "lever": return new BlockLever();
            case "button": return new BlockButton();
            case "stone": return new Block();
            default: return null;
        }
    }

    /** In game, LWJGL input events set the key bindings, as vanilla's tick does. */
    private void gameInput() {
        // The mouse wheel is not read here, so it never changes the hotbar slot as it does in
        // vanilla.
        while (Mouse.next()) {
            int button = Mouse.getEventButton();
            if (button == -1) continue;
            KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
            if (Mouse.getEventButtonState()) KeyBinding.func_74507_a(button - 100);
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            KeyBinding.func_74510_a(key, Keyboard.getEventKeyState());
            if (Keyboard.getEventKeyState()) {
                KeyBinding.func_74507_a(key);
                Minecraft.reports.add("key " + Keyboard.getKeyName(key));
            }
        }
    }

    /** The tick's line: the values that changed since they were last printed, presses and the stand-ins' reports. */
    private String describe() {
        GameSettings settings = mc.field_71474_y;
        GuiScreen screen = mc.field_71462_r;
        MovementInput input = mc.field_71439_g.field_71158_b;
        List<String> held = new ArrayList<>();
        List<String> pressed = new ArrayList<>();
        for (KeyBinding binding : settings.field_74324_K) {
            if (binding.func_151470_d()) held.add(binding.func_151464_g());
            while (binding.func_151468_f()) pressed.add(binding.func_151464_g());
        }
        List<String> labels = new ArrayList<>();
        if (screen != null) for (GuiButton button : screen.getButtonList()) labels.add(button.field_146126_j);
        List<String> text = new ArrayList<>();
        for (String drawn : mc.field_71466_p.drawn) text.add(drawn.replaceAll("\u00a7.", ""));

        Map<String, String> now = new LinkedHashMap<>();
        now.put("screen", screen == null ? "game" : screen.getClass().getSimpleName());
        now.put("buttons", screen == null ? "" : labels.toString());
        now.put("text", text.toString());
        now.put("pointer", screen == null ? "" : Mouse.getX() + "," + Mouse.getY());
        now.put("slot", String.valueOf(mc.field_71439_g.field_71071_by.field_70461_c));
        now.put("move", String.format("moveStrafe=%.2f moveForward=%.2f jump=%b sneak=%b",
                input.field_78902_a, input.field_192832_b, input.field_78901_c, input.field_78899_d));
        now.put("camera", "deltaX=" + mc.field_71417_B.field_74377_a + " deltaY=" + mc.field_71417_B.field_74375_b);
        now.put("held", held.toString());
        now.put("settings", "perspective=" + settings.field_74320_O + " pauseOnLostFocus=" + settings.field_82881_y
                + " advancedTooltips=" + settings.field_82882_x);
        StringBuilder out = new StringBuilder("tick " + ticks);
        for (Map.Entry<String, String> entry : now.entrySet()) {
            if (!entry.getValue().equals(shown.put(entry.getKey(), entry.getValue())) && !entry.getValue().isEmpty()) {
                out.append("  ").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        if (!pressed.isEmpty()) out.append("  pressed=").append(pressed);
        for (String report : Minecraft.reports) out.append("  | ").append(report);
        Minecraft.reports.clear();
        return out.toString();
    }
}
