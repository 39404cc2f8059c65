// Stand-in for Minecraft's ContainerType: the kind of a menu.
package net.minecraft.inventory.container;

public class ContainerType<T extends Container> {
    public static final ContainerType<ChestContainer> field_221507_a = new ContainerType<>("generic_9x1");
    public static final ContainerType<ChestContainer> field_221509_c = new ContainerType<>("generic_9x3");
    public static final ContainerType<ChestContainer> field_221512_f = new ContainerType<>("generic_9x6");

    private final String name;

    /**
     * Only a name; Minecraft's type keeps a menu factory.
     */
    public ContainerType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
