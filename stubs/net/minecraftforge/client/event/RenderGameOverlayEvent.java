package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's RenderGameOverlayEvent: posted as each in-game overlay element is drawn. */
public class RenderGameOverlayEvent extends Event {
    /**
     * Only CROSSHAIRS exists here, while Forge's ElementType lists every overlay element, such as
     * ALL and HOTBAR.
     */
    public enum ElementType { CROSSHAIRS }

    private final ElementType type;
    private final ScaledResolution resolution;

    public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution) {
        this.type = type;
        this.resolution = resolution;
    }

    public ElementType getType() {
        return type;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, ScaledResolution resolution) {
            super(type, resolution);
        }
    }
}
