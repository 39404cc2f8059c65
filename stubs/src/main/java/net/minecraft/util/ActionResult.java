// Stand-in for Minecraft's ActionResult: an outcome; the value given with it (usually the held stack) is accepted, nothing here reads it.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;

    /**
     * This stub drops the value, unlike vanilla, which keeps it for getResult.
     */
    public ActionResult(ActionResultType type, T result) {
        this.type = type;
    }

    public ActionResultType func_188397_a() {
        return type;
    }

    public static <T> ActionResult<T> func_226248_a_(T value) {
        return new ActionResult<>(ActionResultType.SUCCESS, value);
    }

    public static <T> ActionResult<T> func_226250_c_(T value) {
        return new ActionResult<>(ActionResultType.PASS, value);
    }
}
