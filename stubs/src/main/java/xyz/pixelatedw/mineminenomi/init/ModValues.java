// Stand-in for MineMineNoMi's ModValues: the list of devil fruits, each with its tier.
package xyz.pixelatedw.mineminenomi.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class ModValues {

    public static final List<AkumaNoMiItem> DEVIL_FRUITS;

    static {
        List<AkumaNoMiItem> fruits = new ArrayList<>();
        fruits.add(fruit("bara_bara_no_mi", 1));
        fruits.add(fruit("sube_sube_no_mi", 1));
        fruits.add(fruit("gomu_gomu_no_mi", 2));
        fruits.add(fruit("bane_bane_no_mi", 2));
        fruits.add(fruit("mera_mera_no_mi", 3));
        fruits.add(fruit("goro_goro_no_mi", 3));
        DEVIL_FRUITS = Collections.unmodifiableList(fruits);
    }

    private static AkumaNoMiItem fruit(String name, int tier) {
        // get() is called at class load, which works only because ModItems.register fills the
        // RegistryObject at once.
        return ModItems.register(name, new AkumaNoMiItem(tier)).get();
    }
}
