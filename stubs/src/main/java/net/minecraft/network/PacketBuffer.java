// Stand-in for Minecraft's PacketBuffer: a growable byte buffer packets are written to and read back from (item stacks travel as deep copies beside the bytes).
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PacketBuffer {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;
    private final List<ItemStack> stacks = new ArrayList<>();

    private ByteBuffer forWrite(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        ByteBuffer buf = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return buf;
    }

    private ByteBuffer forRead(int n) {
        if (readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("reading " + n + " bytes at " + readerIndex + " of " + writerIndex);
        }
        ByteBuffer buf = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return buf;
    }

    /** Write var int (7 bits a byte, low bits first). */
    public PacketBuffer func_150787_b(int value) {
        int v = value;
        while ((v & ~0x7F) != 0) {
            forWrite(1).put((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        forWrite(1).put((byte) v);
        return this;
    }

    /** Read var int. */
    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = forRead(1).get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("var int too long");
    }

    /** Write item stack. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        stacks.add(stack.func_77946_l());
        return func_150787_b(stacks.size() - 1);
    }

    /** Read item stack. */
    public ItemStack func_150791_c() {
        return stacks.get(func_150792_a()).func_77946_l();
    }
}
