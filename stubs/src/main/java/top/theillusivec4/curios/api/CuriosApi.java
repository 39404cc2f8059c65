// Stand-in for the Curios API entry point: hands out the helper that finds, equips and removes worn curios.
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.common.CuriosHelper;

public final class CuriosApi {
    private CuriosApi() {
    }

    public static ICuriosHelper getCuriosHelper() {
        return CuriosHelper.INSTANCE;
    }
}
