/*
 * Turns a gamepad's state into menu and in-game input on the client, and drives controller rumble
 * from game events. Render ticks run only while a screen is open: they poll the pad and use the
 * elapsed frame time to move the cursor, send wheel scrolls, and press arrow keys for map screens
 * through a java.awt Robot. Client ticks install the controller movement input and mouse helper.
 * They then send button presses either to menu clicks and D-pad snapping, when a screen is open,
 * or to keybindings, the hotbar and a hold-to-open radial menu, in game. Edge detection depends on
 * the "was pressed" fields and prevState, which carry over between ticks on the same instance. The
 * Robot is created lazily by either tick handler, and each use of it is guarded by a null check.
 */
package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerState;
import com.dorlenia.mccontroller.mixin.MixinGuiScreen;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockButton;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * All press, timing and cursor state lives in instance fields, so edges are only detected
 * correctly when the same instance receives every event.
 */
@SideOnly(Side.CLIENT)
public class ControllerEventHandler {

    // Estado interno para detectar botones apretados (flancos de subida)
    private boolean lbPressed = false;
    /**
     * lbPressed and rbPressed latch a bumper after it moves the hotbar once, so holding LB or RB
     * moves exactly one slot until the bumper is let go.
     */
    private boolean rbPressed = false;
    // Estado para detectar cambios de cada tecla
    private boolean wasAPressed = false;
    /**
     * Unlike A, X and Y, B sends nothing on release; its flag only stops the back action from
     * repeating while B is held.
     */
    private boolean wasBPressed = false;
    private boolean wasXPressed = false;
    private boolean wasYPressed = false;
    /**
     * True while Ctrl is held down through the Robot for the sprint button, so the press and the
     * release are each sent only once.
     */
    private boolean wasSprintPressed = false;
    // Estado previo del mando para detección de flancos
    private ControllerState prevState = null;

    // Mouse virtual
    private float virtualMouseX = -1;
    /**
     * Both coordinates start at -1. On a first frame with the stick idle they take the real cursor
     * position. If the stick is already tilted, the motion is added to -1 and the result is
     * clamped to 0.
     */
    private float virtualMouseY = -1;
    /**
     * Zero means there is no previous frame, so the next delta is taken as 0.
     */
    private long lastRenderTime = 0;

    // Radial Menu Logic
    private long radialMenuPressTime = 0;
    private boolean wasRadialButtonPressed = false;
    /**
     * Set once the menu opens during the current hold, so it opens only once and the release is
     * not also read as a tap.
     */
    private boolean radialMenuTriggered = false;
    /**
     * Holds longer than this many milliseconds open the radial menu; shorter presses are handled
     * as a tap when released.
     */
    private final long HOLD_THRESHOLD = 250; // ms

    // D-Pad Navigation State
    private boolean prevDpadUp = false, prevDpadDown = false, prevDpadLeft = false, prevDpadRight = false;
    // Set while the map screen may hold arrow keys pressed through the Robot
    private boolean mapKeysHeld = false;

    // --- ROBOT PARA ENVIAR EVENTOS DE ENTRADA REALES DEL SISTEMA ---
    private Robot robot;

    // Acumulador para el scroll del mouse
    private float scrollAccumulator = 0.0f;

    // --- VIBRACIÓN DENSIDAD ALTA ---
    private float lastHealth = -1;
    /**
     * Wall-clock time of the last pickup rumble; any pickup within 100 ms of it is ignored.
     */
    private long lastPickupVibrateTime = 0;

    /**
     * Runs once per rendered frame while a screen is open, so cursor, scroll and pan speeds are
     * scaled by real frame time instead of by client ticks.
     */
    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Only the START phase does work, so nothing is applied twice in one frame.
        if (event.phase != TickEvent.Phase.START) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Solo actuamos si hay una pantalla abierta
        if (mc.field_71462_r == null || !ModConfig.enableController) {
            // Resetting the timestamp means the first frame after a screen opens gets a delta of
            // 0, rather than the whole time spent in game.
            lastRenderTime = 0;
            // Closing a map screen releases any arrow keys the Robot still holds.
            releaseMapKeys();
            return;
        }

        // Initialize Robot for hardware input events
        if (robot == null) {
            // Creating the Robot fails in headless or restricted environments. robot then stays
            // null and creation is retried every frame, while menu clicks fall back to
            // injectMouseClick and Robot-only features are skipped.
            try {
                robot = new Robot();
            } catch (Exception e) {
                // Ignore if headless or restricted environment
            }
        }

