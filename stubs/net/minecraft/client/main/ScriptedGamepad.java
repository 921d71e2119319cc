package net.minecraft.client.main;

import com.studiohartman.jamepad.ControllerManager;
import com.studiohartman.jamepad.ControllerState;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the gamepad device: a real Jamepad manager with SDL started (so rumble goes to SDL, where no device
 * answers) that reports one controller whose state is the pad-script line of the current tick.
 */
public class ScriptedGamepad extends ControllerManager {
    private static final Map<String, String> FIELDS = new HashMap<>();

    static {
        String[] names = {"a", "a", "b", "b", "x", "x", "y", "y", "lb", "lb", "rb", "rb", "back", "back",
                "start", "start", "l3", "leftStickClick", "r3", "rightStickClick", "up", "dpadUp", "down", "dpadDown",
                "left", "dpadLeft", "right", "dpadRight", "lx", "leftStickX", "ly", "leftStickY", "rx", "rightStickX",
                "ry", "rightStickY", "lt", "leftTrigger", "rt", "rightTrigger"};
        for (int i = 0; i < names.length; i += 2) FIELDS.put(names[i], names[i + 1]);
    }

    private final Map<String, String> line = new HashMap<>();
    private boolean connected = true;

    /** Takes a pad-script line: buttons held, axes as name=value, unplug; other tokens are not the pad's. */
    public void read(String script) {
        line.clear();
        connected = true;
        for (String token : script.trim().split("\\s+")) {
            String[] pair = token.split("=", 2);
            if (FIELDS.containsKey(pair[0])) line.put(FIELDS.get(pair[0]), pair.length > 1 ? pair[1] : "true");
            if (token.equals("unplug")) connected = false;
        }
    }

    /** Starts SDL and hands this device to the mod's GamepadHandler as an already connected pad. */
    public void plugInto(Class<?> handler) throws ReflectiveOperationException {
        initSDLGamepad();
        Field controllers = handler.getDeclaredField("controllers");
        controllers.setAccessible(true);
        controllers.set(null, this);
        Field initialized = handler.getDeclaredField("isInitialized");
        initialized.setAccessible(true);
        initialized.set(null, true);
    }

    /**
     * The index is ignored, so every index gives the scripted pad; Jamepad reads the controller at
     * that index.
     */
    @Override
    public ControllerState getState(int index) {
        try {
            Constructor<ControllerState> constructor = ControllerState.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            ControllerState state = constructor.newInstance();
            line.put("isConnected", String.valueOf(connected));
            for (Map.Entry<String, String> entry : line.entrySet()) {
                Field field = ControllerState.class.getField(entry.getKey());
                field.setAccessible(true);
                field.set(state, field.getType() == float.class ? (Object) Float.parseFloat(entry.getValue()) : (Object) Boolean.valueOf(entry.getValue()));
            }
            return state;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getNumControllers() {
        return connected ? 1 : 0;
    }

    @Override
    public void quitSDLGamepad() {
        super.quitSDLGamepad();
        System.out.println("gamepad: SDL released");
    }
}
