// Stand-in for SpongePowered Mixin's @At: where in the target method an injector applies (HEAD, RETURN, INVOKE + target).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface At {
    String value();

    String target() default "";
}
