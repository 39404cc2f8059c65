// Stand-in for MineMineNoMi's ModItems: MineMineNoMi's own items, present from the start.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ModItems {

    public static final RegistryObject<Item> TIER_1_BOX = register("tier_1_box", new Item(new Item.Properties()));
    public static final RegistryObject<Item> TIER_2_BOX = register("tier_2_box", new Item(new Item.Properties()));
    public static final RegistryObject<Item> TIER_3_BOX = register("tier_3_box", new Item(new Item.Properties()));
    public static final RegistryObject<Item> KAIROSEKI = register("kairoseki", new Item(new Item.Properties()));
    public static final RegistryObject<Item> DENSE_KAIROSEKI = register("dense_kairoseki", new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLD_DEN_DEN_MUSHI = register("gold_den_den_mushi", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> DEVIL_FRUIT_ENCYCLOPEDIA = register("devil_fruit_encyclopedia", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> EXPLOSIVE_HANDCUFFS = register("explosive_handcuffs", new Item(new Item.Properties()));
    public static final RegistryObject<Item> KAIROSEKI_HANDCUFFS = register("kairoseki_handcuffs", new Item(new Item.Properties()));
    public static final RegistryObject<Item> KAIROSEKI_NET = register("kairoseki_net", new Item(new Item.Properties()));
    public static final RegistryObject<Item> VIVRE_CARD = register("vivre_card", new Item(new Item.Properties()));
    public static final RegistryObject<Item> BUBBLY_CORAL = register("bubbly_coral", new Item(new Item.Properties()));
    public static final RegistryObject<Item> KUJA_ARROW = register("kuja_arrow", new Item(new Item.Properties()));
    public static final RegistryObject<Item> STRIKER = register("striker", new Item(new Item.Properties().func_200917_a(1)));
    public static final RegistryObject<Item> ULTRA_COLA = register("ultra_cola", new Item(new Item.Properties()));
    public static final RegistryObject<Item> BULLET = register("bullet", new Item(new Item.Properties()));
    public static final RegistryObject<Item> KAIROSEKI_BULLET = register("kairoseki_bullet", new Item(new Item.Properties()));
    public static final RegistryObject<Item> CANNON_BALL = register("cannon_ball", new Item(new Item.Properties()));

    // Names the item "mineminenomi:<name>" and hands it out already filled.
    static <T extends Item> RegistryObject<T> register(String name, T item) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        item.setRegistryName(id);
        return RegistryObject.of(id, item);
    }
}
