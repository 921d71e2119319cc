/*
 * Holds one shared Jamepad ControllerManager in static state. update starts SDL gamepad support on
 * first use and then polls; getState and vibrate only act on the controller at index 0. The three
 * vibrate overloads all lead to the three-argument one, which scales and clamps the strength.
 */
package com.dorlenia.mccontroller;

import com.studiohartman.jamepad.ControllerManager;
import com.studiohartman.jamepad.ControllerState;

public class GamepadHandler {
    static ControllerManager controllers;
    /**
     * Set only after initSDLGamepad returns, so an init that throws is tried again on every update
     * call.
     */
    private static boolean isInitialized = false;

    public static void init(){
        try{
            controllers = new ControllerManager();
            controllers.initSDLGamepad();
            isInitialized = true;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void update(){
        if (!isInitialized){
            init();
        }
        if (controllers != null){
            controllers.update();
        }
    }

    public static ControllerState getState() {
        if (controllers != null){
            return controllers.getState(0);
        }
        return null;
    }

    public static void vibrate(int durationMs){
        vibrate(durationMs, 1.0f, 1.0f);
    }

    public static void vibrate(int durationMs, float strengthMultiplier) {
        vibrate(durationMs, strengthMultiplier, strengthMultiplier);
    }

    public static void vibrate(int durationMs, float leftMagnitude, float rightMagnitude){
        // Each side is multiplied by rumbleStrength and clamped to 0–1; for example 0.2 × 2.0
        // gives 0.4, while 1.0 × 1.5 is clamped to 1.0. Exceptions from the library are swallowed.
        if (controllers != null && ModConfig.enableVibration && ModConfig.rumbleStrength > 0) {
            try {
                if (controllers.getNumControllers() > 0){
                    float finalLeft = Math.max(0.0f, Math.min(1.0f, leftMagnitude * (float) ModConfig.rumbleStrength));
                    float finalRight = Math.max(0.0f, Math.min(1.0f, rightMagnitude * (float) ModConfig.rumbleStrength));
                    controllers.getControllerIndex(0).doVibration(finalLeft, finalRight, durationMs);
                }
            }catch (Exception ignored){
            }
        }
    }

    public static void shutdown() {
        if (controllers != null) {
            controllers.quitSDLGamepad();
        }
    }
}
