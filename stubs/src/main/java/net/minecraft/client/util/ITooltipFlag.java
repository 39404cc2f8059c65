// Stand-in for Minecraft's ITooltipFlag: how tooltips are shown (normal).
package net.minecraft.client.util;

public interface ITooltipFlag {

    enum TooltipFlags implements ITooltipFlag {
        NORMAL
    }
}
