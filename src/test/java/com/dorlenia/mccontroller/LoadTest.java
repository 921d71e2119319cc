/*
 * Posts Forge events on the bus and checks the mod's response: a client tick puts the controller
 * movement input and mouse helper in place, and config changes are saved only for the mod's own
 * id.
 */
package com.dorlenia.mccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.minecraft.client.Minecraft;

import net.minecraft.util.MouseHelper;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.Test;

public class LoadTest extends GameTestBase {
    @Test
    public void clientTickPutsTheControllerInputsInPlace() {
        // Plain objects go in first, so the asserts prove that one END-phase client tick swaps
        // both back.
        mc.field_71439_g.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        mc.field_71417_B = new MouseHelper();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(mc.field_71439_g.field_71158_b instanceof ControllerMovementInput);
        assertTrue(mc.field_71417_B instanceof ControllerMouseHelper);
    }

    @Test
    public void configChangeFromForgesScreenIsSyncedForThisModOnly() {
        // A change for another mod id saves nothing; the vossler_controller id saves once.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(Minecraft.reports.isEmpty());
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("vossler_controller"));
        assertEquals(Collections.singletonList("config vossler_controller saved"), Minecraft.reports);
    }
}
