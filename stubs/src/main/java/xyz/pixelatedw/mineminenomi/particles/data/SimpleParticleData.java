// Stand-in for MineMineNoMi's SimpleParticleData: both a particle type and the data of one particle of it (colour, size, life, motion, decays).
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class SimpleParticleData extends ParticleType<SimpleParticleData> implements IParticleData {

    private final ParticleType<SimpleParticleData> type;
    private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
    private float size = 1.0F;
    private int life = 20;
    private double motionX, motionY, motionZ;
    private boolean hasMotionDecay;
    private boolean hasScaleDecay;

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

    public void setColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setMotion(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void setHasMotionDecay(boolean hasMotionDecay) {
        this.hasMotionDecay = hasMotionDecay;
    }

    public void setHasScaleDecay(boolean hasScaleDecay) {
        this.hasScaleDecay = hasScaleDecay;
    }

    public float getRed() { return this.red; }
    public float getGreen() { return this.green; }
    public float getBlue() { return this.blue; }
    public float getAlpha() { return this.alpha; }
    public float getSize() { return this.size; }
    public int getLife() { return this.life; }
    public double getMotionX() { return this.motionX; }
    public double getMotionY() { return this.motionY; }
    public double getMotionZ() { return this.motionZ; }
    public boolean hasMotionDecay() { return this.hasMotionDecay; }
    public boolean hasScaleDecay() { return this.hasScaleDecay; }
}