        // 1. Actualización de estado
        GamepadHandler.update();
        // update() is called only here. onClientTick reads getState() without polling the pad
        // itself.
        ControllerState state = GamepadHandler.getState();

        if (state != null && state.isConnected) {
            long now = System.nanoTime();
            // On the first frame after a reset, delta is 0, so the cursor does not move.
            if (lastRenderTime == 0) lastRenderTime = now;
            float delta = (now - lastRenderTime) / 1000000000.0f;
            lastRenderTime = now;
            // Any gap over 0.1 s, such as a stall, counts as 0.016 s. A 0.5 s hitch therefore
            // moves things as far as one short frame would.
            if (delta > 0.1f) delta = 0.016f;

            float deadzone = 0.15f;

            // --- UNIFIED MAP/MENU PANNING VIA SCROLL ---
            // We use vertical scrolling for all menus (Options, Maps, etc)

            if (robot != null && Math.abs(state.rightStickY) > deadzone) {
                // Vertical stick motion builds up as fractional wheel ticks. At full tilt (1.0)
                // and 0.016 s frames, each frame adds -0.4, so a tick goes out about every third
                // frame.
                float scrollSpeed = 25.0f; // Velocidad unificada
                // The minus sign makes pushing the stick up send negative wheel values.
                scrollAccumulator -= state.rightStickY * scrollSpeed * delta;

                if (Math.abs(scrollAccumulator) >= 1.0f) {
                    // The cast truncates toward zero. For example, -1.2 sends -1 and leaves -0.2,
                    // which carries into the next frame.
                    int ticks = (int) scrollAccumulator;
                    robot.mouseWheel(ticks);
                    scrollAccumulator -= ticks;
                }
            } else {
                // The leftover fraction is dropped once the stick returns to center, so it cannot
                // fire a stray tick on the next push.
                scrollAccumulator = 0;
            }

            // --- CURSOR INPUT ---
            // Always allow left stick to move the virtual cursor
            if (Math.abs(state.leftStickX) > deadzone || Math.abs(state.leftStickY) > deadzone) {
                // At a menuSensitivity of 1.0 and full tilt, the cursor moves 150 pixels per
                // second, or about 2.4 per 0.016 s frame.
                float speed = (float) ModConfig.menuSensitivity * 150f * delta;
                int invLX = ModConfig.invertLeftX ? -1 : 1;
                int invLY = ModConfig.invertLeftY ? -1 : 1;

                virtualMouseX += state.leftStickX * speed * invLX;
                // Stick Y is added directly to the LWJGL cursor Y, whose origin is at the bottom
                // of the window.
                virtualMouseY += state.leftStickY * speed * invLY;

                // Clamped to field_71443_c by field_71440_d, the same sizes that injectMouseClick
                // and snapToNearestButton use to convert positions.
                virtualMouseX = Math.max(0, Math.min(mc.field_71443_c, virtualMouseX));
                virtualMouseY = Math.max(0, Math.min(mc.field_71440_d, virtualMouseY));
                Mouse.setCursorPosition((int) virtualMouseX, (int) virtualMouseY);
            } else {
                // With the stick idle, the virtual position follows the real cursor, so a physical
                // mouse move or a D-pad snap becomes the next starting point.
                virtualMouseX = Mouse.getX();
                virtualMouseY = Mouse.getY();
            }

            // --- HYBRID MAP NAVIGATION (Journey/Xaero) ---
            if (ModConfig.mapCompatibility && robot != null) {
                // Map screens are recognized by a lowercase substring of the screen class's simple
                // name.
                String screenName = mc.field_71462_r.getClass().getSimpleName().toLowerCase();
                if (screenName.contains("journeymap") || screenName.contains("xaero")) {
                    // Panning uses a larger deadzone (0.3) than scrolling. Right stick Y past 0.3
                    // is also past 0.15, so on these screens vertical tilt both scrolls and holds
                    // Up or Down.
                    float panDeadzone = 0.3f;

                    // keyPress is sent again every frame while the stick stays tilted, and
                    // keyRelease every frame while it does not.
                    if (state.rightStickX > panDeadzone) robot.keyPress(KeyEvent.VK_RIGHT);
                    else robot.keyRelease(KeyEvent.VK_RIGHT);

                    if (state.rightStickX < -panDeadzone) robot.keyPress(KeyEvent.VK_LEFT);
                    else robot.keyRelease(KeyEvent.VK_LEFT);

                    if (state.rightStickY > panDeadzone) robot.keyPress(KeyEvent.VK_UP);
                    else robot.keyRelease(KeyEvent.VK_UP);

                    if (state.rightStickY < -panDeadzone) robot.keyPress(KeyEvent.VK_DOWN);
                    else robot.keyRelease(KeyEvent.VK_DOWN);
                    // Set on every frame a map screen is open, even with the stick centered, so
                    // leaving the map always sends the four releases once.
                    mapKeysHeld = true;
                } else {
                    releaseMapKeys();
                }
            }
        }
    }
    // --- VIBRACIÓN DE EXPLOSIONES ---
    @SubscribeEvent
    public void onSoundPlay(PlaySoundEvent event) {
        // Needs all three toggles on, checked before the sound name is read.
        if (!ModConfig.enableController || !ModConfig.enableVibration || !ModConfig.enableExplosionVibration) return;

        // Matched by substring on the lowercased sound name, so any sound whose name contains
        // either word qualifies.
        String name = event.getName().toLowerCase();
        if (name.contains("explode") || name.contains("explosion")) {
             Minecraft mc = Minecraft.func_71410_x();
             // Returns with no player or no sound object, and also when func_147649_g() returns
             // exactly 0.
             if (mc.field_71439_g == null || event.getSound() == null || event.getSound().func_147649_g() == 0) return;

             double maxDistance = 25.0;
             // dist is func_70011_f of the player, called with the sound's three values.
             double dist = mc.field_71439_g.func_70011_f(event.getSound().func_147649_g(), event.getSound().func_147654_h(), event.getSound().func_147651_i());

             if (dist < maxDistance) {
                 // Strength and length fall off linearly. At distance 5, intensity is 0.8 and
                 // duration is 50 + 360 = 410. At distance 0 they are 1.0 and 500, and from 25
                 // onward there is no rumble.
                 double intensity = 1.0 - (dist / maxDistance);
                 int duration = (int)(50 + (450 * intensity));
                 GamepadHandler.vibrate(duration, (float)intensity);
             }
        }
    }

    /**
     * Runs once per client tick, at the END phase. Rumble and tick-driven input happen here rather
     * than in the render loop.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!ModConfig.enableController) return;

        // Actualización de conexiones (throttled)
        if (Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_70173_aa % 100 == 0 && GamepadHandler.controllers != null) {
            // The controller list is refreshed only on ticks where the player's field_70173_aa is
            // a multiple of 100, and never while there is no player.
            GamepadHandler.controllers.update();
        }

        // Also created here, so in-game Robot features such as sprint work even if no screen has
        // been opened since startup.
        if (robot == null && ModConfig.enableController) {
            try { robot = new Robot(); } catch (Exception e) {}
        }

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;

        ControllerState state = GamepadHandler.getState();
        // Nothing below runs without a connected pad, so the helpers are only installed once a
        // controller is seen.
        if (state == null || !state.isConnected) return;

        // --- INTEGRACIÓN DIRECTA Y SEGURA ---
        // Reemplazamos tanto el MovementInput del jugador
        // como el Mouse Helper.

        if (player != null && !player.field_70128_L) {
            // The instanceof check keeps one ControllerMovementInput across ticks and installs a
            // new one whenever field_71158_b holds anything else. Players with field_70128_L set
            // are skipped.
            if (!(player.field_71158_b instanceof ControllerMovementInput)) {
                player.field_71158_b = new ControllerMovementInput(mc.field_71474_y);
            }
        }

        // --- MOUSE HELPER ---
        if (!(mc.field_71417_B instanceof ControllerMouseHelper)) {
            // The mouse helper is swapped in the same way, even when there is no player.
            mc.field_71417_B = new ControllerMouseHelper();
        }

        // --- MANEJO DE MENÚ ---
        if (mc.field_71462_r != null) {
            // With a screen open, only menu navigation runs. Triggers, bumpers and the global
            // buttons are ignored, and prevState is not updated.
            handleMenuNavigation(mc, state);
        } else if (ModConfig.enableController) {
            // Leftover Robot clicks from the last screen are released before in-game handling
            // starts.
            releaseMenuClicks();
            handleInGameActions(mc, state);
            // prevState is only updated here. After a screen closes, edges are measured against
            // the state from before it opened.
            processGlobalButtons(mc, state);
        }
    }

    /**
     * Draws a hint under the crosshair when the targeted block is one of six interactive types.
     */
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;
        if (!ModConfig.enableController) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Only block hits count; entity hits and misses draw nothing.
        if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
            IBlockState state = mc.field_71441_e.func_180495_p(mc.field_71476_x.func_178782_a());
            Block block = state.func_177230_c();

            // Only these classes and their subclasses show the hint. Other blocks get no prompt.
            if (block instanceof BlockChest || block instanceof BlockWorkbench ||
                block instanceof BlockFurnace || block instanceof BlockDoor ||
                block instanceof BlockLever || block instanceof BlockButton) {

                String prompt = "[LT]/[L2]";
                int screenWidth = event.getResolution().func_78326_a();
                int screenHeight = event.getResolution().func_78328_b();

                // Centered horizontally. With a screen width of 427 and a text width of 50, x =
                // 213 - 25 = 188.
                int textX = (screenWidth / 2) - (mc.field_71466_p.func_78256_a(prompt) / 2);
                // Placed 15 units below the center of the screen.
                int textY = (screenHeight / 2) + 15;

                mc.field_71466_p.func_175063_a(prompt, textX, textY, 0xAAAAAA);
            }
        }
    }

    /**
     * A and X map to left and right mouse buttons, and Y to Shift plus a left click. B triggers a
     * back action and D-pad edges jump the cursor between buttons. Each is edge-triggered with its
     * own flag.
     */
    private void handleMenuNavigation(Minecraft mc, ControllerState state) {
        // --- MENU MOUSE CLICKS ---
        if (state.a && !wasAPressed) {
            // Uses the Robot when it exists, otherwise calls the screen's click handler at the
            // current cursor position.
            if (robot != null) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            else injectMouseClick(0, true);
            wasAPressed = true;
        } else if (!state.a && wasAPressed) {
            if (robot != null) robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            else injectMouseClick(0, false);
            wasAPressed = false;
        }

        // --- BUTTON BACK / DONE / CANCEL ---
        if (state.b && !wasBPressed) {
            // Scans the screen's buttons in list order and stops at the first one whose click
            // succeeds.
            boolean clickedBack = false;

            if (mc.field_71462_r instanceof MixinGuiScreen) {
                for (GuiButton btn : ((MixinGuiScreen) mc.field_71462_r).getButtonList()) {
                    // A button qualifies by id 200, or by a field_146126_j containing "done",
                    // "back" or "cancel" in any letter case.
                    if (btn.field_146127_k == 200 || btn.field_146126_j.toLowerCase().contains("done") || btn.field_146126_j.toLowerCase().contains("back") || btn.field_146126_j.toLowerCase().contains("cancel")) {
                        // If a candidate throws, the error is swallowed and the scan moves on to
                        // the next matching button.
                        try {
                            btn.func_146113_a(mc.func_147118_V());
                            ((MixinGuiScreen) mc.field_71462_r).invokeActionPerformed(btn);
                            clickedBack = true;
                            break;
                        } catch (Exception e) {}
                    }
                }
            }

            // With no matching button, the screen gets an Escape key with char 0 instead.
            if (!clickedBack && mc.field_71462_r instanceof MixinGuiScreen) {
                 try {
                     ((MixinGuiScreen) mc.field_71462_r).invokeKeyTyped((char) 0, Keyboard.KEY_ESCAPE);
                 } catch (Exception e) {}
            }
            wasBPressed = true;
        } else if (!state.b) {
            // Clearing on any tick B is up is enough, because B sends nothing on release.
            wasBPressed = false;
        }

        // Right Click (X)
        if (state.x && !wasXPressed) {
            // BUTTON3_DOWN_MASK is the AWT right mouse button, matching fallback button index 1.
            if (robot != null) robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
            else injectMouseClick(1, true);
            wasXPressed = true;
        } else if (!state.x && wasXPressed) {
            if (robot != null) robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
            else injectMouseClick(1, false);
            wasXPressed = false;
        }

        // --- SUPPORT SHIFT CLICK (Y) ---
        if (state.y && !wasYPressed) {
            // Without a Robot, Y does nothing but still tracks its flag.
            if (robot != null) {
                // Shift goes down before the click so the click sees it held, and the release
                // order is reversed.
                robot.keyPress(KeyEvent.VK_SHIFT);
                robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            }
            wasYPressed = true;
        } else if (!state.y && wasYPressed) {
            if (robot != null) {
                robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
                robot.keyRelease(KeyEvent.VK_SHIFT);
            }
            wasYPressed = false;
        }

        // --- D-PAD NAVIGATION ---
        if (state.dpadUp && !prevDpadUp) snapToNearestButton(0, -1);
        // Each D-pad edge moves the cursor once. Positive dy means down, because screen Y grows
        // downward.
        if (state.dpadDown && !prevDpadDown) snapToNearestButton(0, 1);
        if (state.dpadLeft && !prevDpadLeft) snapToNearestButton(-1, 0);
        if (state.dpadRight && !prevDpadRight) snapToNearestButton(1, 0);

        // These flags are only written while a screen is open. In game, D-pad edges come from
        // prevState instead.
        prevDpadUp = state.dpadUp;
        prevDpadDown = state.dpadDown;
        prevDpadLeft = state.dpadLeft;
        prevDpadRight = state.dpadRight;
    }

    // A screen that closes while A, X or Y is held, such as through its Done button, never sees
    // the release, so the mouse buttons and Shift sent for them are let go once back in game.
    private void releaseMenuClicks() {
        if (robot != null) {
            // A and Y both hold the left mouse button, so either flag releases it.
            if (wasAPressed || wasYPressed) robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            if (wasXPressed) robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
            if (wasYPressed) robot.keyRelease(KeyEvent.VK_SHIFT);
        }
        // Flags are cleared even without a Robot, so the next screen does not see a release for a
        // press it never got.
        wasAPressed = wasXPressed = wasYPressed = false;
    }

    // Lets go of the arrow keys held for map panning once the map screen is left or closed.
    private void releaseMapKeys() {
        if (!mapKeysHeld || robot == null) return;
        robot.keyRelease(KeyEvent.VK_RIGHT);
        robot.keyRelease(KeyEvent.VK_LEFT);
        robot.keyRelease(KeyEvent.VK_UP);
        robot.keyRelease(KeyEvent.VK_DOWN);
        mapKeysHeld = false;
    }

    /**
     * Runs only in game. Each input is compared with prevState to find rising edges, and prevState
     * is replaced at the end.
     */
    private void processGlobalButtons(Minecraft mc, ControllerState state) {
        // The first call only records the state, so nothing fires on the very first in-game tick.
        if (prevState == null) {
            prevState = state;
            return;
        }

        // 1. Attacking (RT)
        boolean attack = state.rightTrigger > ModConfig.triggerThreshold;
        // Trigger pressure is compared against triggerThreshold for both states, so a press is one
        // crossing of the threshold.
        boolean wasAttack = prevState.rightTrigger > ModConfig.triggerThreshold;
        handleKeybind(mc.field_71474_y.field_74312_F, attack, wasAttack);

        // 2. Using Item (LT)
        boolean useItem = state.leftTrigger > ModConfig.triggerThreshold;
        boolean wasUseItem = prevState.leftTrigger > ModConfig.triggerThreshold;
        handleKeybind(mc.field_71474_y.field_74313_G, useItem, wasUseItem);

        // 3. Sprint button: system-level Ctrl key via Robot
        boolean sprintPressed = BindingListenerGui.getButtonState(state, ModConfig.buttons.sprintButton);
        // Ctrl is sent at the system level, so it affects whatever window has focus.
        if (sprintPressed && !wasSprintPressed) {
            if (robot != null) robot.keyPress(KeyEvent.VK_CONTROL);
            wasSprintPressed = true;
        } else if (!sprintPressed && wasSprintPressed) {
            if (robot != null) robot.keyRelease(KeyEvent.VK_CONTROL);
            wasSprintPressed = false;
        }

        // 4. Custom Keyboard/Keybind spoofing logic
        handleKeyboardSpoof(state.dpadUp, prevState.dpadUp, ModConfig.dpad.up);
        // D-pad directions press the key codes mapped in ModConfig.dpad. Unmapped entries are
        // skipped inside handleKeyboardSpoof.
        handleKeyboardSpoof(state.dpadDown, prevState.dpadDown, ModConfig.dpad.down);
        handleKeyboardSpoof(state.dpadLeft, prevState.dpadLeft, ModConfig.dpad.left);
        handleKeyboardSpoof(state.dpadRight, prevState.dpadRight, ModConfig.dpad.right);

        // 5. Radial Menu (Single Button) - Hold/Press
        boolean radialBtnPressed = BindingListenerGui.getButtonState(state, ModConfig.buttons.radialMenuButton);
        // The hold is timed in wall-clock milliseconds, so it is checked on the first tick past
        // 250 ms, not at exactly 250.
        long currentTime = System.currentTimeMillis();

        if (radialBtnPressed && !wasRadialButtonPressed) {
            radialMenuPressTime = currentTime;
            wasRadialButtonPressed = true;
            radialMenuTriggered = false;
        } else if (radialBtnPressed && wasRadialButtonPressed) {
            // Opens once per hold. The screen is set through func_152344_a, which receives the
            // lambda that opens it.
            if (!radialMenuTriggered && (currentTime - radialMenuPressTime > HOLD_THRESHOLD)) {
                // Schedule menu opening on the main thread
                 mc.func_152344_a(() -> mc.func_147108_a(new GuiRadialMenu()));
                 radialMenuTriggered = true;
                 GamepadHandler.vibrate(50);
            }
        } else if (!radialBtnPressed && wasRadialButtonPressed) {
            // Released
            wasRadialButtonPressed = false;
            if (!radialMenuTriggered) {
                // A tap opens the inventory only when the radial button is also the inventory
                // button. Otherwise a tap does nothing.
                if (ModConfig.buttons.radialMenuButton == ModConfig.buttons.inventoryButton) {
                    // Short press on a shared button opens the inventory
                    mc.func_147108_a(new GuiInventory(mc.field_71439_g));
                }
            }
        }

        // 6. Standard Inventory (If mapped separately)
        if (ModConfig.buttons.inventoryButton != ModConfig.buttons.radialMenuButton) {
            // A separately mapped inventory button goes through handleKeybind like the other keys.
            boolean invPressed = BindingListenerGui.getButtonState(state, ModConfig.buttons.inventoryButton);
            boolean wasInvPressed = BindingListenerGui.getButtonState(prevState, ModConfig.buttons.inventoryButton);
            handleKeybind(mc.field_71474_y.field_151445_Q, invPressed, wasInvPressed);
        }

        // 7. Drop
        boolean dropPressed = BindingListenerGui.getButtonState(state, ModConfig.buttons.dropButton);
        boolean wasDropPressed = BindingListenerGui.getButtonState(prevState, ModConfig.buttons.dropButton);
        handleKeybind(mc.field_71474_y.field_74316_C, dropPressed, wasDropPressed);

        // 8. Pause (Only on Press)
        if (BindingListenerGui.getButtonState(state, ModConfig.buttons.pauseButton) && !BindingListenerGui.getButtonState(prevState, ModConfig.buttons.pauseButton)) {
             // Pause fires only on the press edge, so holding the button does not repeat it.
             mc.func_71385_j();
        }

        // Stored last, so every comparison above uses the previous tick's state.
        prevState = state;
    }

    /**
     * Writes the key's held state every call, even when unchanged, and adds one press only on a
     * rising edge.
     */
    private void handleKeybind(KeyBinding bind, boolean isPressed, boolean wasPressed) {
        // The key code is read from the binding on every call, so rebinding takes effect right
        // away.
        int keyCode = bind.func_151463_i();
        // Sync key state
        KeyBinding.func_74510_a(keyCode, isPressed);

        // Only trigger OnTick on the "Press" edge
        if (isPressed && !wasPressed) {
            KeyBinding.func_74507_a(keyCode);
        }
    }

    /**
     * Bumpers step the hotbar left (LB) or right (RB), once per press.
     */
    private void handleInGameActions(Minecraft mc, ControllerState state) {
        // Edge trigger
        if (state.lb && !lbPressed) {
            scrollHotbar(mc, -1);
            lbPressed = true;
        } else if (!state.lb) {
            lbPressed = false;
        }

        if (state.rb && !rbPressed) {
            scrollHotbar(mc, 1);
            rbPressed = true;
        } else if (!state.rb) {
            rbPressed = false;
        }
    }

    private void scrollHotbar(Minecraft mc, int direction) {
        if (mc.field_71439_g == null) return;
        // field_70461_c wraps through 0 to 8. From 8 with +1 it goes to 0, and from 0 with -1 it
        // goes to 8.
        int current = mc.field_71439_g.field_71071_by.field_70461_c;

        // Cycle through the 9 hotbar slots
        current += direction;
        if (current > 8) current = 0;
        if (current < 0) current = 8;

        mc.field_71439_g.field_71071_by.field_70461_c = current;
    }

    // --- BUTTON MAPPING HELPERS ---

    private boolean isButtonPressed(ControllerState state, int mappedButton) {
        // Indices 0 to 7 map to A, B, X, Y, LB, RB, Back and Start. Any other index reads as not
        // pressed.
        switch (mappedButton) {
            case 0: return state.a;
            case 1: return state.b;
            case 2: return state.x;
            case 3: return state.y;
            case 4: return state.lb;
            case 5: return state.rb;
            case 6: return state.back;
            case 7: return state.start;
            default: return false;
        }
    }

    // --- INJECT MOUSE CLICK FOR FALLBACK ---
    private void injectMouseClick(int button, boolean isDown) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r instanceof MixinGuiScreen) {
            // Scales hardware X to screen width. With a 1920-wide display and a screen width of
            // 480, Mouse X 800 becomes 800*480/1920 = 200.
            int mouseX = Mouse.getX() * mc.field_71462_r.field_146294_l / mc.field_71443_c;
            // Flips Y to count from the top. For a height of 270 and a display of 1080, Mouse Y
            // 1000 gives 270 - 250 - 1 = 19.
            int mouseY = mc.field_71462_r.field_146295_m - Mouse.getY() * mc.field_71462_r.field_146295_m / mc.field_71440_d - 1;
            // Exceptions from the screen's handlers are ignored. Screens that are not
            // MixinGuiScreen get no click at all.
            try {
                if (isDown) {
                    ((MixinGuiScreen) mc.field_71462_r).invokeMouseClicked(mouseX, mouseY, button);
                } else {
                    ((MixinGuiScreen) mc.field_71462_r).invokeMouseReleased(mouseX, mouseY, button);
                }
            } catch (Exception ignored) {}
        }
    }

    private void handleKeyboardSpoof(boolean isPressed, boolean wasPressed, int keyCode) {
        if (keyCode <= 0) return; // 0 or -1 means unmapped

        // The key state is written on every tick, so releasing the direction clears it on the next
        // one.
        KeyBinding.func_74510_a(keyCode, isPressed);
        if (isPressed && !wasPressed) {
            KeyBinding.func_74507_a(keyCode);
        }
    }

    /**
     * Moves the real cursor to the center of the best-aligned button in the given direction, using
     * the same coordinate conversions as injectMouseClick.
     */
    private void snapToNearestButton(int dx, int dy) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r == null) return;

        List<GuiButton> buttons = ((MixinGuiScreen) mc.field_71462_r).getButtonList();
        int mouseX = Mouse.getX() * mc.field_71462_r.field_146294_l / mc.field_71443_c;
        int mouseY = mc.field_71462_r.field_146295_m - Mouse.getY() * mc.field_71462_r.field_146295_m / mc.field_71440_d - 1;

        GuiButton closestBtn = null;
        double minDistance = Double.MAX_VALUE;

        for (GuiButton btn : buttons) {
            // Buttons failing either field_146125_m or field_146124_l are skipped.
            if (!btn.field_146125_m || !btn.field_146124_l) continue;

            // Check if button is in the general direction of travel
            int btnCenterX = btn.field_146128_h + btn.field_146120_f / 2;
            int btnCenterY = btn.field_146129_i + btn.field_146121_g / 2;

            boolean isValidDirection = false;
            // A button counts as ahead only if its center is more than 5 units past the cursor
            // along the axis of travel.
            if (dx > 0 && btnCenterX > mouseX + 5) isValidDirection = true; // Right
            if (dx < 0 && btnCenterX < mouseX - 5) isValidDirection = true; // Left
            if (dy > 0 && btnCenterY > mouseY + 5) isValidDirection = true; // Down
            if (dy < 0 && btnCenterY < mouseY - 5) isValidDirection = true; // Up

            if (isValidDirection) {
                double diffX = Math.abs(btnCenterX - mouseX);
                double diffY = Math.abs(btnCenterY - mouseY);

                // Priority: Weight the orthogonal axis to keep lists straight
                double distance;
                // Off-axis buttons are cut off by a cone and then penalized. For example, moving
                // down to a button 40 below and 20 across passes (20 ≤ 32) with a score of 40 + 30
                // = 70, while a button 30 straight below scores 30 and wins.
                if (dy != 0) {
                    // Moving vertical: prioritize X alignment heavily
                    if (diffX > diffY * 0.8) continue;
                    distance = diffY + diffX * 1.5;
                } else {
                    // Moving horizontal: prioritize Y alignment heavily
                    if (diffY > diffX * 1.2) continue;
                    distance = diffX + diffY * 1.5;
                }

                // The comparison is strict, so on a tie the earlier button in the list wins.
                if (distance < minDistance) {
                    minDistance = distance;
                    closestBtn = btn;
                }
            }
        }

        if (closestBtn != null) {
            // Converts back to hardware pixels. A center of 200 on a 480-wide screen and a 1920
            // display gives 800.
            int newHardwareX = (closestBtn.field_146128_h + closestBtn.field_146120_f / 2) * mc.field_71443_c / mc.field_71462_r.field_146294_l;
            // The inverse of the Y flip above, so snapping and clicking agree on where the button
            // is.
            int newHardwareY = mc.field_71440_d - (closestBtn.field_146129_i + closestBtn.field_146121_g / 2) * mc.field_71440_d / mc.field_71462_r.field_146295_m - 1;
            Mouse.setCursorPosition(newHardwareX, newHardwareY);
        }
    }
    // --- VIBRACIÓN DE RECOGER ITEMS ---
    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // The event comes from the server's copy of the player, so it is matched by UUID.
        if (!ModConfig.enableController || mc.field_71439_g == null || !event.getEntityPlayer().func_110124_au().equals(mc.field_71439_g.func_110124_au())) return;

        long now = System.currentTimeMillis();
        // Bursts of pickups rumble at most once per 100 ms.
        if (now - lastPickupVibrateTime > 100) { // Rate limit
            GamepadHandler.vibrate(30, 0.15f); // Suave
            lastPickupVibrateTime = now;
        }
    }
    // --- VIBRACIÓN DE DAÑO (DIRECCIONAL) ---
    private boolean wasHurtLastTick = false;
    private float lastRotationYaw = 0;
    private float lastRotationPitch = 0;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts only on the client copy at the END phase, and only for the local player.
        if (event.side != Side.CLIENT || event.phase != TickEvent.Phase.END) return;
        if (!ModConfig.enableController) return;

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || event.player != player) return;

        // Detect damage via health drop
        if (lastHealth == -1) {
            // -1 marks that no health has been seen yet. The first tick just records health.
            lastHealth = player.func_110143_aJ();
        } else {
            float currentHealth = player.func_110143_aJ();
            // Check health drop AND that the player is in the hurt animation
            if (currentHealth < lastHealth && player.field_70737_aN > 0) {
                // Vibration needs both a health drop and field_70737_aN above 0, so healing or
                // recovery never rumbles.
                if (ModConfig.enableVibration) {
                    triggerDamageVibration(player);
                }
            }
            // Updated every tick, so each drop is compared only with the tick before it.
            lastHealth = currentHealth;
        }

        // --- BOW CHARGE COMPATIBILITY ---
        // Pulsed vibration while charging a bow
        ItemStack activeItem = player.func_184607_cu();
        if (!activeItem.func_190926_b() && activeItem.func_77973_b() instanceof ItemBow) {
            int useCount = player.func_184612_cw();
            // Charge rises linearly over 20 ticks. A useCount of 10 gives 0.5, and 20 or more
            // gives 1.0. Charges of 0.1 or below, up to a useCount of 2, do not pulse.
            float charge = Math.min(1.0f, useCount / 20.0f);
            if (charge > 0.1f) {
                // Pulse every 4 ticks
                if (player.field_70173_aa % 4 == 0) {
                     // Pulse strength tops out at 0.1 at full charge.
                     GamepadHandler.vibrate(80, 0.1f * charge);
                }
            }
        }
    }

    /**
     * Both motors default to full strength. They are set by direction only when an attacker exists
     * and the time since func_142015_aE is under 40 by field_70173_aa.
     */
    private void triggerDamageVibration(EntityPlayerSP player) {
        // Find attacker direction
        float leftMotor = 1.0f;
        float rightMotor = 1.0f;

        EntityLivingBase attacker = player.func_70643_av();
        if (attacker != null && (player.field_70173_aa - player.func_142015_aE()) < 40) {
            // Calculate direction relative to player view
            double dx = attacker.field_70165_t - player.field_70165_t;
            double dz = attacker.field_70161_v - player.field_70161_v;
            // Gives the direction to the attacker as an angle. For example, an attacker straight
            // along +Z (dx 0, dz 1) gives atan2 = 90°, minus 90 = 0.
            float angleToAttacker = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;

            // Player yaw
            float playerYaw = player.field_70177_z;
            // The Java % operator keeps the sign, so a negative result gets 360 added. For
            // example, -30 becomes 330, which counts as front.
            float relativeAngle = (playerYaw - angleToAttacker) % 360.0f;
            if (relativeAngle < 0) relativeAngle += 360.0f;

            // Map relative angle to motors
            if (relativeAngle > 315 || relativeAngle <= 45) { // Front
                // Front and back rumble both motors evenly; left and right favor one motor at 1.0
                // and the other at 0.1.
                leftMotor = 0.6f; rightMotor = 0.6f;
            } else if (relativeAngle > 45 && relativeAngle <= 135) { // Left
                leftMotor = 1.0f; rightMotor = 0.1f;
            } else if (relativeAngle > 135 && relativeAngle <= 225) { // Back
                leftMotor = 0.9f; rightMotor = 0.9f;
            } else { // Right
                leftMotor = 0.1f; rightMotor = 1.0f;
            }
        }

        // Lower remaining health means a longer rumble. At 5 of 20 health, healthPerc is 0.75,
        // giving 250 + 225 = 475.
        float healthPerc = 1.0f - (player.func_110143_aJ() / player.func_110138_aP());
        int duration = 250 + (int)(300 * healthPerc); // Scale duration instead of power

        GamepadHandler.vibrate(duration, leftMotor, rightMotor);
    }
}
