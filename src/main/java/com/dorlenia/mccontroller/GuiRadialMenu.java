package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerState;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Radial menu of 8 slices per page over 3 pages; the left stick selects a slice and releasing the
 * radial button runs it.
 */
public class GuiRadialMenu extends GuiScreen {
    private int selectedSlice = -1;
    private int currentPage = 0;
    /**
     * Three pages of 8 use slice indexes 0 to 23; indexes past the config array length are
     * skipped.
     */
    private final int LAST_PAGE = 2; // Pages run from 0 to LAST_PAGE

    private boolean wasLBPressed = false;
    private boolean wasRBPressed = false;

    private long openTime;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.openTime = System.currentTimeMillis();

        // Keep the mouse grabbed while the menu is open
        if (Mouse.isCreated()) {
            Mouse.setGrabbed(true);
        }
    }

    @Override
    public void func_73876_c() {
        ControllerState state = GamepadHandler.getState();
        if (state == null || !state.isConnected) {
            // Closes the menu when the controller is gone, since nothing else could confirm or
            // close it.
            this.field_146297_k.func_147108_a(null);
            return;
        }

        // --- Page Navigation (LB / RB) ---
        // L-Bumper goes to the previous page, wrapping around
        if (state.lb && !wasLBPressed) {
            currentPage = (currentPage <= 0) ? LAST_PAGE : currentPage - 1;
            GamepadHandler.vibrate(50, 0.2f);
        }
        // R-Bumper goes to the next page, wrapping around
        if (state.rb && !wasRBPressed) {
            currentPage = (currentPage >= LAST_PAGE) ? 0 : currentPage + 1;
            GamepadHandler.vibrate(50, 0.2f);
        }
        wasLBPressed = state.lb;
        wasRBPressed = state.rb;

        // --- Track Left Stick Slice Wedge ---
        int invertLX = ModConfig.invertLeftX ? -1 : 1;
        int invertLY = ModConfig.invertLeftY ? -1 : 1;

        // The same inversion settings as movement, so the slice under the stick matches the
        // direction the player moves.
        float stickX = state.leftStickX * invertLX;
        float stickY = state.leftStickY * invertLY;

        float magnitude = (float)Math.sqrt(stickX * stickX + stickY * stickY);
        // A larger threshold than the movement deadzone, so light or resting stick drift selects
        // nothing.
        if (magnitude > 0.40f) {
            // atan2(x, y) gives 0 degrees with the stick straight up, increasing clockwise toward
            // +x.
            double angle = (Math.toDegrees(Math.atan2(stickX, stickY)) + 360) % 360;
            // Shifts by half a slice so each slice is centred on its multiple of 45. Example: 350
            // degrees becomes 12.5, slice 0; 30 becomes 52.5, slice 1.
            angle = (angle + 22.5) % 360;
            selectedSlice = (int)(angle / 45.0);
        } else {
            selectedSlice = -1;
        }

        // --- Releasing the radial button confirms & executes ---
        if (!BindingListenerGui.getButtonState(state, ModConfig.buttons.radialMenuButton)) {
            // Closes first, whether or not a slice was selected, so releasing the button at the
            // centre cancels and a screen the action opens stays open.
            this.field_146297_k.func_147108_a(null); // Close Menu
            if (selectedSlice != -1) {
                // Offset slices based on current page (8 slices per page)
                int actualIndex = (currentPage * 8) + selectedSlice;
                if (actualIndex >= 0 && actualIndex < ModConfig.radialMenu.sliceKeybinds.length) {
                    int targetBind = ModConfig.radialMenu.sliceKeybinds[actualIndex];
                    int actionId = ActionHandler.translateConfigValue(targetBind);
                    ActionHandler.executeAction(actionId);
                }
            }
        }
    }

    // Resolves the action bound to a slice on the current page
    private int getActionIdForSlice(int sliceIndex) {
        // Out-of-range indexes give action id 0, used for labelling empty slices.
        int actualIndex = (currentPage * 8) + sliceIndex;
        if (actualIndex >= 0 && actualIndex < ModConfig.radialMenu.sliceKeybinds.length) {
            int bind = ModConfig.radialMenu.sliceKeybinds[actualIndex];
            return ActionHandler.translateConfigValue(bind);
        }
        return ActionHandler.ID_NONE;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draw a dark semi-transparent background overlay so the UI pops out of the game map
        this.func_146276_q_();

        int centerX = this.field_146294_l / 2;
        int centerY = this.field_146295_m / 2;

        // Geometry setup
        float innerRadius = 35.0F;
        float baseOuterRadius = 90.0F;

        // 1. GL STATE SETUP
        GlStateManager.func_179094_E();      // Push GL matrix
        GlStateManager.func_179090_x();      // Disable Texture drawing
        GlStateManager.func_179147_l();     // Enable blending
        GlStateManager.func_179118_c();   // Disable alpha test
        GlStateManager.func_187428_a(
            GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
            GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
        ); // Standard alpha blending
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);     // Smooth shading

        // 2. RENDER ALL RADIAL SELECTION SLICES
        for (int i = 0; i < 8; i++) {
            boolean isHovered = (i == selectedSlice);

            // Hovered slice is translucent green, the others translucent black
            int sliceColorARGB = isHovered ? 0xAA00FF88 : 0x77000000;

            // Add angular gutter gaps of 2 degrees between radial slices; the hovered slice grows outward
            float innerGap = isHovered ? (innerRadius - 4.0F) : innerRadius;
            float outerGap = isHovered ? (baseOuterRadius + 12.0F) : baseOuterRadius;
            // Slice i is centred on i * 45 degrees, with 2 degrees trimmed from each side.
            // Example: slice 0 spans -20.5 to 20.5.
            float startAngle = (float)(i * 45 - 22.5 + 2.0f);
            float endAngle = (float)((i + 1) * 45 - 22.5 - 2.0f);

            drawRingSlice(centerX, centerY, innerGap, outerGap, startAngle, endAngle, sliceColorARGB);
        }

        // 3. CLEANUP & RESET RENDER MODES
        GlStateManager.func_179103_j(GL11.GL_FLAT);  // Revert to flat shading
        GlStateManager.func_179098_w(); // Re-enable Texture rendering for fonts
        GlStateManager.func_179141_d();    // Re-enable alpha test
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // Restore opaque white color
        GlStateManager.func_179121_F();     // Pop GL matrix stack

        // Slice Action Names
        for (int i = 0; i < 8; i++) {
            // 0 degrees at the top, going clockwise
            double angleRad = Math.toRadians((i * 45) - 90);

            // Offset text slightly outward if hovered
            float textRadius = (i == selectedSlice) ? (baseOuterRadius + 25.0F) : (baseOuterRadius + 15.0F);
            int textX = centerX + (int)(Math.cos(angleRad) * textRadius);
            int textY = centerY + (int)(Math.sin(angleRad) * textRadius);

            int actionId = getActionIdForSlice(i);
            String actionName = ActionHandler.getActionName(actionId);

            // Gray text, bold green when selected
            String textStr = (i == selectedSlice) ? "\u00a7a\u00a7l" + actionName : "\u00a77" + actionName;
            // Raised by 4 pixels to centre the text line vertically on the point.
            this.func_73732_a(this.field_146289_q, textStr, textX, textY - 4, 0xFFFFFF);
        }

        ControllerState state = GamepadHandler.getState();
        if (state != null) {
            int STICK_SCALE = 60;

            // LEFT STICK RED DOT CALCULATION
            int leftX = centerX + (int)(state.leftStickX * STICK_SCALE);
            // Raw stick values without inversion, so the dot may not match the selected slice when
            // inversion is on; stick up is positive while screen Y grows downward.
            int leftY = centerY - (int)(state.leftStickY * STICK_SCALE);
            this.func_73734_a(leftX - 3, leftY - 3, leftX + 3, leftY + 3, 0xFFFF0000); // Red dot rendering
        }
    }

    /**
     * Renders a curved arc slice as a triangle strip (GL_TRIANGLE_STRIP).
     */
    private void drawRingSlice(float x, float y, float innerRadius, float outerRadius, float startAngle, float endAngle, int colorARGB) {
        // Extract 0.0 to 1.0 float normalized components
        float a = (colorARGB >> 24 & 255) / 255.0F;
        float r = (colorARGB >> 16 & 255) / 255.0F;
        float g = (colorARGB >> 8 & 255) / 255.0F;
        float b = (colorARGB & 255) / 255.0F;

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buffer = tess.func_178180_c();

        // Apply the color through GL state, the vertex format has no color
        GlStateManager.func_179131_c(r, g, b, a);

        // Use GL_TRIANGLE_STRIP with a position-only vertex format.
        buffer.func_181668_a(GL11.GL_TRIANGLE_STRIP, DefaultVertexFormats.field_181705_e);

        // Iterate over the angles in 2-degree increments
        for (int deg = (int)startAngle; deg <= endAngle; deg += 2) {
            // Uses the same clockwise-from-top angle convention as the slice selection.
            double angleRad = Math.toRadians(deg - 90.0F); // -90 aligns 0 degrees straight up at the top
            float cosA = (float)Math.cos(angleRad);
            float sinA = (float)Math.sin(angleRad);

            // Emit inner point coordinates
            buffer.func_181662_b(x + cosA * innerRadius, y + sinA * innerRadius, 0.0D).func_181675_d();
            // Emit outer point coordinates
            buffer.func_181662_b(x + cosA * outerRadius, y + sinA * outerRadius, 0.0D).func_181675_d();
        }

        // Finish exactly at the end angle edge
        double endAngleRad = Math.toRadians(endAngle - 90.0F);
        buffer.func_181662_b(x + Math.cos(endAngleRad) * innerRadius, y + Math.sin(endAngleRad) * innerRadius, 0.0D).func_181675_d();
        buffer.func_181662_b(x + Math.cos(endAngleRad) * outerRadius, y + Math.sin(endAngleRad) * outerRadius, 0.0D).func_181675_d();

        tess.func_78381_a(); // Draw the buffered strip
    }

    // Maps a button id to its state on the controller
    private boolean getButtonState(ControllerState state, int id) {
        switch (id) {
            case 0: return state.a;
            case 1: return state.b;
            case 2: return state.x;
            case 3: return state.y;
            case 4: return state.lb;
            case 5: return state.rb;
            case 6: return state.back;
            case 7: return state.start;
            case 8: return state.leftStickClick;
            case 9: return state.rightStickClick;
            default: return false;
        }
    }
}
