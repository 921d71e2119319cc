package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's SideOnly; everything here runs on the client. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
