// Stand-in for Minecraft's InputMappings: the kind of input a key code belongs to.
package net.minecraft.client.util;

public class InputMappings {

    public enum Type {
        KEYSYM
    }
}
