// Stand-in for MineMineNoMi's SimpleParticleData: both a particle type and the data of one particle of it (colour, size, life, motion and decays are accepted).
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class SimpleParticleData extends ParticleType<SimpleParticleData> implements IParticleData {

    private final ParticleType<SimpleParticleData> type;

    // As a particle type (registered by the mod).
    public SimpleParticleData() {
        super(false);
        this.type = this;
    }

    // As the data of one particle of that type.
    public SimpleParticleData(ParticleType<SimpleParticleData> type) {
        super(false);
        this.type = type;
    }

    public ParticleType<SimpleParticleData> func_197554_b() {
        return this.type;
    }

    /**
     * These setters discard their values, unlike the mod's, which keep them.
     */
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void setSize(float size) {
    }

    public void setLife(int life) {
    }

    public void setMotion(double x, double y, double z) {
    }

    public void setHasMotionDecay(boolean hasMotionDecay) {
    }

    public void setHasScaleDecay(boolean hasScaleDecay) {
    }
}
