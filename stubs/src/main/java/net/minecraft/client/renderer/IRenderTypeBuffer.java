// Stand-in for Minecraft's IRenderTypeBuffer: hands out a vertex builder per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

@FunctionalInterface
public interface IRenderTypeBuffer {

    /** The vertex builder drawing with the given render type. */
    IVertexBuilder getBuffer(RenderType type);

    /** The buffer source text and items are batched into until func_228461_a_ flushes them. */
    class Impl implements IRenderTypeBuffer {
        /** Host: render types asked for since the last flush. */
        public final List<RenderType> requested = new ArrayList<>();

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            // A new builder each call; Minecraft reuses one per render type.
            requested.add(type);
            return new BufferBuilder();
        }

        /** Host: render types flushed so far, in order. */
        public final List<RenderType> drawn = new ArrayList<>();

        /** Finish: flushes what was batched (here records it as drawn). */
        public void func_228461_a_() {
            drawn.addAll(requested);
            requested.clear();
        }
    }
}
